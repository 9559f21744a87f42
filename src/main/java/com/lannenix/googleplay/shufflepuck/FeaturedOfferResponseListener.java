/*
 * Receives the result of a featured-offer fetch. Under AdManager.lock, it clears the in-flight
 * flag and records whether a cached offer is ready to show.
 */
package com.lannenix.googleplay.shufflepuck;

import com.nativex.monetization.listeners.ResponseListener;

final class FeaturedOfferResponseListener implements ResponseListener
{
	final FetchFeaturedOfferRunnable fetch;
	FeaturedOfferResponseListener(FetchFeaturedOfferRunnable fetch){this.fetch = fetch;}

	public final void onComplete(boolean ready){
		synchronized(AdManager.lock){
			AdManager.featuredOfferShown = false;
			AdManager.featuredOfferReady = ready;
		}
	}
}
