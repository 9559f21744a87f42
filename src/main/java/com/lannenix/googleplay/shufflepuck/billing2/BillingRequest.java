package com.lannenix.googleplay.shufflepuck.billing2;

/**
 * One request for the Market, kept until the billing service is connected.
 */
final class BillingRequest {

	// REQUEST_PURCHASE, RESTORE_TRANSACTIONS or GET_PURCHASE_INFORMATION
	final String command;
	// the item to buy (REQUEST_PURCHASE)
	final String sku;
	// the developer payload (REQUEST_PURCHASE)
	final String payload;
	// the notification to ask about (GET_PURCHASE_INFORMATION)
	final String notifyId;

	BillingRequest(String command, String sku, String payload, String notifyId) {
		this.command = command;
		this.sku = sku;
		this.payload = payload;
		this.notifyId = notifyId;
	}
}
