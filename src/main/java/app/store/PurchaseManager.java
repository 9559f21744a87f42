package app.store;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.RemoteException;

import app.billing.BillingHelper;
import app.billing.BillingServiceConnection;
import app.billing.ConsumeFinishedListener;
import app.billing.IabResult;
import app.billing.InventoryFinishedListener;
import app.billing.PurchaseFinishedListener;
import app.billing.PurchaseRecord;
import app.billing.SetupFinishedListener;
import app.billing.SkuDetails;

import com.lannenix.googleplay.shufflepuck.NativeApplication;
import com.lannenix.googleplay.shufflepuck.NativeSubclass;

import java.util.Map;

/**
 * All billing state is static, so only one billing session exists at a time, shared by the handler
 * classes.
 */
public final class PurchaseManager {
    // non-consumable items
    static final String[] nonConsumableSkus = { "trophy", "bonuscard", };
    // consumable items
    static final String[] consumableSkus = { "tokens1", "tokens2", "tokens3", "credits1", "credits2", "credits3", "credits4", "credits5" };

    // activity to start UI flows from
 	private static Activity activity = null;
	// when setup completes, we store our billing helper to process the result from the activity
	static BillingHelper billingHelper = null;
	// indicates whether setup was successful
	static boolean setupComplete = false;
	
	// holds details for all SKUs
	static Map<String,SkuDetails> inventoryMap = null;
	
	// holds record of the SKU which has been recently launched for purchase
	static String pendingSku = null;
	
	// for synchronising lock
	static final Object[] lock = new Object[0];
	/**
	 * Created once and reused for every inventory query, purchase and consumption.
	 */
	static InventoryFinishedListener inventoryListener = new InventoryHandler();
	static PurchaseFinishedListener purchaseListener = new PurchaseHandler();
    static ConsumeFinishedListener consumeListener = new ConsumeHandler();
	
	// release the billing helper and unbind it from the billing service
	public static void dispose() {
	    // Safe to call twice or before setup; only an existing helper is torn down.
	    if (billingHelper != null) {
	    	BillingHelper helper = billingHelper;
	    	helper.setupDone = false;
	    	if (helper.serviceConnection != null) {
	    		if (helper.context != null) {
	    			// Unbinds only when both the connection and the context exist.
	    			helper.context.unbindService(helper.serviceConnection);
	    		}
	    		helper.serviceConnection = null;
	    		helper.service = null;
	    		helper.purchaseListener = null;
	    	}
	    }
	    // Cleared in every case; setup must run again before purchases.
	    billingHelper = null;
	    setupComplete = false;
	}
	
	// setup the application with the PurchaseManager
	public static void setup(NativeSubclass activity) {
		// assign the global reference
		PurchaseManager.activity = activity;
		activity.getApplication();

		// get the public key from the native application
		String key = NativeApplication.a();
	    // construct and assign the global billing helper reference
	    BillingHelper helper = new BillingHelper(activity, key);
	    // Assigned before binding because SetupFinishedHandler reads this static reference.
	    billingHelper = helper;
	    SetupFinishedListener setupListener = new SetupFinishedHandler();
	    if (helper.setupDone) {
	    	throw new IllegalStateException("IAB helper is already set up.");
	    }
	    // bind to the billing service; the connection reports the setup result
	    helper.serviceConnection = new BillingServiceConnection(helper, setupListener);
	    Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
	    serviceIntent.setPackage("com.android.vending");
	    // Binds only if some service answers the intent; otherwise the listener is told at once
	    // with response 3.
	    if (!helper.context.getPackageManager().queryIntentServices(serviceIntent, 0).isEmpty()) {
	    	helper.context.bindService(serviceIntent, helper.serviceConnection, Context.BIND_AUTO_CREATE);
	    }
	    else {
	    	setupListener.onSetupFinished(new IabResult(3, "Billing service unavailable on device."));
	    }
	}
	
