/*
 * Plays a vertical strike animation at a random horizontal position, and EffectManager uses it for
 * area damage. The manager removes it when it finishes, shakes the screen, and tests NPC
 * collisions while fi equals actFi.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;
import com.hl.commdata.GameData;

public class Effect3 extends BasicEffect {

	public Effect3(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);
		fm = new int[][] { { 0, 2, 87, 308, -44, -299 },
						   { 89, 0, 182, 600, -91, -300 },
						   { 272, 0, 190, 600, -95, -300 },
						   { 464, 0, 179, 516, -84, -238 },
						   { 643, 0, 359, 281, -213, 48, 0 },
			               { 644, 282, 358, 251, -179, -251 } };
		fs = new int[] { 0, 0, 1, 1, 2, 2,3,3,4,4,5,5};
		fi = 0;
		// A random screen x is shifted by the current scroll, so getScreenX() in render lands it
		// inside the visible band.
		x = MathUtils.ranNumInt(200,1000)-GameData.getScreenX();
		y = 320;
		// The manager compares fi, the sequence index, with this value, so the hit lands on fs[5],
		// which is frame 2. w and h are set alongside it for that rectangle test.
		actFi = 5;
		w = 371;
		h = 640;
	}

	public void render(Canvas g, Bitmap im,Paint paint) {
		TOOL.paintImage(g, im, getScreenX() +
		fm[fs[fi]][4],
		getScreenY() +
		fm[fs[fi]][5],
		fm[fs[fi]][0],
		fm[fs[fi]][1],
		fm[fs[fi]][2],
		fm[fs[fi]][3],paint
		);
	}

	public void update() {
		play();
	}
}
