/*
 * Receives the monetization session result. On success it stores both readiness flags and retries
 * any owed currency redemption. On failure it clears every AdManager flag except startRequested,
 * so each show method stays inactive.
 */
package com.lannenix.googleplay.shufflepuck;

import com.nativex.monetization.listeners.SessionListener;

final class SessionCallback implements SessionListener
{
	final NativeSubclass activity;
	SessionCallback(NativeSubclass activity){this.activity = activity;}

	public final void createSessionCompleted(boolean sessReady, boolean weblistReady, long diagnostic){
		synchronized(AdManager.lock){
			AdManager.sessionReady = sessReady;
			AdManager.webOfferWallReady = weblistReady;
			if(AdManager.sessionReady){
				// Redemption actually runs here only if start was already called.
				AdManager.startPending = true;
				AdManager.startCachedShow(activity);
			}
			else{
				AdManager.sessionReady = false;
				AdManager.webOfferWallReady = false;
				AdManager.featuredOfferShown = false;
				AdManager.featuredOfferReady = false;
				AdManager.startPending = false;
				AdManager.interstitialShown = false;
				AdManager.interstitialReady = false;
			}
		}
	}
}
