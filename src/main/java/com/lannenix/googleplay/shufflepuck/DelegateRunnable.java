package com.lannenix.googleplay.shufflepuck;

final class DelegateRunnable implements Runnable
{
	final NativeSubclass activity;
	DelegateRunnable(NativeSubclass activity){this.activity = activity;}
	
	/**
	 * Runs view.queueFrame on whichever thread this is posted to.
	 */
	public final void run(){activity.view.queueFrame();}
}
