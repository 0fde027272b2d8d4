/*
 * Shows a floating number: render draws num at the current alpha, then resets the shared paint so
 * the fade does not carry over to other draws. Each update moves the number up by speed and fades
 * it by 20.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;

/**
 * 数字效果
 */
public class Effect1 extends BasicEffect {
	private int upTime = 0;
	private int alpha = 255;
	private int speed = 10;

	public Effect1(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);
		// 纵向移动的次数要随机
		upTime = MathUtils.ranNumInt(2, 3);
		alpha = 255;
		// Sets the lifetime in updates. For example, with 12 the effect is destroyed on the
		// twelfth update, when alpha has fallen to 255 - 240 = 15.
		upTime = MathUtils.ranNumInt(10, 15);
		speed = MathUtils.ranNumInt(5, 10);
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint paint) {
		paint.setAlpha(alpha);
		TOOL.paintNums(g, im, num, getScreenX(), getScreenY(), (byte) 1,
				paint);
		paint.reset();
	}

	@Override
	public void update() {
		time++;
		y -= speed;
		alpha -= 20;
		if (alpha <= 0) {
			alpha = 0;
		}
		upTime--;
		if (upTime <= 0) {
			upTime = 0;
			destroy = true;
			return;
		}
	}

}
