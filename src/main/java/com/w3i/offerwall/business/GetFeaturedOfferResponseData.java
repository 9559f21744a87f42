/*
 * Holds the reply for a featured offer as Gson reads it: one OfferFull object, a title and
 * description for a message box, and lists of messages and violations.
 */
package com.w3i.offerwall.business;

import com.google.gson.annotations.SerializedName;
import com.w3i.common.Message;
import com.w3i.common.Violation;

import java.util.List;

public class GetFeaturedOfferResponseData {

    /**
     * The title and description are separate strings, and either one may be null on its own if its
     * key is absent.
     */
    @SerializedName("MessageBoxDescription")
    private String messageBoxDescription;

    @SerializedName("MessageBoxTitle")
    private String messageBoxTitle;

    @SerializedName("Messages")
    private List<Message> messages = null;

    /**
     * This is a single nested object rather than a list, and it is null when the OfferFull key is
     * missing.
     */
    @SerializedName("OfferFull")
    private OfferFull offerFull;
    
    /**
     * Like messages, this starts as null, so callers must check for null before iterating.
     */
    @SerializedName("Violations")
	private List<Violation> violations = null;

    public String getMessageBoxDescription() {
        return messageBoxDescription;
    }

    public String getMessageBoxTitle() {
        return messageBoxTitle;
    }

    public List<Message> getMessages() {
        return messages;
    }

    public OfferFull getOfferFull() {
        return offerFull;
    }
    
    public List<Violation> getViolations() {
		return violations;
	}

    public void setMessageBoxDescription(String messageBoxDescription) {
        this.messageBoxDescription = messageBoxDescription;
    }

    public void setMessageBoxTitle(String messageBoxTitle) {
        this.messageBoxTitle = messageBoxTitle;
    }

    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }

    public void setOfferFull(OfferFull offerFull) {
        this.offerFull = offerFull;
    }
    
    public void setViolations(List<Violation> violations) {
		this.violations = violations;
	}

}
