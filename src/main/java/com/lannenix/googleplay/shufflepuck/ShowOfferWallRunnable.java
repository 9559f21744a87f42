/*
 * Opens the web offer wall under AdManager.lock, ignoring any SDK exception.
 */
package com.lannenix.googleplay.shufflepuck;

import com.nativex.monetization.MonetizationManager;

final class ShowOfferWallRunnable implements Runnable
{
	public final void run(){
		synchronized(AdManager.lock){
			try{MonetizationManager.showWebOfferWall();}
			catch(Exception ex){}
		}
	}
}
