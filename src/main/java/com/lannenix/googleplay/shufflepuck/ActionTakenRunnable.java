/*
 * Reports an action number to the advertiser SDK on whichever thread it is posted to, holding
 * AdManager.lock and ignoring any exception.
 */
package com.lannenix.googleplay.shufflepuck;

import com.nativex.advertiser.AdvertiserManager;

final class ActionTakenRunnable implements Runnable
{
	final int action;
	ActionTakenRunnable(int action){this.action = action;}

	public final void run(){
		synchronized(AdManager.lock){
			try{AdvertiserManager.actionTaken(action);}
			catch(Exception ex){}
		}
	}
}
