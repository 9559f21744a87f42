package com.w3i.offerwall.business;

import com.a.a.a.b;
import com.w3i.common.Message;
import com.w3i.common.Violation;

import java.util.List;

/**
 * messageBoxDescription, messageBoxTitle and offerFull have no initialiser but default to null
 * like the two lists.
 */
public class GetFeaturedOfferResponseData {

    @b(a = "MessageBoxDescription")
    private String messageBoxDescription;

    @b(a = "MessageBoxTitle")
    private String messageBoxTitle;

    @b(a = "Messages")
    private List<Message> messages = null;

    /**
     * A single object, not a list. It stays null when no offer was set.
     */
    @b(a = "OfferFull")
    private OfferFull offerFull;
    
    @b(a = "Violations")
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
