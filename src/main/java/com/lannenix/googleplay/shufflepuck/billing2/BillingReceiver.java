package com.lannenix.googleplay.shufflepuck.billing2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the Market's broadcasts (RESPONSE_CODE, IN_APP_NOTIFY, PURCHASE_STATE_CHANGED) and
 * forwards each, action and extras, to BillingService.
 */
public final class BillingReceiver extends BroadcastReceiver {

	@Override
	public final void onReceive(Context context, Intent intent) {
		Intent command = new Intent(intent.getAction());
		command.setClass(context, BillingService.class);
		command.putExtras(intent);
		context.startService(command);
	}
}
