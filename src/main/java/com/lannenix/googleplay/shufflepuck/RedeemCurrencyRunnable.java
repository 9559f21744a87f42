/*
 * Posted by AdManager.startCachedShow to ask the monetization SDK, under AdManager.lock, to redeem
 * currency, with RedeemListener crediting the result.
 */
package com.lannenix.googleplay.shufflepuck;

import com.nativex.monetization.MonetizationManager;

final class RedeemCurrencyRunnable implements Runnable
{
	final NativeSubclass activity;
	RedeemCurrencyRunnable(NativeSubclass activity){this.activity = activity;}

	public final void run(){
		synchronized(AdManager.lock){
			try{MonetizationManager.redeemCurrency(activity,new RedeemListener(this));}
			catch(Exception ex){}
		}
	}
}
