/*
 * Configures a third enemy type on GameBasicNpc purely through data: tile rectangles, frame
 * layouts and per-direction sequences, with both trigger frames set to 4. It overrides neither
 * attack hook, so attack behaviour is whatever GameBasicNpc provides. drawHp, render and update
 * have empty bodies.
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class GameNpc11 extends GameBasicNpc {

	public GameNpc11(int _id, int _x, int _y, int _w, int _h, int _speed, int _totalHp, int _act, int _direction,
			int _type, int _other) {
		super(_id, _x, _y, _w, _h, _speed, _totalHp, _act, _direction, _type, _other);

		// sprite sheet regions: x, y, width, height
		tilesData = new int[][] { { 6, 4, 149, 220 }, { 171, 2, 126, 234 }, { 315, 8, 223, 211 }, { 1, 227, 168, 76 },
				{ 172, 240, 172, 75 }, { 355, 239, 177, 78 }, { 5, 325, 159, 96 }, { 173, 326, 136, 121 },
				{ 316, 322, 116, 99 }, { 538, 15, 140, 228 } };
		// frames: groups of tile index, x offset, y offset, transform
		fm = new int[][] { 
			{ 3, -76, -67, 0, 0, -72, -225, 0 },
			{ 4, -77, -71, 0, 0, -72, -228, 0 },
			{ 5, -79, -74, 0, 0, -72, -231, 0 },
			{ 3, -76, -67, 0, 1, -71, -259, 0 },
			{ 5, -77, -68, 0, 2, -81, -224, 0, 6, -128, -183, 5 },
			{ 3, -73, -67, 0, 2, -81, -224, 0, 7, -157, -153, 5 },
			{ 5, -77, -68, 0, 2, -81, -224, 0, 8, -148, -118, 5 },
			{ 3, -92, -67, 2, 0, -77, -225, 2 },
			{ 4, -95, -71, 2, 0, -77, -228, 2 },
			{ 5, -98, -74, 2, 0, -77, -231, 2 },
			{ 3, -94, -67, 2, 1, -57, -259, 2 },
			{ 5, -102, -68, 2, 2, -144, -224, 2, 6, 30, -183, 4 },
			{ 3, -97, -67, 2, 2, -144, -224, 2, 7, 34, -153, 4 },
			{ 5, -102, -68, 2, 2, -144, -224, 2, 8, 47, -118, 4 },
			{ 5, -79, -68, 0, 9, -56, -225, 0 },
			{ 5, -98, -68, 2, 9, -84, -225, 2 } };
		// fm rows 4-6 and 11-13 add a third tile (6, 7 or 8). That tile uses transform 5 in the
		// first set and 4 in the second, while the other tiles use 0 or 2.
		setFs();
		fi = 0;
		actSkillFi = 4;
		actFi = 4;

	}

	@Override
	public void setFs() {
		if (direction == 0) {
			fs = new int[][] { { 2 }, { 2, 2, 0, 0, 2, 2,1,1 },
					{ 2, 2, 3, 3, 4, 4, 5, 5, 2, 2,0,0,2,2, 1,1 }, { 0, 0, 12, 12 },
					{ 0, 0, 12, 12 }, { 0, 0, 12, 12 }, { 2 },
					{ 2, 2, 3, 3, 4, 4, 5, 5, 2, 2,0,0,2,2, 1,1} , 
					{ 2 } };
		} else {
			fs = new int[][] { 
				   { 8 } ,
				   { 8, 8,6, 6, 8, 8,7,7}, 
				   { 8, 8,9,9, 10,10,11, 11, 8,8,6,6,8,8, 7,7},
				   { 6, 6, 13,13 },
				   { 6, 6, 13,13 }, { 6, 6, 13,13 },
				   { 8 }, { 8, 8, 9,9, 10,10, 11, 11, 8,8,6,6,8,8, 7,7},
				   {  8 } };
		}
	}
	
	/**
	 * The body is empty, so calling this on this type draws nothing.
	 */
	public void drawHp(Canvas g, Bitmap im, Paint p) {
        
	}


	@Override
	public void render(Canvas g, Paint p) {
	
	}
	
	@Override
	public void update() {
		
	}

}
