/*
 * Same table layout as the other NPC variants, but with nine tilesData entries. fm rows 4-6 and
 * 11-13 each pair tilesData 0 with entries 6, 5 and 4, and setFs orders fs from those fm rows.
 * update and render do nothing here.
 */
package com.hl.GameNpc;

import android.graphics.Canvas;
import android.graphics.Paint;

public class GameNpc5 extends GameBasicNpc {

	public GameNpc5(int _id, int _x, int _y, int _w, int _h, int _speed,
			int _totalHp, int _act, int _direction, int _type, int _other) {
		super(_id, _x, _y, _w, _h, _speed, _totalHp, _act, _direction, _type,
				_other);
		tilesData=new int[][]{{11,10,207,186},
				{225,3,219,185},
				{446,2,213,186},
				{16,198,209,181},
				{444,198,81,116},
				{526,197,93,130},
				{621,192,107,148},
				{227,201,211,179},
				{675,0,222,191}						
		};
		fm=new int[][]{{7,-108,-180,0},{1,-110,-185,0},{2,-103,-186,0},{3,-106,-182,0},
				{0,-95,-186,0,6,-157,-139,0},
				{0,-95,-186,0,5,-146,-124,0},
				{0,-95,-186,0,4,-139,-119,0},
				
				{7,-111,-180,2},{1,-117,-185,2},{2,-118,-186,2},{3,-111,-182,2},
				{0,-120,-186,2,6,42,-139,2},
				{0,-120,-186,2,5,45,-124,2},
				{0,-120,-186,2,4,50,-119,2},
				{8,-90,-177,0},{8,-131,-177,2}					
		};
		// fs indexes fm: direction 0 uses rows 0-6 and 14, any other direction rows 7-13 and 15.
		this.setFs();
		fi=0;
		actSkillFi=3;
		actFi=3;
	}

	@Override
	public void setFs() {
		if(this.direction==0){
			// Rows 2 and 7 hold 18 entries: each of fm 3 to 6 appears twice, then fm 2 repeats ten
			// times.
			fs=new int[][]{{2},{2,2,1,1,2,2,0,0},
					{3,3,4,4,5,5,6,6,2,2,2,2,2,2,2,2,2,2},
					{0,0,14,14},{0,0,14,14},{0,0,14,14},
					{2},{3,3,4,4,5,5,6,6,2,2,2,2,2,2,2,2,2,2},{2}
			};
		}else{
			fs=new int[][]{{8},{9,9,7,7,9,9,8,8},
					{10,10,11,11,12,12,13,13,8,8,8,8,8,8,8,8,8,8},
					{7,7,15,15},{7,7,15,15},{7,7,15,15},
					{8},{10,10,11,11,12,12,13,13,8,8,8,8,8,8,8,8,8,8},{8}
			};
		}
	}

	@Override
	public void render(Canvas g, Paint paint) {}

	@Override
	public void update() {}

}
