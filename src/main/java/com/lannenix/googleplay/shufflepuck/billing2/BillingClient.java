package com.lannenix.googleplay.shufflepuck.billing2;

import android.app.Activity;
import android.app.PendingIntent;

import app.util.IntentSenderCompat;

/**
 * Holds the listener that Market billing results go to, and the activity it belongs to.
 */
public final class BillingClient {

	static IntentLauncher listener;
	static Activity activity;

	public static void setListener(IntentLauncher billingListener) {
		listener = billingListener;
	}

	public static void setActivity(Activity billingActivity) {
		activity = billingActivity;
	}

	// the listener, null until one is set
	static IntentLauncher getListener() {
		return listener;
	}

	// starts the Market's pending intent (its buy screen) from the activity
	public static void launchIntent(Activity activity, PendingIntent pendingIntent) {
		IntentSenderCompat.startIntentSender(activity, pendingIntent.getIntentSender());
	}
}
