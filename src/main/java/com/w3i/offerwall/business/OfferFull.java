package com.w3i.offerwall.business;

import com.a.a.a.b;

/**
 * An offer with a large icon added. It inherits the currency list and the selected index.
 */
public class OfferFull extends OfferBasic {

	@b(a = "LargeIconUrl") private String largeIconUrl;
	
	
	public String getLargeIconUrl() {
		return largeIconUrl;
	}
	
	public void setLargeIconUrl(String largeIconUrl) {
		this.largeIconUrl = largeIconUrl;
	}

}
