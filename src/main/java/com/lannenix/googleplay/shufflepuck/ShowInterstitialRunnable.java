/*
 * Asks the monetization SDK for an interstitial, with InterstitialDownloadListener receiving the
 * download result. When the call returns false, both interstitial flags are cleared so a later
 * showInterstitial can try again. The nested lock is reentrant.
 */
package com.lannenix.googleplay.shufflepuck;

import com.nativex.monetization.MonetizationManager;

final class ShowInterstitialRunnable implements Runnable
{
	final NativeSubclass activity;
	ShowInterstitialRunnable(NativeSubclass activity){this.activity = activity;}

	public final void run(){
		try{
			synchronized(AdManager.lock){
				if(!MonetizationManager.showInterstitial(activity,new InterstitialDownloadListener(this),false)){
					synchronized(AdManager.lock){
						AdManager.interstitialShown = false;
						AdManager.interstitialReady = false;
					}
				}
			}
		}
		catch(Exception ex){}
	}
}
