/*
 * Defines one enemy type. It sets the rectangles of its sprite pieces, the composite frames built
 * from them, and per-direction frame sequences for each state. It also sets its attack timing and
 * hit box.
 */
package com.hl.GameNpc;

import android.graphics.Canvas;
import android.graphics.Paint;

 public class GameNpc0 extends GameBasicNpc {
 	public GameNpc0(int _id,int _x, int _y, int _w, int _h, int _speed,int _totalHp, int _act, int _direction,int _type,int _other) {
 		super(_id,_x, _y, _w, _h,_speed,_totalHp, _act, _direction,_type,_other);
 		this.tilesData=new int[][]{
				{17,0,240,224},
				{262,43,329,171},
				{591,178,61,88},
				{563,267,72,158},
				{484,216,80,150},
				{256,233,228,213},
				{11,236,232,217},
				{648,8,241,160},
			};
			
 		// Each composite frame is a group of four values whose first value picks a row of
 		// tilesData. Frames 0-5 and 6-11 match pairs differing in the fourth value, and 12 and 13
 		// are single-piece frames.
 		this.fm = new int[][] { 
 				{0,-103,-214,0},
 				{6,-91,-206,0},
 				{5,-90,-207,0},
 				{1,-230,-167,0,3,-214,-173,0},
 				{1,-230,-167,0,4,-210,-175,0},
 				{1,-230,-167,0,2,-198,-107,0},
 				{0,-134,-214,2},
 				{6,-138,-206,2},
 				{5,-135,-207,2},
 				{1,-96,-167,2,3,145,-173,2},
 				{1,-96,-167,2,4,133,-175,2},
 				{1,-96,-167,2,2,140,-107,2},
 				{7,-57,-154,0},
 				{7,-181,-154,2},
 		};
 		
 		// Runs only after fm exists, so fs always refers to valid frames.
 		this.setFs();
 		this.fi = 0;
 		
 		this.actSkillFi=4;
 		// Damage is checked on sequence index 4, the first pose of the second attack frame.
 		this.actFi=4;
 		this.actWidth=400;
 		this.actHeight=160;
 	}
 	@Override
 	public void render(Canvas g, Paint paint) {
 	}
 	@Override
 	public void update() {
 	}

	@Override
	public void setFs() {
 		if (this.direction==0) {
 			// Each pose repeats twice, so it shows for two updates. Attack and skill share the
 			// 16-step sequence, and knockback, launch and death end on frame 12 (13 when facing
 			// right).
 			this.fs = new int[][] {{2},{2,2,0,0,2,2,1,1},{2,2,3,3,4,4,5,5,2,2,0,0,2,2,1,1},{0,0,12,12},{0,0,12,12},{0,0,12,12},{2},{2,2,3,3,4,4,5,5,2,2,0,0,2,2,1,1},{2}};
		}else {
			this.fs = new int[][] {{8},{8,8,6,6,8,8,7,7},{8,8,9,9,10,10,11,11,8,8,6,6,8,8,7,7},{6,6,13,13},{6,6,13,13},{6,6,13,13},{8},{8,8,9,9,10,10,11,11,8,8,6,6,8,8,7,7},{8}};
 		}
 	}
 }
