/*
 * Shows a cloud as the whole image at x-60, y-247 with no screen offset added. It steps through a
 * 30-entry play order, which acts here only as a timer. On the third update it opens a system
 * prompt asking whether to revive. At the end of each cycle it is destroyed only if the manager's
 * showYun is false; otherwise it loops.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;
import com.hl.commdata.Data;

/**
 * 云特效
 *
 */
public class Effect12 extends BasicEffect {
	private boolean hasShow;

	public Effect12(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);
		fs = new int[30];
		fs[2] = 1;
		fs[3] = 1;
		fs[4] = 2;
		fs[5] = 2;
		fs[6] = 3;
		fs[7] = 3;
		fs[8] = 4;
		fs[9] = 4;

		fs[12] = 1;
		fs[13] = 1;
		fs[14] = 2;
		fs[15] = 2;
		fs[16] = 3;
		fs[17] = 3;
		fs[18] = 4;
		fs[19] = 4;

		fs[22] = 1;
		fs[23] = 1;
		fs[24] = 2;
		fs[25] = 2;
		fs[26] = 3;
		fs[27] = 3;
		fs[28] = 4;
		fs[29] = 4;

		fi = 0;
		hasShow = false;
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint paint) {
		TOOL.drawBitmap(g, im, this.x - 60, this.y - 247, paint);
	}

	@Override
	public void update() {
		play();
	}

	@Override
	public void play() {
		fi++;
		// hasShow stops the prompt from reopening on later cycles, where fi reaches 3 again.
		if (fi == 3 && hasShow == false) {
			hasShow = true;
			Data.instance.twosTips.ComeFace("系统提示", "是否复活继续进行游戏？",
					9, 0);
		}
		if (fi > fs.length - 1) {
			fi = 0;
			if (Data.instance.Face.Game.effectM.showYun == false)
				destroy = true;
			return;
		}
	}
}
