/*
 * Configures a second enemy type on GameBasicNpc with its own tile rectangles, frame layouts and
 * per-direction sequences. Both attack hooks fire a type-3 bullet once fi equals actFi. The bullet
 * appears 46 px to the facing side of x and 122 px above y. A single random actWidth also becomes
 * both attack distances.
 */
package com.hl.GameNpc;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.MathUtils;
import com.hl.commdata.Data;

public class GameNpc10 extends GameBasicNpc {

	public GameNpc10(int _id, int _x, int _y, int _w, int _h, int _speed, int _totalHp, int _act, int _direction, int _type,
			int _other) {
		super(_id, _x, _y, _w, _h, _speed, _totalHp, _act, _direction, _type, _other);

		// sprite sheet regions: x, y, width, height
		tilesData = new int[][] {
									{ 0, 0, 111,  199 },
									{ 111, 0,  91,  189 }, 
									{ 202, 0, 100,  182 },
									{ 310, 3,49,  47}, 
									{ 307, 53,54, 42 },
									{ 310, 97,  49,  40 },
									{ 308, 139,52,  38 }, 
									{ 363, 12,95, 169 } 
									};
		
		// frames: groups of tile index, x offset, y offset, transform
		fm = new int[][] {
									{ 1, -46, -194, 0 }, 
									{ 1, -46, -197, 0 }, 
									{ 1, -46, -200, 0 },
									{ 2, -55, -194, 0 }, 
									{ 1, -46, -194, 0 }, 
									{ 3, 10, -169, 0, 3, 2, -121, 0, 3, 2, -79, 0, 3, 12, -39, 0, 0, -65, -176, 0 }, 
									{ 4, 12, -157, 0, 4, 4, -118, 0, 4, 0, -74, 0, 4, 12, -35, 0, 0, -65, -176, 0 },
									{ 5, 15, -160, 0, 5, -1, -116, 0, 5, -7, -73, 0, 5, 12, -29, 0, 0, -65, -176, 0 },
									{ 6, 7, -160, 0, 6, -9, -118, 0, 6, -10, -74, 0, 6, 6, -30, 0, 0, -65, -176, 0 },
									{ 1, -46, -194, 2 }, 
									{ 1, -46, -197, 2 }, 
									{ 1, -46, -200, 2 },
									{ 2, -46, -194, 2 }, 
									{ 1, -46, -194, 2 }, 
									{ 3, -65, -169, 2, 3, -57, -121, 2, 3, -57, -79, 2, 3, -67, -39, 2, 0, -52, -176, 2 }, 
									{ 4, -72, -157, 2, 4, -64, -118, 2, 4, -60, -74, 2, 4, -72, -35, 2, 0, -52, -176, 2 },
									{ 5, -70, -160, 2, 5, -54, -116, 2, 5, -48, -73, 2, 5, -67, -29, 2, 0, -52, -176, 2 },
									{ 6, -65, -160, 2, 6, -49, -118, 2, 6, -48, -74, 2, 6, -64, -30, 2, 0, -52, -176, 2 },
									{ 7, -48, -169, 0 },
									{ 7, -47, -169 ,2} };
		// Several fm rows stack five tiles each: four copies of one of tiles 3-6 at different y
		// offsets, plus tile 0. Rows 9-17 repeat rows 0-8 with transform 2 and adjusted x offsets.
		setFs();
		fi = 0;
		actSkillFi = 6;
		actFi = 6;
		
		actWidth = MathUtils.ranNumInt(300, 500);
		// Both distances copy the random actWidth. For example, a roll of 420 makes actWidth,
		// actDistance and actSkillDistance all 420.
		actDistance = actWidth;
		actSkillDistance = actWidth;
		
	}

	@Override
	public void setFs() {
		// The direction-0 table uses fm rows 0-4 and 18. The other table uses rows 9-13 and 19,
		// where row 19's tile-7 entry carries transform 2.
		if (direction == 0) {
			fs = new int[][] { 
			                               { 2 }, 
				                           { 0, 0, 1, 1, 2, 2,1,1 }, 
				                           { 3, 3, 3,3,3,3,4,4,4,4,4,4,4,4, 2,2, 2,2,2,2,2,2,2,2},
				                           { 0, 0, 18,18 }, 
				                           { 0, 0, 18,18 }, 
				                           { 0, 0, 18,18 }, 
				                           { 2 },
				                           { 3, 3, 3,3,3,3,4,4,4,4,4,4,4,4, 2,2, 2,2,2,2,2,2,2,2},
				                           { 2 } };
		} else {
			fs = new int[][] { 
					                       { 10 } ,
				                           { 9, 9,10, 10,11,11, 10, 10}, 
				                           { 12, 12,12,12,12,12,13,13,13,13,13,13,13,13, 10,10, 10,10,10,10,10,10,10,10},
				                           { 9, 9, 19,19 },
				                           { 9, 9,19,19 }, 
				                           { 9, 9,19,19 },
				                           {10 }, 
				                           { 12, 12,12,12,12,12,13,13,13,13,13,13,13,13, 10,10, 10,10,10,10,10,10,10,10},
				                           { 10 } };
		}
	}

	@Override
	public void actPhysics() {
		detectionDir();
		if (fi == actFi) {
			if (direction == 0) {
				// With x = 500 and direction 0 the bullet starts at x 454, and any other direction
				// gives 546. Both use y - 122 whatever the height is.
				Data.instance.Face.Game.nBulletM.create(3, x - 46, y  - 122, direction, act,0,0);
			} else {
				Data.instance.Face.Game.nBulletM.create(3, x + 46, y - 122, direction, act,0,0);
			}
		}
	}

	@Override
	public void actSkill() {
		detectionDir();
		// This is gated on actFi, like actPhysics. Both actFi and actSkillFi are 6 here.
		if (fi == actFi) {
			// The gate and spawn points match actPhysics, so either hook produces the same type-3
			// shot on frame 6.
			if (direction == 0) {
				Data.instance.Face.Game.nBulletM.create(3, x - 46, y - 122, direction, act,0,0);
			} else {
				Data.instance.Face.Game.nBulletM.create(3, x + 46, y - 122, direction, act,0,0);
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
