package com.lannenix.googleplay.shufflepuck;

final class ShowDialogRunnable implements Runnable
{
	/**
	 * NativeSubclass.activity must be set before this runs.
	 */
	public final void run(){NativeSubclass.activity.showDialog(0x00001234);}
}
