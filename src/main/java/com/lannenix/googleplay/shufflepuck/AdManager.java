/*
 * Drives the NativeX advertiser and monetization SDKs through static flags guarded by lock. init
 * requests a session, and SessionCallback later sets sessionReady and webOfferWallReady; each show
 * method does nothing until then. Featured offers and interstitials follow a fetch-then-show
 * cycle. The show call sets the Shown flag while a fetch is in flight, the SDK listener clears it
 * and sets Ready, and the cached-show call consumes Ready. SDK work is posted to the UI thread as
 * runnables.
 */
package com.lannenix.googleplay.shufflepuck;

import com.nativex.advertiser.AdvertiserManager;
import com.nativex.monetization.ApplicationInputs;
import com.nativex.monetization.MonetizationManager;

public final class AdManager 
{
	static final Object[] lock = new Object[0];
	static boolean sessionReady = false;
	static boolean webOfferWallReady = false;
	static boolean featuredOfferShown = false;
	static boolean featuredOfferReady = false;
	/**
	 * startPending marks a currency redemption still owed. startRequested records that start was
	 * called, so a session that becomes ready later still triggers redemption.
	 */
	static boolean startPending = false;
	private static boolean startRequested = false;
	static boolean interstitialShown = false;
	static boolean interstitialReady = false;

	public static void noOpInit(){}

	public static void init(NativeSubclass activity){
		synchronized(lock){
			try{
				ApplicationInputs appInputs = new ApplicationInputs();
				appInputs.setAppId(12669);
				appInputs.setApplicationName(activity.getResources().getString(R.string.gameFullName));
				appInputs.setPackageName(activity.getPackageName());
				appInputs.setPublisherUserId("userId");
				AdvertiserManager.initialize(activity,false,new NoOpAdvertiserListener());
				AdvertiserManager.appWasRun(12669);
				MonetizationManager.initialize(activity,appInputs);
				MonetizationManager.createSession(new SessionCallback(activity));
			}
			catch(Exception ex){}
		}
	}

	public static void actionTaken(NativeSubclass activity, int stage){
		// Dropped without effect when no session exists.
		synchronized(lock){if(sessionReady){activity.runOnUiThread(new ActionTakenRunnable(stage));}}
	}

	public static void noOpStart(){}

	public static void start(NativeSubclass activity){
		synchronized(lock){
			startRequested = true;
			startPending = true;
			// If the session is not ready yet, redemption waits until SessionCallback calls
			// startCachedShow.
			startCachedShow(activity);
		}
	}

	public static void noOpShow(){}

	public static void showWebOfferWall(NativeSubclass activity){
		synchronized(lock){if(sessionReady && webOfferWallReady){activity.runOnUiThread(new ShowOfferWallRunnable());}}
	}

	public static void noOpOffer(){}

	public static boolean showNonRewardOfferWall(NativeSubclass activity){
		synchronized(lock){
			if(sessionReady){
				activity.runOnUiThread(new ShowNonRewardOfferWallRunnable());
				return true;
			}
		}
		// false tells the caller that the wall was not posted because no session exists.
		return false;
	}

	public static void release(){
		synchronized(lock){
			try{
				AdvertiserManager.release();
				MonetizationManager.release();
			}
			catch(Exception ex){}
		}
	}

	public static void showFeaturedOffer(NativeSubclass activity){
		synchronized(lock){
			// Both flags false means no fetch is running and nothing is cached. Setting the Shown
			// flag then blocks repeat fetches until FeaturedOfferResponseListener clears it.
			if(sessionReady && !featuredOfferShown && !featuredOfferReady){
				featuredOfferShown = true;
				featuredOfferReady = false;
				activity.runOnUiThread(new FetchFeaturedOfferRunnable(activity));
			}
		}
	}

	public static void noOpFeatured(){synchronized(lock){}}

	public static void showCachedFeaturedOffer(NativeSubclass activity){
		synchronized(lock){
			if(sessionReady && !featuredOfferShown && featuredOfferReady){
				// Ready is cleared before posting, so a cached offer is shown at most once per
				// fetch.
				featuredOfferReady = false;
				activity.runOnUiThread(new ShowCachedFeaturedOfferRunnable(activity));
			}
		}
	}

	public static void showInterstitial(NativeSubclass activity){
		synchronized(lock){
			// Same cycle as featured offers. InterstitialDownloadListener, or a failed call in
			// ShowInterstitialRunnable, clears the Shown flag again.
			if(sessionReady && !interstitialShown && !interstitialReady){
				interstitialShown = true;
				interstitialReady = false;
				activity.runOnUiThread(new ShowInterstitialRunnable(activity));
			}
		}
	}

	public static boolean isSessionReady(){synchronized(lock){return sessionReady;}}

	public static void showCachedInterstitial(NativeSubclass activity){
		synchronized(lock){
			if(sessionReady && !interstitialShown && interstitialReady){
				interstitialReady = false;
				activity.runOnUiThread(new ShowPendingInterstitialRunnable(activity));
			}
		}
	}

	public static boolean isWebOfferWallReady(){
		synchronized(lock){if(sessionReady){return webOfferWallReady;}}
		return false;
	}

	public static boolean isFeaturedOfferReady(){
		synchronized(lock){return (sessionReady && !featuredOfferShown && featuredOfferReady);}
	}

	public static boolean isInterstitialReady(){
		synchronized(lock){return (sessionReady && !interstitialShown && interstitialReady);}
	}

	static void startCachedShow(NativeSubclass activity){
		synchronized(lock){
			// All three conditions must hold, and startPending is cleared before posting, so each
			// start or successful session completion triggers at most one redemption.
			if(sessionReady && startPending && startRequested){
				startPending = false;
				activity.runOnUiThread(new RedeemCurrencyRunnable(activity));
			}
		}
	}
}
