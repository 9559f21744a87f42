/*
 * Holds the MAAP save-offer-click response, which JsonParserFactory.getMAAPSaveOfferClick fills
 * from JSON through Gson using the keys in @SerializedName. Fields whose keys are absent stay
 * null.
 */
package com.w3i.offerwall.maap;

import com.google.gson.annotations.SerializedName;
import com.w3i.common.LogItem;
import com.w3i.common.Message;
import com.w3i.common.Violation;

import java.util.List;

public class MAAPSaveOfferClickResponseData 
{
    @SerializedName("Log")
    private List<LogItem> log;
    @SerializedName("Messages")
    private List<Message> messages;
    /**
     * The RedirectUrl value is kept as a raw string; this class does not parse or check it.
     */
    @SerializedName("RedirectUrl")
    private String redirectUrl;
    @SerializedName("Violations")
    private List<Violation> violations; 

    public List<LogItem> getLog() {
        return this.log;
    }

    public List<Message> getMessages() {
        return this.messages;
    }

    public String getRedirectUrl() {
        return this.redirectUrl;
    }

    public List<Violation> getViolations() {
        return this.violations;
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
