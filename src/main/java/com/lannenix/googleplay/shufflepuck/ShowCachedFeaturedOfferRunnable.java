/*
 * Posted by AdManager.showCachedFeaturedOffer to show the cached featured offer under
 * AdManager.lock, ignoring SDK exceptions.
 */
package com.lannenix.googleplay.shufflepuck;

import com.nativex.monetization.MonetizationManager;

final class ShowCachedFeaturedOfferRunnable implements Runnable
{
	final NativeSubclass activity;
	ShowCachedFeaturedOfferRunnable(NativeSubclass activity){this.activity = activity;}

	public final void run(){
		synchronized(AdManager.lock){
			try{MonetizationManager.showCachedFeaturedOffer(activity);}
			catch(Exception ex){}
		}
	}
}
