/*
 * Holds the settings for a video offer as read by Gson and checks them with isComplete, which logs
 * the first missing or invalid value and returns whether the settings can be used.
 */
package com.w3i.offerwall.business;

import com.google.gson.annotations.SerializedName;
import com.w3i.common.Log;

public class CVOParams {
	@SerializedName("ActionUrl")
	private String	actionUrl		= null;

	@SerializedName("OfferId")
	private Long	offerId			= null;

	@SerializedName("CurrencyId")
	private String	selectedCurrencyId	= null;

	@SerializedName("VideoUrl")
	private String	videoUrl		= null;

	public String getActionUrl() {
		return actionUrl;
	}

	public Long getOfferId() {
		return offerId;
	}

	public String getSelectedCurrencyId() {
		return selectedCurrencyId;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	/**
	 * Checks offerId, then actionUrl, then videoUrl, logging an error for the first failure and
	 * returning false. A null currency id only logs a warning and still returns true.
	 */
	public boolean isComplete() {
		boolean result = false;
		// Rejects null and any id below 1, so zero and negative ids fail; for example, offerId 0L
		// logs an error and returns false.
		if (offerId == null || offerId < 1L) {
			Log.e("ComplexVideoOffer params: Invalid offerId: " + offerId);
		} else if (actionUrl == null) {
			Log.e("ComplexVideoOffer params: Invalid actionUrl: " + actionUrl);
		} else if (videoUrl == null) {
			Log.e("ComplexVideoOffer params: Invalid videoUrl: " + videoUrl);
		} else {
			if (selectedCurrencyId == null) {
				Log.w("ComplexVideoOffer params: Invalid currencyId: "
						+ selectedCurrencyId
						+ ". The currency awarded from the complex video will not be shown to the user.");
			}
			result = true;
		}
		return result;
	}

	public void setActionUrl(String actionUrl) {
		this.actionUrl = actionUrl;
	}

	public void setOfferId(Long offerId) {
		this.offerId = offerId;
	}

	public void setSelectedCurrencyId(String selectedCurrencyId) {
		this.selectedCurrencyId = selectedCurrencyId;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

}
