/*
 * Holds a reply listing CTAOffer entries together with log items, messages and violations, all as
 * lists that Gson fills from the matching keys.
 */
package com.w3i.offerwall.business;

import com.google.gson.annotations.SerializedName;
import com.w3i.common.LogItem;
import com.w3i.common.Message;
import com.w3i.common.Violation;

import java.util.List;

public class GetCTAOffersResponseData {

	@SerializedName("Log")
	private List<LogItem>	log;

	@SerializedName("Messages")
	private List<Message>	messages;

	/**
	 * A missing Offers key leaves this null rather than an empty list, so callers must check for
	 * null before iterating.
	 */
	@SerializedName("Offers")
	private List<CTAOffer>	offers;

	@SerializedName("Violations")
	private List<Violation>	violations;

	public List<LogItem> getLog() {
		return log;
	}

	public List<Message> getMessages() {
		return messages;
	}

	public List<CTAOffer> getOffers() {
		return offers;
	}

	public List<Violation> getViolations() {
		return violations;
	}

	public void setLog(List<LogItem> log) {
		this.log = log;
	}

	public void setMessages(List<Message> messages) {
		this.messages = messages;
	}

	/**
	 * Stores the given list reference as it is, so later changes to that list show through
	 * getOffers.
	 */
	public void setOffers(List<CTAOffer> offers) {
		this.offers = offers;
	}

	public void setViolations(List<Violation> violations) {
		this.violations = violations;
	}

}
