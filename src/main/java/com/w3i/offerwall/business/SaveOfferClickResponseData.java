package com.w3i.offerwall.business;

import com.a.a.a.b;
import com.w3i.common.Message;
import com.w3i.common.Violation;

import java.util.List;

/**
 * Result of saving an offer click. Every field starts null, and each URL can be null independently
 * of the others.
 */
public class SaveOfferClickResponseData {
	@b(a = "RedirectUrl") private String redirectURL = null;
	@b(a = "FullConversionActionMessage") private String fullConversionMessage = null;
	@b(a = "ShortConversionActionMessage") private String shortConversionMessage = null;
	@b(a = "Violations") private List<Violation> violations = null;
	@b(a = "Messages") private List<Message> messages = null;
	@b(a = "VideoUrl") private String videoUrl = null;
	@b(a = "ActionUrl") private String actionUrl = null;
	
	public String getActionUrl() {
		return actionUrl;
	}

	/**
	 * This getter and its setter use shorter names than OfferBasic's
	 * getFullConversionActionMessage and getShortConversionActionMessage, though they hold the
	 * same kind of message.
	 */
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
