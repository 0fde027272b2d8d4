/*
 * Defines a horizontal projectile with three frames of different sizes, laid side by side along
 * row 0 of the sheet. Each update calls play, steps x by vx toward the side given by direction and
 * re-enables damage every fourth tick. render draws fm[fs[fi]] at the screen position plus that
 * frame's offsets and flips it when direction is not 0.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

/**
 * 
 * @ClassName: NBullet17
 */
public class NBullet17 extends BasicNBullet {

	/**
	 * Note:赋值逻辑
	 */
	public NBullet17(int _id, int _x, int _y, int _w, int _h, int _speed,
			int _direction, int _actVal, float _angle, int _other) {

		super(_id, _x, _y, _w, _h, _speed, _direction, _actVal, _angle, _other);

		isHurt = true;

		/** 以下为设置帧控制信息 */
		fm = new int[3][];

		// 帧一
		fm[0] = new int[] { 0, 0, 301, 150, -110, -67, };
		// 帧二
		fm[1] = new int[] { 301, 0, 203, 150, -130, -68 };
		// 帧三
		fm[2] = new int[] { 504, 0, 181, 96, -108, -56 };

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
			// Subtracting fm[..][4] mirrors the anchor. Frame 0 has offset -110, so it starts at
			// screenX + 110 when flipped and at screenX - 110 when not.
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
		// canHurt is set on ticks 4, 8, 12 and so on, because time is incremented first. Nothing
		// in this class sets it back to false.
		if (time % 4 == 0) {
			canHurt = true;
		}
		release();
	}
}
