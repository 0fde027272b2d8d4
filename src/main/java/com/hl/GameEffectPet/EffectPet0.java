/*
 * Drives a falling pet effect that starts at a random point near the top of the screen, cycles
 * through its frames and drops each update until it passes the bottom. The constructor picks a
 * frame table and a fall speed from Data.CurFightPetID and overwrites the width and height passed
 * in with the first frame's size. Update loops the frame index and moves the effect down, and
 * render draws the current frame offset by that frame's anchor.
 */
package com.hl.GameEffectPet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;

public class EffectPet0 extends EffectPetBase {
	private int speed;

	public EffectPet0(int _id, int _x, int _y, int _width, int _height,
			int _num) {
		super(_id, _x, _y, _width, _height, _num);
		// 节点数据
		if (Data.CurFightPetID == 1) {// 狗狗
			fm = new int[4][];
			int index = 0;
			fm[index++] = new int[] { 0, 5, 69, 119, -35, -95 };
			fm[index++] = new int[] { 71, 5, 77, 119, -39, -95 };
			fm[index++] = new int[] { 149, 17, 73, 107, -37, -83 };
			fm[index++] = new int[] { 229, 0, 82, 124, -41, -100 };
			fs = new int[8];
			fs[2] = 1;
			fs[3] = 1;
			// The play order is 0,0,1,1,2,2,3,3, so each of the four frames shows for two updates;
			// entries 0 and 1 stay 0 by default.
			fs[4] = fs[5] = 2;
			fs[6] = fs[7] = 3;
			width = fm[0][2];
			height = fm[0][3];
			speed = MathUtils.ranNumInt(20, 25);
		} else {
			fm = new int[1][];
			int index = 0;
			fm[index++] = new int[] { 0, 0, 80, 260, -40, -130 };
			fs = new int[1];
			width = fm[0][2];
			height = fm[0][3];
			speed = MathUtils.ranNumInt(25, 30);
		}
		fi = 0;
		// 随机的起始坐标
		x = MathUtils.ranNumInt(50, 1200) - GameData.getScreenX();
		y = MathUtils.ranNumInt(-50, 30);
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint paint) {
		TOOL.paintImage(g, im, getScreenX()
				+ fm[fs[fi]][4],
				getScreenY() + fm[fs[fi]][5],
				fm[fs[fi]][0],
				fm[fs[fi]][1],
				fm[fs[fi]][2],
				fm[fs[fi]][3], paint);
	}

	@Override
	public void update() {
		fi++;
		if (fi > fs.length - 1) {
			fi = 0;
		}
		y += speed;
		// Returning early skips nothing more, but the flag lets the manager clear this slot on its
		// next pass.
		if (y > 720) {
			destroy = true;
			return;
		}
	}
}
