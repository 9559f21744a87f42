package com.lannenix.googleplay.shufflepuck;

import android.content.DialogInterface;

final class NoOpDialogClickListener implements DialogInterface.OnClickListener
{
	final NativeSubclass outer;
	NoOpDialogClickListener(NativeSubclass outer){this.outer = outer;}

	/**
	 * Ignores the click; no action follows this button.
	 */
	public final void onClick(DialogInterface dialog, int which){}
}
