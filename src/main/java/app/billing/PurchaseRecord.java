package app.billing;

import org.json.JSONException;
import org.json.JSONObject;

// one purchase as the store reports it (INAPP_PURCHASE_DATA)
public final class PurchaseRecord {
	public final String orderId;
	public final String packageName;
	public final String sku;
	public final long purchaseTime;
	public final int purchaseState;
	public final String developerPayload;
	// identifies the purchase when it is consumed
	public final String token;

	// parses the store's JSON purchase data
	PurchaseRecord(String json) throws JSONException {
		JSONObject o = new JSONObject(json);
		orderId = o.optString("orderId");
		packageName = o.optString("packageName");
		sku = o.optString("productId");
		purchaseTime = o.optLong("purchaseTime");
		purchaseState = o.optInt("purchaseState");
		developerPayload = o.optString("developerPayload");
		token = o.optString("purchaseToken");
	}
}
