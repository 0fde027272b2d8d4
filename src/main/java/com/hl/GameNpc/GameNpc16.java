/*
 * Sets up one NPC variant for its base NPC class. It builds a table of source rectangles, a table
 * of frames made from them, and frame sequences chosen by direction. The constructor fills both
 * tables first and then calls setFs. update, render and drawHp are overridden with empty bodies.
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class GameNpc16 extends GameBasicNpc {
	public GameNpc16(int _id, int _x, int _y, int _w, int _h, int _speed, int _totalHp,
			int _act, int _direction, int _type, int _other) {
		super(_id, _x, _y, _w, _h, _speed, _totalHp, _act, _direction, _type,
				_other);

		// Each row holds four numbers. The first value of every fm group indexes these 13 rows, so
		// only 0 to 12 are valid there.
		tilesData = new int[][] {
				{ 24, 8, 306, 218 },
				{ 586, 206, 1, 2 },
				{ 585, 205, 1, 1 },
				{ 335, 12, 305, 202 },
				{ 646, 2, 306, 203 },
				{ 664, 225, 44, 38 },
				{ 726, 228, 102, 38},
				{ 727, 268, 101, 39 },
				{ 727, 313, 95, 39 },
				{ 723, 356, 101, 39 },
				{ 332, 218, 308, 203},
				{ 11, 228, 307, 205},
				{ 837, 198, 304, 193}
				};

		// Each row is one or two groups of four: a tilesData row, an x and a y offset, and a flag
		// of 0 or 2. Rows 9 to 17 repeat rows 0 to 8, and row 19 repeats row 18, with flag 2.
		fm = new int[][] {
				new int[]{11,-154,-206,0},   		//0
				new int[]{4,-154,-203,0},   		//1
				new int[]{10,-155,-204,0},   		//2
				new int[]{3,-152,-203,0},   		//3
				new int[]{0,-154,-219,0},   		//4
				new int[]{6,-48,-21,0,5,-55,-20,0},	//5
				new int[]{7,-51,-20,0,5,-55,-20,0},	//6
				new int[]{8,-50,-21,0,5,-55,-20,0},	//7
				new int[]{9,-53,-20,0,5,-55,-20,0},	//8
				new int[]{11,-154,-206,2},   		//9
				new int[]{4,-153,-203,2},   		//10
				new int[]{10,-154,-204,2},   		//11
				new int[]{3,-154,-203,2},   		//12
				new int[]{0,-153,-219,2},   		//13
				new int[]{6,-56,-21,2,5,9,-20,2},	//14
				new int[]{7,-52,-20,2,5,9,-20,2},	//15
				new int[]{8,-47,-21,2,5,9,-20,2},	//16
				new int[]{9,-50,-20,2,5,9,-20,2},	//17
				new int[]{12,-154,-194,0},   		//18
				new int[]{12,-151,-194,2},   		//19
				};
		// This runs after fm is built, because the sequences hold fm row indices.
		setFs();
		fi = 0;

		actSkillFi = 4;
		actFi = 4;
	}
	@Override
	public void setFs(){
		// Direction 0 uses fm rows 0 to 5 and 12, and any other direction uses rows 6 to 11 and
		// 13. fs is rebuilt only when this method runs.
		if(direction ==0){
		fs = new int[][] {
			new int[]{2},
			new int[]{2,2,0,0,2,2,1,1},
			new int[]{2,2,3,3,4,4,5,5,2,2,0,0,2,2,1,1},
			new int[]{0,0,12,12},
			new int[]{0,0,12,12},
			new int[]{0,0,12,12},
			new int[]{2},
			new int[]{2,2,3,3,4,4,5,5,2,2,0,0,2,2,1,1},
			new int[]{2},
			};
		}else{
			fs = new int[][] {
					new int[]{8},
					new int[]{8,8,6,6,8,8,7,7},
					new int[]{8,8,9,9,10,10,11,11,8,8,6,6,8,8,7,7},
					new int[]{6,6,13,13},
					new int[]{6,6,13,13},
					new int[]{6,6,13,13},
					new int[]{8},
					new int[]{8,8,9,9,10,10,11,11,8,8,6,6,8,8,7,7},
					new int[]{8},
					};
		}
		
	}
	@Override
	public void update() {
		
	}
	@Override
	public void render(Canvas g, Paint paint){
	}
	public void drawHp(Canvas g, Bitmap im, Paint paint) {

	}
}
