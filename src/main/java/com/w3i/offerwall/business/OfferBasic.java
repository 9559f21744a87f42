/*
 * Models one offer from an offer list reply: display text, payout and price strings, icon URL, and
 * the currencies the offer can pay out in. Beside the JSON fields it keeps a selected currency
 * index. selectDefaultCurrency sets that index from the IsDefault flags, and getSelectedCurrency
 * turns it back into a PublisherCurrency. OfferFull extends it with a large icon.
 */
package com.w3i.offerwall.business;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfferBasic {
	@SerializedName("DisplayName") private String displayName;
	@SerializedName("Id") private Long id;
	@SerializedName("IsFeatured") private Boolean isFeatured;
	@SerializedName("PublisherPayoutAmount") private String publisherPayoutAmount;
	@SerializedName("PurchasePrice") private String purchasePrice;
	@SerializedName("Currencies") private List<PublisherCurrency> publisherCurrencies;
	@SerializedName("FullConversionActionMessage") private String fullConversionActionMessage = null;
	@SerializedName("ShortConversionActionMessage") private String shortConversionActionMessage;
	@SerializedName("SmallIconUrl") private String smallIconUrl;
	// This is not part of the json protocol
	private int selectedCurrency = 0;
	
	public String getDisplayName() {
		return displayName;
	}
	
	public String getFullConversionActionMessage() {
		return fullConversionActionMessage;
	}

	public Long getId() {
		return id;
	}
	
	public List<PublisherCurrency> getPublisherCurrencies() {
		return publisherCurrencies;
	}
	
	public String getPublisherPayoutAmount() {
		return publisherPayoutAmount;
	}
	
	public String getPurchasePrice() {
		return purchasePrice;
	}
	
	public PublisherCurrency getSelectedCurrency() {
		// Returns null instead of throwing when the list is missing or the index falls outside it.
		// With two currencies, index 2 or -1 yields null, while index 1 yields the second entry.
		if ((publisherCurrencies != null) && (publisherCurrencies.size() > selectedCurrency) && (selectedCurrency >= 0)) {
			return publisherCurrencies.get(selectedCurrency);
		}
		return null;
	}
	
	public int getSelectedCurrencyIndex() {
		return selectedCurrency;
	}
	
	public String getShortConversionActionMessage() {
		return shortConversionActionMessage;
	}
	
	public String getSmallIconUrl() {
		return smallIconUrl;
	}
	
	/**
	 * Blank text counts as absent: a message of only spaces trims to empty and gives false.
	 */
	public boolean hasFullConvertionActionMessage() {
		return ((fullConversionActionMessage != null) && (!fullConversionActionMessage.trim().equals("")));
	}

	public Boolean isFeatured() {
		return isFeatured;
	}

	/**
	 * Picks the first currency flagged as default. Flags false, true, true give index 1. With no
	 * default the index falls back to 0, and with a null list it stays as it was.
	 */
	public void selectDefaultCurrency() {
		if (publisherCurrencies != null) {
			for (int i = 0; i < publisherCurrencies.size(); i++) {
				if (publisherCurrencies.get(i).getIsDefault()) {
					this.selectedCurrency = i;
					return;
				}
			}
			this.selectedCurrency = 0;
		}
	}
	
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	
	public void setFeatured(Boolean isFeatured) {
		this.isFeatured = isFeatured;
	}

	public void setFullConversionActionMessage(String fullConversionActionMessage) {
		this.fullConversionActionMessage = fullConversionActionMessage;
	}
	
	public void setId(Long id) {
		this.id = id;
	}
	
	public void setPublisherCurrencies(List<PublisherCurrency> publisherCurrencies) {
		this.publisherCurrencies = publisherCurrencies;
	}
	
	public void setPublisherPayoutAmount(String publisherPayoutAmount) {
		this.publisherPayoutAmount = publisherPayoutAmount;
	}
	
	public void setPurchasePrice(String purchasePrice) {
		this.purchasePrice = purchasePrice;
	}
	
	public void setSelectedCurrencyIndex(int selectedCurrency) {
		this.selectedCurrency = selectedCurrency;
	}

	public void setShortConversionActionMessage(String shortConversionActionMessage) {
		this.shortConversionActionMessage = shortConversionActionMessage;
	}
	
	public void setSmallIconUrl(String smallIconUrl) {
		this.smallIconUrl = smallIconUrl;
	}
}
