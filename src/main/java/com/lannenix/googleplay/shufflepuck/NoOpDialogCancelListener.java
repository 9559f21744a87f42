package com.lannenix.googleplay.shufflepuck;

import android.content.DialogInterface;

final class NoOpDialogCancelListener implements DialogInterface.OnCancelListener
{
	final NativeSubclass outer;
	NoOpDialogCancelListener(NativeSubclass outer){this.outer = outer;}

	/**
	 * Cancelling the dialog triggers no action.
	 */
	public final void onCancel(DialogInterface dialog){}
}
