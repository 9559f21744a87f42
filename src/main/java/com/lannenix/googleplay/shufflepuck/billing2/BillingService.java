package com.lannenix.googleplay.shufflepuck.billing2;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.util.IntentSenderCompat;

/**
 * Started by BillingReceiver with each Market broadcast; hands it to BillingHelper.
 */
public final class BillingService extends Service {

	@Override
	public final int onStartCommand(Intent intent, int flags, int startId) {
		BillingHelper.handleCommand(this, intent);
		return IntentSenderCompat.startNotSticky;
	}

	// nothing binds to this service
	@Override
	public final IBinder onBind(Intent intent) {
		return null;
	}
}
