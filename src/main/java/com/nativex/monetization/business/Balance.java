package com.nativex.monetization.business;

import com.google.gson.annotations.SerializedName;

/**
 * All four fields are strings, including the amount. Any numeric use needs parsing by the caller,
 * which fails on null or non-numeric text.
 */
public class Balance {

    @SerializedName("Id")
    private String id = null;

    @SerializedName("DisplayName")
    private String displayName = null;

    @SerializedName("ExternalCurrencyId")
    private String externalCurrencyId = null;

    /**
     * Kept as text and null until set, so "0" and a missing amount are different values.
     */
    @SerializedName("Amount")
    private String amount = null;

    /**
     * @return the amount
     */
    public String getAmount() {
        return amount;
    }

    /**
     * @return the displayName
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * @return the externalCurrencyId
     */
    public String getExternalCurrencyId() {
        return externalCurrencyId;
    }

    /**
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * @param amount
     *            the amount to set
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * @param displayName
     *            the displayName to set
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * @param externalCurrencyId
     *            the externalCurrencyId to set
     */
    public void setExternalCurrencyId(String externalCurrencyId) {
        this.externalCurrencyId = externalCurrencyId;
    }

    /**
     * @param id
     *            the id to set
     */
    public void setId(String id) {
        this.id = id;
    }

}
