/*
 * Holds a device history reply as Gson reads it: per-currency earnings, a list of offer history
 * entries, a total offer count, and lists of violations and messages. Getters return the stored
 * references directly, and setters replace them without copying.
 */
package com.w3i.offerwall.business;

import com.google.gson.annotations.SerializedName;
import com.w3i.common.Message;
import com.w3i.common.Violation;

import java.util.List;

public class DeviceHistoryResponseData {

	@SerializedName("Earnings")
	private List<PublisherCurrency>		earnings;

	@SerializedName("Offers")
	private List<GetOfferHistoryResponseData>	offerHistories;

	/**
	 * This is a boxed Integer, so it is null when its key is absent; nothing here keeps it equal
	 * to the size of offerHistories.
	 */
	@SerializedName("TotalOfferCount")
	private Integer				totalOfferCount;

	/**
	 * Only violations and messages are set to null explicitly, but the other fields default to
	 * null too, so every field is null until it is parsed or set.
	 */
	@SerializedName("Violations")
	private List<Violation>				violations	= null;

	@SerializedName("Messages")
	private List<Message>				messages	= null;

	/**
	 * @return the earnings
	 */
	public List<PublisherCurrency> getEarnings() {
		return earnings;
	}

	public List<Message> getMessages() {
		return messages;
	}

	/**
	 * @return the offerHistories
	 */
	public List<GetOfferHistoryResponseData> getOfferHistories() {
		return offerHistories;
	}

	/**
	 * @return the totalOfferCount
	 */
	public Integer getTotalOfferCount() {
		return totalOfferCount;
	}

	public List<Violation> getViolations() {
		return violations;
	}

	/**
	 * @param earnings
	 *            the earnings to set
	 */
	public void setEarnings(List<PublisherCurrency> earnings) {
		this.earnings = earnings;
	}

	public void setMessages(List<Message> messages) {
		this.messages = messages;
	}

	/**
	 * @param offerHistory
	 *            the offerHistories to set
	 */
	public void setOfferHistories(List<GetOfferHistoryResponseData> offerHistory) {
		this.offerHistories = offerHistory;
	}

	/**
	 * @param totalOfferCount
	 *            the totalOfferCount to set
	 */
	public void setTotalOfferCount(Integer totalOfferCount) {
		this.totalOfferCount = totalOfferCount;
	}

	public void setViolations(List<Violation> violations) {
		this.violations = violations;
	}

}
