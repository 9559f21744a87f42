/*
 * MediaPlayer completion callback that takes no action when playback ends.
 */
package com.lannenix.googleplay.shufflepuck;

import android.media.MediaPlayer;

final class NoOpCompletionListener implements MediaPlayer.OnCompletionListener
{
	public final void onCompletion(MediaPlayer player){}
}
