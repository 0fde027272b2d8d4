/*
 * Plays an attack animation at the player's screen position raised 50 px, ignoring the effect's
 * own x and y. Seven frames of different sizes each show for two updates, and each frame's anchor
 * offset keeps it centred on that point. With the base play, the effect ends after fourteen
 * updates.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;
import com.hl.commdata.Data;

/**
 * 小女孩攻击特效
 */
public class Effect16 extends BasicEffect {
	public Effect16(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);
		fm = new int[7][];
		int index = 0;
		fm[index++] = new int[] { 30, 112, 112, 115, -56, -60 };
		fm[index++] = new int[] { 186, 93, 144, 150, -70, -78 };
		fm[index++] = new int[] { 360, 104, 131, 130, -66, -65 };
		fm[index++] = new int[] { 528, 67, 140, 176, -70, -106 };
		fm[index++] = new int[] { 707, 41, 126, 186, -64, -133 };
		fm[index++] = new int[] { 850, 13, 170, 221, -95, -145 };
		fm[index++] = new int[] { 1057, 0, 99, 143, -50, -143 };
		fs = new int[14];
		fs[2] = 1;
		fs[3] = 1;
		fs[4] = fs[5] = 2;
		fs[6] = fs[7] = 3;
		fs[8] = fs[9] = 4;
		fs[10] = fs[11] = 5;
		fs[12] = fs[13] = 6;
		fi = 0;
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint paint) {
		TOOL.paintImage(g, im,
				Data.instance.Face.Game.player.getScreenX()
						+ fm[fs[fi]][4],
				Data.instance.Face.Game.player.getScreenY() - 50
						+ fm[fs[fi]][5],
				fm[fs[fi]][0],
				fm[fs[fi]][1],
				fm[fs[fi]][2],
				fm[fs[fi]][3], paint);
	}

	@Override
	public void update() {
		play();
	}
}
