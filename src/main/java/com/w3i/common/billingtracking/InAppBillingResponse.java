/*
 * Parses the inherited response text into an InAppPurchaseResponseData object with Gson, logging
 * any exception as an error and returning null in that case.
 */
package com.w3i.common.billingtracking;

import com.google.gson.Gson;
import com.w3i.common.Log;
import com.w3i.common.Response;

public class InAppBillingResponse extends Response {

	public InAppPurchaseResponseData getResponseObject() {
		InAppPurchaseResponseData result = null;
		try {
			Gson gson = new Gson();
			result = gson.fromJson(getResponse(), InAppPurchaseResponseData.class);
		} catch (Exception e) {
			Log.e("InAppBillingResponse: Caught unexpected exception in getRespnseObject()", e);
		}
		return result;
	}

}
