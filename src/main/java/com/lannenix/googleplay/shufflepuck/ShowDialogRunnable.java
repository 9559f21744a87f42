package com.lannenix.googleplay.shufflepuck;

final class ShowDialogRunnable implements Runnable
{
	/**
	 * NativeSubclass.dialogHost must be set before this runs.
	 */
	public final void run(){NativeSubclass.dialogHost.showDialog(0x00001234);}
}
