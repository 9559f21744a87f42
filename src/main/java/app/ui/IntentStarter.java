/*
 * Abstract launcher base that forwards each pending intent to the billing client together with the
 * activity captured at construction.
 */
package app.ui;

import android.app.Activity;
import android.app.PendingIntent;

import com.lannenix.googleplay.shufflepuck.billing2.BillingClient;
import com.lannenix.googleplay.shufflepuck.billing2.IntentLauncher;

// abstract class for launching an Intent from an activity
public abstract class IntentStarter implements IntentLauncher {

	protected Activity activity;

	public IntentStarter(Activity intentSourceActivity) {
		this.activity = intentSourceActivity;
	}

	/**
	 * Final, so subclasses cannot change how intents are launched.
	 */
	@Override
	public final void startIntent(PendingIntent pendingIntent) {
        BillingClient.launchIntent(activity, pendingIntent);
	}
}
