/*
 * Advertiser SDK listener that ignores every action-complete result.
 */
package com.lannenix.googleplay.shufflepuck;

import com.nativex.advertiser.AdvertiserListener;

final class NoOpAdvertiserListener implements AdvertiserListener
{
	public final void onActionComplete(Boolean completed){}
}
