package app.store;

import app.billing.IabResult;
import app.billing.Inventory;
import app.billing.InventoryFinishedListener;
import app.billing.PurchaseRecord;
import app.billing.SkuDetails;

import com.lannenix.googleplay.shufflepuck.NativeLib;
import app.model.PurchaseState;

import java.util.HashMap;

final class InventoryHandler implements InventoryFinishedListener {
	
	/**
	 * On a failed query nothing changes: the previous map stays and no items are reported.
	 */
	@Override
	public final void onQueryInventoryFinished(IabResult result, Inventory inventory) {
		// check if the response did not contain an error
		if (!result.isFailure()) {
			// store the SKU details
		    synchronized(PurchaseManager.lock) {
				// store for later
		    	PurchaseManager.inventoryMap = new HashMap<String,SkuDetails>();
			
				// retrieve details for the non-consumable items
				for (String restoreSku : PurchaseManager.nonConsumableSkus) {
					// SKUs missing from the response are left out, so getSkuDetail returns null
					// for them.
					SkuDetails iapDetails = inventory.getSkuDetails(restoreSku);
					if (iapDetails != null)
						PurchaseManager.inventoryMap.put(restoreSku, iapDetails);
				}
				
				// retrieve details for the consumable items
		    	for (String consumeSku : PurchaseManager.consumableSkus) {
					SkuDetails iapDetails = inventory.getSkuDetails(consumeSku);
					if (iapDetails != null)
						PurchaseManager.inventoryMap.put(consumeSku, iapDetails);
		    	}
		    }
			
		    // Outside the lock; owned non-consumables are reported to native code again on every
		    // query.
		    for (String sku : PurchaseManager.nonConsumableSkus) {
				PurchaseRecord purchase = inventory.getPurchase(sku);
				// Owned items whose payload does not match are silently ignored.
				if (purchase != null && PurchaseManager.verifyDeveloperPayload(purchase)) {
					NativeLib.methodB2(sku, PurchaseState.PURCHASED.ordinal());
				}
			}
		    
			// consume any owned consumable items with a verified payload
		    for (String sku : PurchaseManager.consumableSkus) {
				PurchaseRecord purchase = inventory.getPurchase(sku);
				if (purchase != null && PurchaseManager.verifyDeveloperPayload(purchase)) {
					// Leftover consumables are consumed now; ConsumeHandler then reports them,
					// without pendingSku having been set.
					PurchaseManager.billingHelper.consumeAsync(purchase, PurchaseManager.consumeListener);
				}
			}
		}
	}
}
