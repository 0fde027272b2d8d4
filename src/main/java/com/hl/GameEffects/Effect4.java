/*
 * Plays a burst animation at the effect's own position, stepping through four frames held two
 * updates each. When it ends, it destroys itself, and an effect created with num 55 also asks the
 * NPC manager to run reliveGameFPS().
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;
import com.hl.commdata.Data;

public class Effect4 extends BasicEffect {

	public Effect4(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);
		fm = new int[][] { { 42, 111, 267, 187, -134, -83 },
						   { 348, 15, 317, 291, -159, -187 },
						   { 680, 11, 326, 300, -163, -196 },
						   { 1016, 9, 329, 304, -165, -200 },
			               { 1351, 4, 334, 314, -167, -210 } ,
						   { 1686, 0, 337, 318, -169, -214},
						   { 2025, 0, 333, 318, -167, -214},
						   { 2391, 20, 275, 281, -138, -177} };
		// The eight steps show frames 0 to 3 twice each, so only the first four rows of fm are
		// drawn.
		fs = new int[] { 0, 0, 1, 1, 2, 2,3,3};
		fi = 0;
	}

	public void render(Canvas g, Bitmap im,Paint paint) {
		TOOL.paintImage(g, im, getScreenX() +
		fm[fs[fi]][4],
		getScreenY() +
		fm[fs[fi]][5],
		fm[fs[fi]][0],
		fm[fs[fi]][1],
		fm[fs[fi]][2],
		fm[fs[fi]][3],paint
		);
	}

	public void update() {
		play();
	}

	public void play(){
		fi++;
		if (fi > fs.length - 1) {
			fi = 0;
			destroy = true;
			// num is the fourth constructor argument passed to EffectManager.create, so only that
			// one caller-chosen value triggers the NPC call.
			if(num==55){
				Data.instance.Face.Game.npcM.reliveGameFPS();
			}
		}
	}
}
