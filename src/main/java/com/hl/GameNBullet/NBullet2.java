/*
 * Defines a four-frame horizontal projectile that flags itself for destruction once it can no
 * longer move further in its direction of travel. Each update calls play, moves x by vx, checks
 * leftEnable or rightEnable for that direction and then calls release. render draws the current
 * frame from fm through fs and mirrors it for any direction other than 0.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

/**
 * 
 * @ClassName: NBullet2
 */
public class NBullet2 extends BasicNBullet {

	/**
	 * Note:赋值逻辑
	 */
	public NBullet2(int _id, int _x, int _y, int _w, int _h, int _speed,
			int _direction, int _actVal, float _angle, int _other) {

		super(_id, _x, _y, _w, _h, _speed, _direction, _actVal, _angle, _other);

		isHurt = true;

		/** 以下为设置帧控制信息 */
		fm = new int[4][];

		// 帧一
		fm[0] = new int[] { 2, 0, 97, 54, -29, -27, };
		// 帧二
		fm[1] = new int[] { 100, 0, 104, 60, -35, -30 };
		// 帧三
		fm[2] = new int[] { 205, 0, 102, 60, -37, -31 };
		// 帧四
		fm[3] = new int[] { 308, 0, 106, 62, -36, -31 };

		// 按照这里的帧序列（数组）进行帧播放
		fs = new int[4];
		// Identity play order: fi goes through fs, and each fs value indexes fm, so every entry
		// must stay below fm.length, which is 4.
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
			// Flipped drawing subtracts the x offset. With frame 1's offset of -35, the frame
			// begins 35 pixels right of screenX.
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
			// The bound is checked after the step, so destroy is set on the update in which x
			// first moves past the allowed side. release still runs afterwards.
			if (!leftEnable())
				// 子弹移动到边界时销毁
				destroy = true;
		} else {
			x += vx;
			if (!rightEnable())
				// 子弹移动到边界时销毁
				destroy = true;
		}
		release();
	}
}
