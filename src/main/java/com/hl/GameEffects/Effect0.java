/*
 * Draws the image at the left edge and again mirrored horizontally at x 640 with scale -1,1. time
 * reaches 2 on the second update, which sets destroy, so the effect lasts two updates.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

public class Effect0 extends BasicEffect {
	public Effect0(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint paint) {
		TOOL.drawBitmap(g, im, 0, 0, paint);
		TOOL.drawBitmapScale(g, im, 640, 0, -1, 1, paint);
	}

	@Override
	public void update() {
		time++;
		if (time > 1) {
			destroy = true;
		}
	}
}
