/*
 * Parses the response text inherited from Response into an AppWasRunV2ResponseData object with
 * Gson.
 */
package com.w3i.advertiser.communication;

import com.google.gson.Gson;
import com.w3i.advertiser.AppWasRunV2ResponseData;
import com.w3i.common.Log;
import com.w3i.common.Response;

public class AppWasRunV2Response extends Response {

	public AppWasRunV2ResponseData getResponseObject() {
		AppWasRunV2ResponseData result = null;
		try {
			Gson gson = new Gson();
			result = gson.fromJson(getResponse(), AppWasRunV2ResponseData.class);
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("Cannot parse AppWasRunV2 json response");
		}
		return result;
	}

}
