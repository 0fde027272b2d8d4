/*
 * Defines a horizontal projectile that plays four frames, showing each for two steps of the frame
 * index. The constructor builds an eight-entry fs over a four-entry fm. update calls play, moves x
 * by vx and then calls release. render draws the entry chosen by fm[fs[fi]], mirrored when
 * direction is not 0.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

/**
 * 
 * @ClassName: NBullet5
 */
public class NBullet5 extends BasicNBullet {

	/**
	 * Note:赋值逻辑
	 */
	public NBullet5(int _id, int _x, int _y, int _w, int _h, int _speed,
			int _direction, int _actVal, float _angle, int _other) {

		super(_id, _x, _y, _w, _h, _speed, _direction, _actVal, _angle, _other);

		isHurt = true;

		/** 以下为设置帧控制信息 */
		fm = new int[4][];

		// 帧一
		fm[0] = new int[] { 0, 0, 287, 231, -144, -151, };
		// 帧二
		fm[1] = new int[] { 287, 38, 301, 218, -151, -138 };
		// 帧三
		fm[2] = new int[] { 590, 54, 364, 140, -182, -60 };
		// 帧四
		fm[3] = new int[] { 959, 19, 301, 167, -151, -87 };

		// 按照这里的帧序列（数组）进行帧播放
		fs = new int[8];

		// fs[0] and fs[1] are left at Java's default of 0, so the play order is 0, 0, 1, 1, 2, 2,
		// 3, 3. Each frame therefore covers two fi steps.
		fs[2] = 1;
		fs[3] = 1;
		fs[4] = 2;
		fs[5] = 2;
		fs[6] = 3;
		fs[7] = 3;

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
			// The x offset is subtracted here. Frame 2's offset of -182 puts it at screenX + 182
			// when mirrored.
			TOOL.drawBitmapScaleCut(g, im, getScreenX()
					- fm[fs[fi]][4], getScreenY()
					+ fm[fs[fi]][5],
					fm[fs[fi]][0],
					fm[fs[fi]][1],
					fm[fs[fi]][2],
					fm[fs[fi]][3], -1, 1, paint);
		}
	}

	/**
	 * Unlike some sibling classes, this update neither checks boundaries nor sets canHurt, so
	 * destruction depends on release alone.
	 */
	@Override
	public void update() {
		play();
		if (direction == 0) {
			x -= vx;
		} else {
			x += vx;
		}
		release();
	}
}
