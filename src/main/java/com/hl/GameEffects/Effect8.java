/*
 * Plays a five-frame strip of equal 155×161 frames, one per update through the inherited play().
 * Each frame is centred on the anchor by the -78/-80 offsets.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

public class Effect8 extends BasicEffect {

	public Effect8(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);
		fm = new int[][] { { 0, 0, 155, 161, -78, -80 },
					   { 155, 0, 155, 161, -78, -80 },
					   { 310, 0, 155, 161, -78, -80 },
					   { 465, 0, 155, 161, -78, -80 },
					   { 620, 0, 155, 161, -78,-80}};
		fs = new int[] { 0, 1, 2,3,4 };
		fi = 0;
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
