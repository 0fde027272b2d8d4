/*
 * Configures one enemy type on top of GameBasicNpc. The constructor fills the tile rectangles,
 * frame layouts and per-direction frame sequences, and picks random attack tuning. Both attack
 * hooks spawn a type-0 bullet through Data.instance.Face.Game.nBulletM when fi matches their
 * trigger frame. Direction 0 places the shot 50 px left of x, and any other direction places it 50
 * px right.
 */
package com.hl.GameNpc;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.MathUtils;
import com.hl.commdata.Data;

public class GameNpc1 extends GameBasicNpc {

	public GameNpc1(int _id, int _x, int _y, int _w, int _h, int _speed, int _totalHp, int _act, int _direction, int _type,
			int _other) {
		super(_id, _x, _y, _w, _h, _speed, _totalHp, _act, _direction, _type, _other);

		// sprite sheet regions: x, y, width, height
		tilesData = new int[][] {
									{ 1, 0, 227, 206 }, 
									{ 236, 0, 206, 207 }, 
									{ 474, 0, 208, 201 },
									{ 474, 279, 1, 1 }, 
									{ 475, 236, 173, 32 }, 
									{ 223, 216 ,244, 205 },
									{ 16, 209, 202, 205 }, 
									{ 649, 213, 205, 181 } };
	
		// frames: groups of tile index, x offset, y offset, transform
		fm = new int[][] {
									{ 0, -79, -198, 0 }, 
									{ 1, -58, -198, 0 }, 
									{ 2, -59, -196, 0 },
									{ 6, -83, -196, 0, 4, -192, -92, 0 }, 
									{ 5, -127, -197, 0 }, 
									{ 6, -83, -196, 0 },
									{ 4, -87, -32, 0 }, 
									{ 0, -144, -198,2 }, 
									{ 1, -144, -198,2 },
									{ 2, -145, -196,2 }, 
									{ 6, -115, -196,2, 4, 23, -92,2 }, 
									{ 5, -113, -197,2 },
									{ 6, -115, -196,2 }, 
									{ 4, -87, -32 ,2},
									{ 7, -51, -171, 0 },
									{ 7, -150, -171 ,2} };
		// setFs reads the inherited direction, so it runs after super() has executed. fm rows 0-6
		// and 14 use transform 0, and rows 7-13 and 15 repeat the same tiles with transform 2.
		setFs();
		fi = 0;
		actSkillFi = 4;
		actFi = 4;
		// actWidth is drawn per instance from MathUtils.ranNumInt(350, 600), so two NPCs of this
		// type can differ, while actHeight is fixed at 160.
		actWidth = MathUtils.ranNumInt(350, 600);
		actHeight = 160;
		disBei = MathUtils.ranNumInt(3, 6);
	}

	@Override
	public void setFs() {
		// The direction-0 table draws only on fm rows 0-6 and 14, and the other table draws only
		// on rows 7-12 and 15.
		if (direction == 0) {
			fs = new int[][] { 
				{ 2 }, 
				{ 2, 2, 1, 1, 2, 2, 0, 0 }, 
				{ 3, 3, 4, 4, 5, 5, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2 },
				{ 2, 2, 14, 14 }, 
				{ 2, 2, 14, 14 }, 
				{ 2, 2, 14, 14 }, 
				{ 2 },
				{ 3, 3, 4, 4, 5, 5, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2 }, 
				{ 2 } };
		} else {
			fs = new int[][] { 
				{ 8 } ,
				{ 9, 9,7, 7, 9, 9, 8, 8}, 
				{ 10, 10,11, 11, 12, 12, 8, 8, 8, 8, 8, 8, 8, 8, 8}, 
				{ 9, 9, 15,15 },
				{ 9, 9, 15,15 }, 
				{ 9, 9, 15,15 },
				{8 }, 
				{ 10, 10, 11, 11, 12, 12, 8, 8, 8, 8, 8, 8, 8, 8, 8}, 
				{ 8 } };
		}
	}


	@Override
	public void actPhysics() {
		detectionDir();
		if (fi == actFi) {
			playActSound();
			if (direction == 0) {
				// With height 200 the shot spawns at y - 100 + 44 = y - 56. Integer division drops
				// the half pixel of an odd height.
				Data.instance.Face.Game.nBulletM.create(0, x - 50, y - height / 2 + 44, direction, act,0,0);
			} else {
				Data.instance.Face.Game.nBulletM.create(0, x + 50, y - height / 2 + 44, direction, act,0,0);
			}

		}
	}

	@Override
	public void actSkill() {
		detectionDir();
		// This fires the same shot as actPhysics, but on actSkillFi.
		if (fi == actSkillFi) {
			playActSound();
			if (direction == 0) {
				Data.instance.Face.Game.nBulletM.create(0, x - 50, y - height / 2 + 44, direction, act,0,0);
			} else {
				Data.instance.Face.Game.nBulletM.create(0, x + 50, y - height / 2 + 44, direction, act,0,0);
			}

		}
	}

	@Override
	public void render(Canvas g, Paint p) {
	}
	@Override
	public void update() {
	}
}
