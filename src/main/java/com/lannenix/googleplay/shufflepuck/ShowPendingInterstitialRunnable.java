/*
 * Posted by AdManager.showCachedInterstitial to show the downloaded interstitial under
 * AdManager.lock, ignoring SDK exceptions.
 */
package com.lannenix.googleplay.shufflepuck;

import com.nativex.monetization.MonetizationManager;

final class ShowPendingInterstitialRunnable implements Runnable
{
	final NativeSubclass activity;
	ShowPendingInterstitialRunnable(NativeSubclass activity){this.activity = activity;}

	public final void run(){
		synchronized(AdManager.lock){
			try{MonetizationManager.showPendingInterstitial(activity);}
			catch(Exception ex){}
		}
	}
}
