package com.w3i.offerwall.business;

import com.google.gson.annotations.SerializedName;

public class GetDeviceBalanceRequestData {

    /**
     * Date-times are plain strings. This class does no formatting or validation, so the caller
     * controls the format.
     */
    @SerializedName("BalanceDateTime")
    private String balanceDateTime = null; // DateTime

    /**
     * Nothing here compares it with balanceDateTime, so the order of the two values is not
     * checked.
     */
    @SerializedName("PreviousBalanceDateTime")
    private String previousBalanceDateTime = null; // DateTime

    @SerializedName("Session")
    private Session session = null;

    /**
     * @return the balanceDateTime
     */
    public String getBalanceDateTime() {
        return balanceDateTime;
    }

    /**
     * @return the previousBalanceDateTime
     */
    public String getPreviousBalanceDateTime() {
        return previousBalanceDateTime;
    }

    /**
     * @return the session
     */
    public Session getSession() {
        return session;
    }

    /**
     * @param balanceDateTime
     *            the balanceDateTime to set
     */
    public void setBalanceDateTime(String balanceDateTime) {
        this.balanceDateTime = balanceDateTime;
    }

    /**
     * @param previousBalanceDateTime
     *            the previousBalanceDateTime to set
     */
    public void setPreviousBalanceDateTime(String previousBalanceDateTime) {
        this.previousBalanceDateTime = previousBalanceDateTime;
    }

    /**
     * @param session
     *            the session to set
     */
    public void setSession(Session session) {
        this.session = session;
    }

}
