package app.billing;

import org.json.JSONException;
import org.json.JSONObject;

// the store's details for one SKU (an entry of DETAILS_LIST)
public final class SkuDetails {
	final String sku;
	// the store's price text
	public final String detail;

	// parses the store's JSON SKU details
	SkuDetails(String json) throws JSONException {
		JSONObject o = new JSONObject(json);
		sku = o.optString("productId");
		detail = o.optString("price");
	}
}
