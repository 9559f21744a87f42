package com.lannenix.googleplay.shufflepuck;

import com.lannenix.googleplay.shufflepuck.billing2.BillingClient;

import app.store.PurchaseManager;
import app.ui.IntentStarter;

/**
 *  Links together the activity and its billing listener
 */
public final class BillingManager2 {

	// neccessary elements of the part of the app that manages billing
    NativeSubclass activity;
    IntentStarter billingListener;

    /**
     * Creates the event handler and registers it, with the activity, with the static billing
     * client and purchase manager.
     */
    public BillingManager2(NativeSubclass theActivity) {

    	activity = theActivity;

    	billingListener = new BillingEventHandler(this, activity);

    	// register the billing listener and the activity with the billing client and the purchase manager
        BillingClient.setListener(billingListener);
        BillingClient.setActivity(activity);
        PurchaseManager.setup(activity);

	}
}
