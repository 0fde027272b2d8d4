/*
 * Plays a fixed-position frame animation at screen centre (640, 360), holding each of five frames
 * for two updates. When the sequence finishes, it destroys itself and starts the manager's timed
 * burst of id 3 effects through createPlayerSkill2().
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;
import com.hl.commdata.Data;

public class Effect2 extends BasicEffect {

	public Effect2(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);
		// Each row gives source x, source y, width and height in the sheet, then the x and y draw
		// offsets from the anchor point.
		fm = new int[][] { { 0, 0, 133, 211, -67, -106 },
						   { 134, 0, 116, 206, -58, -103 },
						   { 253, 0, 118, 201, -59, -101 },
						   { 0, 211, 296, 351, -148, -176 },
			               { 0, 562, 330, 357, -165, -179 } };
		fs = new int[] { 0, 0, 1, 1, 2, 2,3,3,4,4 };
		fi = 0;
		// These values overwrite the coordinates passed to the constructor, so the caller's x and
		// y have no effect on where it is drawn.
		x = 640;
		y = 360; 
	}

	public void render(Canvas g, Bitmap im,Paint paint) {
		TOOL.paintImage(g, im, x +
		fm[fs[fi]][4],
		y +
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

	public void play(){
		fi++;
		// After index 9 the sequence ends: fi wraps to 0 and the effect is removed on the
		// manager's next check.
		if (fi > fs.length - 1) {
			fi = 0;
			destroy = true;
			Data.instance.Face.Game.effectM.createPlayerSkill2();
		}
	}
}
