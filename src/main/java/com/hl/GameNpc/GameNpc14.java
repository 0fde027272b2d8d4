/*
 * Builds the sprite tables for one NPC kind. Nine tile rows go into tilesData and sixteen frames
 * into fm, each frame made of four-int groups that point at those tiles. setFs then chooses the
 * frame sequences for each action from direction, and fi, actSkillFi and actFi are set last.
 */
package com.hl.GameNpc;

import android.graphics.Canvas;
import android.graphics.Paint;

public class GameNpc14 extends GameBasicNpc{

	public GameNpc14(int _id,int _x, int _y, int _w, int _h, int _speed, int _totalHp, int _act, int _direction, int _type,int _other){
		super(_id,_x, _y, _w, _h, _speed, _totalHp,_act,_direction,_type,_other);
		//设置显示坐标
		this.tilesData=new int[][]{
				{6,4,170,296},
				{181,3,193,249},
				{379,4,243,222},
				{294,255,255,207},
				{19,309,268,194},
				{231,504,163,76},
				{393,469,161,91},
				{567,454,71,92},
				{561,221,210,230}
				};
		//帧数据:每组为图块索引、x偏移、y偏移、变换标志
		int[][] tmpFrame=new int[16][];
		tmpFrame[0]=new int[]{3,-119,-170,0};
		tmpFrame[1]=new int[]{4,-133,-171,0};
		tmpFrame[2]=new int[]{2,-106,-171,0};
		tmpFrame[3]=new int[]{1,-157,-235,0};
		// The second group has flag 5, and frames 5, 11 and 12 put 7, 4 and 6 in that slot, while
		// every other group here uses 0 or 2.
		tmpFrame[4]=new int[]{0,-78,-189,0,5,-149,-117,5};
		tmpFrame[5]=new int[]{0,-78,-189,0,6,-143,-120,7};
		tmpFrame[6]=new int[]{0,-78,-189,0,7,-107,-35,0};
		
		tmpFrame[7]=new int[]{3,-146,-170,2};
		tmpFrame[8]=new int[]{4,-145,-171,2};
		tmpFrame[9]=new int[]{2,-147,-171,2};
		tmpFrame[10]=new int[]{1,-46,-235,2};
		tmpFrame[11]=new int[]{0,-102,-189,2,5,63,-117,4};
		tmpFrame[12]=new int[]{0,-102,-189,2,6,42,-120,6};
		tmpFrame[13]=new int[]{0,-102,-189,2,7,47,-45,2};
		
		tmpFrame[14]=new int[]{8,-101,-165,0};
		tmpFrame[15]=new int[]{8,-119,-165,2};

		this.fm=tmpFrame;
		this.setFs();
		this.fi=0;
		this.actSkillFi=4;
		this.actFi=4;
	}
	
	
	//按朝向设置各动作的帧序列
	@Override
	public void setFs()
	{
		if(this.direction == 0){
			this.fs=new int[][]{
				{2},
				{0,0,1,1,0,0,2,2},
				{3,3,4,4,5,5,6,6,2,2,2,2,2,2,2,2,2,2},
				{0,0,14,14},
				{0,0,14,14},
				{0,0,14,14},
				{2},
				{3,3,4,4,5,5,6,6,2,2,2,2,2,2,2,2,2,2},
				
				{2}
				};
		}else{
			// The attack rows here hold 16 entries against 18 for direction 0, so the same act is
			// two entries shorter when facing this way.
			this.fs=new int[][]{
				{8},
				{7,7,8,8,7,7,9,9},
				{10,10,11,11,12,12,13,13,8,8,8,8,8,8,8,8},
				{7,7,15,15},
				{7,7,15,15},
				{7,7,15,15},
				{8},
				{10,10,11,11,12,12,13,13,8,8,8,8,8,8,8,8},
				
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
