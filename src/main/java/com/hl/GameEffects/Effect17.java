/*
 * Plays a small fireball at the player's screen position raised 50 px. Six frames show for one
 * update each, in the order 0 to 5. The base play marks the effect for removal after the sixth
 * update, so it does not loop.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;
import com.hl.commdata.Data;

/**
 * 小女孩攻击特效(小火球)
 *
 */
public class Effect17 extends BasicEffect {
	public Effect17(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);
		fm = new int[6][];
		int index = 0;
		fm[index++] = new int[] { 0, 1, 76, 82, -38, -41 };
		fm[index++] = new int[] { 77, 0, 88, 86, -44, -43 };
		fm[index++] = new int[] { 166, 0, 85, 86, -43, -43 };
		fm[index++] = new int[] { 251, 0, 90, 86, -45, -43 };
		fm[index++] = new int[] { 341, 0, 90, 86, -45, -43 };
		fm[index++] = new int[] { 431, 13, 58, 58, -29, -29 };
		fs = new int[6];
		fs[1] = 1;
		fs[2] = 2;
		fs[3] = 3;
		fs[4] = 4;
		fs[5] = 5;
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
