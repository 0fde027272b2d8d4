/*
 * Defines an NPC drawn from 38 sprite-sheet rectangles. The constructor fills tilesData with those
 * rectangles and fm with composite frames, then setFs chooses animation sequences of fm indices
 * for the current direction. actPhysics and actSkill run detectionDir, then, on particular fi
 * values, test hitPlayer and lower the shared player's HP through Data.instance. update and render
 * are empty overrides.
 */
package com.hl.GameNpc;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.commdata.Data;

public class GameNpc36 extends GameBasicNpc{

	public GameNpc36(int _id,int _x, int _y, int _w, int _h, int _speed,
			int _totalHp, int _act, int _direction,int _type,int _other) {
		
		super(_id,_x, _y, _w, _h, _speed, _totalHp, _act, _direction,_type,_other);
		
		// Source rectangles in the sprite sheet: x, y, width, height
		tilesData = new int[][]{
				{0,0,136,144},
				{0,144,138,174},
				{0,329,300,259},
				{0,588,229,276},
				{0,864,117,244},
				{117,879,243,229},
				{360,879,230,229},
				{597,859,242,249},
				{840,831,203,277},
				{1043,808,186,300},
				
				{1089,719,63,62},
				{959,661,108,103},
				{1053,603,86,65},
				{925,548,126,114},
				{775,711,180,109},
				{774,614,161,97},
				{778,556,88,58},
				{495,554,286,304},
				{226,588,264,287},
				{304,284,307,273},
				{611,286,287,268},
				{898,286,318,262},
				
				{1101,0,128,172},
				{997,0,104,178},
				{894,0,103,173},
				{772,0,122,173},
				{774,173,140,103},
				{629,163,143,108},
				{459,165,168,117},
				{292,168,165,113},
				{138,218,154,106},
				{136,0,166,215},
				{304,0,91,164},
				{397,0,89,166},
				{486,0,98,162},
				{584,0,89,161},
				{673,0,98,160},
				{1237,0,299,285},
		};
		
		// Frames: groups of four values per tile (tile index, x offset, y offset, flag)
		fm = new int[][]{
				{32,-86,-177,0,
						30,-64,-97,0,
						0,-67,-192,0,
						31,-98,-307,0,
						25,23,-182,0},
				{33,-87,-176,0,
						29,-68,-103,0,
						0,-67,-194,0,
						31,-98,-309,0,
						24,23,-183,0},
				{33,-87,-178,0,
						28,-72,-108,0,
						0,-67,-196,0,
						31,-98,-311,0,
						23,5,-189,0},
				{35,-92,-177,0,
						27,-57,-98,0,
						0,-67,-194,0,
						31,-98,-309,0,
						22,23,-191,0},
				{36,-102,-173,0,
						26,-51,-92,0,
						0,-67,-196,0,
						31,-98,-311,0,
						1,20,-191,0},
				{2,-150,-259,0},
				{19,-161,-249,0},
				{20,-146,-245,0},
				{21,-159,-249,0},
				{30,-64,-97,0,
						3,-110,-322,0},
				{30,-64,-97,0,
						18,-175,-322,0},
				{17,-207,-285,0,
						16,-232,-45,0},
				{17,-207,-285,0,
						15,-305,-96,0},
				{17,-207,-285,0,
						14,-316,-99,0},
				{17,-207,-285,0,
						12,-202,-55,0,
						13,-329,-107,0},
				{17,-207,-285,0,
						10,-165,-60,0,
						11,-330,-124,0},
				
				{32,-115,-209,0,
						30,-64,-107,0,
						0,-32,-209,0,
						31,-3,-363,0,
						25,73,-193,0},
				{32,-30,-181,5,
						30,-5,-157,5,
						0,52,-211,5,
						31,92,-313,5,
						25,180,-174,5},
				{32,99,-96,5,
						30,41,-139,5,
						0,120,-166,5,
						31,166,-228,5,
						25,267,-128,5},
				{32,99,-96,5,
						30,57,-139,5,
						0,156,-124,5,
						31,319,-161,5,
						25,217,-100,5},
				
				{4,-74,-244,0},
				{5,-125,-172,0},
				{6,-118,-178,0},
				{7,-120,-216,0},
				{8,-94,-244,0},
				{9,-90,-260,0},
				
				{32,-3,-177,2,
						30,-88,-97,2,
						0,-67,-192,2,
						31,-66,-307,2,
						25,-143,-182,2},
				{33,0,-176,2,
						29,-95,-103,2,
						0,-67,-194,2,
						31,-66,-309,2,
						24,-124,-183,2},
				{33,0,-178,2,
						28,-94,-108,2,
						0,-67,-196,2,
						31,-66,-311,2,
						23,-107,-189,2},
				{35,5,-177,2,
						27,-84,-98,2,
						0,-67,-194,2,
						31,-66,-309,2,
						22,-149,-191,2},
				{36,6,-173,2,
						26,-87,-92,2,
						0,-67,-196,2,
						31,-66,-311,2,
						1,-156,-191,2},
				{2,-150,-259,2},
				{19,-161,-249,2},
				{20,-146,-245,2},
				{21,-164,-249,2},
				{30,-88,-97,2, 3,-117,-322,2},
				{30,-88,-97,2, 18,-87,-322,2},
				{17,-84,-285,2, 16,139,-45,2},
				{17,-84,-285,2, 15,139,-96,2},
				{17,-84,-285,2, 14,131,-99,2},
				{17,-84,-285,2, 12,111,-55,2, 13,198,-107,2},
				{17,-84,-285,2, 10,97,-60,2, 11,217,-124,2},
				{32,23,-209,2,
						30,-91,-107,2,
						0,-105,-209,2,
						31,-164,-363,2,
						25,-196,-193,2},
				{32,-99,-181,4,
						30,-66,-157,4,
						0,-161,-211,4,
						31,-272,-313,4,
						25,-318,-174,4},
				{32,-270,-115,4,
						30,-154,-158,4,
						0,-271,-185,4,
						31,-388,-247,4,
						25,-447,-147,4},
				{32,-343,-96,4,
						30,-243,-139,4,
						0,-380,-124,4,
						31,-614,-161,4,
						25,-470,-100,4},
				{37,-135,-276,0},
				{37,-162,-276,2},
		};
		
		// fs holds fm indices up to 47, so fm must keep all 48 frames. The sequences match
		// direction only as it stands when setFs runs.
		setFs();
		
		fi=0;
		// actSkill hits only when fi equals actSkillFi, here 4.
		actSkillFi = 4;
		actFi = 4;
		
	}


