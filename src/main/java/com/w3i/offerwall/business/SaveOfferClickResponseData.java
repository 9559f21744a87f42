/*
 * Reply to a saved offer click as Gson fills it: the redirect, video and action URLs, the full and
 * short conversion messages, and lists of violations and messages. Every field starts null, so any
 * key the reply leaves out reads back as null from its getter, and a caller has to test each value
 * it uses.
 */
package com.w3i.offerwall.business;

import com.google.gson.annotations.SerializedName;
import com.w3i.common.Message;
import com.w3i.common.Violation;

import java.util.List;

public class SaveOfferClickResponseData {
	/**
	 * The SerializedName annotation, not the field name, decides which JSON key fills this field.
	 * Renaming the field keeps the mapping, but changing the annotation changes which key is read.
	 */
	@SerializedName("RedirectUrl") private String redirectURL = null;
	/**
	 * Reads the same JSON key as OfferBasic.fullConversionActionMessage, stored here under a
	 * shorter field and accessor name.
	 */
	@SerializedName("FullConversionActionMessage") private String fullConversionMessage = null;
	@SerializedName("ShortConversionActionMessage") private String shortConversionMessage = null;
	@SerializedName("Violations") private List<Violation> violations = null;
	@SerializedName("Messages") private List<Message> messages = null;
	@SerializedName("VideoUrl") private String videoUrl = null;
	@SerializedName("ActionUrl") private String actionUrl = null;
	
	public String getActionUrl() {
		return actionUrl;
	}

	public String getFullConversionMessage() {
		return fullConversionMessage;
	}

	public List<Message> getMessages() {
		return messages;
	}

	public String getRedirectURL() {
		return redirectURL;
	}

	public String getShortConversionMessage() {
		return shortConversionMessage;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public List<Violation> getViolations() {
		return violations;
	}

	public void setActionUrl(String actionUrl) {
		this.actionUrl = actionUrl;
	}

	public void setFullConversionMessage(String fullConversionMessage) {
		this.fullConversionMessage = fullConversionMessage;
	}

	public void setMessages(List<Message> messages) {
		this.messages = messages;
	}

	public void setRedirectURL(String redirectURL) {
		this.redirectURL = redirectURL;
	}

	public void setShortConversionMessage(String shortConversionMessage) {
		this.shortConversionMessage = shortConversionMessage;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public void setViolations(List<Violation> violations) {
		this.violations = violations;
	}
}
