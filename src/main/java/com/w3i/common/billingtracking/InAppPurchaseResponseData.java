package com.w3i.common.billingtracking;

import com.google.gson.annotations.SerializedName;
import com.w3i.common.LogItem;
import com.w3i.common.Message;
import com.w3i.common.Violation;

import java.util.List;

/**
 * Setters store the given lists by reference, so later changes to a list passed in are visible
 * through the getters.
 */
public class InAppPurchaseResponseData {

	@SerializedName("Log")
	private List<LogItem>	log;

	@SerializedName("Messages")
	private List<Message>	messages;

	@SerializedName("Violations")
	private List<Violation>	violations;

	/**
	 * Boxed Boolean, so it can be null as well as true or false.
	 */
	@SerializedName("IsSuccessful")
	private Boolean			successful;

	/**
	 * @return the log
	 */
	public List<LogItem> getLog() {
		return log;
	}

	/**
	 * @return the messages
	 */
	public List<Message> getMessages() {
		return messages;
	}

	/**
	 * @return the violations
	 */
	public List<Violation> getViolations() {
		return violations;
	}

	/**
	 * Returns the boxed value unchanged. Unboxing it in a condition throws NullPointerException
	 * when it was never set.
	 */
	public Boolean isSuccessful() {
		return successful;
	}

	/**
	 * @param log
	 *            the log to set
	 */
	public void setLog(List<LogItem> log) {
		this.log = log;
	}

	/**
	 * @param messages
	 *            the messages to set
	 */
	public void setMessages(List<Message> messages) {
		this.messages = messages;
	}

	public void setSuccessful(Boolean success) {
		this.successful = success;
	}

	/**
	 * @param violations
	 *            the violations to set
	 */
	public void setViolations(List<Violation> violations) {
		this.violations = violations;
	}

}
