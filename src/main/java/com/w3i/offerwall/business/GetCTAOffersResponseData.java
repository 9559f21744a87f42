package com.w3i.offerwall.business;

import com.a.a.a.b;
import com.w3i.common.LogItem;
import com.w3i.common.Message;
import com.w3i.common.Violation;

import java.util.List;

/**
 * All four lists start null rather than empty. Setters keep the caller's list objects without
 * copying.
 */
public class GetCTAOffersResponseData {

	@b(a = "Log")
	private List<LogItem>	log;

	@b(a = "Messages")
	private List<Message>	messages;

	@b(a = "Offers")
	private List<CTAOffer>	offers;

	@b(a = "Violations")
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

	public void setOffers(List<CTAOffer> offers) {
		this.offers = offers;
	}

	public void setViolations(List<Violation> violations) {
		this.violations = violations;
	}

}
