package com.w3i.offerwall.business;

import com.a.a.a.b;

/**
 * Records a click on an offer. The offer id is a Long, the same type OfferBasic.getId returns.
 */
public class SaveOfferClickRequestData {
	@b(a = "OfferId") private Long offerId;
	@b(a = "PublisherCurrencyId") private String publisherCurrencyId;
	@b(a = "Session") private Session session;
	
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
