/*
 * Request body that records a click on an offer. It names the offer by its numeric id, the chosen
 * payout currency by its string id, and the session the click belongs to.
 */
package com.w3i.offerwall.business;

import com.google.gson.annotations.SerializedName;

public class SaveOfferClickRequestData {
	@SerializedName("OfferId") private Long offerId;
	/**
	 * Same string type as PublisherCurrency.getId(), so a currency's id can be passed straight
	 * through.
	 */
	@SerializedName("PublisherCurrencyId") private String publisherCurrencyId;
	@SerializedName("Session") private Session session;
	
	public Long getOfferId() {
		return offerId;
	}

	public String getPublisherCurrencyId() {
		return publisherCurrencyId;
	}
	
	public Session getSession() {
		return session;
	}
		
	public void setOfferId(Long offerId) {
		this.offerId = offerId;
	}

	public void setPublisherCurrencyId(String publisherCurrencyId) {
		this.publisherCurrencyId = publisherCurrencyId;
	}
	
	public void setSession(Session session) {
		this.session = session;
	}
}
