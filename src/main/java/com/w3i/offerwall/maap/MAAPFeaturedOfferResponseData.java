/*
 * Holds the MAAP featured offer response, which JsonParserFactory.getMAAPFeaturedOfferResponseData
 * fills from JSON through Gson. Each @SerializedName gives the exact JSON key, so Java field names
 * can change without breaking parsing. A key missing from the JSON leaves its field null, and the
 * getters return whatever Gson set.
 */
package com.w3i.offerwall.maap;

import com.google.gson.annotations.SerializedName;
import com.w3i.common.LogItem;
import com.w3i.common.Message;
import com.w3i.common.Violation;
import com.w3i.offerwall.business.OfferFull;

import java.util.List;

public class MAAPFeaturedOfferResponseData 
{
    @SerializedName("Log")
    private List<LogItem> log;
    @SerializedName("MessageBoxDescription")
    private String messageBoxDescription;
    @SerializedName("MessageBoxTitle")
    private String messageBoxTitle;
    @SerializedName("Messages")
    private List<Message> messages;
    @SerializedName("OfferFull")
    private OfferFull offerFull;
    @SerializedName("RemainingViewCount")
    private Long remainingViewCount;
    @SerializedName("Violations")
    private List<Violation> violations; 

    public List<LogItem> getLog() {
        return this.log;
    }

    public String getMessageBoxDescription() {
        return this.messageBoxDescription;
    }

    public String getMessageBoxTitle() {
        return this.messageBoxTitle;
    }

    public List<Message> getMessages() {
        return this.messages;
    }

    public OfferFull getOfferFull() {
        return this.offerFull;
    }

    public Long getRemainingViewCount() {
        return this.remainingViewCount;
    }

    public List<Violation> getViolations() {
        return this.violations;
    }

    public void setLog(List<LogItem> log) {
        this.log = log;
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

    public void setRemainingViewCount(Long remainingViewCount) {
        this.remainingViewCount = remainingViewCount;
    }

    public void setViolations(List<Violation> violations) {
        this.violations = violations;
    }
}
