/*
 * Request body for redeeming a device balance. It sends the session plus the balance timestamp as
 * a string under the BalanceDateTime key, with no parsing or formatting done here.
 */
package com.w3i.offerwall.business;

import com.google.gson.annotations.SerializedName;

public class RedeemDeviceBalanceRequestData {
	@SerializedName("BalanceDateTime") private String balanceDateTime;
	@SerializedName("Session") private Session session;
	
	public String getBalanceDateTime() {
		return balanceDateTime;
	}
	
	public Session getSession() {
		return session;
	}
		
	public void setBalanceDateTime(String balanceDateTime) {
		this.balanceDateTime = balanceDateTime;
	}

	public void setSession(Session session) {
		this.session = session;
	}
}
