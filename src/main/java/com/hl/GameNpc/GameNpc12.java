/*
 * Holds the sprite tables for one NPC kind. The constructor fills tilesData with four-int tile
 * rows and builds sixteen frames in fm. It then calls setFs to pick the frame sequences for each
 * action. Each fm frame is a run of four-int groups whose first value indexes tilesData, and each
 * fs value indexes fm, so the three tables must stay in step.
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class GameNpc12 extends GameBasicNpc{
	
	public GameNpc12(int _id,int _x, int _y, int _w, int _h, int _speed, int _totalHp, int _act, int _direction, int _type,int _other){
		super(_id,_x, _y, _w, _h, _speed, _totalHp,_act,_direction,_type,_other);
		//设置显示坐标
		this.tilesData=new int[][]{
				{2,1,212,182},
				{214,4,135,227},
				{385,190,3,1},
				{350,22,206,181},
				{510,209,98,103},
				{402,244,112,132},
				{316,230,86,157},
				{210,234,102,46},
				{208,287,99,44},
				{206,338,102,44},
				{7,184,193,179},
				{567,26,140,172}			
				};
		
		//帧数据:每组为图块索引、x偏移、y偏移、变换标志
		int[][] tmpFrame=new int[16][];
		tmpFrame[0]=new int[]{7,-59,-55,0,3,-82,-203,0};
		tmpFrame[1]=new int[]{8,-56,-54,0,0,-87,-209,0};
		tmpFrame[2]=new int[]{9,-59,-56,0,3,-82,-207,0};
		tmpFrame[3]=new int[]{7,-59,-56,0,1,-81,-254,0};
		// Three groups, so this frame stacks tiles 9, 10 and 6; its length must stay a multiple of
		// four.
		tmpFrame[4]=new int[]{9,-58,-54,0,10,-107,-205,0,6,-151,-214,0};
		tmpFrame[5]=new int[]{9,-58,-54,0,10,-107,-205,0,5,-173,-182,0};
		tmpFrame[6]=new int[]{9,-58,-54,0,10,-107,-205,0,4,-171,-149,0};
		
		tmpFrame[7]=new int[]{7,-51,-55,2,3,-132,-203,2};
		tmpFrame[8]=new int[]{8,-51,-54,2,0,-133,-209,2};
		tmpFrame[9]=new int[]{9,-51,-56,2,3,-132,-207,2};
		tmpFrame[10]=new int[]{7,-51,-56,2,1,-62,-254,2};
		tmpFrame[11]=new int[]{9,-52,-54,2,10,-94,-205,2,6,57,-214,2};
		tmpFrame[12]=new int[]{9,-52,-54,2,10,-94,-205,2,5,53,-182,2};
		tmpFrame[13]=new int[]{9,-52,-54,2,10,-94,-205,2,4,65,-149,2};
		
		tmpFrame[14]=new int[]{8,-57,-53,0,11,-82,-193,0};
		tmpFrame[15]=new int[]{8,-42,-53,2,11,-58,-193,2};

		this.fm=tmpFrame;
		// Runs after super has stored direction, which setFs reads.
		setFs() ;
		fi=0;
		actSkillFi=4;
		actFi=4;
	}
	
	
	//按朝向设置各动作的帧序列
	@Override
	public void setFs()
	{
		// Direction 0 takes this set and any other value takes the second; every entry must stay
		// below 16, the length of fm.
		if(direction == 0){
			fs=new int[][]{
				{2},
				{2,2,0,0,2,2,1,1},
				{3,3,3,3,3,3,4,4,5,5,6,6,2,2,2,2,2,2,2,2,2,2},
				{0,0,12,12},
				{0,0,12,12},
				{0,0,12,12},
				{2},
				{3,3,3,3,3,3,4,4,5,5,6,6,2,2,2,2,2,2,2,2,2,2},
				{2}
				};
		}else{
			fs=new int[][]{
					{8},
					{8,8,6,6,8,8,7,7},
					{10,10,10,10,10,10,11,11,12,12,13,13,8,8,8,8,8,8,8,8,8,8},
					{6,6,13,13},
					{6,6,13,13},
					{6,6,13,13},
					{8},
					{10,10,10,10,10,10,11,11,12,12,13,13,8,8,8,8,8,8,8,8,8,8},
					{8}
					};
		}
	}

	@Override
	public void update() {
	}
	
	
	
	@Override
	public void render(Canvas canvas ,Paint paint ){
	}
	
	/**
	 * The body is empty, so calling this draws nothing.
	 */
	public void drawHp(Canvas canvas,Bitmap texture,Paint paint){
		
	}
	
}
