package app.store;

import app.billing.IabResult;
import app.billing.PurchaseFinishedListener;
import app.billing.PurchaseRecord;

import com.lannenix.googleplay.shufflepuck.NativeLib;
import com.lannenix.googleplay.shufflepuck.billing2.ProductType;
import app.model.PurchaseState;

final class PurchaseHandler implements PurchaseFinishedListener {

	// callback when a purchase finishes
	@Override
	public final void onIabPurchaseFinished(IabResult result, PurchaseRecord info) {
		// On failure info may be null, so the SKU comes from pendingSku instead.
		if (result.isFailure()) {
			// the purchase failed
			// store the current record
			String sku = PurchaseManager.pendingSku;
			// clear the pending SKU
			PurchaseManager.pendingSku = null;
			// -1005: the user cancelled the purchase
			if (result.response == -1005) {
				NativeLib.methodB3(sku, ProductType.RESULT_USER_CANCELED.ordinal());
			}
			else {
				NativeLib.methodB3(sku, ProductType.RESULT_ERROR.ordinal());
			}
		}
		else if (PurchaseManager.verifyDeveloperPayload(info)) {
			// check if this is a non-consumable item
			for (String sku : PurchaseManager.nonConsumableSkus) {
				// Non-consumables finish here: state and result are both sent and pendingSku is
				// cleared.
				if (info.sku.equals(sku)) {
					// clear the pending SKU
					PurchaseManager.pendingSku = null;
					// notify the native obj of this
					NativeLib.methodB2(info.sku, PurchaseState.PURCHASED.ordinal());
					NativeLib.methodB3(info.sku, ProductType.RESULT_OK.ordinal());
					// return! we have now processed this purchase
					return;
				}
			}

			// check if this is a consumable item
			for (String sku : PurchaseManager.consumableSkus) {
				// Consumables report success only after ConsumeHandler sees the consumption
				// succeed.
				if (info.sku.equals(sku)) {
					// consume this item - the result is delivered to the consume listener
					PurchaseManager.billingHelper.consumeAsync(info, PurchaseManager.consumeListener);
					// return! leave the pending SKU in place for now
					return;
				}
			}
			
			// the SKU is in neither list
			// clear the pending SKU
			PurchaseManager.pendingSku = null;
			// A verified purchase for an unlisted SKU is reported as an error.
			NativeLib.methodB3(info.sku, ProductType.RESULT_ERROR.ordinal());
		}
		else {
			// could not verify the developer payload
			// clear the pending SKU
			PurchaseManager.pendingSku = null;
			// On payload mismatch the item is reported as an error and is not consumed.
			NativeLib.methodB3(info.sku, ProductType.RESULT_ERROR.ordinal());
		}
	}
}
