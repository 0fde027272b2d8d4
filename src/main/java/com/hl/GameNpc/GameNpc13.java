/*
 * Sets up the sprite data for one NPC kind. tilesData holds nine tile rows, and fm holds sixteen
 * frames whose groups index those tiles. setFs, called once fm is in place, picks the
 * per-direction frame sequences, and fi then restarts at 0.
 */
package com.hl.GameNpc;

import android.graphics.Canvas;
import android.graphics.Paint;

public class GameNpc13 extends GameBasicNpc{

	public GameNpc13(int _id,int _x, int _y, int _w, int _h, int _speed, int _totalHp, int _act, int _direction, int _type,int _other){
		super(_id,_x, _y, _w, _h, _speed, _totalHp,_act,_direction,_type,_other);
		//设置显示坐标
		this.tilesData=new int[][]{
				{7,0,161,192},
				{184,8,154,198},
				{352,10,157,278},
				{189,205,155,189},
				{5,199,161,185},
				{349,286,64,150},
				{414,320,59,93},
				{475,283,81,154},
				{509,6,161,180}
		};
		//帧数据:每组为图块索引、x偏移、y偏移、变换标志
		this.fm=new int[][]{
				{1,-69,-178,0},
				{4,-90,-178,0},
				{0,-73,-178,0},
				{2,-62,-273,0},
				{3,-77,-175,0,5,-126,-150,0},
				{3,-77,-175,0,7,-126,-146,0},
				{3,-77,-175,0,6,-107,-79,0},
				{1,-84,-178,2},
				{4,-70,-178,2},
				{0,-87,-178,2},
				{2,-94,-273,2},
				{3,-77,-175,2,5,63,-150,2},
				{3,-77,-175,2,7,46,-146,2},
				{3,-77,-175,2,6,49,-79,2},
				{8,-85,-161,0},
				{8,-75,-161,2}
				};
		this.setFs();
		this.fi=0;
		this.actSkillFi=4;
		this.actFi=4;
	}
	
	
	//按朝向设置各动作的帧序列
	@Override
	public void setFs()
	{
		// The values reach at most 14 for direction 0 and 15 otherwise, all below the 16 rows of
		// fm.
		if(direction == 0){
			this.fs=new int[][]{
				{2},
				{0,0,1,1,0,0,2,2},
				{3,3,4,4,4,5,5,6,6,2,2,2,2,2,2,2,2,2,2},
				{0,0,14,14},
				{0,0,14,14},
				{0,0,14,14},
				{2},
				{3,3,4,4,4,5,5,6,6,2,2,2,2,2,2,2,2,2,2},
				
				{2}
				};
		}else{
			this.fs=new int[][]{
				{8},
				{7,7,8,8,7,7,9,9},
				{10,10,11,11,12,12,13,13,8,8,8,8,8,8,8,8,8,8},
				{7,7,15,15},
				{7,7,15,15},
				{7,7,15,15},
				{8},
				{10,10,11,11,12,12,13,13,8,8,8,8,8,8,8,8,8,8},
				
				{8}
				};
		}
		
	}
	
	/**
	 * The body is empty and does not call super.
	 */
	@Override
	public void update() {
	}
	
	@Override
	public void render(Canvas canvas ,Paint paint ){
	}

}
