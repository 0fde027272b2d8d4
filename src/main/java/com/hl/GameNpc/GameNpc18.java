/*
 * Builds the sprite data of a wide close-range fighter (its sheet cuts, frame layouts and
 * animation rows) and sets its strike positions and reach. It has no attack code of its own, so
 * its attack and skill both go through the inherited hit test. fs holds only the rows for the
 * direction that was current when setFs ran.
 */
package com.hl.GameNpc;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Boss of level 5: a wide, low body that fights at close range. Attack and skill both use the
 * inherited hit test on actFi, the strike frame of each row.
 */
public class GameNpc18 extends GameBasicNpc {
	public GameNpc18(int _id, int _x, int _y, int _w, int _h, int _speed, int _totalHp, int _act, int _direction, int _type, int _other) {
		// In fm, a mirrored x offset equals -(x + tile width). The wind-up body at -242, 500 wide,
		// becomes -258 in row 14, and the strike effect at -375, 250 wide, becomes 125.
		super(_id, _x, _y, _w, _h, _speed, _totalHp, _act, _direction, _type, _other);
		// {x, y, width, height} cuts of the sheet
		tilesData = new int[][]{
				{0,0,500,257},//0 body
				{500,0,500,257},//1 body, second pose
				{1000,0,500,257},//2 body, attack pose
				{0,257,250,64},//3 arm
				{250,257,250,128},//4 strike effect
				{500,257,500,128},//5 fallen body
		};
		// Each frame is groups of tile index, x offset, y offset, transform. Rows 0-9 face left
		// (direction 0); rows 10-19 are the same frames mirrored with transform 2.
		fm = new int[][]{
				{0,-250,-257,0},//0 stand
				{1,-250,-261,0},//1 step
				{0,-246,-265,0},//2 step
				{1,-246,-261,0},//3 step
				{2,-242,-257,0, 3,-125,-192,0},//4 wind-up
				{2,-258,-257,0, 3,-312,-171,0, 4,-375,-192,0},//5 strike
				{2,-254,-257,0, 3,-250,-128,0},//6 follow-through
				{0,-238,-251,0},//7 hit
				{5,-250,-128,0},//8 fallen
				{2,-258,-257,0, 3,-312,-171,0, 4,-375,-192,0, 4,-500,-128,0},//9 skill strike
				//反向
				{0,-250,-257,2},//10
				{1,-250,-261,2},//11
				{0,-254,-265,2},//12
				{1,-254,-261,2},//13
				{2,-258,-257,2, 3,-125,-192,2},//14
				{2,-242,-257,2, 3,62,-171,2, 4,125,-192,2},//15
				{2,-246,-257,2, 3,0,-128,2},//16
				{0,-262,-251,2},//17
				{5,-250,-128,2},//18
				{2,-242,-257,2, 3,62,-171,2, 4,125,-192,2, 4,250,-128,2},//19
		};
		// fs indexes fm and depends on direction, which super has already set.
		setFs();
		fi = 0;
		// actFi counts positions in the fs row, not fm frames. Position 3 of the attack row holds
		// strike frame 5, and position 3 of the skill row holds frame 9.
		actFi = 3;
		actSkillFi = 3;
		// The strike effect reaches three quarters of the body width in front, so the hit box is 1.5
		// bodies wide and both reaches stop 50 short of its edge (detectionAct adds 50).
		actWidth = 750;
		// 750/2-50 = 325, used for both reaches.
		actDistance = actWidth/2-50;
		actSkillDistance = actWidth/2-50;
	}

	@Override
	public void setFs() {
		// One row per state constant of GameBasicNpc; both tables keep the same rows and lengths.
		if (direction == 0) {
			// Each fm frame is listed twice, so it stays on screen for two steps of fi.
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
	public void update() {
	}

	@Override
	public void render(Canvas g, Paint paint) {
	}
}
