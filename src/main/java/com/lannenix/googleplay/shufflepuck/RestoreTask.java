/*
 * Restores purchases through BillingHelper with the billing manager's activity, but only while
 * PurchaseManager has not completed setup; otherwise the task does nothing.
 */
package com.lannenix.googleplay.shufflepuck;

import com.lannenix.googleplay.shufflepuck.billing2.BillingHelper;
import app.store.PurchaseManager;

final class RestoreTask implements Runnable {
    final NativeSubclass owner;

    RestoreTask(NativeSubclass owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        BillingManager2 manager = owner.billingManager;

        if (!PurchaseManager.isSetupComplete()) {
            BillingHelper.restorePurchases(manager.activity);
        }
    }
}
