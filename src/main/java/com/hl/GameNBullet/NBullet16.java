/*
 * Defines a horizontally travelling projectile with a three-frame animation. The constructor fills
 * the frame table fm and the play order fs. Each update calls play, moves x by vx and sets canHurt
 * on a fixed tick interval. render draws the frame picked by fm[fs[fi]] and mirrors it when
 * direction is not 0.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

/**
 * 
 * @ClassName: NBullet16
 */
public class NBullet16 extends BasicNBullet {

	/**
	 * Note:赋值逻辑
	 */
	public NBullet16(int _id, int _x, int _y, int _w, int _h, int _speed,
			int _direction, int _actVal, float _angle, int _other) {

		super(_id, _x, _y, _w, _h, _speed, _direction, _actVal, _angle, _other);

		isHurt = true;

		/** 以下为设置帧控制信息 */
		fm = new int[3][];

		// 帧一
		fm[0] = new int[] { 0, 1, 226, 135, -46, -66, };
		// 帧二
		fm[1] = new int[] { 1, 136, 225, 182, -46, -85 };
		// 帧三
		fm[2] = new int[] { 1, 331, 225, 270, -51, -127 };

		// 按照这里的帧序列（数组）进行帧播放
		fs = new int[3];
		fs[0] = 0;
		fs[1] = 1;
		fs[2] = 2;

		// 初始化帧编号
		fi = 0;

		// 设置移动
		vx = speed;
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint paint) {
		if (direction == 0) {
			TOOL.paintImage(g, im, getScreenX()
					+ fm[fs[fi]][4], getScreenY()
					+ fm[fs[fi]][5],
					fm[fs[fi]][0],
					fm[fs[fi]][1],
					fm[fs[fi]][2],
					fm[fs[fi]][3], paint);
		} else {
			// The mirrored branch subtracts the x offset instead of adding it and passes scales -1
			// and 1. For frame 0, with offset -46, the frame is drawn at screenX + 46 instead of
			// screenX - 46.
			TOOL.drawBitmapScaleCut(g, im, getScreenX()
					- fm[fs[fi]][4], getScreenY()
					+ fm[fs[fi]][5],
					fm[fs[fi]][0],
					fm[fs[fi]][1],
					fm[fs[fi]][2],
					fm[fs[fi]][3], -1, 1, paint);
		}
	}

	@Override
	public void update() {
		play();
		if (direction == 0) {
			x -= vx;
		} else {
			x += vx;
		}
		time++;
		// time is incremented before the test, so canHurt becomes true on ticks 2, 4, 6 and so on,
		// which is every second update.
		if (time % 2 == 0) {
			canHurt = true;
		}
		release();
	}
}
