/*
 * Holds one NPC variant's frame tables. Each fm row has one or two groups of four values, and the
 * first value of each group indexes tilesData. setFs fills fs with sequences of fm indices chosen
 * by direction. update and render do nothing here.
 */
package com.hl.GameNpc;

import android.graphics.Canvas;
import android.graphics.Paint;

public class GameNpc4 extends GameBasicNpc {

	public GameNpc4(int _id, int _x, int _y, int _w, int _h, int _speed,
			int _totalHp, int _act, int _direction, int _type, int _other) {
		super(_id, _x, _y, _w, _h, _speed, _totalHp, _act, _direction, _type,
				_other);
		tilesData=new int[][]{{10,5,292,185},
				{306,10,251,179},
				{557,9,272,177},
				{0,190,243,166},
				{243,190,247,165},
				{503,190,160,96},
				{667,188,181,132},
				{846,8,185,251}						
		};
		fm=new int[][]{{2,-171,-181,0},{3,-166,-168,0},{4,-167,-166,0},{1,-159,-169,0},
				{0,-213,-174,0,5,-213,-81,0},
				{0,-213,-174,0,6,-211,-92,0},
				
				{2,-103,-181,2},{3,-79,-168,2},{4,-82,-166,2},{1,-94,-169,2},
				{0,-81,-174,2,5,51,-81,2},
				{0,-81,-174,2,6,28,-92,2},
				{7,-151,-164,6},{7,-99,-164,7}					
		};
		// Must follow fm because fs values are fm row indices: direction 0 uses rows 0-5 and 12,
		// any other direction rows 6-11 and 13.
		this.setFs();
		fi=0;
		// Index 3 of fs row 2 is fm 4 for direction 0 (3,3,4,4...) and fm 10 otherwise.
		actSkillFi=3;
		actFi=3;
	}

	@Override
	public void setFs() {
		if(this.direction==0){
			fs=new int[][]{{2},{0,0,1,1,0,0,2,2},
					{3,3,4,4,5,5,2,2,2,2,2,2,2,2,2,2},
					{0,0,12,12},{0,0,12,12},{0,0,12,12},
					{2},{3,3,4,4,5,5,2,2,2,2,2,2,2,2,2,2},{2}
			};
		}else{
			fs=new int[][]{{8},{6,6,7,7,6,6,8,8},
					{9,9,10,10,11,11,8,8,8,8,8,8,8,8,8,8},
					{6,6,13,13},{6,6,13,13},{6,6,13,13},
					{8},{9,9,10,10,11,11,8,8,8,8,8,8,8,8,8,8},{8}
			};
		}
	}

	@Override
	public void update() {}

	@Override
	public void render(Canvas g, Paint paint) {}

}
