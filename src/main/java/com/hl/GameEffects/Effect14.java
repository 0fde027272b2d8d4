/*
 * Grows the image about its centre at the effect's screen position from scale 0.2, adding 0.1 each
 * update. It is marked for removal once the float scale exceeds 1.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

public class Effect14 extends BasicEffect {
	private float scaleFactor = 0.2f;

	public Effect14(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint paint) {
		TOOL.drawBitmapSF(g, im, getScreenX(), getScreenY(), im.getWidth() / 2,
				im.getHeight() / 2, scaleFactor, paint);
	}

	@Override
	public void update() {
		scaleFactor += 0.1;
		if (scaleFactor > 1) {

			destroy = true;
		}
	}
}
