/*
 * Shows a static bitmap at x 1000, y 257, shifted horizontally by twice Data.instance.offsetY. It
 * stays on screen until the game reports that it has stopped.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;

public class Effect5 extends BasicEffect {
	
	public Effect5(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);
		time = 0;
		x = 1000;
		y = 257;
	}

	public void render(Canvas g, Bitmap im,Paint paint) {
		TOOL.drawBitmap(g, im, x + Data.instance.offsetY*2,y,paint);
	}

	public void update() {
		// There is no timer, so without curGameStop this effect never leaves its manager slot.
		if(GameData.curGameStop){
			destroy = true; 
		}
	}
}
