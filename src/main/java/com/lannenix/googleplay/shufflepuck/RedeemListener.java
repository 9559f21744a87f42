/*
 * Credits redeemed monetization currency to the player. Balances whose external id is "credz", in
 * any letter case, are summed and added to the activity as currency 1.
 */
package com.lannenix.googleplay.shufflepuck;

import com.nativex.monetization.business.Balance;
import com.nativex.monetization.listeners.CurrencyListenerV1;

import java.util.List;
import java.util.Locale;

final class RedeemListener implements CurrencyListenerV1
{
	final RedeemCurrencyRunnable redeem;
	RedeemListener(RedeemCurrencyRunnable redeem){this.redeem = redeem;}

	public final void onRedeem(List<Balance> balanceList){
		synchronized(AdManager.lock){
			try{
				int credits = 0;
				for(Balance balance:balanceList){
					String currIdName = balance.getExternalCurrencyId();
					String amount = balance.getAmount();
					// Filter out currencies for which there is no credit conversion
					if(	   currIdName.toLowerCase(Locale.US).equals("credz")){
						// Amounts are decimal strings, so "5" and "3" add up to 8. A non-numeric
						// amount throws, and then nothing at all is credited.
						credits += Integer.parseInt(amount);
					}
				}

				if(credits > 0){
					redeem.activity.addCurrency(1,credits);
				}
			}
			catch(Exception ex){}
		}
	}
}
