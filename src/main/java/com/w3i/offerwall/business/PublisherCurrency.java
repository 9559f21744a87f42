/*
 * Describes one currency an offer can pay out in, including the device payout amount as a string
 * and whether it is the default choice. Two instances compare by value across all five fields.
 */
package com.w3i.offerwall.business;

import com.google.gson.annotations.SerializedName;

public class PublisherCurrency {
	@SerializedName("DevicePayoutAmount") private String amount;
	@SerializedName("ExternalCurrencyId") private String currencyId;
	@SerializedName("DisplayName") private String displayName;
	@SerializedName("Id") private String id;
	@SerializedName("IsDefault") private Boolean isDefault;
	
	/**
	 * Null-safe equality: two nulls match, and a null against a value does not.
	 */
	private boolean compare(Object o1, Object o2) {
		return (null != o1) ? (o1.equals(o2)) : (null == o2);
	}
	
	/**
	 * Every field must match, so a currency with the same id but a different amount counts as a
	 * different currency.
	 */
	@Override
	public boolean equals(Object o) {
		if (null == o || !(o instanceof PublisherCurrency)) {
			return false;
		}
		PublisherCurrency that = (PublisherCurrency) o;
		return compare(id, that.id) &&
				compare(currencyId, that.currencyId) &&
				compare(displayName, that.displayName) &&
				compare(amount, that.amount) &&
				compare(isDefault, that.isDefault);
	}
	
	public String getAmount() {
		return amount;
	}
	
	public String getCurrencyId() {
		return currencyId;
	}
	
	public String getDisplayName() {
		return displayName;
	}
	
	public String getId() {
		return id;
	}

	/**
	 * OfferBasic.selectDefaultCurrency calls this on each entry to find the default index.
	 */
	public boolean getIsDefault() {
		return isDefault;
	}
	
	public void setAmount(String amount) {
		this.amount = amount;
	}
	
	public void setCurrencyId(String currencyId) {
		this.currencyId = currencyId;
	}
	
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public void setIsDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}

}
