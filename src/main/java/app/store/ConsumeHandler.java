package app.store;

import app.billing.ConsumeFinishedListener;
import app.billing.IabResult;
import app.billing.PurchaseRecord;

import com.lannenix.googleplay.shufflepuck.NativeLib;
import com.lannenix.googleplay.shufflepuck.billing2.ProductType;
import app.model.PurchaseState;

final class ConsumeHandler implements ConsumeFinishedListener {

	@Override
	public final void onConsumeFinished(PurchaseRecord purchase, IabResult result) {
		// check this was a consumable item
		boolean matched = false;
		// Only listed consumables count; any other SKU goes to the error branch.
		for (String sku : PurchaseManager.consumableSkus) {
			if (purchase.sku.equals(sku)) {
				// this SKU was a consumable item
				matched = true;
				break;
			}
		}
		
		// Success clears pendingSku even when this consumption came from an inventory restore.
		if (matched && result.isSuccess()) {
			// clear the pending SKU
			PurchaseManager.pendingSku = null;
			// notify the native obj of this
			NativeLib.methodB2(purchase.sku, PurchaseState.PURCHASED.ordinal());
			NativeLib.methodB3(purchase.sku, ProductType.RESULT_OK.ordinal());
		}
		else {
			// failed - store the current record
			String sku = purchase.sku;
			// clear the pending SKU
			PurchaseManager.pendingSku = null;
			// The error is reported for the item whose consumption failed, restored items too.
			NativeLib.methodB3(sku, ProductType.RESULT_ERROR.ordinal());
		}
	}
}
