/*
 * Extends the basic offer with a large icon URL read from the LargeIconUrl key; every other field
 * comes from OfferBasic.
 */
package com.w3i.offerwall.business;

import com.google.gson.annotations.SerializedName;

public class OfferFull extends OfferBasic {

	@SerializedName("LargeIconUrl") private String largeIconUrl;
	
	
	public String getLargeIconUrl() {
		return largeIconUrl;
	}
	
	public void setLargeIconUrl(String largeIconUrl) {
		this.largeIconUrl = largeIconUrl;
	}

}
