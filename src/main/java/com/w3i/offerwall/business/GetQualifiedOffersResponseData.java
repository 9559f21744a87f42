/*
 * Receives the qualified offers reply through Gson: a page of OfferBasic entries, the total count
 * as a string, and lists of violations and messages. Each list starts null, so a reply that lacks
 * its key leaves the getter returning null rather than an empty list.
 */
package com.w3i.offerwall.business;

import com.google.gson.annotations.SerializedName;
import com.w3i.common.Message;
import com.w3i.common.Violation;

import java.util.List;

public class GetQualifiedOffersResponseData {
	@SerializedName("Violations") private List<Violation> violations = null;
	@SerializedName("Messages") private List<Message> messages = null;
	/**
	 * Kept as a string, so callers must parse it before comparing it with the size of the offers
	 * list.
	 */
	@SerializedName("TotalOfferCount") private String totalOfferCount = null;
	@SerializedName("Offers") private List<OfferBasic> offers = null;

	public List<Message> getMessages() {
		return messages;
	}
	
	public List<OfferBasic> getOffers() {
		return offers;
	}
	
	public String getTotalOfferCount() {
		return totalOfferCount;
	}
	
	public List<Violation> getViolations() {
		return violations;
	}
		
	public void setMessages(List<Message> messages) {
		this.messages = messages;
	}

	public void setOffers(List<OfferBasic> offers) {
		this.offers = offers;
	}

	public void setTotalOfferCount(String totalOfferCount) {
		this.totalOfferCount = totalOfferCount;
	}

	public void setViolations(List<Violation> violations) {
		this.violations = violations;
	}
}
