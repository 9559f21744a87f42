/*
 * Posted by AdManager.showFeaturedOffer to ask the monetization SDK to fetch and cache a featured
 * offer, with FeaturedOfferResponseListener receiving the result.
 */
package com.lannenix.googleplay.shufflepuck;

import com.nativex.monetization.MonetizationManager;

final class FetchFeaturedOfferRunnable implements Runnable
{
	final NativeSubclass activity;
	FetchFeaturedOfferRunnable(NativeSubclass activity){this.activity = activity;}

	public final void run(){
		try{
			synchronized(AdManager.lock){MonetizationManager.getAndCacheFeaturedOffer(activity,new FeaturedOfferResponseListener(this));}
		}
		catch(Exception ex){}
	}
}
