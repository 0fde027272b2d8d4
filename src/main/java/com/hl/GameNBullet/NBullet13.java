/*
 * Four-frame bullet flying horizontally at speed, removed only when release() sees it beyond the
 * left, right or lower screen bound; no map points are consulted.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

public class NBullet13 extends BasicNBullet {

	public NBullet13(int _id, int _x, int _y, int _w, int _h, int _speed, int _direction, int _actVal, float _angle,
			int _other) {
		super(_id, _x, _y, _w, _h, _speed, _direction, _actVal, _angle, _other);
		isHurt = true;

		fm = new int[][] {
				{ 8 ,1 ,185,216,-86,-134},{206 ,0 ,168 ,217 ,-85 ,-135},{385 ,0 ,178 ,217 ,-86 ,-135},{573,0,169,217,-85,-135}
				};

		fs = new int[] { 0,1, 2, 3 };
		fi = 0;

		vx = speed;
	}

	/**
	 * Left-facing frames draw at the screen position plus the row's offsets; right-facing ones use
	 * scale -1 and negate the horizontal offset.
	 */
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
