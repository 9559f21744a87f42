/*
 * Holds one log entry from a service reply, with Gson mapping the JSON keys DisplayName,
 * DisplayText and ReferenceName onto three string fields that are read and written through plain
 * accessors.
 */
package com.w3i.common;

import com.google.gson.annotations.SerializedName;

public class LogItem {

	/**
	 * Each field stays null when its key is missing from the parsed JSON.
	 */
	@SerializedName("DisplayName")
	private String	displayName;

	@SerializedName("DisplayText")
	private String	displayText;

	@SerializedName("ReferenceName")
	private String	referenceName;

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
