/*
 * Five-frame bullet flying horizontally at speed with no map collision test, removed only through
 * release(), and able to deal damage again at a fixed interval.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;
import com.hl.commdata.Global;

public class NBullet10 extends BasicNBullet {

	public NBullet10(int _id, int _x, int _y, int _w, int _h, int _speed, int _direction, int _actVal, float _angle,
			int _other) {
		super(_id, _x, _y, _w, _h, _speed, _direction, _actVal, _angle, _other);
		isHurt = true;

		fm = new int[][] {
				{ 1 ,37 ,136 ,133,-68, -82},{142,31,140,139,-70 ,-86},{284 ,18 ,160 ,152,-80,-98},{446,14,155,156,-78,-93},{604,21,149,149,-75,-89}
				};

		fs = new int[] { 0,1, 2, 3, 4 };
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
		if (direction == 0) {
			x -= vx;
		} else {
			x += vx;
		}
		
		// time counts updates; every FPS/2 updates canHurt is set back to true, e.g. with FPS 30
		// on updates 15, 30 and 45. This class never clears canHurt itself.
		time++;
		if(time % (Global.FPS/2)==0){
			canHurt = true;
		}
		release();
	}
}
