/*
 * Defines a six-frame projectile that falls straight down at a random speed. The constructor
 * builds the frame table and takes vx from MathUtils.ranNumInt(25, 35) instead of the speed
 * argument. update calls play, adds vx to y and then calls release. direction only affects how
 * render draws the frame, mirrored when it is not 0, and never the direction of movement.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;

/**
 * 
 * @ClassName: NBullet8
 */
public class NBullet8 extends BasicNBullet {

	/**
	 * Note:赋值逻辑
	 */
	public NBullet8(int _id, int _x, int _y, int _w, int _h, int _speed,
			int _direction, int _actVal, float _angle, int _other) {

		super(_id, _x, _y, _w, _h, _speed, _direction, _actVal, _angle, _other);

		isHurt = true;

		/** 以下为设置帧控制信息 */
		fm = new int[6][];

		// 帧一
		fm[0] = new int[] { 0, 0, 122, 192, -61, -152, };
		// 帧二
		fm[1] = new int[] { 130, 0, 119, 191, -60, -151 };
		// 帧三
		fm[2] = new int[] { 255, 0, 119, 189, -60, -146 };
		// 帧四
		fm[3] = new int[] { 0, 201, 117, 166, -59, -124 };
		// 帧五
		fm[4] = new int[] { 133, 202, 117, 165, -59, -123 };
		// 帧六
		fm[5] = new int[] { 258, 191, 116, 181, -58, -140 };

		// 按照这里的帧序列（数组）进行帧播放
		fs = new int[6];
		// Plays all six frames in order. Frames 3 and 4 sit on a second row of the sheet, at y
		// values 201 and 202.
		fs[0] = 0;
		fs[1] = 1;
		fs[2] = 2;
		fs[3] = 3;
		fs[4] = 4;
		fs[5] = 5;

		// 初始化帧编号
		fi = 0;

		// 设置移动
		vx = MathUtils.ranNumInt(25, 35);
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
			// Mirroring subtracts the x offset: frame 0's -61 places it at screenX + 61. The y
			// offset is still added, so frame 0 is drawn 152 pixels above screenY.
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
		// vx is used as a vertical speed here, and y grows every tick regardless of direction.
		y += vx;
		release();
	}
}
