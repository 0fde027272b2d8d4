/*
 * Sets up a close fighter and replaces both attack and skill with its own hit code. Each call runs
 * detectionDir, then on a strike position asks hitPlayer. Only if it reports a hit does it play
 * the sound and call player.setCurHp with -act. The skill row repeats its strike frame, so the
 * skill has two chances to connect.
 */
package com.hl.GameNpc;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.commdata.Data;

/**
 * Boss of levels 21 to 24 and an elite on level 25: fights at close range, its skill striking
 * twice. Nothing here depends on the type it is given.
 */
public class GameNpc25 extends GameBasicNpc {
	public GameNpc25(int _id, int _x, int _y, int _w, int _h, int _speed, int _totalHp, int _act, int _direction, int _type, int _other) {
		// Mirrored fm x offsets are -(x + tile width): the body at -172, 360 wide, becomes -188 in
		// row 14.
		super(_id, _x, _y, _w, _h, _speed, _totalHp, _act, _direction, _type, _other);
		// {x, y, width, height} cuts of the sheet
		tilesData = new int[][]{
				{0,0,360,360},//0 body
				{360,0,360,360},//1 body, second pose
				{720,0,360,360},//2 body, attack pose
				{0,360,180,90},//3 arm
				{180,360,180,180},//4 strike effect
				{360,360,360,180},//5 fallen body
		};
		// Each frame is groups of tile index, x offset, y offset, transform. Rows 0-9 face left
		// (direction 0); rows 10-19 are the same frames mirrored with transform 2.
		fm = new int[][]{
				{0,-180,-360,0},//0 stand
				{1,-180,-364,0},//1 step
				{0,-176,-368,0},//2 step
				{1,-176,-364,0},//3 step
				{2,-172,-360,0, 3,-90,-270,0},//4 wind-up
				{2,-188,-360,0, 3,-225,-240,0, 4,-270,-270,0},//5 strike
				{2,-184,-360,0, 3,-180,-180,0},//6 follow-through
				{0,-168,-354,0},//7 hit
				{5,-180,-180,0},//8 fallen
				{2,-188,-360,0, 3,-225,-240,0, 4,-270,-270,0, 4,-360,-180,0},//9 skill strike
				//反向
				{0,-180,-360,2},//10
				{1,-180,-364,2},//11
				{0,-184,-368,2},//12
				{1,-184,-364,2},//13
				{2,-188,-360,2, 3,-90,-270,2},//14
				{2,-172,-360,2, 3,45,-240,2, 4,90,-270,2},//15
				{2,-176,-360,2, 3,0,-180,2},//16
				{0,-192,-354,2},//17
				{5,-180,-180,2},//18
				{2,-172,-360,2, 3,45,-240,2, 4,90,-270,2, 4,180,-180,2},//19
		};
		// fs indexes fm and depends on direction, which super has already set.
		setFs();
		fi = 0;
		actFi = 3;
		actSkillFi = 3;
		// The hit box spans the strike effect, three quarters of the body width in front.
		actWidth = 540;
		// The skill's reach is shorter than the normal attack's.
		actDistance = 220;
		// 220 equals 540/2-50, the same rule other fighters here compute. The skill's 160 is 60
		// shorter.
		actSkillDistance = 160;
	}

	@Override
	public void setFs() {
		// One row per state constant of GameBasicNpc; both tables keep the same rows and lengths.
		if (direction == 0) {
			// The skill row plays wind-up, strike and follow-through, then strike and
			// follow-through again, so frame 9 sits at positions 3 and 7.
			fs = new int[][]{
					{0,0,1,1,2,2,3,3},//站立
					{0,0,1,1,2,2,3,3},//移动
					{4,4,5,5,6,6,0,0,1,1,2,2,3,3},//攻击
					{0,0,7,7},//后退
					{0,0,7,7},//弹起
					{7,7,8,8},//死亡
					{1},//掉落
					{4,4,9,9,6,6,9,9,6,6,0,0,1,1},//招式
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
					{14,14,19,19,16,16,19,19,16,16,10,10,11,11},//招式
					{11},//跳
			};
		}
	}

	@Override
	public void actPhysics() {
		detectionDir();
		if (fi == actFi) {
			// Unlike the shooters, both sound and damage wait for hitPlayer, so a miss is silent.
			if (hitPlayer()) {
				playActSound();
				Data.instance.Face.Game.player.setCurHp(-act);
			}
		}
	}

	@Override
	public void actSkill() {
		detectionDir();
		// Both strike frames of the skill row can hit.
		if (fi == actSkillFi || fi == 7) {
			if (hitPlayer()) {
				playActSound();
				Data.instance.Face.Game.player.setCurHp(-act);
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
