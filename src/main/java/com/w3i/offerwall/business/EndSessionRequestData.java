package com.w3i.offerwall.business;

import com.google.gson.annotations.SerializedName;

/**
 * Business class. This class is a configuration data for EndSession web
 * request. It represents the posted JSON object.
 */
public class EndSessionRequestData {

	/**
	 * Boxed Long, so an unset session id stays null instead of 0.
	 */
	@SerializedName("SID")
	private Long sessionID;

	/**
	 * @return the sessionID
	 */
	public Long getSessionID() {
		return sessionID;
	}

	/**
	 * @param sessionID
	 *            the sessionID to set
	 */
	public void setSessionID(Long sessionID) {
		this.sessionID = sessionID;
	}

}
