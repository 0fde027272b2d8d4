/*
 * Slides a bitmap in from the right edge, holds it briefly, then slides it out to the left. A
 * two-state update drives this.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;
import com.hl.commdata.Global;

public class Effect6 extends BasicEffect {

	private int state;

	public Effect6(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);
		x = 1280;
		y = 123;
		state = 0;
	}

	public void render(Canvas g, Bitmap im,Paint paint) {
		TOOL.drawBitmap(g, im, x, y,paint);
	}

	public void update() {
		if (state == 0) {
			// Moving 400 per update from 1280 gives 880, 480, then 80, which is clamped to 380.
			// Each later update repeats the clamp and counts time until it passes Global.FPS/2.
			x -= 400;
			if (x < 380) {
				x = 380;
				time++;
				if(time>Global.FPS/2){
					state = 1;
				}
			}
		} else {
			x -= 400;
			// Leaving gives -20, -420, then -820, which passes -517 on the third step.
			if (x < -517) {
				destroy = true;
			}
		}
	}
}
