package app.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.RemoteException;

import app.security.Verifier;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

/**
 * Holds the connection to the Play Store's in-app billing service (API version 3) and the state of
 * the one operation that may run at a time.
 */
public final class BillingHelper {
	public boolean setupDone = false;
	public ServiceConnection serviceConnection;
	public Context context;
	public IInAppBillingService service;
	// told the outcome of the purchase flow that is under way
	public PurchaseFinishedListener purchaseListener;
	public boolean subscriptionsSupported = false;
	// the request code of the purchase flow that is under way
	public int requestCode;
	public String purchasingItemType;

	// the Base64 public key that purchase signatures are checked against
	private final String key;
	private boolean asyncInProgress = false;
	private String asyncOperation = "";

	public BillingHelper(Context context, String key) {
		this.context = context.getApplicationContext();
		this.key = key;
	}

	// throws if the connection to the service has not been set up
	public void checkSetupDone(String operation) {
		if (!setupDone) {
			throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
		}
	}

	// marks the start of an asynchronous operation; only one may run at a time
	public void flagStartAsync(String operation) {
		synchronized (this) {
			if (asyncInProgress) {
				throw new IllegalStateException("Can't start async operation (" + operation + ") because another async operation (" + asyncOperation + ") is in progress.");
			}
			asyncOperation = operation;
			asyncInProgress = true;
		}
	}

	// marks the end of the asynchronous operation
	public void flagEndAsync() {
		synchronized (this) {
			asyncOperation = "";
			asyncInProgress = false;
		}
	}

	// the RESPONSE_CODE of a store's answer; an answer without one is success
	public static int getResponseCode(Bundle bundle) {
		Object o = bundle != null ? bundle.get("RESPONSE_CODE") : null;
		if (o == null) {
			return 0;
		}
		if (o instanceof Integer) {
			return ((Integer) o).intValue();
		}
		if (o instanceof Long) {
			return (int) ((Long) o).longValue();
		}
		throw new RuntimeException("Unexpected type for RESPONSE_CODE: " + o.getClass().getName());
	}

	/**
	 * Takes the purchase screen's answer to the purchase flow under way (false for any other
	 * request), checks the purchase's signature and tells the purchase listener.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != this.requestCode) {
			return false;
		}
		checkSetupDone("handleActivityResult");
		flagEndAsync();

		IabResult result;
		PurchaseRecord purchase = null;
		if (resultCode == Activity.RESULT_CANCELED) {
			result = new IabResult(-1005, "User canceled.");
		}
		else if (data == null) {
			result = new IabResult(-1002, "Null data in IAB result");
		}
		else if (resultCode != Activity.RESULT_OK) {
			result = new IabResult(-1006, "Unknown purchase response.");
		}
		else {
			int response = getResponseCode(data.getExtras());
			String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
			String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");
			if (response != 0) {
				result = new IabResult(response, "Problem purchasing item.");
			}
			else if (purchaseData == null || signature == null) {
				result = new IabResult(-1008, "IAB returned null purchaseData or dataSignature");
			}
			else {
				try {
					purchase = new PurchaseRecord(purchaseData);
					if (verifyPurchase(purchaseData, signature)) {
						result = new IabResult(0, "Success");
					}
					else {
						result = new IabResult(-1003, "Signature verification failed for sku " + purchase.sku);
						purchase = null;
					}
				}
				catch (JSONException e) {
					result = new IabResult(-1002, "Failed to parse purchase data.");
					purchase = null;
				}
			}
		}

		if (purchaseListener != null) {
			purchaseListener.onIabPurchaseFinished(result, purchase);
		}
		return true;
	}

	// consumes a purchase with the store and tells the listener the outcome
	public void consumeAsync(PurchaseRecord purchase, ConsumeFinishedListener listener) {
		checkSetupDone("consume");
		flagStartAsync("consume");
		IabResult result;
		try {
			int response = service.consumePurchase(3, context.getPackageName(), purchase.token);
			if (response == 0) {
				result = new IabResult(0, "Successful consume of sku " + purchase.sku);
			}
			else {
				result = new IabResult(response, "Error consuming sku " + purchase.sku);
			}
		}
		catch (RemoteException e) {
			result = new IabResult(-1001, "Remote exception while consuming sku " + purchase.sku);
		}
		flagEndAsync();
		listener.onConsumeFinished(purchase, result);
	}

	// true only if the signature is the key's signature of the data; an empty or bad key verifies nothing
	boolean verifyPurchase(String data, String signature) {
		return Verifier.verify(key, data, signature);
	}
}
