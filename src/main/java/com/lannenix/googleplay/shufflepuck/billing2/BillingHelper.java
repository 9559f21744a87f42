package com.lannenix.googleplay.shufflepuck.billing2;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.android.vending.billing.IMarketBillingService;

import app.model.Purchase;
import app.model.PurchaseState;
import app.security.Verifier;
import app.util.NonceGenerator;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Market billing (v2): sends purchase and restore requests to the Market's billing service and
 * turns the Market's broadcasts into listener calls. All state is static: one session per process.
 * The entry points are synchronized, as NonceGenerator needs outside locking.
 */
public final class BillingHelper {

	// the Market's billing service and its broadcasts
	static final String BIND_ACTION = "com.android.vending.billing.MarketBillingService.BIND";
	static final String MARKET_PACKAGE = "com.android.vending";
	static final String ACTION_RESPONSE_CODE = "com.android.vending.billing.RESPONSE_CODE";
	static final String ACTION_NOTIFY = "com.android.vending.billing.IN_APP_NOTIFY";
	static final String ACTION_PURCHASE_STATE_CHANGED = "com.android.vending.billing.PURCHASE_STATE_CHANGED";

	// request commands
	static final String CHECK_BILLING_SUPPORTED = "CHECK_BILLING_SUPPORTED";
	static final String REQUEST_PURCHASE = "REQUEST_PURCHASE";
	static final String RESTORE_TRANSACTIONS = "RESTORE_TRANSACTIONS";
	static final String GET_PURCHASE_INFORMATION = "GET_PURCHASE_INFORMATION";

	// the protocol version of every request
	static final int API_VERSION = 1;

	// verifies the signed purchase data; set by the application
	static Verifier verifier;
	// the Market's billing service, null until connected
	static IMarketBillingService service;
	// the binding, null until the first request
	static MarketConnection connection;
	// this application's package name, sent with every request
	static String packageName;
	// requests waiting for the connection
	static final ArrayList<BillingRequest> pending = new ArrayList<BillingRequest>();
	// request id -> sku of the purchase requests not yet answered
	static final HashMap<Long, String> purchaseRequests = new HashMap<Long, String>();
	// request ids of the restore requests not yet answered
	static final HashSet<Long> restoreRequests = new HashSet<Long>();

	public static synchronized void setVerifier(Verifier purchaseVerifier) {
		verifier = purchaseVerifier;
	}

	// checks billing support, then asks the Market to buy sku; the buy screen goes to the listener
	public static synchronized void purchase(Activity activity, String sku, String payload) {
		request(activity, new BillingRequest(REQUEST_PURCHASE, sku, payload, null));
	}

	// checks billing support, then asks the Market to send the state of every owned item
	public static synchronized void restorePurchases(Activity activity) {
		request(activity, new BillingRequest(RESTORE_TRANSACTIONS, null, null, null));
	}

	// handles one Market broadcast, forwarded by BillingReceiver through BillingService
	static synchronized void handleCommand(Context context, Intent intent) {
		String action = intent.getAction();
		if (ACTION_RESPONSE_CODE.equals(action)) {
			responseReceived(intent.getLongExtra("request_id", -1), intent.getIntExtra("response_code", ProductType.RESULT_ERROR.ordinal()));
		}
		else if (ACTION_NOTIFY.equals(action)) {
			request(context, new BillingRequest(GET_PURCHASE_INFORMATION, null, null, intent.getStringExtra("notification_id")));
		}
		else if (ACTION_PURCHASE_STATE_CHANGED.equals(action)) {
			purchaseStateChanged(intent.getStringExtra("inapp_signed_data"), intent.getStringExtra("inapp_signature"));
		}
	}

	// runs the request now if connected; otherwise keeps it and binds the Market once
	static void request(Context context, BillingRequest request) {
		if (service != null) {
			run(request);
			return;
		}
		pending.add(request);
		if (connection == null) {
			Context application = context.getApplicationContext();
			packageName = application.getPackageName();
			connection = new MarketConnection();
			Intent intent = new Intent(BIND_ACTION).setPackage(MARKET_PACKAGE);
			// No Market to bind: the kept requests cannot run, so billing is unsupported.
			if (!application.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
				connection = null;
				ArrayList<BillingRequest> failed = new ArrayList<BillingRequest>(pending);
				pending.clear();
				for (BillingRequest each : failed) {
					if (!GET_PURCHASE_INFORMATION.equals(each.command)) {
						billingSupportChanged(false);
					}
				}
			}
		}
	}

	// the Market is connected: runs the requests that waited for it
	static synchronized void connected(IMarketBillingService marketService) {
		service = marketService;
		IntentLauncher listener = BillingClient.getListener();
		if (listener != null) {
			listener.onConnected();
		}
		ArrayList<BillingRequest> waiting = new ArrayList<BillingRequest>(pending);
		pending.clear();
		for (BillingRequest each : waiting) {
			run(each);
		}
	}

	// the Market's process is gone; Android binds it again when it restarts
	static synchronized void disconnected() {
		service = null;
	}

