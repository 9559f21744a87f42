/*
 * Starts playback once the seek to the resume position finishes.
 */
package com.lannenix.googleplay.shufflepuck;

import android.media.MediaPlayer;

final class StartOnSeekListener implements MediaPlayer.OnSeekCompleteListener
{
	public final void onSeekComplete(MediaPlayer player){
		try{
			player.start();
		}
		catch(Exception ex){}
	}
}
