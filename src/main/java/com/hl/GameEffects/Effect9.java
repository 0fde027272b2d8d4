package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;

/**
 * Slides an image horizontally toward the player's world x, starting off-screen on the side
 * opposite the player. On arrival it spawns effect id 10 once, and it lives only while the
 * manager's showYun flag stays true.
 */
public class Effect9 extends BasicEffect {

	private int type;
	private int stopX;
	private boolean hasCreate;
	public Effect9(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);
		stopX = Data.instance.Face.Game.player.getX();
		// A player in the right half of the 1280-wide screen gets an approach from the left at
		// -473. Otherwise the image starts at 1753 and moves left. Both start points are made
		// world-relative by subtracting the scroll.
		if(Data.instance.Face.Game.player.getScreenX()>640){
			x = -473-GameData.getScreenX();
			type = 0;
		}else{
			x = 1753-GameData.getScreenX();
			type = 1;
		}
		hasCreate = false;
		y = 250;
	}

	public void render(Canvas g, Bitmap im,Paint paint) {
		TOOL.drawBitmap(g, im, getScreenX()-236, getScreenY()-264,paint);
	}

	public void update() {
		if(type==0){
			x+=100;
			// Moving 100 per update, the position overshoots stopX and is clamped to it, so the
			// arrival test is true on every later update. hasCreate keeps effect 10 from being
			// created more than once.
			if(x>stopX){
				x=stopX;
				if(!hasCreate){
					hasCreate = true;
					Data.instance.Face.Game.effectM.create(10, x, y, 0);
				}
			}
		}else{
			x-=100;
			if(x<stopX){
				x=stopX;
				if(!hasCreate){
					hasCreate = true;
					Data.instance.Face.Game.effectM.create(10, x, y, 0);
				}
			}
		}
		// EffectManager.create(9) sets showYun back to true, so a new instance is not immediately
		// dropped.
		if(!Data.instance.Face.Game.effectM.showYun){
			destroy = true;
		}
	}
}