	/**
	 * Initiate the UI flow for an in-app purchase. The result will be delivered via the activity's
	 * {@link android.app.Activity#onActivityResult} method, from which {@link #handleActivityResult}
	 * must be called to continue the purchase flow.
	 *
	 * @param sku The sku of the item to purchase.
	 */
	public static void launchPurchase(String sku) {
		// retrieve the developer payload from NativeApplication
		String payload = NativeApplication.b();

    	// store the SKU - this will be used when the purchase completes
    	pendingSku = sku;
    	// Called before setup or after dispose, billingHelper is null and the calls below throw.
    	BillingHelper helper = billingHelper;
    	Activity activity = PurchaseManager.activity;
    	PurchaseFinishedListener listener = purchaseListener;
    	helper.checkSetupDone("launchPurchaseFlow");
    	helper.flagStartAsync("launchPurchaseFlow");
    	if ("inapp".equals("subs") && !helper.subscriptionsSupported) {
    		IabResult result = new IabResult(-1009, "Subscriptions are not available.");
    		if (listener != null) {
    			listener.onIabPurchaseFinished(result, null);
    		}
    	}
    	else {
    		try {
    			// API version 3; the payload travels with the purchase and is checked later by
    			// verifyDeveloperPayload.
    			Bundle buyIntentBundle = helper.service.getBuyIntent(3, helper.context.getPackageName(), sku, "inapp", payload);
    			int response = BillingHelper.getResponseCode(buyIntentBundle);
    			// Any nonzero response ends the flow here, and the listener receives that code.
    			if (response != 0) {
    				helper.flagEndAsync();
    				IabResult result = new IabResult(response, "Unable to buy item");
    				if (listener != null) {
    					listener.onIabPurchaseFinished(result, null);
    				}
    			}
    			else {
    				PendingIntent pendingIntent = (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT");
    				// The same 10001 is stored and passed to the sender so handleActivityResult
    				// can match the reply.
    				helper.requestCode = 10001;
    				helper.purchaseListener = listener;
    				helper.purchasingItemType = "inapp";
    				activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 10001, new Intent(), 0, 0, 0);
    			}
    		}
    		catch (IntentSender.SendIntentException e) {
    			e.printStackTrace();
    			helper.flagEndAsync();
    			// Each failure reaches the listener, so PurchaseHandler clears pendingSku and
    			// reports an error.
    			IabResult result = new IabResult(-1004, "Failed to send intent.");
    			if (listener != null) {
    				listener.onIabPurchaseFinished(result, null);
    			}
    		}
    		catch (RemoteException e) {
    			e.printStackTrace();
    			helper.flagEndAsync();
    			IabResult result = new IabResult(-1001, "Remote exception while starting purchase flow");
    			if (listener != null) {
    				listener.onIabPurchaseFinished(result, null);
    			}
    		}
    	}
	}

	/** Handle a result from in-app billing UI. */
	public static boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// pass the response through to the helper class
		return billingHelper.handleActivityResult(requestCode, resultCode, data);
	}

	// helper method to enable reverse-verification of the developer payload
	static boolean verifyDeveloperPayload(PurchaseRecord purchase) {
		// A purchase counts only if its payload equals the current NativeApplication.b() value; a
		// null stored payload throws.
		return (purchase.developerPayload.equals(NativeApplication.b()));
	}
	
	/**
	 * Locked because InventoryHandler replaces the map; null before the inventory arrives or for
	 * an unknown SKU.
	 */
	public static final String getSkuDetail(String sku) {
		String detail = null;
		synchronized (lock) {
			if (inventoryMap != null) {
				SkuDetails skuDetails = inventoryMap.get(sku);
				if (skuDetails != null) {
					detail = skuDetails.detail;
				}
			}
		}
		// if the data isn't available, null is returned
		return detail;
	}
	
	public static boolean isSetupComplete() {
		// SetupFinishedHandler sets this to true; dispose resets it.
		return setupComplete;
	}
}
