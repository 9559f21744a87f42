package app.store;

import android.os.Handler;

import app.billing.IabResult;
import app.billing.SetupFinishedListener;
import app.billing.InventoryQueryTask;

import com.lannenix.googleplay.shufflepuck.NativeLib;

import java.util.ArrayList;
import java.util.List;

final class SetupFinishedHandler implements SetupFinishedListener {

	// setup completed
	@Override
	public final void onSetupFinished(IabResult result) {
		// A failed setup does nothing here, so no inventory is queried and no items are restored.
		if (result.isSuccess()) {
			// mark that the setup is complete
			PurchaseManager.setupComplete = true;
			// notify the native obj of this
			NativeLib.methodB1(PurchaseManager.setupComplete);
			
			// setup succeeded! Now query the inventory to find out what SKUs are owned
			List<String> additionalSkuList = new ArrayList<String>(PurchaseManager.nonConsumableSkus.length + PurchaseManager.consumableSkus.length);

			// The list is sized for both arrays up front, non-consumables first.
			for (String restoreSku : PurchaseManager.nonConsumableSkus) {
        		additionalSkuList.add(restoreSku);
        	}
			
			// query the consumable items
        	for (String consumeSku : PurchaseManager.consumableSkus) {
        		// all of the consumable items are queried
        		additionalSkuList.add(consumeSku);
        	}

        	// The Handler binds to the calling thread's Looper, which must exist; results are
        	// posted back to it.
        	Handler handler = new Handler();
        	PurchaseManager.billingHelper.checkSetupDone("queryInventory");
        	PurchaseManager.billingHelper.flagStartAsync("refresh inventory");
        	// run the inventory query on a background thread
        	InventoryQueryTask queryTask = new InventoryQueryTask(PurchaseManager.billingHelper, additionalSkuList, handler, PurchaseManager.inventoryListener);
        	// The query runs on a new thread; inventoryListener receives the result.
        	new Thread(queryTask).start();
		}
	}
}
