/*
 * Stand-in for the Android Market (Play Store) app's billing service, v2 ("Market billing"), the
 * service bound with com.android.vending.billing.MarketBillingService.BIND. It answers unpaid:
 * billing is supported, a purchase request gives a buy intent whose outcome is
 * RESULT_USER_CANCELED, a restore finds nothing owned, so no PURCHASE_STATE_CHANGED is ever sent
 * by itself. Asynchronous answers are broadcast, as the Market does, to the requesting package.
 * Only a test's own calls change this: setBillingSupported(false) makes every request answer
 * RESULT_BILLING_UNAVAILABLE, and sendPurchaseStateChanged broadcasts the data and signature it
 * is given. Every request Bundle received is kept in requests().
 */
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class MarketStandIn extends IMarketBillingService.Stub {
	// response codes
	static final int RESULT_OK = 0;
	static final int RESULT_USER_CANCELED = 1;
	static final int RESULT_BILLING_UNAVAILABLE = 3;
	static final int RESULT_DEVELOPER_ERROR = 5;

	private final Context context;
	private final List<Bundle> requests = new ArrayList<Bundle>();
	private boolean billingSupported = true;
	private long nextRequestId = 1;

	// context: the one the broadcasts are sent from
	public MarketStandIn(Context context) {
		this.context = context;
	}

	// false: every request is answered RESULT_BILLING_UNAVAILABLE
	public synchronized void setBillingSupported(boolean supported) {
		billingSupported = supported;
	}

	// the request Bundles received so far, oldest first
	public synchronized List<Bundle> requests() {
		return new ArrayList<Bundle>(requests);
	}

	// broadcasts PURCHASE_STATE_CHANGED with the given signed data and signature to the app
	public void sendPurchaseStateChanged(String signedData, String signature) {
		Intent intent = new Intent("com.android.vending.billing.PURCHASE_STATE_CHANGED");
		intent.setPackage(context.getPackageName());
		intent.putExtra("inapp_signed_data", signedData);
		intent.putExtra("inapp_signature", signature);
		context.sendBroadcast(intent);
	}

	@Override
	public synchronized Bundle sendBillingRequest(Bundle request) {
		requests.add(new Bundle(request));
		String command = request.getString("BILLING_REQUEST");
		String packageName = request.getString("PACKAGE_NAME");
		Bundle response = new Bundle();
		if (!billingSupported) {
			response.putInt("RESPONSE_CODE", RESULT_BILLING_UNAVAILABLE);
		}
		else if ("CHECK_BILLING_SUPPORTED".equals(command)) {
			response.putInt("RESPONSE_CODE", RESULT_OK);
		}
		else if ("REQUEST_PURCHASE".equals(command)) {
			// the buy screen; the buyer cancels it
			long requestId = nextRequestId++;
			Intent buy = new Intent();
			buy.putExtra("ITEM_ID", request.getString("ITEM_ID"));
			PendingIntent buyIntent = PendingIntent.getActivity(context, (int) requestId, buy, PendingIntent.FLAG_IMMUTABLE);
			response.putInt("RESPONSE_CODE", RESULT_OK);
			response.putLong("REQUEST_ID", requestId);
			response.putParcelable("PURCHASE_INTENT", buyIntent);
			sendResponseCode(packageName, requestId, RESULT_USER_CANCELED);
		}
		else if ("RESTORE_TRANSACTIONS".equals(command) || "GET_PURCHASE_INFORMATION".equals(command)) {
			// nothing owned: no purchase state to send
			long requestId = nextRequestId++;
			response.putInt("RESPONSE_CODE", RESULT_OK);
			response.putLong("REQUEST_ID", requestId);
			sendResponseCode(packageName, requestId, RESULT_OK);
		}
		else {
			response.putInt("RESPONSE_CODE", RESULT_DEVELOPER_ERROR);
		}
		return response;
	}

	// broadcasts the outcome of one request
	private void sendResponseCode(String packageName, long requestId, int responseCode) {
		Intent intent = new Intent("com.android.vending.billing.RESPONSE_CODE");
		intent.setPackage(packageName);
		intent.putExtra("request_id", requestId);
		intent.putExtra("response_code", responseCode);
		context.sendBroadcast(intent);
	}
}
