/*
 * Sets up another NPC variant's frame tables: ten tilesData entries, fm rows built from them, and
 * fs sequences of fm row indices that setFs picks by direction. update and render do nothing here.
 */
package com.hl.GameNpc;

import android.graphics.Canvas;
import android.graphics.Paint;

public class GameNpc6 extends GameBasicNpc {

	public GameNpc6(int _id, int _x, int _y, int _w, int _h, int _speed,
			int _totalHp, int _act, int _direction, int _type, int _other) {
		super(_id, _x, _y, _w, _h, _speed, _totalHp, _act, _direction, _type,
				_other);
		tilesData=new int[][]{{13,6,56,85},
				{70,2,80,135},
				{1,92,69,107},
				{149,0,218,187},
				{367,0,233,204},
				{498,255,2,4},
				{458,205,220,170},
				{224,212,218,171},
				{5,206,217,173},
				{613,0,222,202}						
		};
		fm=new int[][]{{8,-148,-163,0},{6,-149,-165,0},{7,-149,-165,0},{4,-160,-198,0},
				{3,-141,-169,0,1,-161,-128,0},
				{3,-141,-169,0,2,-161,-101,0},
				{3,-141,-169,0,0,-151,-77,0},
				
				{8,-69,-163,2},{6,-71,-165,2},{7,-69,-165,2},{4,-73,-198,2},
				{3,-77,-169,2,1,81,-128,2},
				{3,-77,-169,2,2,92,-101,2},
				{3,-77,-169,2,0,95,-77,2},
				{9,-132,-164,0},{9,-91,-164,2}					
		};
		// Called after fm is filled; direction 0 draws on fm rows 0-6 and 14, any other direction
		// on rows 7-13 and 15.
		this.setFs();
		fi=0;
		// Index 4 of fs row 2 is fm 5 for direction 0 (3,3,4,4,5...) and fm 12 otherwise
		// (10,10,11,11,12...).
		actSkillFi=4;
		actFi=4;
	}

	@Override
	public void setFs() {
		if(this.direction==0){
			fs=new int[][]{{2},{0,0,1,1,0,0,2,2},
					{3,3,4,4,5,5,6,6,2,2,2,2,2,2,2,2,2,2},
					{0,0,14,14},{0,0,14,14},{0,0,14,14},
					{2},{3,3,4,4,5,5,6,6,2,2,2,2,2,2,2,2,2,2},{2}
			};
		}else{
			// Unlike direction 0, rows 2 and 7 here hold 16 entries: eight repeats of fm 8 instead
			// of ten of fm 2.
			fs=new int[][]{{8},{7,7,8,8,7,7,9,9},
					{10,10,11,11,12,12,13,13,8,8,8,8,8,8,8,8},
					{7,7,15,15},{7,7,15,15},{7,7,15,15},
					{8},{10,10,11,11,12,12,13,13,8,8,8,8,8,8,8,8},{8}
			};
		}
	}

	@Override
	public void update() {}

	@Override
	public void render(Canvas g, Paint paint) {	}

}
