/*
 * Sets up a fighter whose attack uses the inherited hit test and whose skill creates a pillar at
 * the player instead of in front of itself. The skill calls detectionDir, then on its strike
 * position plays the sound. It then reads the player's world x and standY from the shared game
 * object to place bullet 11.
 */
package com.hl.GameNpc;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.commdata.Data;

/**
 * Boss of level 20: hits at close range, and its skill raises a bullet 11 pillar under the
 * player.
 */
public class GameNpc24 extends GameBasicNpc {
	public GameNpc24(int _id, int _x, int _y, int _w, int _h, int _speed, int _totalHp, int _act, int _direction, int _type, int _other) {
		// Mirrored fm x offsets equal -(x + tile width). The body at -112, 240 wide, becomes -128
		// in row 14, and the strike effect at -180, 120 wide, becomes 60.
		super(_id, _x, _y, _w, _h, _speed, _totalHp, _act, _direction, _type, _other);
		// {x, y, width, height} cuts of the sheet
		tilesData = new int[][]{
				{0,0,240,280},//0 body
				{240,0,240,280},//1 body, second pose
				{480,0,240,280},//2 body, attack pose
				{0,280,120,70},//3 arm
				{120,280,120,140},//4 strike effect
				{240,280,240,140},//5 fallen body
		};
		// Each frame is groups of tile index, x offset, y offset, transform. Rows 0-9 face left
		// (direction 0); rows 10-19 are the same frames mirrored with transform 2.
		fm = new int[][]{
				{0,-120,-280,0},//0 stand
				{1,-120,-284,0},//1 step
				{0,-116,-288,0},//2 step
				{1,-116,-284,0},//3 step
				{2,-112,-280,0, 3,-60,-210,0},//4 wind-up
				{2,-128,-280,0, 3,-150,-186,0, 4,-180,-210,0},//5 strike
				{2,-124,-280,0, 3,-120,-140,0},//6 follow-through
				{0,-108,-274,0},//7 hit
				{5,-120,-140,0},//8 fallen
				{2,-128,-280,0, 3,-150,-186,0, 4,-180,-210,0, 4,-240,-140,0},//9 skill strike
				//反向
				{0,-120,-280,2},//10
				{1,-120,-284,2},//11
				{0,-124,-288,2},//12
				{1,-124,-284,2},//13
				{2,-128,-280,2, 3,-60,-210,2},//14
				{2,-112,-280,2, 3,30,-186,2, 4,60,-210,2},//15
				{2,-116,-280,2, 3,0,-140,2},//16
				{0,-132,-274,2},//17
				{5,-120,-140,2},//18
				{2,-112,-280,2, 3,30,-186,2, 4,60,-210,2, 4,120,-140,2},//19
		};
		// fs indexes fm and depends on direction, which super has already set.
		setFs();
		fi = 0;
		actFi = 3;
		actSkillFi = 3;
		// The hit box spans the strike effect, three quarters of the body width in front.
		actWidth = 360;
		// 360/2-50 = 130 for the blow, while the skill's reach of 600 lets the pillar be raised
		// from far away.
		actDistance = actWidth/2-50;
		actSkillDistance = 600;
	}

	@Override
	public void setFs() {
		// One row per state constant of GameBasicNpc; both tables keep the same rows and lengths.
		if (direction == 0) {
			// Each frame index is doubled so it holds for two steps of fi. The skill row keeps
			// frame 9 at position 3, where actSkill acts.
			fs = new int[][]{
					{0,0,1,1,2,2,3,3},//站立
					{0,0,1,1,2,2,3,3},//移动
					{4,4,5,5,6,6,0,0,1,1,2,2,3,3},//攻击
					{0,0,7,7},//后退
					{0,0,7,7},//弹起
					{7,7,8,8},//死亡
					{1},//掉落
					{4,4,9,9,6,6,0,0,1,1,2,2,3,3},//招式
					{1},//跳
			};
		} else {
			// The mirrored frames sit 10 rows after their forward ones.
			fs = new int[][]{
					{10,10,11,11,12,12,13,13},//站立
					{10,10,11,11,12,12,13,13},//移动
					{14,14,15,15,16,16,10,10,11,11,12,12,13,13},//攻击
					{10,10,17,17},//后退
					{10,10,17,17},//弹起
					{17,17,18,18},//死亡
					{11},//掉落
					{14,14,19,19,16,16,10,10,11,11,12,12,13,13},//招式
					{11},//跳
			};
		}
	}

	@Override
	public void actSkill() {
		detectionDir();
		// One pillar per skill, made on position 3 only. Its place does not depend on where this
		// boss stands; direction is only passed along with act*2.
		if (fi == actSkillFi) {
			playActSound();
			// Bullets hold world coordinates: the pillar stands at the player's world x, its foot
			// (243 below its centre) on the player's ground line.
			Data.instance.Face.Game.nBulletM.create(11, Data.instance.Face.Game.player.getX(), Data.instance.Face.Game.player.standY-243, direction, act*2, 0.0F, 0);
		}
	}

	@Override
	public void update() {
	}

	@Override
	public void render(Canvas g, Paint paint) {
	}
}
