package com.w3i.offerwall.business;

import com.a.a.a.b;

/**
 * Both fields start null. The Session is stored by reference.
 */
public class GetCTAOffersRequestData {

	@b(a = "OfferId")
	private Long	offerId;

	@b(a = "Session")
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