	@Override
	public void setFs(){
		// Facing 0 uses fm frames 0–19 and 46, whose entries carry flags 0 or 5. Any other
		// direction uses frames 26–45 and 47, which carry flags 2 or 4 and have x offsets adjusted
		// to match.
		if(direction==0){
		
		// Each index appears twice in a row, as in {5,5,6,6,...}, so a frame stays for two
		// consecutive steps. Frame 0, for example, stacks five tiles (32, 30, 0, 31, 25), each at
		// its own offset.
		fs=new int[][]{
				{0,0, 1,1, 2,2, 1,1, 0,0, 3,3, 4,4, 3,3},
				{0,0, 1,1, 2,2, 1,1, 0,0, 3,3, 4,4, 3,3},
				{5,5, 6,6, 7,7, 8,8},
				{0,0,46,46},
				{0,0,46,46},
				{16,16, 17,17, 18,18, 19,19},
				{2},
				{9,9, 10,10, 11,11, 12,12, 13,13, 14,14, 15,15},
				{2},
				};
		
		}else{   
			// The layout is the same as the facing-0 table. Most indices are the facing-0 index
			// plus 26 (5→31, 16→42). Rows 3 and 4 use 47 in place of 46, and rows 6 and 8 use 26
			// in place of 2.
			fs=new int[][]{
					{26,26, 27,27, 28,28, 27,27, 26,26, 29,29, 30,30, 29,29},
					{26,26, 27,27, 28,28, 27,27, 26,26, 29,29, 30,30, 29,29},
					{31,31, 32,32, 33,33, 34,34},
					{26,26,47,47},
					{26,26,47,47},
					{42,42, 43,43, 44,44,45,45},
					{26},
					{35,35, 36,36, 37,37, 38,38, 39,39, 40,40, 41,41},
					{26},
					};	
		}
		
	}



	
	/**
	 * The empty body means the base class's update does not run for this NPC.
	 */
	@Override
	public void update(){
		
	}

	@Override
	public void actPhysics(){
		// Direction is refreshed before any hit test.
		detectionDir();
		
		// Damage is checked at four fi values. One pass through a sequence can therefore hit the
		// player several times while hitPlayer stays true.
		if(fi==0||fi==2||fi==4||fi==7){
			if(hitPlayer()){
				playActSound();//播放攻击音效
				// With act 10 this passes -20. actSkill's hit passes -40 instead.
				Data.instance.Face.Game.player.setCurHp(-this.act*2);
			}
		}
		
	}
	
	
	@Override
	public void actSkill(){
		detectionDir();
		
		if(fi==actSkillFi){
			if(hitPlayer()){
				playActSound();//播放攻击音效
				// The factor is 4, twice that of actPhysics, but it applies at only one fi value.
				Data.instance.Face.Game.player.setCurHp(-this.act*4);
			}
		}
		
	}
	
	
	/**
	 * Nothing is drawn here, and the base render is not called.
	 */
	@Override
	public void render(Canvas g,Paint p){
		
	}
	
}
