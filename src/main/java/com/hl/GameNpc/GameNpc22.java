/*
 * Gives a ranged boss its sheet cuts, frame layouts and animation rows, and replaces the inherited
 * blow with a shot in both attack and skill. Every call runs detectionDir. Only when fi reaches
 * the strike position does it play the sound and create bullet 9 200 px in front, on the side that
 * direction names.
 */
package com.hl.GameNpc;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.commdata.Data;

/**
 * Boss of level 15: fires bullet 9, which keeps flying after a hit, on the strike frame of its
 * attack and of its skill.
 */
public class GameNpc22 extends GameBasicNpc {
	public GameNpc22(int _id, int _x, int _y, int _w, int _h, int _speed, int _totalHp, int _act, int _direction, int _type, int _other) {
		// Mirrored fm x offsets are -(x + tile width). The wind-up body at -169, 354 wide, becomes
		// -185 in row 14, and the arm at -221, 177 wide, becomes 44.
		super(_id, _x, _y, _w, _h, _speed, _totalHp, _act, _direction, _type, _other);
		// {x, y, width, height} cuts of the sheet
		tilesData = new int[][]{
				{0,0,354,318},//0 body
				{354,0,354,318},//1 body, second pose
				{708,0,354,318},//2 body, attack pose
				{0,318,177,79},//3 arm
				{177,318,177,159},//4 strike effect
				{354,318,354,159},//5 fallen body
		};
		// Each frame is groups of tile index, x offset, y offset, transform. Rows 0-9 face left
		// (direction 0); rows 10-19 are the same frames mirrored with transform 2.
		fm = new int[][]{
				{0,-177,-318,0},//0 stand
				{1,-177,-322,0},//1 step
				{0,-173,-326,0},//2 step
				{1,-173,-322,0},//3 step
				{2,-169,-318,0, 3,-88,-238,0},//4 wind-up
				{2,-185,-318,0, 3,-221,-212,0, 4,-265,-238,0},//5 strike
				{2,-181,-318,0, 3,-177,-159,0},//6 follow-through
				{0,-165,-312,0},//7 hit
				{5,-177,-159,0},//8 fallen
				{2,-185,-318,0, 3,-221,-212,0, 4,-265,-238,0, 4,-354,-159,0},//9 skill strike
				//反向
				{0,-177,-318,2},//10
				{1,-177,-322,2},//11
				{0,-181,-326,2},//12
				{1,-181,-322,2},//13
				{2,-185,-318,2, 3,-89,-238,2},//14
				{2,-169,-318,2, 3,44,-212,2, 4,88,-238,2},//15
				{2,-173,-318,2, 3,0,-159,2},//16
				{0,-189,-312,2},//17
				{5,-177,-159,2},//18
				{2,-169,-318,2, 3,44,-212,2, 4,88,-238,2, 4,177,-159,2},//19
		};
		// fs indexes fm and depends on direction, which super has already set.
		setFs();
		fi = 0;
		actFi = 3;
		actSkillFi = 3;
		// 600 is the reach for both, well past the 200 px spawn point.
		actDistance = 600;
		actSkillDistance = 600;
	}

	@Override
	public void setFs() {
		// One row per state constant of GameBasicNpc; both tables keep the same rows and lengths.
		if (direction == 0) {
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
	public void actPhysics() {
		detectionDir();
		// fi equals actFi on a single position of the attack row, so there is one shot per attack,
		// and the sound does not wait for a hit.
		if (fi == actFi) {
			playActSound();
			if (direction == 0) {
				// Direction 0 spawns left of x. y - height/2 is mid-body because the 318 px body
				// tile is drawn from y - 318 up to y. The bullet receives act*2.
				Data.instance.Face.Game.nBulletM.create(9, x-200, y-height/2, direction, act*2, 0.0F, 0);
			} else {
				Data.instance.Face.Game.nBulletM.create(9, x+200, y-height/2, direction, act*2, 0.0F, 0);
			}
		}
	}

	@Override
	public void actSkill() {
		detectionDir();
		// Skill and attack make the same shot at position 3 of their rows, so the skill differs
		// only in the frames drawn.
		if (fi == actSkillFi) {
			playActSound();
			if (direction == 0) {
				Data.instance.Face.Game.nBulletM.create(9, x-200, y-height/2, direction, act*2, 0.0F, 0);
			} else {
				Data.instance.Face.Game.nBulletM.create(9, x+200, y-height/2, direction, act*2, 0.0F, 0);
			}
		}
	}

	@Override
	public void update() {
	}

	@Override
	public void render(Canvas g, Paint paint) {
	}
}
