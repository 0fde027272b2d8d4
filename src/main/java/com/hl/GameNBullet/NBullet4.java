/*
 * Defines a six-frame horizontal projectile whose damage is tied to the player's total HP and
 * whose lifetime follows its own screen-bounds test. The constructor builds equal-sized frames
 * stacked 90 pixels apart, sets act from the player and shifts the spawn point by the current
 * screen offset. update calls play, moves x by vx and then calls the overridden release. render
 * draws and mirrors frames the same way as the other bullets.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;

/**
 * 
 * @ClassName: NBullet4
 */
public class NBullet4 extends BasicNBullet {

	/**
	 * Note:赋值逻辑
	 */
	public NBullet4(int _id, int _x, int _y, int _w, int _h, int _speed,
			int _direction, int _actVal, float _angle, int _other) {

		super(_id, _x, _y, _w, _h, _speed, _direction, _actVal, _angle, _other);

		isHurt = true;

		/** 以下为设置帧控制信息 */
		fm = new int[6][];

		// 帧一
		fm[0] = new int[] { 0, 0, 272, 90, -50, -45 };
		// 帧二
		fm[1] = new int[] { 0, 90, 272, 90, -50, -45 };
		// 帧三
		fm[2] = new int[] { 0, 180, 272, 90, -50, -45 };
		// 帧四
		fm[3] = new int[] { 0, 270, 272, 90, -50, -45 };
		// 帧五
		fm[4] = new int[] { 0, 360, 272, 90, -50, -45 };
		// 帧六
		fm[5] = new int[] { 0, 450, 272, 90, -50, -45 };

		// 按照这里的帧序列（数组）进行帧播放
		fs = new int[6];
		fs[0] = 0;
		fs[1] = 1;
		fs[2] = 2;
		fs[3] = 3;
		fs[4] = 4;
		fs[5] = 5;

		// 初始化帧编号
		fi = 0;

		// 设置移动
		vx = speed;

		// Integer division, so a total HP of 101 gives an act of 50. This reads the player through
		// Data.instance.Face.Game, so that chain must already be set up when the bullet is built.
		act = Data.instance.Face.Game.player.getTotalHp() / 2;

		// 位置矫正
		x -= GameData.getScreenX();
		// Subtracting GameData's screen offset from x and y shifts the position given to the
		// constructor by the camera origin at creation time, before the first getScreenX or
		// getScreenY call.
		y -= GameData.getScreenY();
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
		release();
	}

	/**
	 * Replaces the inherited release without calling super. The bullet is destroyed when its
	 * screen x passes 1580 or falls below -300, or its screen y leaves the range 0 to 720. For
	 * example, a screen x of 1600 sets destroy on that update.
	 */
	@Override
	public void release() {
		if (getScreenX() > 1580) {
			destroy = true;
		} else if (getScreenX() < -300) {
			destroy = true;
		} else if (getScreenY() < 0) {
			destroy = true;
		} else if (getScreenY() > 720) {
			destroy = true;
		}
	}
}
