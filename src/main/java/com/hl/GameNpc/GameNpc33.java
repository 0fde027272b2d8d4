/*
 * Defines one enemy type on top of GameBasicNpc by supplying its sprite data and its attack
 * timing. The constructor fills three tables in order: tilesData holds source rectangles, fm
 * builds each frame from those rectangles, and fs (from setFs) lists the fm frames to step through
 * for each action, picked by facing. The two attack hooks turn to the player and then apply damage
 * only on chosen values of the frame counter fi.
 */
package com.hl.GameNpc;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.commdata.Data;

public class GameNpc33 extends GameBasicNpc{
	public GameNpc33(int _id,int _x,int _y, int _w, int _h,int _speed,int _totalHp,int _act,int _direction,int _type,int _other){
		super(_id, _x, _y, _w, _h, _speed, _totalHp, _act, _direction, _type, _other);
		// Each row is x, y, width and height of one region in the sprite sheet. There are 41 rows,
		// 0 to 40, and fm refers to them by row number.
		tilesData = new int[][]{
			new int[]{0,0,203,259},//0
			new int[]{203,0,127,97},
			new int[]{203,97,129,120},
			new int[]{332,0,127,109},
			new int[]{332,109,138,119},//4
			new int[]{462,0,124,118},
			new int[]{470,118,140,116},//6
			new int[]{586,0,136,95},
			new int[]{610,95,127,123},//8
			new int[]{722,0,156,79},
			new int[]{737,79,118,129},//10
			new int[]{878,0,104,90},
			new int[]{855,90,98,97},//12
			new int[]{982,0,108,94},
			new int[]{953,94,98,86},//14
			new int[]{1090,0,133,94},
			new int[]{1051,94,163,76},//16
			new int[]{1234,0,390,335},//17
			new int[]{1644,0,420,337},//18
			new int[]{1659,413,405,243},//19
			new int[]{1233,344,412,323},//20
			
			new int[]{954,217,274,311},//21
			new int[]{684,231,266,313},
			new int[]{418,245,266,299},//23
			new int[]{213,236,204,326},//24
			new int[]{0,258,213,316},//25
			
			new int[]{0,573,264,251},//26
			new int[]{263,565,246,238},//27
			new int[]{509,548,271,258},//28
			new int[]{779,544,285,237},//29
			new int[]{1077,674,293,176},//30
			
			new int[]{1373,670,322,201},//31
			new int[]{1697,659,351,228},//32
			new int[]{1750,894,300,244},//33
			new int[]{1475,907,268,229},//34
			new int[]{1216,898,259,239},//35
			
			new int[]{913,850,300,295},//36
			new int[]{598,835,309,319},//37
			new int[]{285,807,289,338},//38
			new int[]{0,834,280,234},//39
			
			new int[]{2075,20,282,296},//40
		};
		// Each row lists pieces as groups of four values, and the first value of each group is a
		// tilesData row. For example, row 6 is tile 24 at (-93,-316) plus tile 27 at (-105,-216).
		// Rows 0 to 25 serve direction 0 and rows 26 to 47 serve the other facing.
		fm=new int[][]{
				new int[]{1,-142,-138,0,11,-51,-85,0,2,23,-118,0,0,-99,-289,0},//0
				new int[]{13,-53,-89,0,3,-142,-142,0,4,13,-121,0,0,-99,-291,0},
				new int[]{15,-64,-88,0,5,-134,-145,0,6,12,-121,0,0,-99,-293,0},//2
				new int[]{12,-46,-93,0,8,26,-121,0,1,-142,-140,0,0,-99,-291,0},
				new int[]{14,-47,-86,0,10,34,-132,0,7,-148,-143,0,0,-99,-293,0},//4
				new int[]{16,-159,-147,2,16,21,-131,0,11,-51,-85,0,0,-99,-289,0,26,-117,-233,0},
				new int[]{24,-93,-316,0,27,-105,-216,0},//6
				new int[]{16,20,-147,0,16,-160,-131,2,11,-29,-85,2,0,-80,-289,2,28,-129,-212,0},
				new int[]{24,-93,-316,2,29,-144,-221,0},//8
				new int[]{23,-108,-277,0,37,-151,-271,0},
				new int[]{23,-166,-234,6,36,-143,-263,0},//10
				new int[]{23,-147,-225,3,37,-152,-270,0},
				new int[]{23,-131,-187,5,36,-146,-254,0},//12
				new int[]{22,-99,-312,0},
				new int[]{1,-142,-138,0,11,-51,-85,0,2,23,-118,0,0,-99,-289,0,17,-179,-299,0},
				
				new int[]{1,-142,-138,0,11,-51,-85,0,2,23,-118,0,0,-99,-289,0,18,-181,-288,0},//15
				new int[]{1,-142,-138,0,11,-51,-85,0,2,23,-118,0,0,-99,-289,0,20,-178,-292,0},
				new int[]{1,-142,-138,0,11,-51,-85,0,2,23,-118,0,0,-99,-289,0,19,-172,-219,0},//17
				new int[]{38,-145,-338,0},
				new int[]{39,-81,-178,0},//19
				new int[]{30,-139,-117,0},
				new int[]{31,-162,-136,0},//21
				new int[]{32,-161,-152,0},
				new int[]{35,-127,-173,0},//23
				new int[]{34,-136,-179,0},
				new int[]{33,-130,-192,0},//25
				
				new int[]{1,29,-138,2,11,-39,-85,2,2,-138,-118,2,0,-90,-289,2},
				new int[]{13,-41,-89,2,3,29,-142,2,4,-137,-121,2,0,-90,-291,2},
				new int[]{15,-55,-88,2,5,24,-145,2,6,-138,-121,2,0,-90,-293,2},
				new int[]{12,-38,-93,2,8,-139,-121,2,1,29,-140,2,0,-90,-291,2},
				new int[]{14,-37,-86,2,10,-138,-132,2,7,26,-143,2,0,-90,-293,2},
				new int[]{16,20,-147,0,16,-160,-131,2,11,-29,-85,2,0,-80,-289,2,26,-123,-233,2},
				new int[]{24,-81,-316,2,27,-111,-216,2},
				new int[]{16,-161,-147,2,16,19,-131,0,11,-53,-85,0,0,-101,-289,0,28,-120,-212,2},
				new int[]{24,-99,-316,0,29,-129,-221,2},
				new int[]{23,-152,-277,2,37,-152,-271,2},
				new int[]{23,-127,-234,7,36,-151,-263,2},
				new int[]{23,-115,-225,1,37,-153,-270,2},
				new int[]{23,-160,-195,4,36,-146,-262,2},
				new int[]{22,-167,-312,2},
				new int[]{1,47,-138,2,11,-21,-85,2,2,-120,-118,2,0,-72,-289,2,17,-179,-299,2},
				new int[]{1,47,-138,2,11,-21,-85,2,2,-120,-118,2,0,-72,-289,2,18,-207,-288,2},
				new int[]{1,47,-138,2,11,-21,-85,2,2,-120,-118,2,0,-72,-289,2,20,-202,-292,2},
				new int[]{1,47,-138,2,11,-21,-85,2,2,-120,-118,2,0,-72,-289,2,19,-201,-219,2},
				new int[]{38,-171,-339,2},
				new int[]{39,-263,-174,2},
				new int[]{40,-105,-282,0},
				new int[]{40,-163,-282,2},
		};
		// Must come after fm is filled, because every fs entry is an fm row index.
		setFs();
		// Starts playback at the first entry of the current sequence.
		fi=0;
		actFi=6;
		actSkillFi=6;
	}
	@Override
	public void setFs(){
		// The fs tables are rebuilt from direction, so setFs has to run again whenever direction
		// changes. Each fm row appears twice in a row, so the 16-entry first sequence shows only 8
		// distinct images.
		if(direction==0){
			fs=new int[][]{
					new int[]{0,0,1,1,2,2,1,1,0,0,3,3,4,4,3,3},
					new int[]{0,0,1,1,2,2,1,1,0,0,3,3,4,4,3,3},
					new int[]{5,5,6,6,7,7,8,8},
					new int[]{18,18,19,19},
					new int[]{18,18,19,19},
					new int[]{18,18,19,19},
					new int[]{2},
					new int[]{9,9,10,10,11,11,12,12,13,13,14,14,15,15,16,16,17,17},
					new int[]{2},
			};
		}
		else{
			// These entries point into the second half of fm (26 to 47), which holds this facing's
			// versions of the frames used above.
			fs=new int[][]{
					new int[]{26,26,27,27,28,28,27,27,26,26,29,29,30,30,29,29},
					new int[]{26,26,27,27,28,28,27,27,26,26,29,29,30,30,29,29},
					new int[]{31,31,32,32,33,33,34,34},
					new int[]{26,26,47,47},
					new int[]{26,26,47,47},
					new int[]{26,26,47,47},
					new int[]{26},
					new int[]{35,35,36,36,37,37,38,38,39,39,40,40,41,41,42,42,43,43},
					new int[]{26},
			};
		}
	}
	@Override
	public void render(Canvas g, Paint paint) {
		
	}
	@Override
	public void update() {
		
	}
	@Override
	public void actPhysics() {
		detectionDir();
		// detectionDir runs on every call, but hits are checked only at fi 0, 2 and 5, so one pass
		// through the attack can land at most three hits.
		if(fi==0||fi==2||fi==5){
			if(hitPlayer()){
				playActSound();
				// Passes the negated attack value act, so each connecting frame applies the full
				// act amount on its own.
				Data.instance.Face.Game.player.setCurHp(-act);
			}
		}
	}
	@Override
	public void actSkill() {
		detectionDir();
		// The skill checks for a hit at five frame counts spaced three apart (0, 3, 6, 9, 12). A
		// long enough skill can therefore strike up to five times, each time for act.
		if(fi==0||fi==3||fi==6||fi==9||fi==12){
			if(hitPlayer()){
				playActSound();
				Data.instance.Face.Game.player.setCurHp(-act);
			}
		}
	}
}
