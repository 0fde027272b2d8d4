/*
 * Animated effect that never changes x or y and never calls release(), so only its timer ends it;
 * it re-arms canHurt every FPS/4 updates.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;
import com.hl.commdata.Global;

public class NBullet11 extends BasicNBullet {

	public NBullet11(int _id, int _x, int _y, int _w, int _h, int _speed, int _direction, int _actVal, float _angle,
			int _other) {
		super(_id, _x, _y, _w, _h, _speed, _direction, _actVal, _angle, _other);
		isHurt = true;

		fm = new int[][] {{ 1, 0, 215, 604,-108, -361},{229,13,217,591,-109, -360},{455,12,218,592,-109, -358},{681,2,219,602,-110, -358}
				};

		fs = new int[] { 0, 1, 2, 3 };
		fi = 0;

		vx = speed;
	}

	@Override
	public void render(Canvas g, Bitmap im,Paint paint) {
		if (direction == 0) {
			TOOL.paintImage(g, im, getScreenX()+fm[fs[fi]][4], getScreenY()+fm[fs[fi]][5], 
					fm[fs[fi]][0], fm[fs[fi]][1],
					fm[fs[fi]][2], fm[fs[fi]][3], paint);
		} else {
			TOOL.drawBitmapScaleCut(g, im, getScreenX()-fm[fs[fi]][4], getScreenY()+fm[fs[fi]][5], 
					fm[fs[fi]][0], fm[fs[fi]][1], fm[fs[fi]][2],
					fm[fs[fi]][3], -1, 1, paint);
		}
	}

	@Override
	public void update() {
		play();
		
		// With FPS 40, canHurt is set on updates 10, 20, 30 and 40, and destroy becomes true on
		// update 41 because the test is strictly greater than FPS.
		time++;
		if(time % (Global.FPS/4)==0){
			canHurt = true;
		}
		if(time > Global.FPS){
			destroy = true;
		}
	}
}
