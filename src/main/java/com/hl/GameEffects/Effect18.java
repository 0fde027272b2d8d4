/*
 * Fades out a single bitmap drawn at a fixed screen position (490, 139), ignoring the effect's own
 * coordinates. For the first updates it stays fully opaque; after that the alpha drops each update
 * until the effect marks itself destroyed.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

public class Effect18 extends BasicEffect {

	private int _alpha;
	public Effect18(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);
		fm = new int[][] { { 0, 1, 76, 82, -38, -41 },
						   { 77, 0, 88, 86, -44, -43 },
						   { 166, 0, 85, 86, -43, -43 },
						   { 251, 0, 90, 86, -45, -43 },
						   { 341, 0, 90, 86, -45, -43 },
			               { 431, 13, 58, 58, -29 ,-29} };
		fs = new int[] { 0, 1, 2,3,4,5 };
		fi = 0;
		_alpha = 255;
	}

	public void render(Canvas g, Bitmap im,Paint paint) {
		paint.setAlpha(_alpha);
		TOOL.drawBitmap(g, im, 490, 139, paint);
		// Reset the shared Paint so this alpha does not carry over to effects drawn after this
		// one.
		paint.reset();
	}

	public void update() {
		time++;
		// From the third update on, alpha falls 255, 205, … 5, then -45, which is clamped to 0 and
		// ends the effect, so the fade takes six steps.
		if(time>2){
			_alpha-=50;
			if(_alpha<=0){
				_alpha=0;
				destroy = true;
			}
		}
	}
}
