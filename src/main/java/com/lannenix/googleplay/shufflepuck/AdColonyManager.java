/*
 * Wraps the AdColony video SDK for rewarded video. configure must run first, because it stores the
 * activity that grantReward credits and registers the reward listener. pause and resume toggle the
 * active flag under lock. While the activity is inactive, grantReward holds the reward, and resume
 * pays it out.
 */
package com.lannenix.googleplay.shufflepuck;

import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyVideoAd;

public final class AdColonyManager 
{
	private static final Object[] lock = new Object[0];
    private static NativeSubclass activity = null;
    private static boolean active = false;
    private static int pendingCurrency = 0;
    private static int pendingAmount = 0;

	public static void noOpInit(){}

	public static void configure(NativeSubclass activity){
		AdColonyManager.activity = activity;
		try{
	    	AdColony.configure(activity,"version:" + activity.getAppVersion() + ",store:google","YOUR_ADCOLONY_APP_ID","YOUR_ADCOLONY_ZONE_ID");
    		AdColony.addV4VCListener(new CurrencyRewardListener());
		}
		catch(Exception ex){}
	}

	public static void pause(){
    	synchronized(lock){active = false;}
		try{AdColony.pause();}
		catch(Exception ex){}
	}
	
	/**
	 * While paused, only the most recent reward is held, and it replaces any reward held earlier.
	 */
	static void grantReward(int currency, int amount){
		synchronized(lock){
	    	if(!active){
		    	pendingCurrency = currency;
		    	pendingAmount = amount;
	    	}
	    	else{activity.addCurrency(currency,amount);}
		}
	}

	public static void resume(NativeSubclass activity){
		try{AdColony.resume(activity);}
		catch(Exception ex){}
    	synchronized(lock){
    		active = true;
	    	// The held reward is cleared before it is granted again. Because active is now true,
	    	// grantReward credits it directly, and the reentrant lock lets the nested call
	    	// proceed.
	    	if(pendingCurrency > 0 && pendingAmount > 0){
	    		int currency = pendingCurrency;
	    		int amount = pendingAmount;
	    		pendingCurrency = 0;
	    		pendingAmount = 0;
	    		grantReward(currency,amount);
	    	}
    	}
	}

	public static void noOpShow(){}

	public static void noOpOffer(){}

	public static void showVideoOffer(){
		try{
			AdColonyVideoAd ad = new AdColonyVideoAd();
	    	// Shows nothing unless the SDK reports both that a reward offer is available and that
	    	// an ad is ready.
	    	if(ad.getV4VCAvailable() && ad.isReady()){ad.offerV4VC(new NoOpVideoListener(),true);}
		}
		catch(Exception ex){}
	}
}
