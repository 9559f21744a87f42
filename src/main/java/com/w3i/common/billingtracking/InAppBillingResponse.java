package com.w3i.common.billingtracking;

import com.a.a.j;
import com.w3i.common.Log;
import com.w3i.common.Response;

public class InAppBillingResponse extends Response {

	/**
	 * Any exception during parsing is logged and swallowed, so callers receive null instead.
	 */
	public InAppPurchaseResponseData getResponseObject() {
		InAppPurchaseResponseData result = null;
		try {
			j g = new j();
			result = g.a(getResponse(), InAppPurchaseResponseData.class);
		} catch (Exception e) {
			Log.e("InAppBillingResponse: Caught unexpected exception in getRespnseObject()", e);
		}
		return result;
	}

}
