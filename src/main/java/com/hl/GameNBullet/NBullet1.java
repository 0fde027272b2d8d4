/*
 * Animated bullet that cycles four frames while flying horizontally at speed, and is destroyed on
 * reaching a blocked map point or when release() finds it off screen.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

public class NBullet1 extends BasicNBullet {

	public NBullet1(int _id, int _x, int _y, int _w, int _h, int _speed, int _direction, int _actVal, float _angle,
			int _other) {
		super(_id, _x, _y, _w, _h, _speed, _direction, _actVal, _angle, _other);
		isHurt = true;

		// Columns 0 to 3 of each row are passed as the source arguments; columns 4 and 5 are
		// offsets added to the screen position to place the frame.
		fm = new int[][] {
				{ 0, 0, 67, 42,-23,-21 },{ 67, 0, 71, 42,-22,-20 },{ 138, 0, 61, 42,-22,-21 },{ 200, 0, 67, 42,-21,-21 },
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
			// The mirrored draw subtracts the horizontal offset instead of adding it, keeping the
			// flipped frame positioned against the bullet's x.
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
			if (!leftEnable()) {
				destroy = true;
			}
		} else {
			x += vx;
			if (!rightEnable()) {
				destroy = true;
			}
		}
		release();
	}
}
