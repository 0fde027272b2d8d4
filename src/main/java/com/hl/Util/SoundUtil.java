/*
 * Loads every short sound effect into one SoundPool and plays them by index. initSound must run
 * first, since it makes the pool and the sid and streamId arrays. play records the stream of each
 * play so pause can end it, and both do nothing while Data.isSound is not 1.
 */
package com.hl.Util;

import android.media.AudioManager;
import android.media.SoundPool;

import com.hl.commdata.Data;

public class SoundUtil {
	
	private String[] url;	
	public SoundPool sp;
	
	
	/**
	 * Effect ids, used as indexes into sid and streamId, so they must follow the order of the
	 * names in initSound.
	 */
	public static final int sound_act0=0;
	public static final int sound_act1=1;
	public static final int sound_addcoin=2;
	public static final int sound_addhp=3;
	public static final int sound_bang=4;
	public static final int sound_boyhit=5;
	public static final int sound_bullet=6;
	public static final int sound_click=7;
	public static final int sound_dao=8;
	public static final int sound_dia0=9;
	public static final int sound_dia1=10;
	public static final int sound_dia2=11;
	public static final int sound_dia3=12;
	public static final int sound_dia4=13;
	public static final int sound_die=14;
	public static final int sound_girlhit=15;
	public static final int sound_hit0=16;
	public static final int sound_jian=17;
	public static final int sound_lose=18;
	public static final int sound_playerBack=19;
	public static final int sound_qiang=20;
	public static final int sound_reward=21;
	public static final int sound_sss=22;
	public static final int sound_win=23;
	public static final int sound_gong=24;
		
	public  int[] sid;
	// Stream IDs of the latest play of each sound, which stop takes.
	private int[] streamId;
	
	private static SoundUtil sound = null;
		
	public static SoundUtil getDis() {
		if (sound == null)
			sound = new SoundUtil();
		return sound;
	}
	
	public void initSound(){
		url = new String[] {
				"sound_act0.mp3",
				"sound_act1.mp3",
				"sound_addcoin.ogg",
				"sound_addhp.mp3",
				"sound_bang.wav",
				"sound_boyhit.ogg",
				"sound_bullet.mp3",
				"sound_click.wav",
				"sound_dao.ogg",
				"sound_dia0.mp3",
				"sound_dia1.mp3",
				"sound_dia2.mp3",
				"sound_dia3.mp3",
				"sound_dia4.mp3",
				"sound_die.mp3",
				"sound_girlhit.ogg",
				"sound_hit0.mp3",
				"sound_jian.ogg",
				"sound_lose.mp3",
				"sound_playerBack.mp3",
				"sound_qiang.ogg",
				"sound_reward.ogg",
				"sound_sss.ogg",
				"sound_win.ogg",
				"sound_gong.mp3"
				};
		int num = url.length;
		for(int i=0;i<num;i++)
			url[i] = "music/" + url[i];
		
		try {
			// At most 20 streams play at once on the music stream; SoundPool loads files in the
			// background, so a play right after this may be silent.
			sp = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
			sid =new int[num];
			streamId =new int[num];
			for(int i=0;i<num;i++)
			{
				// The pool's sound id for each file is kept at the same index as its constant.
				sid[i] =sp.load(Data.context.getAssets().openFd(url[i]), 1);
			}
			
			
		} catch (Exception e) {
			System.out.println("sound error info is " +e.getMessage());
		}
	}

	/**
	 * Loop -1 repeats forever and 0 plays once; rate is passed as a float, where 1 is normal
	 * speed.
	 */
	public void play(int id,int priority,int loop,int rate) {
		if(Data.isSound == 1)//声音打开 
		{
			// A new play overwrites the saved stream, so only the latest play of a sound can be
			// ended with pause.
			streamId[id] =sp.play(sid[id], 1f, 1f, priority, loop, rate);
		}
	}

	public void pause(int id) {
		if(Data.isSound == 1)//声音打开 
		{
			// Stopping the stream ends it for good, so a later play starts the sound again from
			// its beginning.
			sp.stop(streamId[id]);
		}
	}
	
	public void release() {
		sp.release();
	}

}
