/*
 * Reply to starting a session as Gson fills it: the offerwall flag, the device id, the session,
 * and lists of violations, messages and log items. Two helpers treat the session id as a bare long
 * and reach into the nested Session object, so callers need not handle that object themselves.
 */
package com.w3i.offerwall.business;

import com.google.gson.annotations.SerializedName;
import com.w3i.common.LogItem;
import com.w3i.common.Message;
import com.w3i.common.Violation;

import java.util.List;

public class SessionResponseData {
	@SerializedName("IsAfppOfferwallEnabled") private Boolean offerwallEnabled;
	@SerializedName("W3iDeviceId") private String deviceId;
	@SerializedName("Session") private Session session;
	@SerializedName("Violations") private List<Violation> violations = null;
	@SerializedName("Messages") private List<Message> messages = null;
	@SerializedName("Log") private List<LogItem> log = null;
	
	public String getDeviceId() {
		return deviceId;
	}
	
	public List<LogItem> getLog() {
		return log;
	}
	
	public List<Message> getMessages() {
		return messages;
	}
	
	public Session getSession() {
		return session;
	}

	/**
	 * Returns 0 when no session object is present, so 0 stands for "no session" here.
	 */
	public long getSessionId() {
		return this.session == null ? 0 : this.session.getSessionId();
	}
	
	public List<Violation> getViolations() {
		return violations;
	}
	
	public boolean isOfferwallEnabled() {
		return offerwallEnabled;
	}
	
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
		
	public void setLog(List<LogItem> log) {
		this.log = log;
	}
	
	public void setMessages(List<Message> messages) {
		this.messages = messages;
	}

	public void setOfferwallEnabled(boolean value) {
		this.offerwallEnabled = value;
	}

	public void setSession(Session value) {
		this.session = value;
	}
	
	/**
	 * Creates the Session on first use, so calling this on an empty reply both builds the object
	 * and stores the id; later calls reuse the same object.
	 */
	public void setSessionId(long value) {
		if (session == null) {
			session = new Session();
		}
		this.session.setSessionId(value);
	}
	
	public void setViolations(List<Violation> violations) {
		this.violations = violations;
	}
}
