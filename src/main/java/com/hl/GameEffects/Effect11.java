/*
 * Plays a charging animation drawn at the player's current screen position, so it follows the
 * player and ignores its own x and y when drawing. Six 163x296 frames each show for two updates,
 * and the anchor of -81,-296 puts each frame's bottom centre on the player point. When the
 * sequence ends, the effect removes itself and spawns effect 12 at its stored x,y.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;
import com.hl.commdata.Data;

/**
 * 小女孩充气特效
 */
public class Effect11 extends BasicEffect {
	public Effect11(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);
		fm = new int[6][];
		int index = 0;
		fm[index++] = new int[] { 0, 0, 163, 296, -81, -296 };
		fm[index++] = new int[] { 163, 0, 163, 296, -81, -296 };
		fm[index++] = new int[] { 326, 0, 163, 296, -81, -296 };
		fm[index++] = new int[] { 489, 0, 163, 296, -81, -296 };
		fm[index++] = new int[] { 652, 0, 163, 296, -81, -296 };
		fm[index++] = new int[] { 815, 0, 163, 296, -81, -296 };
		fs = new int[12];
		fs[2] = 1;
		fs[3] = 1;
		fs[4] = fs[5] = 2;
		fs[6] = fs[7] = 3;
		fs[8] = fs[9] = 4;
		fs[10] = fs[11] = 5;
		fi = 0;
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint paint) {
		TOOL.paintImage(g, im,
				Data.instance.Face.Game.player.getScreenX()
						+ fm[fs[fi]][4],
				Data.instance.Face.Game.player.getScreenY()
						+ fm[fs[fi]][5],
				fm[fs[fi]][0],
				fm[fs[fi]][1],
				fm[fs[fi]][2],
				fm[fs[fi]][3], paint);
	}

	@Override
	public void update() {
		play();
	}

	@Override
	public void play() {
		fi++;
		if (fi > fs.length - 1) {
			fi = 0;
			destroy = true;
			// Chains into the cloud effect, which then opens the revive prompt.
			Data.instance.Face.Game.effectM.create(12, this.x, this.y, 0);
			return;
		}
	}
}
