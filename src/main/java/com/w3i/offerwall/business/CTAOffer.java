/*
 * Describes one offer as Gson reads it from JSON, plus two values that have no annotated key: a
 * parent offer id and an Android Drawable for the small icon. Callers supply both through their
 * setters.
 */
package com.w3i.offerwall.business;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.SerializedName;

public class CTAOffer {

	@SerializedName("DisplayName")
	private String		displayName;

	@SerializedName("LargeIconUrl")
	private String		largeIconUrl;

	/**
	 * The JSON key Id maps to offerId; because it is a boxed Long, an absent id stays null rather
	 * than becoming 0.
	 */
	@SerializedName("Id")
	private Long		offerId;

	/**
	 * This field has no SerializedName, so Gson's default naming fills it only from a key spelled
	 * exactly parentOfferId; otherwise it stays null until setParentOfferId is called.
	 */
	private Long		parentOfferId;

	/**
	 * This is a boxed Double, so an absent PurchasePrice stays null, and callers must check for
	 * null before unboxing it.
	 */
	@SerializedName("PurchasePrice")
	private Double		purchasePrice;

	@SerializedName("ShortConversionActionMessage")
	private String		shortMessage;

	/**
	 * This field is not annotated and holds an Android Drawable set through setSmallIconDrawable.
	 * It is separate from the smallIconUrl string that Gson fills.
	 */
	private Drawable	smallIconDrawable;

	@SerializedName("SmallIconUrl")
	private String		smallIconUrl;

	public String getDisplayName() {
		return displayName;
	}

	public String getLargeIconUrl() {
		return largeIconUrl;
	}

	public Long getOfferId() {
		return offerId;
	}

	public Long getParentOfferId() {
		return parentOfferId;
	}

	public Double getPurchasePrice() {
		return purchasePrice;
	}

	public String getShortMessage() {
		return shortMessage;
	}

	public Drawable getSmallIconDrawable() {
		return smallIconDrawable;
	}

	public String getSmallIconUrl() {
		return smallIconUrl;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setLargeIconUrl(String largeIconUrl) {
		this.largeIconUrl = largeIconUrl;
	}

	public void setOfferId(Long offerId) {
		this.offerId = offerId;
	}

	public void setParentOfferId(Long parentOfferId) {
		this.parentOfferId = parentOfferId;
	}

	public void setPurchasePrice(Double purchasePrice) {
		this.purchasePrice = purchasePrice;
	}

	public void setShortMessage(String shortMessage) {
		this.shortMessage = shortMessage;
	}

	public void setSmallIconDrawable(Drawable smallIconDrawable) {
		this.smallIconDrawable = smallIconDrawable;
	}

	public void setSmallIconUrl(String smallIconUrl) {
		this.smallIconUrl = smallIconUrl;
	}

}
