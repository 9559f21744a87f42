/*
 * Builds the request body for fetching qualified offers. It holds a session plus a nested inputs
 * object that the constructor creates once and the setter fills in place.
 */
package com.w3i.offerwall.business;

import com.google.gson.annotations.SerializedName;

public class GetQualifiedOffersRequestData {
	@SerializedName("GetQualifiedOffersInputs") private GetQualifiedOffersInputs getQualifiedOffersInputs;
	@SerializedName("Session") private Session session;

	public GetQualifiedOffersRequestData() {
		getQualifiedOffersInputs = new GetQualifiedOffersInputs(this);
	}
	
	/**
	 * Reads the start index straight from the nested inputs and unboxes it to an int.
	 */
	public int getOfferIndexStart() {
		return getQualifiedOffersInputs.offerIndexStart;
	}
	
	public int getOfferIndexStop() {
		return getQualifiedOffersInputs.offerIndexStop;		
	}
	
	public Session getSession() {
		return session;
	}
		
	/**
	 * Overwrites all four settings on the inputs object made by the constructor rather than
	 * replacing it, so the same request can be reused between calls.
	 */
	public void setGetQualifiedOffersInputs(int offerIndexStart, int offerIndexStop, int sortColumn, int sortDirection) {
		getQualifiedOffersInputs.setOfferIndexStart(offerIndexStart);
		getQualifiedOffersInputs.setOfferIndexStop(offerIndexStop);
		getQualifiedOffersInputs.setSortColumn(sortColumn);
		getQualifiedOffersInputs.setSortDirection(sortDirection);
	}
	
	public void setSession(Session session) {
		this.session = session;
	}
}