	static void run(BillingRequest request) {
		if (GET_PURCHASE_INFORMATION.equals(request.command)) {
			long nonce = NonceGenerator.generateNonce();
			Bundle bundle = makeRequest(GET_PURCHASE_INFORMATION);
			bundle.putLong("NONCE", nonce);
			bundle.putStringArray("NOTIFY_IDS", new String[] { request.notifyId });
			if (responseCode(send(bundle)) != ProductType.RESULT_OK) {
				NonceGenerator.forgetNonce(nonce);
			}
			return;
		}

		// purchases and restores first check billing support and report it
		boolean supported = (responseCode(send(makeRequest(CHECK_BILLING_SUPPORTED))) == ProductType.RESULT_OK);
		billingSupportChanged(supported);
		if (!supported) {
			return;
		}

		IntentLauncher listener = BillingClient.getListener();
		if (REQUEST_PURCHASE.equals(request.command)) {
			Bundle bundle = makeRequest(REQUEST_PURCHASE);
			bundle.putString("ITEM_ID", request.sku);
			bundle.putString("DEVELOPER_PAYLOAD", request.payload);
			Bundle response = send(bundle);
			ProductType code = responseCode(response);
			if (code == ProductType.RESULT_OK) {
				// the answer comes by broadcast, under this request id
				purchaseRequests.put(response.getLong("REQUEST_ID"), request.sku);
				if (listener != null) {
					listener.startIntent((PendingIntent) response.getParcelable("PURCHASE_INTENT"));
				}
			}
			else if (listener != null) {
				listener.onItemPurchased(request.sku, code);
			}
		}
		else {
			long nonce = NonceGenerator.generateNonce();
			Bundle bundle = makeRequest(RESTORE_TRANSACTIONS);
			bundle.putLong("NONCE", nonce);
			Bundle response = send(bundle);
			ProductType code = responseCode(response);
			if (code == ProductType.RESULT_OK) {
				restoreRequests.add(response.getLong("REQUEST_ID"));
			}
			else {
				NonceGenerator.forgetNonce(nonce);
				if (listener != null) {
					listener.onPurchaseStateChanged(code);
				}
			}
		}
	}

	static Bundle makeRequest(String command) {
		Bundle bundle = new Bundle();
		bundle.putString("BILLING_REQUEST", command);
		bundle.putInt("API_VERSION", API_VERSION);
		bundle.putString("PACKAGE_NAME", packageName);
		return bundle;
	}

	// the Market's synchronous answer, null when the call failed
	static Bundle send(Bundle request) {
		try {
			return service.sendBillingRequest(request);
		}
		catch (RemoteException e) {
			return null;
		}
	}

	// a failed call counts as RESULT_SERVICE_UNAVAILABLE
	static ProductType responseCode(Bundle response) {
		if (response == null) {
			return ProductType.RESULT_SERVICE_UNAVAILABLE;
		}
		return ProductType.fromCode(response.getInt("RESPONSE_CODE", ProductType.RESULT_ERROR.ordinal()));
	}

	static void billingSupportChanged(boolean supported) {
		IntentLauncher listener = BillingClient.getListener();
		if (listener != null) {
			listener.onBillingSupportChanged(supported);
		}
	}

	// the broadcast answer to a purchase or restore request; other request ids are ignored
	static void responseReceived(long requestId, int responseCode) {
		IntentLauncher listener = BillingClient.getListener();
		ProductType code = ProductType.fromCode(responseCode);
		String sku = purchaseRequests.remove(requestId);
		if (sku != null) {
			if (listener != null) {
				listener.onItemPurchased(sku, code);
			}
		}
		else if (restoreRequests.remove(requestId)) {
			if (listener != null) {
				listener.onPurchaseStateChanged(code);
			}
		}
	}

	/**
	 * Signed purchase data counts only when its signature verifies with the provider's key and its
	 * nonce was issued here; the nonce is then forgotten. An empty key, a failure or a false
	 * verification grants nothing.
	 */
	static void purchaseStateChanged(String signedData, String signature) {
		if (signedData == null || signature == null || verifier == null) {
			return;
		}
		ArrayList<Purchase> purchases = new ArrayList<Purchase>();
		try {
			if (!Verifier.verify(verifier.helper.getPublicKey(), signedData, signature)) {
				return;
			}
			JSONObject data = new JSONObject(signedData);
			long nonce = data.getLong("nonce");
			if (!NonceGenerator.isNonceIssued(nonce)) {
				return;
			}
			NonceGenerator.forgetNonce(nonce);
			JSONArray orders = data.optJSONArray("orders");
			int count = (orders != null) ? orders.length() : 0;
			for (int i = 0; i < count; i++) {
				JSONObject order = orders.getJSONObject(i);
				Purchase purchase = new Purchase();
				purchase.orderId = order.optString("orderId", null);
				purchase.packageName = order.optString("packageName", null);
				purchase.sku = order.getString("productId");
				purchase.state = PurchaseState.fromOrdinal(order.getInt("purchaseState"));
				purchase.developerPayload = order.optString("developerPayload", null);
				purchase.purchaseTime = order.optLong("purchaseTime");
				purchases.add(purchase);
			}
		}
		catch (Exception e) {
			return;
		}
		IntentLauncher listener = BillingClient.getListener();
		if (listener != null) {
			for (Purchase purchase : purchases) {
				listener.onItemDetails(purchase.sku, purchase.state);
			}
		}
	}
}
