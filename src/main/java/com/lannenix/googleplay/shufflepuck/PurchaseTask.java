/*
 * Buys productId through PurchaseManager once its setup is complete. Otherwise it uses
 * BillingHelper with the billing manager's activity and the action string from
 * NativeApplication.getAction.
 */
package com.lannenix.googleplay.shufflepuck;

import com.lannenix.googleplay.shufflepuck.billing2.BillingHelper;
import app.store.PurchaseManager;

final class PurchaseTask implements Runnable {
    final NativeSubclass owner;
    final String productId;

    PurchaseTask(NativeSubclass owner, String productId) {
        this.owner = owner;
        this.productId = productId;
    }

    @Override
    public final void run() {
        BillingManager2 manager = owner.billingManager;

        if (PurchaseManager.isSetupComplete()) {
            PurchaseManager.launchPurchase(productId);
        } else {
            String action = NativeApplication.getAction();
            BillingHelper.purchase(manager.activity, productId, action);
        }
    }
}
