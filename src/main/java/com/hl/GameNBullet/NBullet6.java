/*
 * Defines a large four-frame horizontal projectile, each frame about 300 pixels square and centred
 * on the bullet's position by offsets near half its size. update calls play, shifts x by vx toward
 * the side set by direction and then calls release. It does no boundary or hurt-timing work of its
 * own. render picks fm[fs[fi]] and mirrors it when direction is not 0.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

/**
 * 
 * @ClassName: NBullet6
 */
public class NBullet6 extends BasicNBullet {

	/**
	 * Note:赋值逻辑
	 */
	public NBullet6(int _id, int _x, int _y, int _w, int _h, int _speed,
			int _direction, int _actVal, float _angle, int _other) {

		super(_id, _x, _y, _w, _h, _speed, _direction, _actVal, _angle, _other);

		isHurt = true;

		/** 以下为设置帧控制信息 */
		fm = new int[4][];

		// 帧一
		fm[0] = new int[] { 0, 5, 301, 308, -151, -154, };
		// 帧二
		fm[1] = new int[] { 302, 0, 306, 313, -147, -154 };
		// 帧三
		fm[2] = new int[] { 612, 3, 308, 310, -147, -153 };
		// 帧四
		fm[3] = new int[] { 929, 3, 294, 310, -147, -153 };

		// 按照这里的帧序列（数组）进行帧播放
		fs = new int[4];
		// A straight 0 to 3 order. Adding frames means growing both fm and fs, because fs values
		// index fm.
		fs[0] = 0;
		fs[1] = 1;
		fs[2] = 2;
		fs[3] = 3;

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
			// When mirrored, frame 0's x offset of -151 becomes +151, so the flipped frame stays
			// centred.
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
	 * Movement only: play, a horizontal step, then release.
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
