/*
 * Receives the interstitial download result. Under AdManager.lock, it clears interstitialShown and
 * records readiness, so showCachedInterstitial can show the ad or showInterstitial can fetch
 * again.
 */
package com.lannenix.googleplay.shufflepuck;

import com.nativex.monetization.listeners.OnInterstitialDownloadComplete;

final class InterstitialDownloadListener implements OnInterstitialDownloadComplete 
{
	final ShowInterstitialRunnable show;
	InterstitialDownloadListener(ShowInterstitialRunnable show){this.show = show;}

	public final void downloadComplete(boolean ready){
		synchronized(AdManager.lock){
			AdManager.interstitialShown = false;
			AdManager.interstitialReady = ready;
		}
	}
}
