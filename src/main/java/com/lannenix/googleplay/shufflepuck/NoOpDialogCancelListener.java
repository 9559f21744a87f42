/*
 * Dialog cancel handler that does nothing. The stored activity is never read.
 */
package com.lannenix.googleplay.shufflepuck;

import android.content.DialogInterface;

final class NoOpDialogCancelListener implements DialogInterface.OnCancelListener
{
	final NativeSubclass activity;
	NoOpDialogCancelListener(NativeSubclass activity){this.activity = activity;}

	public final void onCancel(DialogInterface dialog){}
}
