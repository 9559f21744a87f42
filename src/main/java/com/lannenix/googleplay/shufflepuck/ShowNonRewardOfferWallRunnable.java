/*
 * Opens the non-reward web offer wall under AdManager.lock, ignoring SDK exceptions.
 */
package com.lannenix.googleplay.shufflepuck;

import com.nativex.monetization.MonetizationManager;

final class ShowNonRewardOfferWallRunnable implements Runnable
{
	public final void run(){
		synchronized(AdManager.lock){
			try{MonetizationManager.showNonRewardWebOfferWall();}
			catch(Exception ex){}
		}
	}
}
