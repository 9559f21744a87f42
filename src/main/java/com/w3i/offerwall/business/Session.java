/*
 * Wraps the numeric session id that requests send and replies return. Two sessions are equal when
 * their ids match or are both null.
 */
package com.w3i.offerwall.business;

import com.google.gson.annotations.SerializedName;

public class Session {
	@SerializedName("SessionId") private Long sessionId;
	
	@Override
	public boolean equals(Object o) {
		if (o == null || (!(o instanceof Session))) {
			return false;
		}
		// Read once into a local so the null check and the comparison use the same value.
		Long sessionId = this.sessionId;
		if (sessionId == null) {
			return (((Session) o).getSessionId() == null);
		}
		return sessionId.equals(((Session) o).getSessionId());
	}
	
	public Long getSessionId() {
		return sessionId;
	}
	
	public void setSessionId(Long sessionId) {
		this.sessionId = sessionId;
	}
}
