/*
 * Plays a revive animation of six 316x541 frames laid side by side in the image, each shown for
 * two updates and centred on x. The constructor plays the revive sound and raises y by 150. When
 * the sequence ends, play clears the manager's showYun flag, which lets the cloud effect in
 * Effect12 finish, and calls GameData.playerRelive.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;

/**
 * 复活
 */
public class Effect10 extends BasicEffect {
	public Effect10(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);
		fm = new int[6][];
		int index = 0;
		fm[index++] = new int[] { 0, 0, 316, 541, -158, 0 };
		fm[index++] = new int[] { 316, 0, 316, 541, -158, 0 };
		fm[index++] = new int[] { 632, 0, 316, 541, -158, 0 };
		fm[index++] = new int[] { 948, 0, 316, 541, -158, 0 };
		fm[index++] = new int[] { 1264, 0, 316, 541, -158, 0 };
		fm[index++] = new int[] { 1580, 0, 316, 541, -158, 0 };
		// Twelve entries give the order 0,0,1,1,…,5,5, so the whole animation takes twelve
		// updates.
		fs = new int[12];
		fs[2] = 1;
		fs[3] = 1;
		fs[4] = fs[5] = 2;
		fs[6] = fs[7] = 3;
		fs[8] = fs[9] = 4;
		fs[10] = fs[11] = 5;
		fi = 0;

		SoundUtil.getDis().play(SoundUtil.sound_playerBack, 0, 0, 1);
		y -= 150;
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint paint) {
		TOOL.paintImage(g, im, getScreenX()
				+ fm[fs[fi]][4],
				getScreenY() + fm[fs[fi]][5],
				fm[fs[fi]][0],
				fm[fs[fi]][1],
				fm[fs[fi]][2],
				fm[fs[fi]][3], paint);
	}

	@Override
	public void update() {
		play();
	}

	@Override
	public void play() {
		fi++;
		if (fi > fs.length - 1) {
			fi = 0;
			destroy = true;
			Data.instance.Face.Game.effectM.showYun = false;
			GameData.playerRelive();
			return;
		}
	}
}
