/*
 * Holds one entry of an offer history reply as Gson maps it from JSON. Each field takes the value
 * of the JSON key named in its SerializedName annotation, and each getter and setter only reads or
 * writes that one field. The payout currency is a nested PublisherCurrency object. Every other
 * field, including the click date and the purchase price, stays the raw string the reply carries,
 * so any parsing into dates or numbers falls to the caller.
 */
package com.w3i.offerwall.business;

import com.google.gson.annotations.SerializedName;

public class GetOfferHistoryResponseData {
	/**
	 * Kept as the string sent under the UTC-suffixed key; no time zone conversion or date parsing
	 * happens here.
	 */
	@SerializedName("ClickDateUtc") 
	private String clickDate;
	@SerializedName("DevicePayoutCurrency") 
	private PublisherCurrency mDevicePayoutCurrency;
	@SerializedName("DisplayName") 
	private String displayName;
	@SerializedName("DisplayStatus") 
	private String displayStatus;
	@SerializedName("Id") 
	private String id;
	@SerializedName("ShortDesciption") 
	private String shortDescription;
	@SerializedName("Status") 
	private String status;
	@SerializedName("PurchasePrice") 
	private String purchasePrice;
	@SerializedName("SmallIconUrl") 
	private String smallIconURL;
	
	public String getClickDate() {
		return clickDate;
	}

	public PublisherCurrency getDevicePayoutCurrency() {
		return mDevicePayoutCurrency;
	}
	
	public String getDisplayName() {
		return displayName;
	}
	
	public String getDisplayStatus() {
		return displayStatus;
	}
	
	public String getId() {
		return id;
	}
	
	public String getShortDescription() {
		return shortDescription;
	}
	
	public String getStatus() {
		return status;
	}

	public String getpurchasePrice() {
		return purchasePrice;
	}
	
	public String getsmallIconURL() {
		return smallIconURL;
	}

	public void setClickDate(String clickDate) {
		this.clickDate = clickDate;
	}

	public void setDevicePayoutCurrency(PublisherCurrency mDevicePayoutCurrency) {
		this.mDevicePayoutCurrency = mDevicePayoutCurrency;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	
	public void setDisplayStatus(String displayStatus) {
		this.displayStatus = displayStatus;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setpurchasePrice(String purchasePrice) {
		this.purchasePrice = purchasePrice;
	}
	
	public void setsmallIconURL(String smallIconURL) {
		this.smallIconURL = smallIconURL;
	}
}
