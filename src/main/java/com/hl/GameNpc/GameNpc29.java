package com.hl.GameNpc;

import android.graphics.Canvas;
import android.graphics.Paint;

// COMPILE SKELETON: to be written (issue 6)
public class GameNpc29 extends GameBasicNpc {
	public GameNpc29(int _id, int _x, int _y, int _w, int _h, int _speed, int _totalHp, int _act, int _direction, int _type, int _other){
		super(_id,_x,_y,_w,_h,_speed,_totalHp,_act,_direction,_type,_other);
	}
	@Override
	public void setFs() {}
	@Override
	public void update() {}
	@Override
	public void render(Canvas g, Paint paint) {}
}
