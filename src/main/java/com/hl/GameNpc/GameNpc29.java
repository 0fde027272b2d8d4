/*
 * Sets up a small ranged enemy from its sheet cuts, frame layouts and animation rows, with attack
 * and skill both turned into shots. Each call runs detectionDir. On the strike position of the row
 * it plays the sound and creates bullet 6 100 px in front of x, at mid-body, on the side given by
 * direction.
 */
package com.hl.GameNpc;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.commdata.Data;

/**
 * Enemy of challenge floor 1: a small body that fires bullet 6 on the strike frame of its attack
 * and of its skill.
 */
public class GameNpc29 extends GameBasicNpc {
	public GameNpc29(int _id, int _x, int _y, int _w, int _h, int _speed, int _totalHp, int _act, int _direction, int _type, int _other) {
		// Mirrored fm x offsets are -(x + tile width). The body at -42, 85 wide, becomes -43 in
		// row 10, and the arm at -52, 42 wide, becomes 10.
		super(_id, _x, _y, _w, _h, _speed, _totalHp, _act, _direction, _type, _other);
		// {x, y, width, height} cuts of the sheet
		tilesData = new int[][]{
				{0,0,85,94},//0 body
				{85,0,85,94},//1 body, second pose
				{170,0,85,94},//2 body, attack pose
				{0,94,42,23},//3 arm
				{42,94,42,47},//4 strike effect
				{85,94,85,47},//5 fallen body
		};
		// Each frame is groups of tile index, x offset, y offset, transform. Rows 0-9 face left
		// (direction 0); rows 10-19 are the same frames mirrored with transform 2.
		fm = new int[][]{
				{0,-42,-94,0},//0 stand
				{1,-42,-98,0},//1 step
				{0,-38,-102,0},//2 step
				{1,-38,-98,0},//3 step
				{2,-34,-94,0, 3,-21,-70,0},//4 wind-up
				{2,-50,-94,0, 3,-52,-62,0, 4,-63,-70,0},//5 strike
				{2,-46,-94,0, 3,-42,-47,0},//6 follow-through
				{0,-30,-88,0},//7 hit
				{5,-42,-47,0},//8 fallen
				{2,-50,-94,0, 3,-52,-62,0, 4,-63,-70,0, 4,-84,-47,0},//9 skill strike
				//反向
				{0,-43,-94,2},//10
				{1,-43,-98,2},//11
				{0,-47,-102,2},//12
				{1,-47,-98,2},//13
				{2,-51,-94,2, 3,-21,-70,2},//14
				{2,-35,-94,2, 3,10,-62,2, 4,21,-70,2},//15
				{2,-39,-94,2, 3,0,-47,2},//16
				{0,-55,-88,2},//17
				{5,-43,-47,2},//18
				{2,-35,-94,2, 3,10,-62,2, 4,21,-70,2, 4,42,-47,2},//19
		};
		// fs indexes fm and depends on direction, which super has already set.
		setFs();
		fi = 0;
		actFi = 3;
		actSkillFi = 3;
		actDistance = 600;
		// Both reaches are 600 while the body is only 85 wide, so it starts firing from far off.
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
		// Only a single position of the row matches, giving one bullet per attack. The sound plays
		// when the bullet is created, not on a hit.
		if (fi == actFi) {
			playActSound();
			if (direction == 0) {
				// y - height/2 is halfway up the 94 px body drawn above y. The bullet is given
				// act*2.
				Data.instance.Face.Game.nBulletM.create(6, x-100, y-height/2, direction, act*2, 0.0F, 0);
			} else {
				Data.instance.Face.Game.nBulletM.create(6, x+100, y-height/2, direction, act*2, 0.0F, 0);
			}
		}
	}

	@Override
	public void actSkill() {
		detectionDir();
		// The skill repeats the attack's shot exactly; only the frames shown differ, with frame 9
		// at position 3.
		if (fi == actSkillFi) {
			playActSound();
			if (direction == 0) {
				Data.instance.Face.Game.nBulletM.create(6, x-100, y-height/2, direction, act*2, 0.0F, 0);
			} else {
				Data.instance.Face.Game.nBulletM.create(6, x+100, y-height/2, direction, act*2, 0.0F, 0);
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
