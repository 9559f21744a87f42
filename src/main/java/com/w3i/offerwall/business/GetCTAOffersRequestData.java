/*
 * Pairs an offer id with a Session object, which Gson maps to the OfferId and Session keys.
 */
package com.w3i.offerwall.business;

import com.google.gson.annotations.SerializedName;

public class GetCTAOffersRequestData {

	@SerializedName("OfferId")
	private Long	offerId;

	@SerializedName("Session")
	private Session	session;

	public Long getOfferId() {
		return offerId;
	}

	public Session getSession() {
		return session;
	}

	public void setOfferId(Long offerId) {
		this.offerId = offerId;
	}

	public void setSession(Session session) {
		this.session = session;
	}

}
