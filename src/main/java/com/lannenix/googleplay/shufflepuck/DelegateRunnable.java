package com.lannenix.googleplay.shufflepuck;

final class DelegateRunnable implements Runnable
{
	final NativeSubclass outer;
	DelegateRunnable(NativeSubclass outer){this.outer = outer;}
	
	/**
	 * Runs manager.queueFrame on whichever thread this is posted to.
	 */
	public final void run(){outer.manager.queueFrame();}
}
