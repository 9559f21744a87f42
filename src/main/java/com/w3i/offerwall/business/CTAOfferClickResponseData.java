/*
 * Holds the reply to an offer click as Gson reads it: log entries, messages and violations as
 * lists, plus a single redirect URL string.
 */
package com.w3i.offerwall.business;

import com.google.gson.annotations.SerializedName;
import com.w3i.common.LogItem;
import com.w3i.common.Message;
import com.w3i.common.Violation;

import java.util.List;

public class CTAOfferClickResponseData {

	/**
	 * A list whose key is missing stays null rather than empty, so callers must check for null
	 * before iterating.
	 */
	@SerializedName("Log")
	private List<LogItem>	log;

	@SerializedName("Messages")
	private List<Message>	messages;

	/**
	 * The URL is kept as a raw string; nothing here checks that it is well formed.
	 */
	@SerializedName("RedirectUrl")
	private String			redirectUrl;

	@SerializedName("Violations")
	private List<Violation>	violations;

	public List<LogItem> getLog() {
		return log;
	}

	public List<Message> getMessages() {
		return messages;
	}

	public String getRedirectUrl() {
		return redirectUrl;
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

	public void setRedirectUrl(String redirectUrl) {
		this.redirectUrl = redirectUrl;
	}

	public void setViolations(List<Violation> violations) {
		this.violations = violations;
	}

}
