/*
 * Four-frame bullet moving horizontally at speed; with no map checks it is removed only when
 * release() sees it past the left, right or lower bound.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

public class NBullet15 extends BasicNBullet {

	public NBullet15(int _id, int _x, int _y, int _w, int _h, int _speed, int _direction, int _actVal, float _angle,
			int _other) {
		super(_id, _x, _y, _w, _h, _speed, _direction, _actVal, _angle, _other);
		isHurt = true;

		// Columns 0 to 3 of each row are passed as the source arguments and columns 4 and 5 as
		// draw offsets; fs steps through all four rows in order.
		fm = new int[][] {
				{ 0, 0, 208,68,-104 ,-37},{227,0 ,203 ,69 ,-102 ,-42},{0,103,209,66,-105,-34},{ 228, 89 ,202 ,69 ,-101 ,-32}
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
		if (direction == 0) {
			x -= vx;
		} else {
			x += vx;
		}
		release();
	}
}
