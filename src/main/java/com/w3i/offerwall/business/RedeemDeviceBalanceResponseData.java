/*
 * Reply to a balance redemption as Gson fills it: a receipt id string plus lists of violations and
 * messages. Both lists start null, so a reply that omits them leaves the getters returning null
 * rather than empty lists, and callers must check before iterating.
 */
package com.w3i.offerwall.business;

import com.google.gson.annotations.SerializedName;
import com.w3i.common.Message;
import com.w3i.common.Violation;

import java.util.List;

public class RedeemDeviceBalanceResponseData {
	@SerializedName("ReceiptId") private String receiptId;
	@SerializedName("Violations") private List<Violation> violations = null;
	@SerializedName("Messages") private List<Message> messages = null;

	public List<Message> getMessages() {
		return messages;
	}
	
	public String getReceiptId() {
		return receiptId;
	}
	
	public List<Violation> getViolations() {
		return violations;
	}

	public void setMessages(List<Message> messages) {
		this.messages = messages;
	}

	public void setReceiptId(String receiptId) {
		this.receiptId = receiptId;
	}

	public void setViolations(List<Violation> violations) {
		this.violations = violations;
	}

}
