/*
 * Unanimated bullet that moves vx = speed pixels per update, left when direction is 0 and right
 * otherwise, drawn mirrored when moving right.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

public class NBullet0 extends BasicNBullet {

	public NBullet0(int _id, int _x, int _y, int _w, int _h, int _speed, int _direction, int _actVal, float _angle,
			int _other) {
		super(_id, _x, _y, _w, _h, _speed, _direction, _actVal, _angle, _other);
		isHurt = true;

		vx = speed;
	}

	@Override
	public void render(Canvas g, Bitmap im,Paint paint) {
		if (direction == 0) {
			TOOL.drawBitmap(g, im, getScreenX() - width / 2, getScreenY() - height / 2,paint);
		} else {
			TOOL.drawBitmapScale(g, im, getScreenX() - width / 2, getScreenY() - height / 2, -1, 1,paint);
		}
	}

	@Override
	public void update() {
		// Moves first and then tests the leading edge, so the bullet is destroyed on the update
		// whose new position reaches a disabled map point.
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
