/*
 * Shows a heart 100 px above the player's screen position that rises 10 px each update. It scales
 * up from 0.2 by 0.1 per update. Once the scale would pass 1, it holds at 1 and fades by 30 per
 * update. Alpha goes from 255 to -15 after nine fade steps, which sets destroy.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;
import com.hl.commdata.Data;

/**
 * 红心
 *
 */
public class Effect15 extends BasicEffect {
	private float scaleFactor = 0.2f;
	private int alpha = 255;
	private int jianY = 0;

	public Effect15(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint paint) {
		paint.setAlpha(alpha);
		TOOL.drawBitmapSF(g, im, Data.instance.Face.Game.player.getScreenX(),
				Data.instance.Face.Game.player.getScreenY() - 100 + jianY,
				im.getWidth() / 2, im.getHeight() / 2, scaleFactor, paint);
		paint.reset();
	}

	@Override
	public void update() {
		jianY -= 10;
		scaleFactor += 0.1;
		if (scaleFactor > 1) {
			scaleFactor = 1;
			alpha -= 30;
			if (alpha <= 0) {
				destroy = true;
			}
		}
	}
}
