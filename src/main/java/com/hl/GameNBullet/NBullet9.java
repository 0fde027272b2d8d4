/*
 * Defines a three-frame horizontal projectile that can deal damage at an interval set by
 * Global.FPS. update calls play, moves x by vx toward the side given by direction, increments
 * time, sets canHurt when time reaches a multiple of Global.FPS and then calls release. render
 * draws fm[fs[fi]] at the screen position plus its offsets, mirrored when direction is not 0.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;
import com.hl.commdata.Global;

/**
 * 
 * @ClassName: NBullet9
 */
public class NBullet9 extends BasicNBullet {

	/**
	 * Note:赋值逻辑
	 */
	public NBullet9(int _id, int _x, int _y, int _w, int _h, int _speed,
			int _direction, int _actVal, float _angle, int _other) {

		super(_id, _x, _y, _w, _h, _speed, _direction, _actVal, _angle, _other);

		isHurt = true;

		// 以下为设置帧控制信息

		fm = new int[3][];

		// 帧一
		fm[0] = new int[] { 1, 16, 257, 236, -129, -149 };
		// 帧二
		fm[1] = new int[] { 275, 18, 254, 234, -127, -146 };
		// 帧三
		fm[2] = new int[] { 535, 26, 241, 226, -121, -133 };

		// 按照这里的帧序列（数组）进行帧播放
		fs = new int[3];
		// fs[0] is not assigned and keeps Java's default of 0, so the play order is 0, 1, 2.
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
			// Frame 0's x offset of -129 becomes +129 when flipped, so the image stays centred
			// under the mirror scales -1 and 1.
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
		// time is incremented before the modulo test. With a Global.FPS of 30, canHurt is set on
		// ticks 30, 60, 90 and so on.
		time++;
		// 隔1秒允许伤害一次
		if (time % Global.FPS == 0) {
			canHurt = true;
		}
		release();
	}
}
