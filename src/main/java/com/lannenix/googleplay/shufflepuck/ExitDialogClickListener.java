/*
 * Dialog button handler that exits the app through NativeSubclass.exitApp whichever button is
 * pressed.
 */
package com.lannenix.googleplay.shufflepuck;

import android.content.DialogInterface;

final class ExitDialogClickListener implements DialogInterface.OnClickListener
{
	final NativeSubclass activity;
	ExitDialogClickListener(NativeSubclass activity){this.activity = activity;}

	public final void onClick(DialogInterface dialog, int which){NativeSubclass.exitApp();}
}
