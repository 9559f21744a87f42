/*
 * Converts a successful AdColony video reward into game currency. The name "credz" gives currency
 * 1 and "tokens" gives currency 2, compared case-insensitively. Failed results, non-positive
 * amounts and other names grant nothing.
 */
package com.lannenix.googleplay.shufflepuck;

import com.jirbo.adcolony.AdColonyV4VCListener;

import java.util.Locale;

final class CurrencyRewardListener implements AdColonyV4VCListener
{
	public final void onV4VCResult(boolean success, String name, int amount){
		try{
			if(success && amount > 0){
		    	if(name.toLowerCase(Locale.US).equals("credz")){
		    		AdColonyManager.grantReward(1,amount);
		    	}
		    	else if(name.toLowerCase(Locale.US).equals("tokens")){
		    		AdColonyManager.grantReward(2,amount);
		    	}
			}
		}
		catch(Exception ex){}
	}
}
