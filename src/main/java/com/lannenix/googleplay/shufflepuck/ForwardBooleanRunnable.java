/*
 * Carries one boolean from the constructor to activity.view.queueFlags as its second argument, on
 * whichever thread the runnable is posted to.
 */
package com.lannenix.googleplay.shufflepuck;

final class ForwardBooleanRunnable implements Runnable
{
	final NativeSubclass activity;
	final boolean naturalNavigation;
	final boolean legacyKeyboard;
	/**
	 * naturalNavigation is always false; only legacyKeyboard varies.
	 */
	ForwardBooleanRunnable(NativeSubclass activity, boolean required){this.activity = activity; naturalNavigation = false; legacyKeyboard = required;}

	public final void run(){activity.view.queueFlags(naturalNavigation,legacyKeyboard);}
}
