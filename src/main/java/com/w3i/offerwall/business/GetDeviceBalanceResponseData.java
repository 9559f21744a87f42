package com.w3i.offerwall.business;

import com.google.gson.annotations.SerializedName;
import com.w3i.common.Message;
import com.w3i.common.Violation;

import java.util.List;

public class GetDeviceBalanceResponseData {

	/**
	 * Same string type as the request's balanceDateTime, so a value read here can be passed back
	 * without conversion.
	 */
	@SerializedName("BalanceDateTime")
	private String				balanceDateTime	= null;

	/**
	 * Null rather than empty when never set. The setter keeps the given list by reference.
	 */
	@SerializedName("Balances")
	private List<Balance>		balances		= null;

	@SerializedName("Violations")
	private List<Violation>		violations		= null;

	@SerializedName("Messages")
	private List<Message>		messages		= null;

	/**
	 * @return the balanceDateTime
	 */
	public String getBalanceDateTime() {
		return balanceDateTime;
	}

	/**
	 * @return the balances
	 */
	public List<Balance> getBalances() {
		return balances;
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
	 * @param balanceDateTime
	 *            the balanceDateTime to set
	 */
	public void setBalanceDateTime(String balanceDateTime) {
		this.balanceDateTime = balanceDateTime;
	}

	/**
	 * @param balances
	 *            the balances to set
	 */
	public void setBalances(List<Balance> balances) {
		this.balances = balances;
	}

	/**
	 * @param messages
	 *            the messages to set
	 */
	public void setMessages(List<Message> messages) {
		this.messages = messages;
	}

	/**
	 * @param violations
	 *            the violations to set
	 */
	public void setViolations(List<Violation> violations) {
		this.violations = violations;
	}

}
