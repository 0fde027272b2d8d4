/*
 * Sets up a close fighter whose attack and skill rows each hold the strike frame twice, and
 * replaces both with its own hit code. Each call runs detectionDir, then on position 3 or 9 asks
 * hitPlayer. Only on a hit does it play the sound and call player.setCurHp: -act for the attack,
 * -act*2 for the skill.
 */
package com.hl.GameNpc;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.commdata.Data;

/**
 * Enemy of challenge floor 7: fights at close range, striking twice in each attack and twice,
 * harder, in its skill.
 */
public class GameNpc35 extends GameBasicNpc {
	public GameNpc35(int _id, int _x, int _y, int _w, int _h, int _speed, int _totalHp, int _act, int _direction, int _type, int _other) {
		// Mirrored fm x offsets are -(x + tile width). The body at -132, 280 wide, becomes -148 in
		// row 14, and the strike effect at -210, 140 wide, becomes 70.
		super(_id, _x, _y, _w, _h, _speed, _totalHp, _act, _direction, _type, _other);
		// {x, y, width, height} cuts of the sheet
		tilesData = new int[][]{
				{0,0,280,300},//0 body
				{280,0,280,300},//1 body, second pose
				{560,0,280,300},//2 body, attack pose
				{0,300,140,75},//3 arm
				{140,300,140,150},//4 strike effect
				{280,300,280,150},//5 fallen body
		};
		// Each frame is groups of tile index, x offset, y offset, transform. Rows 0-9 face left
		// (direction 0); rows 10-19 are the same frames mirrored with transform 2.
		fm = new int[][]{
				{0,-140,-300,0},//0 stand
				{1,-140,-304,0},//1 step
				{0,-136,-308,0},//2 step
				{1,-136,-304,0},//3 step
				{2,-132,-300,0, 3,-70,-225,0},//4 wind-up
				{2,-148,-300,0, 3,-175,-200,0, 4,-210,-225,0},//5 strike
				{2,-144,-300,0, 3,-140,-150,0},//6 follow-through
				{0,-128,-294,0},//7 hit
				{5,-140,-150,0},//8 fallen
				{2,-148,-300,0, 3,-175,-200,0, 4,-210,-225,0, 4,-280,-150,0},//9 skill strike
				//反向
				{0,-140,-300,2},//10
				{1,-140,-304,2},//11
				{0,-144,-308,2},//12
				{1,-144,-304,2},//13
				{2,-148,-300,2, 3,-70,-225,2},//14
				{2,-132,-300,2, 3,35,-200,2, 4,70,-225,2},//15
				{2,-136,-300,2, 3,0,-150,2},//16
				{0,-152,-294,2},//17
				{5,-140,-150,2},//18
				{2,-132,-300,2, 3,35,-200,2, 4,70,-225,2, 4,140,-150,2},//19
		};
		// fs indexes fm and depends on direction, which super has already set.
		setFs();
		fi = 0;
		actFi = 3;
		actSkillFi = 3;
		// The hit box spans the strike effect, three quarters of the body width in front.
		actWidth = 420;
		// 420/2-50 = 160, used for both the blow and the skill.
		actDistance = actWidth/2-50;
		actSkillDistance = actWidth/2-50;
	}

	@Override
	public void setFs() {
		// One row per state constant of GameBasicNpc; both tables keep the same rows and lengths.
		if (direction == 0) {
			// The attack and skill rows each run wind-up, strike and follow-through twice over and
			// end on the stand frame, so each shows its strike at positions 3 and 9.
			fs = new int[][]{
					{0,0,1,1,2,2,3,3},//站立
					{0,0,1,1,2,2,3,3},//移动
					{4,4,5,5,6,6,4,4,5,5,6,6,0,0},//攻击
					{0,0,7,7},//后退
					{0,0,7,7},//弹起
					{7,7,8,8},//死亡
					{1},//掉落
					{4,4,9,9,6,6,4,4,9,9,6,6,0,0},//招式
					{1},//跳
			};
		} else {
			// The mirrored frames sit 10 rows after their forward ones.
			fs = new int[][]{
					{10,10,11,11,12,12,13,13},//站立
					{10,10,11,11,12,12,13,13},//移动
					{14,14,15,15,16,16,14,14,15,15,16,16,10,10},//攻击
					{10,10,17,17},//后退
					{10,10,17,17},//弹起
					{17,17,18,18},//死亡
					{11},//掉落
					{14,14,19,19,16,16,14,14,19,19,16,16,10,10},//招式
					{11},//跳
			};
		}
	}

	@Override
	public void actPhysics() {
		detectionDir();
		// fi 3 and 9 are the two strike frames of the attack row.
		if (fi == actFi || fi == 9) {
			if (hitPlayer()) {
				playActSound();
				Data.instance.Face.Game.player.setCurHp(-act);
			}
		}
	}

	@Override
	public void actSkill() {
		detectionDir();
		// With act 10, a skill that lands both strikes makes two calls of setCurHp(-20), while an
		// attack makes two calls of -10.
		if (fi == actSkillFi || fi == 9) {
			if (hitPlayer()) {
				playActSound();
				Data.instance.Face.Game.player.setCurHp(-act*2);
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
