/*
 * Eight-frame bullet flying horizontally with no map collision test; its horizontal step comes
 * from a random draw rather than the speed argument.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;

public class NBullet12 extends BasicNBullet {

	public NBullet12(int _id, int _x, int _y, int _w, int _h, int _speed, int _direction, int _actVal, float _angle,
			int _other) {
		super(_id, _x, _y, _w, _h, _speed, _direction, _actVal, _angle, _other);
		isHurt = true;

		fm = new int[][] {
				{ 0, 0,271,216,-136, -113},{281,55,285,202,-143, -106},{576,63,349,124,-175,-63},{935,71,332,92,-166,-55},
				{1,227,296,153,-148,-81},{303,258,278,166,-139,-89},{588,217,310,158,-155,-67},{912,173,309,184,-155,-99}
		};

		fs = new int[] { 0, 1, 2, 3, 4, 5, 6, 7 };
		fi = 0;

		// Drawn once at construction from MathUtils.ranNumInt(25, 35), so each instance keeps its
		// own fixed step for its whole life.
		vx = MathUtils.ranNumInt(25, 35);
	}

	@Override
	public void render(Canvas g, Bitmap im,Paint paint) {
		if (direction == 0) {
			TOOL.paintImage(g, im, getScreenX()+fm[fs[fi]][4], getScreenY()+fm[fs[fi]][5], 
					fm[fs[fi]][0], fm[fs[fi]][1],
					fm[fs[fi]][2], fm[fs[fi]][3], paint);
		} else {
			TOOL.drawBitmapScaleCut(g, im, getScreenX()-fm[fs[fi]][4], getScreenY()+fm[fs[fi]][5], 
					fm[fs[fi]][0], fm[fs[fi]][1], fm[fs[fi]][2],
					fm[fs[fi]][3], -1, 1, paint);
		}
	}

	/**
	 * Moves before calling release(), so removal is judged on the new position within the same
	 * update.
	 */
	@Override
	public void update() {
		play();
		if (direction == 0) {
			x -= vx;
		} else {
			x += vx;
		}
		release();
	}
}
