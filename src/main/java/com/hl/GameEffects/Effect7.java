/*
 * Grows a bitmap at the effect's position from 0.2 scale toward full size. The half width and half
 * height of the image are passed as the scaling origin.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

public class Effect7 extends BasicEffect {

	private float scaleFactor;
	public Effect7(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);
		scaleFactor = 0.2f;
	}

	public void render(Canvas g, Bitmap im,Paint paint) {
		TOOL.drawBitmapSF(g, im, getScreenX(), getScreenY(),
		im.getWidth()/2, im.getHeight()/2, scaleFactor,paint);
	}

	public void update() {
		// The effect ends once the float sum passes 1.0, which takes about eight updates depending
		// on rounding.
		scaleFactor+=0.1;
		if(scaleFactor>1.0f){
			destroy = true;
		}
	}
}
