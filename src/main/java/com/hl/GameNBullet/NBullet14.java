/*
 * Four-frame bullet that moves straight down by speed each update whatever its direction, ending
 * once release() finds it below the lower screen bound.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

public class NBullet14 extends BasicNBullet {

	public NBullet14(int _id, int _x, int _y, int _w, int _h, int _speed, int _direction, int _actVal, float _angle,
			int _other) {
		super(_id, _x, _y, _w, _h, _speed, _direction, _actVal, _angle, _other);
		isHurt = true;

		fm = new int[][] {
				{ 0, 546 ,217 ,185 ,-109 ,-141},{0, 367 ,217 ,168 ,-109 ,-124},{ 0, 179 ,217 ,175 ,-109 ,-133},{ 1 ,1 ,216 ,167 ,-108 ,-123}
				};

		fs = new int[] { 0, 1, 2, 3 };
		fi = 0;

		vx = speed;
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

	@Override
	public void update() {
		play();
		// vx holds speed but is applied to y here; direction only chooses between the normal and
		// mirrored frame.
		y += vx;
		release();
	}
}
