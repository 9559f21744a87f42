/*
 * Relays binding events for the Market billing service to BillingHelper. A connect passes on the
 * bound service's interface, and a disconnect tells BillingHelper the binding is gone.
 */
package com.lannenix.googleplay.shufflepuck.billing2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IMarketBillingService;

// the binding to the Market billing service
final class MarketConnection implements ServiceConnection {

	@Override
	public final void onServiceConnected(ComponentName name, IBinder binder) {
		// asInterface wraps the binder in a proxy for calls into the Market's process, or returns
		// the local object when the binder lives in this process.
		BillingHelper.connected(IMarketBillingService.Stub.asInterface(binder));
	}

	@Override
	public final void onServiceDisconnected(ComponentName name) {
		BillingHelper.disconnected();
	}
}
