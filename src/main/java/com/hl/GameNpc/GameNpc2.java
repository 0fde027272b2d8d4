/*
 * Defines an NPC that supplies its own sprite data to the base class: tile rectangles, frames
 * built from those tiles, and frame sequences chosen by facing direction. Its update and render
 * methods do nothing.
 */
package com.hl.GameNpc;

import android.graphics.Canvas;
import android.graphics.Paint;

public class GameNpc2 extends GameBasicNpc{
	public GameNpc2(int _id, int _x, int _y, int _w, int _h, int _speed,
            int _totalHp,int _act,int _direction ,int _type,int _other) {
		super( _id,  _x,  _y,  _w,  _h,  _speed,
				 _totalHp, _act, _direction, _type, _other);
		// Eight rows, indexed 0 to 7 by the tile entries of fm.
		this.tilesData=new int[][]{
				{  7,1,173+100,169},
				{286,9,240     ,161},
				{13 ,173,239,164},
				{258,172,239,159},
				{518,265,190,129},
				{532,172,156,92},
				{536,6,240,162},
				{718,183,227,161},
				};
		
		
		
		// Rows with eight values draw two tiles. Rows 6 to 11 mirror rows 0 to 5 with anchor 2 and
		// shifted offsets.
		this.fm = new int[][]{//tile,x,y,anchor
				{6,-45-100,-154,0},
				{2,-45-100,-155,0},
				{3,-46-100,-152,0},
				{1,-25-100,-153,0},
				{0,-185,-161,0,5,-185,-131,0},
				{0,-185,-161,0,4,-185,-140,0},
				{6,-95,-154,2},
				{2,-94,-155,2},
				{3,-93,-152,2},
				{1,-115,-153,2},
				{0,-88,-161,2,5,29,-131,2},
				{0,-88,-161,2,4,-5,-140,2},
				{7,-118,-138,0},
				{7,-109,-138,2},
		};
		
		
		// This call must come after super, because setFs reads the direction field that super
		// sets.
		this.setFs();
		fi=0;
		actSkillFi=4;
		actFi=4;
		
		actWidth=400;
		actHeight=160;
	}
	/**
	 * Direction 0 selects fm rows 0 to 5 and 12; any other direction selects 6 to 11 and 13.
	 */
	public void setFs(){
		this.fs = direction==0?new int[][]{
				{2},
				{2,2,1,1,2,2,0,0},
				{3,3,4,4,5,5,2,2,2,2,2,2,2,2,2,2},
				{2,2,12,12},
				{2,2,12,12},
				{2,2,12,12},
				{2},
				{3,3,4,4,5,5,2,2,2,2,2,2,2,2,2,2},
				{2},
	}:new int[][]{
				{8},
				{8,8,6,6,8,8,7,7},
				{9,9,10,10,11,11,8,8,8,8,8,8,8,8,8,8},
				{8,8,13,13},
				{8,8,13,13},
				{8,8,13,13},
				{8},
				{9,9,10,10,11,11,8,8,8,8,8,8,8,8,8,8},
				{8}
				};
	}
	public void update(){
		
	}
	public void render(Canvas g,Paint paint){
		
	}
}
