/*
 * Seeks to the stored resume position once the player is prepared. Playback itself starts in
 * StartOnSeekListener.
 */
package com.lannenix.googleplay.shufflepuck;

import android.media.MediaPlayer;

final class SeekOnPreparedListener implements MediaPlayer.OnPreparedListener
{
	final int position;

	SeekOnPreparedListener(int pos){this.position = pos;}

	public final void onPrepared(MediaPlayer player){
		try{
			player.seekTo(position);
		}
		catch(Exception ex){}
	}
}
