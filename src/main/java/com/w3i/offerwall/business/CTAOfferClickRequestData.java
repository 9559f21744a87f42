/*
 * Pairs an offer id and a parent offer id with a nested Session object; Gson maps them to the
 * OfferId, ParentOfferId and Session keys.
 */
package com.w3i.offerwall.business;

import com.google.gson.annotations.SerializedName;

public class CTAOfferClickRequestData {

	@SerializedName("OfferId")
	private Long	offerId;

	/**
	 * This field has no default, so it stays null unless it is set.
	 */
	@SerializedName("ParentOfferId")
	private Long	parentOfferId;

	@SerializedName("Session")
	private Session	session;

	public Long getOfferId() {
		return offerId;
	}

	public Long getParentOfferId() {
		return parentOfferId;
	}

	public Session getSession() {
		return session;
	}

	public void setOfferId(Long offerId) {
		this.offerId = offerId;
	}

	public void setParentOfferId(Long parentOfferId) {
		this.parentOfferId = parentOfferId;
	}

	public void setSession(Session session) {
		this.session = session;
	}

}
