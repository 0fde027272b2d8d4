/*
 * Defines one NPC kind that shoots. The constructor fills tilesData and fm, then calls setFs to
 * choose the per-direction sequences, and draws a random actWidth. actPhysics and actSkill each
 * call detectionDir. When fi equals actFi or actSkillFi, they play a sound and have nBulletM
 * create a type-7 bullet 80 pixels to the side given by direction. Because both trigger values are
 * 4, either path fires at the same fi.
 */
package com.hl.GameNpc;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.MathUtils;
import com.hl.commdata.Data;

public class GameNpc15 extends GameBasicNpc{

	public GameNpc15(int _id,int _x, int _y, int _w, int _h, int _speed, int _totalHp, int _act, int _direction, int _type,int _other){
		super(_id,_x, _y, _w, _h, _speed, _totalHp,_act,_direction,_type,_other);
		//设置显示坐标
		this.tilesData=new int[][]{
				{11,8,157,210},
				{176,6,157,213},
				{343,8,156,211},
				{367,224,171,198},
				{199,232,160,191},
				{14,220,173,204},
				{23,439,117,26},
				{513,8,192,185}
		
				};
		//帧数据:每组为图块索引、x偏移、y偏移、变换标志
		this.fm=new int[][]{
				{4,-87,-181,0}, 
				{3,-90,-189,0},
				{5,-85,-197,0},
				{0,-88,-201,0},
				{2,-88,-201,0,6,-151,-117,0},
				{1,-88,-203,0,6,-114,-117,0},
				{6,-59,-26,0},
				{4,-78,-181,2},
				{3,-86,-189,2},
				{5,-93,-197,2},
				{0,-74,-201,2},
				{2,-73,-201,2,6,29,-117,2},
				{1,-74,-203,2,6,-8,-117,2},
				{6,-59,-26,2},
				{7,-112,-178,0},
				{7,-79,-178,2}
				
				};
		this.setFs();
		
		this.fi=0;
		this.actSkillFi=4;
		this.actFi=4;
		// MathUtils.ranNumInt with bounds 350 and 600 sets actWidth, so instances of this NPC
		// differ in that value.
		this.actWidth=MathUtils.ranNumInt(350,600);
	}
	
	//按朝向设置各动作的帧序列
	@Override
	public void setFs()
	{ 
		if(this.direction == 0){
			this.fs=new int[][]{
				{2},
				{0,0,1,1,2,2,1,1},
				{3,3,4,4,5,5,3,3,2,2,2,2,2,2,2,2,2,2},
				{0,0,14,14},
				{0,0,14,14},
				{0,0,14,14},
				{2},
				{3,3,4,4,5,5,3,3,2,2,2,2,2,2,2,2,2,2},
				
				{2}
				};
		}else{
			// Rows 3 to 5 alternate frames 6 and 13, which each hold only tile 6, whereas
			// direction 0 uses frames 0 and 14.
			this.fs=new int[][]{
				{8},
				{7,7,8,8,9,9,8,8},
				{10,10,11,11,12,12,10,10,8,8,8,8,8,8,8,8,8,8},
				{6,6,13,13},
				{6,6,13,13},
				{6,6,13,13},
				{8},
				{10,10,11,11,12,12,10,10,8,8,8,8,8,8,8,8,8,8},
				
				{8}
				};
		}
		
	}

	@Override
	public void update() {
	}
	
	//在攻击帧朝当前方向发射子弹
	@Override
	public void actPhysics(){
		this.detectionDir();

		// For example, with x=500, y=300 and height=200, a direction of 0 spawns the bullet at
		// (420, 220) and any other direction spawns it at (580, 220).
		if(this.fi==this.actFi){
			this.playActSound();
			if(this.direction==0){
				Data.instance.Face.Game.nBulletM.create(7,this.x-80,this.y-this.height/2+20,this.direction,this.act,0.0F,0);
			}else{
				Data.instance.Face.Game.nBulletM.create(7,this.x+80,this.y-this.height/2+20,this.direction,this.act,0.0F,0);
		}}
	}
	
	//在技能帧朝当前方向发射子弹
	@Override
	public void actSkill(){
		// The spawn rule is the same as in actPhysics, so a change to the offsets or the bullet
		// type should be made in both methods.
		this.detectionDir();
		// Same spawn as actPhysics, keyed on actSkillFi. Both are 4, so attack and skill fire on
		// the same fi.
		if(this.fi==this.actSkillFi){
			this.playActSound();
			if(this.direction==0){
				Data.instance.Face.Game.nBulletM.create(7,this.x-80,this.y-this.height/2+20,this.direction,this.act,0.0F,0);
			}else{
				Data.instance.Face.Game.nBulletM.create(7,this.x+80,this.y-this.height/2+20,this.direction,this.act,0.0F,0);
		 }}
	}
	
	@Override
	public void render(Canvas canvas ,Paint paint ){
	}

}
