/*
 * Sets up a GameBasicNpc subclass that fills lookup tables and sets its frame counters, with no
 * attack logic of its own. tilesData lists 14 four-number rows. Each fm row holds one to three
 * groups of four, and each group starts with a tilesData index. setFs chooses an fs table of fm
 * indices by direction, and actFi and actSkillFi are both 8.
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class GameNpc9 extends GameBasicNpc {

	public GameNpc9(int _id, int _x, int _y, int _w, int _h, int _speed, int _totalHp, int _act, int _direction,
			int _type, int _other) {
		super(_id, _x, _y, _w, _h, _speed, _totalHp, _act, _direction, _type, _other);
		tilesData = new int[][] {
				{ 0, 0, 230, 260 }, { 230, 0, 231, 260 }, { 461, 0, 227, 260 }, { 688, 0, 246, 260 },
				{ 0, 260, 230, 312 }, { 230, 260, 232, 312 }, { 463, 259, 225, 313 }, { 687, 261, 247, 310 },
				{ 0, 593, 321, 341 }, { 329, 593, 206, 177 }, { 627, 593, 227, 168 }, { 359, 781, 121, 138 },
				{ 638, 776, 228, 148 }, { 935, 2, 205, 236 } };

		// Groups end in a value from 0 to 5; rows 0–9 and 20 serve direction 0, rows 10–19 and 21
		// the other direction, and rows 8 and 18 combine three tiles in one frame.
		fm = new int[][] {
				{ 0, -153, -236, 0 }, { 2, -152, -235, 0 }, { 3, -149, -237, 0 }, { 1, -155, -237, 0 },
				{ 4, -142, -302, 0 }, { 5, -128, -302, 0 }, { 6, -103, -303, 0 }, { 9, -84, -270, 3, 7, -131, -301, 0 },
				{ 8, -233, -256, 0, 10, -310, -171, 0, 11, -249, -276, 5 }, { 8, -233, -256, 0, 11, -235, -153, 0 },
				{ 0, -80, -236, 2 },
				{ 2, -78, -235, 2 }, { 3, -100, -237, 2 }, { 1, -79, -237, 2 }, { 4, -86, -302, 2 },
				{ 5, -102, -302, 2 }, { 6, -120, -303, 2 }, { 9, -120, -270, 1, 7, -114, -301, 2 }, { 8, -86, -256, 2,
						10, 85, -171, 2, 11, 113, -276, 4 }, { 8, -86, -256, 2, 11, 116, -153, 2 },
				{ 13, -118, -227, 0 }, { 13, -90, -227, 2 } };
		setFs();
		fi = 0;
		// Frame value 8 lies inside row 2 of fs, whose 22 entries run the fm 4–9 sequence before
		// resting.
		actSkillFi = 8;
		actFi = 8;
	}

	@Override
	public void setFs() {
		if (direction == 0) {
			// Row 2 shows fm 4–9 for two steps each, then holds fm 2 for ten steps; rows 3–5
			// alternate fm 0 and 20.
			fs = new int[][] { { 2 }, { 0, 0, 3, 3, 1, 1, 2, 2 }, { 4, 4, 5, 5, 6, 6, 7, 7, 8, 8, 9, 9, 2, 2, 2, 2, 2,
					2, 2, 2, 2, 2 }, { 0, 0, 20, 20 }, { 0, 0, 20, 20 }, { 0, 0, 20, 20 }, { 2 },
					{ 4, 4, 5, 5, 6, 6, 7, 7, 8, 8, 9, 9, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2 }, { 2 } };
		} else {
			// Same layout for the other direction, using fm 10–19 and 21 with fm 10 as the resting
			// frame.
			fs = new int[][] { { 10 }, { 10, 10, 13, 13, 11, 11, 12, 12 },
					{ 14, 14, 15, 15, 16, 16, 17, 17, 18, 18, 19, 19, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10 },
					{ 10, 10, 21, 21 }, { 10, 10, 21, 21 }, { 10, 10, 21, 21 }, { 10 },
					{ 14, 14, 15, 15, 16, 16, 17, 17, 18, 18, 19, 19, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10 }, { 10 } };
		}
	}

	/**
	 * Empty body, so no health display is drawn for this NPC by this method.
	 */
	public void drawHp(Canvas canvas, Bitmap image, Paint paint) {
	}

	@Override
	public void update() {
	}

	@Override
	public void render(Canvas canvas, Paint paint) {

	}

}
