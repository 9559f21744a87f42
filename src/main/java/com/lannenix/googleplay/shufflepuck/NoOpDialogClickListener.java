/*
 * Dialog button handler that ignores every click. The activity passed to the constructor is stored
 * but never read.
 */
package com.lannenix.googleplay.shufflepuck;

import android.content.DialogInterface;

final class NoOpDialogClickListener implements DialogInterface.OnClickListener
{
	final NativeSubclass activity;
	NoOpDialogClickListener(NativeSubclass activity){this.activity = activity;}

	public final void onClick(DialogInterface dialog, int which){}
}
