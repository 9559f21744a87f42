/*
 * Plays looping background music from a byte range of the bundled "Data.jet" asset through a
 * single static MediaPlayer. play first releases any current player, then prepares the new one
 * asynchronously. SeekOnPreparedListener seeks to resumePos, and StartOnSeekListener starts
 * playback once the seek completes. getPosition supplies the value to pass back later as
 * resumePos.
 */
package com.lannenix.googleplay.shufflepuck;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;

import java.io.FileDescriptor;

public final class MusicPlayer 
{
	private static MediaPlayer player = null;

	public static void stop(){release();}

	public static void setVolume(float volume){
		try {
			if(player != null){player.setVolume(volume,volume);}
		}
		catch(Exception ex){}
	}

    public static void play(AssetManager manager, int offset, int size, int resumePos, float volume){
		release();
    	try{
			AssetFileDescriptor afd = manager.openFd("Data.jet");
			FileDescriptor fd = afd.getFileDescriptor();
			player = new MediaPlayer();
			player.setOnPreparedListener(new SeekOnPreparedListener(resumePos));
			player.setOnSeekCompleteListener(new StartOnSeekListener());
			player.setOnCompletionListener(new NoOpCompletionListener());
    		try{
        		player.reset();
    			// offset is counted from the asset's own start offset within the file descriptor,
    			// so the two are added together.
    			player.setDataSource(fd,afd.getStartOffset() + offset,size);
    			afd.close();
    			player.setVolume(volume,volume);
        		player.setLooping(true);
        		player.prepareAsync();
    		}
    		catch(Exception ex){release();}
    	}
    	catch(Exception ex){}
    }

	public static final int getPosition(){
		try{
			if(player != null){return player.getCurrentPosition();}
		}
		catch(Exception ex){}
		return 0;
	}

    public static void release(){
		try{
			if(player != null){
				player.stop();
				player.reset();
			}
		}
		catch(Exception ex){}
		// Released and cleared even if stop or reset throws, so the next play creates a new player.
		if(player != null){player.release();}
		player = null;
    }
}
