/*
 * Fills one Inventory from two store calls made on the calling thread, so run must not be on the
 * UI thread and the helper's service must already be connected. Owned purchases come first, paged
 * by continuation token; SKU details are asked only if that answered 0. Whatever the outcome, the
 * listener gets a result and the same Inventory, which may be partly filled after a failure. The
 * listener is called through the handler, on that handler's thread.
 */
package app.billing;

import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Queries the owned purchases and the SKUs' details on the thread that runs it, ends the helper's
 * asynchronous operation and posts the result to the listener through the handler.
 */
public final class InventoryQueryTask implements Runnable {
	private final BillingHelper helper;
	private final List<String> skus;
	private final Handler handler;
	private final InventoryFinishedListener listener;

	public InventoryQueryTask(BillingHelper helper, List<String> skus, Handler handler, InventoryFinishedListener listener) {
		this.helper = helper;
		this.skus = skus;
		this.handler = handler;
		this.listener = listener;
	}

	@Override
	public void run() {
		IabResult result;
		// Final so that the posted runnable can hand the same object to the listener.
		final Inventory inventory = new Inventory();
		try {
			int response = queryPurchases(inventory);
			if (response == 0) {
				// A nonzero code from the purchases query skips the details call and is reported
				// as it is.
				response = querySkuDetails(inventory);
			}
			if (response == 0) {
				result = new IabResult(0, "Inventory refresh successful.");
			}
			else {
				result = new IabResult(response, "Error refreshing inventory.");
			}
		}
		catch (RemoteException e) {
			// The catches map transport and parse failures to the codes -1001 and -1002.
			result = new IabResult(-1001, "Remote exception while refreshing inventory.");
		}
		catch (JSONException e) {
			result = new IabResult(-1002, "Error parsing JSON response while refreshing inventory.");
		}
		// Reached on success, on a store error and after either catch, so the helper can take a
		// new operation even before the listener runs.
		helper.flagEndAsync();

		// The anonymous class needs a final local, and result is assigned on several paths.
		final IabResult finalResult = result;
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onQueryInventoryFinished(finalResult, inventory);
			}
		});
	}

	// adds the owned purchases whose signatures verify; returns the store's response code
	private int queryPurchases(Inventory inventory) throws RemoteException, JSONException {
		// A null token asks for the first page.
		String continuationToken = null;
		do {
			Bundle owned = helper.service.getPurchases(3, helper.context.getPackageName(), "inapp", continuationToken);
			int response = BillingHelper.getResponseCode(owned);
			if (response != 0) {
				return response;
			}
			// A page without any one of the three lists ends the query with -1002; purchases added
			// from earlier pages stay in the inventory.
			if (!owned.containsKey("INAPP_PURCHASE_ITEM_LIST")
					|| !owned.containsKey("INAPP_PURCHASE_DATA_LIST")
					|| !owned.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
				return -1002;
			}
			ArrayList<String> dataList = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
			ArrayList<String> signatureList = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
			// The data and signature lists are paired by index; the item list is checked for but
			// never read.
			for (int i = 0; i < dataList.size(); i++) {
				String data = dataList.get(i);
				String signature = signatureList.get(i);
				// an owned item counts only if its signature verifies
				if (helper.verifyPurchase(data, signature)) {
					// Purchases are keyed by SKU, so a later record with the same SKU replaces an
					// earlier one.
					inventory.addPurchase(new PurchaseRecord(data));
				}
			}
			// For example, page one returns token "t", and the next call passes "t"; a page with
			// no token gives null and ends the loop.
			continuationToken = owned.getString("INAPP_CONTINUATION_TOKEN");
		} while (continuationToken != null && continuationToken.length() > 0);
		return 0;
	}

	// adds the store's details for the SKUs; returns the store's response code
	private int querySkuDetails(Inventory inventory) throws RemoteException, JSONException {
		Bundle query = new Bundle();
		// putStringArrayList needs an ArrayList, so the SKU list is copied into one.
		query.putStringArrayList("ITEM_ID_LIST", new ArrayList<String>(skus));
		Bundle details = helper.service.getSkuDetails(3, helper.context.getPackageName(), "inapp", query);
		if (!details.containsKey("DETAILS_LIST")) {
			int response = BillingHelper.getResponseCode(details);
			// Without DETAILS_LIST, a bundle with no RESPONSE_CODE reads as 0, which would look
			// like success, so -1002 is returned in its place.
			return response != 0 ? response : -1002;
		}
		// A malformed entry throws JSONException, which run reports as -1002.
		for (String json : details.getStringArrayList("DETAILS_LIST")) {
			inventory.addSkuDetails(new SkuDetails(json));
		}
		return 0;
	}
}
