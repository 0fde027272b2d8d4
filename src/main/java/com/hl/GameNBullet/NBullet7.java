/*
 * Defines a non-animated horizontal projectile that draws the whole bitmap centred on its
 * position. Each update moves x by vx, flags destroy when the boundary check for its direction
 * fails, and then calls release.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

/**
 * 
 * @ClassName: NBullet7
 */
public class NBullet7 extends BasicNBullet {

	/**
	 * Note:赋值逻辑
	 */
	public NBullet7(int _id, int _x, int _y, int _w, int _h, int _speed,
			int _direction, int _actVal, float _angle, int _other) {

		super(_id, _x, _y, _w, _h, _speed, _direction, _actVal, _angle, _other);

		isHurt = true;

		// 设置移动
		vx = speed;
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint paint) {
		if (direction == 0) {
			// width / 2 uses integer division, so a width of 41 centres the image 20 pixels left
			// of screenX.
			TOOL.drawBitmap(g, im, getScreenX() - (width / 2), getScreenY()
					- (height / 2), paint);
		} else {
			TOOL.drawBitmapScale(g, im, getScreenX() - (width / 2), getScreenY()
					- (height / 2), -1, 1, paint);
		}
	}

	@Override
	public void update() {
		// No play() call here, because no frame tables are set up and render draws the full
		// bitmap.
		if (direction == 0) {
			x -= vx;
			if (!leftEnable())
				// 子弹移动到边界时销毁
				destroy = true;
		} else {
			x += vx;
			if (!rightEnable())
				// 子弹移动到边界时销毁
				destroy = true;
		}
		release();
	}
}
