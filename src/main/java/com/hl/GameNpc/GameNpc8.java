/*
 * Sets up a GameBasicNpc subclass that only fills lookup tables and sets its frame counters.
 * tilesData has ten four-number rows. Each fm row holds one or two groups of four, and each group
 * begins with a tilesData index. setFs picks an fs table of fm indices by direction, and fi starts
 * at 0 with actFi and actSkillFi both 3.
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class GameNpc8 extends GameBasicNpc {
	public GameNpc8(int _id, int _x, int _y, int _w, int _h, int _speed, int _totalHp, int _act, int _direction,
			int _type, int _other) {
		super(_id, _x, _y, _w, _h, _speed, _totalHp, _act, _direction, _type, _other);
		tilesData = new int[][] { { 0, 0, 238, 193 }, { 421, 239, 1, 1 }, { 254, 4, 162, 276 }, { 420, 39, 249, 182 },
				{ 671, 7, 61, 261 }, { 668, 285, 105, 263 }, { 509, 254, 119, 324 }, { 243, 286, 247, 187 },
				{ 8, 219, 236, 186 }, { 750, 5, 252, 182 } };
		// Rows 4–6 and 11–13 carry two groups, so those frames name two tiles each; rows 0–6 and
		// 14 serve direction 0, rows 7–13 and 15 the other direction.
		fm = new int[][] { { 7, -141, -180, 0 }, { 8, -133, -178, 0 }, { 3, -146, -177, 0 }, { 2, -113, -271, 0 },
				{ 0, -167, -188, 0, 6, -211, -313, 0 }, { 0, -167, -188, 0, 5, -213, -264, 0 },
				{ 0, -167, -188, 0, 4, -180, -261, 0 }, { 7, -103, -180, 2 }, { 8, -100, -178, 2 },
				{ 3, -100, -177, 2 }, { 2, -46, -271, 2 }, { 0, -68, -188, 2, 6, 95, -313, 2 },
				{ 0, -68, -188, 2, 5, 111, -264, 2 }, { 0, -68, -188, 2, 4, 122, -261, 2 }, { 9, -142, -175, 0 },
				{ 9, -107, -175, 2 } };
		setFs();
		fi = 0;
		actSkillFi = 3;
		actFi = 3;
	}

	@Override
	public void setFs() {
		if (direction == 0) {
			// Rows 0, 6 and 8 hold the single frame fm 2; row 2 plays fm 3–6 for two steps each,
			// then stays on fm 2.
			fs = new int[][] { { 2 }, { 0, 0, 1, 1, 0, 0, 2, 2 }, { 3, 3, 4, 4, 5, 5, 6, 6, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
					2 }, { 0, 0, 14, 14 }, { 0, 0, 14, 14 }, { 0, 0, 14, 14 }, { 2 },
					{ 3, 3, 4, 4, 5, 5, 6, 6, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2 }, { 2 } };
		} else {
			// Mirror of the direction 0 table using fm 7–13 and 15, with fm 8 as the resting
			// frame.
			fs = new int[][] { { 8 }, { 7, 7, 8, 8, 7, 7, 9, 9 },
					{ 10, 10, 11, 11, 12, 12, 13, 13, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8 }, { 7, 7, 15, 15 },
					{ 7, 7, 15, 15 }, { 7, 7, 15, 15 }, { 8 },
					{ 10, 10, 11, 11, 12, 12, 13, 13, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8 }, { 8 } };
		}
	}

	@Override
	public void update() {

	}

	@Override
	public void render(Canvas canvas, Paint paint) {

	}

	/**
	 * Empty body, so calling it on this NPC draws nothing.
	 */
	public void drawHp(Canvas canvas, Bitmap image, Paint paint) {
	}
}
