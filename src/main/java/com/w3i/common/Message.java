/*
 * Carries one message from a service reply as three strings that Gson fills from the
 * ReferenceName, DisplayName and DisplayText keys; it has the same shape as LogItem but is a
 * separate type.
 */
package com.w3i.common;

import com.google.gson.annotations.SerializedName;

public class Message {
	/**
	 * Every field starts as null, so a key missing from the JSON leaves that field null.
	 */
	@SerializedName("ReferenceName")
	private String	referenceName	= null;
	@SerializedName("DisplayName")
	private String	displayName		= null;
	@SerializedName("DisplayText")
	private String	displayText		= null;

	public String getDisplayName() {
		return displayName;
	}

	public String getDisplayText() {
		return displayText;
	}

	public String getReferenceName() {
		return referenceName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setDisplayText(String displayText) {
		this.displayText = displayText;
	}

	public void setReferenceName(String referenceName) {
		this.referenceName = referenceName;
	}

}
