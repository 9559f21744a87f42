/*
 * Video ad listener passed to offerV4VC that ignores start and finish events.
 */
package com.lannenix.googleplay.shufflepuck;

import com.jirbo.adcolony.AdColonyVideoListener;

final class NoOpVideoListener implements AdColonyVideoListener
{
	public final void onAdColonyVideoFinished(){}
	public final void onAdColonyVideoStarted(){}
}
