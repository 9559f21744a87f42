package com.lannenix.googleplay.shufflepuck.billing2;

/**
 * The Market's response codes, declared in their numeric order 0 to 6: a constant's ordinal is
 * its code, and the ordinal is what native code receives.
 */
public enum ProductType {
	RESULT_OK,
	RESULT_USER_CANCELED,
	RESULT_SERVICE_UNAVAILABLE,
	RESULT_BILLING_UNAVAILABLE,
	RESULT_ITEM_UNAVAILABLE,
	RESULT_DEVELOPER_ERROR,
	RESULT_ERROR;

	// maps a response code to its constant, RESULT_ERROR for a code out of range
	static ProductType fromCode(int code) {
		ProductType[] values = values();
		return (code >= 0 && code < values.length) ? values[code] : RESULT_ERROR;
	}
}
