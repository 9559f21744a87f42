/*
 * Stand-in for the Android Market's billing service interface (v2, from the Market's AIDL file
 * IMarketBillingService.aidl): the one call the app makes, and a Stub that works in-process only
 * (asInterface finds the local binder; nothing is marshalled).
 */
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IMarketBillingService extends IInterface {

	// sends one request Bundle (BILLING_REQUEST and its keys); returns the synchronous answer
	Bundle sendBillingRequest(Bundle request) throws RemoteException;

	public abstract static class Stub extends Binder implements IMarketBillingService {
		private static final String DESCRIPTOR = "com.android.vending.billing.IMarketBillingService";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		// the service behind a binder from bindService, null for a null binder
		public static IMarketBillingService asInterface(IBinder binder) {
			if (binder == null) {
				return null;
			}
			return (IMarketBillingService) binder.queryLocalInterface(DESCRIPTOR);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}
	}
}
