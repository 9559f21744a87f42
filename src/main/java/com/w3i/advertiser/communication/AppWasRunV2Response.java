package com.w3i.advertiser.communication;

import com.a.a.j;
import com.w3i.advertiser.AppWasRunV2ResponseData;
import com.w3i.common.Log;
import com.w3i.common.Response;

public class AppWasRunV2Response extends Response {

	/**
	 * Returns null when the response cannot be parsed. The failure is only logged and never
	 * rethrown.
	 */
	public AppWasRunV2ResponseData getResponseObject() {
		AppWasRunV2ResponseData result = null;
		try {
			j g = new j();
			result = g.a(getResponse(), AppWasRunV2ResponseData.class);
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("Cannot parse AppWasRunV2 json response");
		}
		return result;
	}

}
