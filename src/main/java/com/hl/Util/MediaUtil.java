/*
 * Owns a shared set of MediaPlayers, one per music track, opened from the assets' music folder.
 * initMedia must run before any other call, because the players and url array are made there. play
 * pauses every track before starting the chosen one, so at most one track is heard at a time. Most
 * calls do nothing, or return fixed values, while Data.isSound is not 1.
 */
package com.hl.Util;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.hl.commdata.Data;

/**
 * Background music players, one looping MediaPlayer per track.
 */
public class MediaUtil {	
	
	private MediaPlayer[] mediaP;
	private String[] url;	
	AssetFileDescriptor[] fileDescriptor;
	/**
	 * Track ids, used as indexes into the url and mediaP arrays, so they must follow the order of
	 * the names in initMedia.
	 */
	public static final int music_back = 0;
	public static final int music_game = 1;
	public static final int music_story = 2;
	public static final int music_game_fuben = 3;
	
			public int[] sid;
	
	private static MediaUtil media = null;
		
	public static MediaUtil getDis() {
		if (media == null)
			media = new MediaUtil();
		return media;
	}
	
	public void initMedia(){
		url = new String[] {"music_back.mp3","music_game.ogg","music_story.mp3","music_game_fuben.mp3"};
		int num = url.length;
		for(int i=0;i<num;i++)
			url[i] = "music/" + url[i];
		// If one file fails, the exception ends the loop, and the later players stay null or
		// unprepared.
		try {
			mediaP = new MediaPlayer[num];
			fileDescriptor= new AssetFileDescriptor[num];
			for(int i=0;i<num;i++)
			{
				mediaP[i] = new MediaPlayer();
				fileDescriptor[i] = Data.context.getAssets().openFd(url[i]);
				mediaP[i].setDataSource(fileDescriptor[i].getFileDescriptor(), fileDescriptor[i].getStartOffset(), 
						fileDescriptor[i].getLength());
				mediaP[i].prepare();
				mediaP[i].setLooping(true);
			}
		} catch (Exception e) {
			TOOL.OutPut("media error info is " +e.getMessage());
		}
	}

	public void play(int id,boolean isLoop) {
		if(Data.isSound ==1)//声音打开 
		{

			// Pausing first keeps a single track playing; a paused track resumes from where it
			// stopped.
			pauseAll(); 

			if (!mediaP[id].isPlaying()) {
				mediaP[id].start();
				mediaP[id].setLooping(true);
			} 
		}
	}

	public void pause(int id) {
		if(Data.isSound ==1){
			mediaP[id].pause();	
		}
	}
	
	public void pauseAll() {
		int num =url.length;
		for(int i=0;i<num;i++){
			if(mediaP[i]!=null && mediaP[i].isPlaying()){
				mediaP[i].pause();	
			}
		}
	}

	/**
	 * Unlike pause, this sends the track back to its start.
	 */
	public void stop(int id) {
		if(Data.isSound ==1){
			mediaP[id].stop();
			// A stopped player must be prepared again before play can start it.
			try {
				mediaP[id].prepare();
			} catch (Exception e) {
				TOOL.OutPut("media error info is " +e.getMessage());
			}
		}
	}
	
	public void stopAll() {
		int num =url.length;
		for(int i=0;i<num;i++){
			if(mediaP[i]!=null && mediaP[i].isPlaying()){
				mediaP[i].stop();
				try {
					mediaP[i].prepare();
				} catch (Exception e) {
					TOOL.OutPut("media error info is " +e.getMessage());
				}
			}
		}
	}

	/**
	 * With sound off it reports true and not the player's real state.
	 */
	public boolean isPlaying(int id) {
		if(Data.isSound ==1) {
			return mediaP[id].isPlaying();
		}
		else 
			return true;
	}
	
	public int getCurPosition(int id) {
		if(Data.isSound ==1){
			return mediaP[id].getCurrentPosition();
		}
		else 
			return 0;
	}
	
	public void release(int id) {
		mediaP[id].release();
	}
	
	public void releaseAll(){
		int num =url.length;
		for(int i=0;i<num;i++){
			mediaP[i].release();
		}
	}
	
	/**
	 * A reset player has no data source, so initMedia must run again before play.
	 */
	public void reset(int id) {
		mediaP[id].reset();
	}
	
	public void resetAll() {		
		int num =url.length;
		for(int i=0;i<num;i++){
			mediaP[i].reset();
		}		
	}
	
	
}
