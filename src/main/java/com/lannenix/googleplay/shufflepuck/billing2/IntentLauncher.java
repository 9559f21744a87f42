package com.lannenix.googleplay.shufflepuck.billing2;

import android.app.PendingIntent;

import app.model.PurchaseState;

// receives the results of Market billing requests
public interface IntentLauncher {

	// starts the Market's buy screen
	void startIntent(PendingIntent pendingIntent);

	// the Market billing service is connected
	void onConnected();

	// the answer to a restore request
	void onPurchaseStateChanged(ProductType productType);

	// the answer to a purchase request for one item
	void onItemPurchased(String sku, ProductType productType);

	// the state of one verified order
	void onItemDetails(String sku, PurchaseState purchaseState);

	// whether the Market supports billing, told before each purchase or restore
	void onBillingSupportChanged(boolean supported);
}
