/*
 * Sets up one NPC type: a table of sprite-sheet tiles, a table of composite poses built from those
 * tiles, and per-action pose sequences chosen by facing direction. The constructor fills tilesData
 * and fm first, then calls setFs, which picks the sequence set for the current direction and
 * stores it in fs. actPhysics and actSkill both refresh the facing through detectionDir and then
 * damage the game's player through the shared Data instance, but only on certain values of fi.
 * update and render are empty overrides.
 */
package com.hl.GameNpc;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.commdata.Data;

public class GameNpc19 extends GameBasicNpc {
	public GameNpc19(int id, int x, int y, int w, int h, int speed, int totalHp, int act, int direction, int type, int other) {
		super(id,x, y, w, h, speed, totalHp, act, direction, type, other);
		// Thirty-six rows of four numbers each. The first number of every four-number group in fm
		// is a row index into this table, and those indices run from 0 to 35.
		tilesData = new int[][]{
			new int[]{1, 1, 187, 275},
			new int[]{189, 1, 111, 312},
			new int[]{300, 1, 105, 308},
			new int[]{405, 1, 116, 308},
			new int[]{520, 1, 122, 311},
			new int[]{642, 1, 205, 329},
			new int[]{846, 1, 295, 233},
			new int[]{952, 238, 192, 250},
			new int[]{788, 334, 161, 157},
			new int[]{660, 335, 126, 141},
			new int[]{429, 312, 229, 188},
			new int[]{1, 308, 429, 170},
			new int[]{1, 497, 189, 211},
			new int[]{196, 486, 185, 190},
			new int[]{388, 509, 152, 173},
			new int[]{538, 504, 146, 179},
			new int[]{687, 509, 294, 175},
			new int[]{982, 488, 191, 175},
			new int[]{882, 761, 293, 172},
			new int[]{596, 688, 281, 305},
			new int[]{287, 704, 309, 279},
			new int[]{1, 719, 284, 306},
			new int[]{0, 1025, 284, 310},
			new int[]{288, 996, 283, 325},
			new int[]{575, 998, 297, 165},
			new int[]{571, 1175, 313, 165},
			new int[]{885, 1180, 290, 166},
			new int[]{873, 997, 301, 176},
			new int[]{1108, 783, 2, 5},
			new int[]{1109, 779, 2, 6},
			new int[]{9, 1343, 173, 191},
			new int[]{189, 1342, 175, 191},
			new int[]{371, 1350, 174, 194},
			new int[]{550, 1362, 187, 193},
			new int[]{744, 1361, 180, 195},
			new int[]{987, 1390, 103, 155}
		};
		// Each row is a series of four-number groups: a tilesData row, two offsets, and a fourth
		// value. Rows 0–29 mostly use fourth value 0, with 5 or 6 on a few groups. Rows 30–53
		// repeat the tile choices of rows 0–23 with 2 in that place (4 or 7 on a few) and changed
		// offsets; for example, row 16 is {5, -103, -329, 0} and row 46 is {5, -104, -329, 2}.
		// Rows 24–29 have no such counterpart. Row 54 (value 0) and row 55 (value 2) close the
		// table, giving 56 rows, indices 0–55.
		fm = new int[][]{
			new int[]{16, -141, -187, 0, 0, -112, -375, 0, 1, -42, -393, 0, 30, 22, -492, 0},
			new int[]{24, -140, -181, 0, 0, -112, -375, 0, 1, -42, -393, 0, 31, 22, -492, 0},
			new int[]{27, -133, -191, 0, 0, -112, -375, 0, 1, -42, -393, 0, 32, 23, -497, 0},
			new int[]{18, -145, -191, 0, 0, -112, -375, 0, 1, -42, -393, 0, 33, 22, -497, 0},
			new int[]{25, -139, -187, 0, 0, -112, -375, 0, 1, -42, -393, 0, 34, 25, -496, 0},
			new int[]{26, -134, -185, 0, 0, -112, -375, 0, 1, -42, -393, 0, 32, 23, -497, 0},
			new int[]{16, -141, -187, 0, 0, -112, -375, 0, 2, -64, -411, 0, 30, 29, -481, 5},
			new int[]{24, -140, -181, 0, 0, -112, -375, 0, 3, -84, -421, 0, 31, 54, -557, 5},
			new int[]{10, -345, -425, 0, 27, -133, -191, 0, 0, -112, -375, 0, 4, -84, -394, 0, 33, -359, -387, 0},
			new int[]{25, -140, -181, 0, 0, -112, -375, 0, 4, -84, -394, 0, 33, -310, -190, 6, 7, -357, -268, 0},
			new int[]{26, -132, -178, 0, 0, -112, -375, 0, 4, -84, -394, 0, 33, -310, -190, 6},
			new int[]{16, -141, -187, 0, 0, -112, -375, 0, 35, -31, -274, 0, 21, -170, -340, 0},
			new int[]{24, -140, -181, 0, 0, -112, -375, 0, 35, -34, -282, 0, 20, -153, -318, 0},
			new int[]{27, -133, -191, 0, 0, -112, -375, 0, 35, -32, -274, 0, 19, -155, -310, 0},
			new int[]{18, -145, -191, 0, 0, -112, -375, 0, 35, -33, -275, 0, 22, -163, -307, 0},
			new int[]{25, -139, -187, 0, 0, -112, -375, 0, 35, -34, -276, 0, 23, -162, -336, 0},
			new int[]{5, -103, -329, 0},
			new int[]{6, -112, -249, 0},
			new int[]{11, -215, -170, 0},
			new int[]{30, -100, -188, 6},
			new int[]{31, -100, -190, 6},
			new int[]{32, -105, -190, 6},
			new int[]{33, -105, -202, 6},
			new int[]{34, -104, -198, 6},
			new int[]{9, -63, -141, 0},
			new int[]{8, -77, -152, 0},
			new int[]{12, -99, -198, 0},
			new int[]{13, -95, -195, 0},
			new int[]{14, -71, -182, 0},
			new int[]{15, -70, -181, 0},
			new int[]{16, -181, -187, 2, 0, -103, -375, 2, 1, -97, -393, 2, 30, -223, -492, 2},
			new int[]{24, -185, -181, 2, 0, -103, -375, 2, 1, -97, -393, 2, 31, -225, -492, 2},
			new int[]{27, -196, -191, 2, 0, -103, -375, 2, 1, -97, -393, 2, 32, -225, -497, 2},
			new int[]{18, -176, -191, 2, 0, -103, -375, 2, 1, -97, -393, 2, 33, -237, -497, 2},
			new int[]{25, -202, -187, 2, 0, -103, -375, 2, 1, -97, -393, 2, 34, -233, -496, 2},
			new int[]{26, -184, -185, 2, 0, -103, -375, 2, 1, -97, -393, 2, 32, -225, -497, 2},
			new int[]{16, -181, -187, 2, 0, -103, -375, 2, 2, -69, -411, 2, 30, -248, -481, 4},
			new int[]{24, -185, -181, 2, 0, -103, -375, 2, 3, -60, -421, 2, 31, -273, -557, 4},
			new int[]{10, 88, -425, 2, 27, -196, -191, 2, 0, -103, -375, 2, 4, -66, -394, 2, 33, 144, -387, 2},
			new int[]{25, -201, -181, 2, 0, -103, -375, 2, 4, -66, -394, 2, 33, 89, -190, 7, 7, 137, -268, 2},
			new int[]{26, -186, -178, 2, 0, -103, -375, 2, 4, -66, -394, 2, 33, 89, -190, 7},
			new int[]{16, -188, -187, 2, 0, -103, -375, 2, 35, -100, -274, 2, 21, -142, -340, 2},
			new int[]{24, -185, -181, 2, 0, -103, -375, 2, 35, -97, -282, 2, 20, -184, -318, 2},
			new int[]{27, -196, -191, 2, 0, -103, -375, 2, 35, -99, -274, 2, 19, -154, -310, 2},
			new int[]{18, -176, -191, 2, 0, -103, -375, 2, 35, -98, -275, 2, 22, -149, -307, 2},
			new int[]{25, -202, -187, 2, 0, -103, -375, 2, 35, -97, -276, 2, 23, -149, -336, 2},
			new int[]{5, -104, -329, 2},
			new int[]{6, -169, -249, 2},
			new int[]{11, -245, -170, 2},
			new int[]{30, -100, -188, 7},
			new int[]{31, -100, -190, 7},
			new int[]{32, -98, -190, 7},
			new int[]{33, -97, -202, 7},
			new int[]{34, -100, -198, 7},
			new int[]{24, -128, -179, 0, 5, -77, -364, 0},
			new int[]{24, -186, -181, 2, 5, -149, -370, 2}
		};
		// setFs reads direction, so it must run after the super call has set it. Every index it
		// writes into fs must stay below fm's 56 rows.
		setFs();
		// Starts at 0, and the fi comparisons in actPhysics and actSkill depend on this value.
		fi = 0;
		// actFi and actSkillFi are both 4, but actSkill tests its own fixed values 0, 3 and 7
		// rather than actSkillFi.
		actSkillFi = 4;
		actFi = 4;
		// The normal attack has a larger distance (255) than the skill (160).
		actDistance = 255;
		actSkillDistance = 160;
	}

	/**
	 * Empty override: calling update on this NPC does nothing.
	 */
	@Override
	public void update() {
		
	}

	@Override
	public void actPhysics() {
		detectionDir();
		// Damage is applied only while fi equals actFi (4); at any other fi this call only updates
		// the facing.
		if (fi == actFi) {
			if (hitPlayer()) {
				// setCurHp is passed the negated attack value. For example, with act = 30 the
				// player call receives -30.
				Data.instance.Face.Game.player.setCurHp(-act);
			}
		}
	}

	@Override
	public void actSkill() {
		detectionDir();
		// The skill can hit at three points of fi, so a single skill run can call setCurHp up to
		// three times if fi passes through 0, 3 and 7.
		if (fi == 0 || fi == 3 || fi == 7) {
			if (hitPlayer()) {
				Data.instance.Face.Game.player.setCurHp(-act);
			}
		}
	}

	/**
	 * Empty override: calling render draws nothing.
	 */
	@Override
	public void render(Canvas g, Paint paint) {
		
	}

	@Override
	public void setFs() {
		// Direction 0 uses fm rows 0–18 and row 54. Any other direction value takes the else
		// branch, which uses rows 30–45 and row 55.
		if (direction == 0) {
			// Each row is one action's sequence of fm row indices, and each index appears twice in
			// a row. For example, row 3 is {0, 0, 54, 54}: fm row 0 twice, then fm row 54 twice.
			fs = new int[][]{
				{0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5},
				{0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5},
				{6, 6, 7, 7, 8, 8, 9, 9, 10, 10, 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5},
				{0, 0, 54, 54},
				{0, 0, 54, 54},
				{16, 16, 17, 17, 18, 18},
				{0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5},
				{11, 11, 12, 12, 13, 13, 14, 14, 15, 15, 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5},
				{0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5}
			};
		} else {
			// These rows match the direction-0 rows with each index shifted into the second half
			// of fm (0→30, 6→36, 11→41, 54→55). The exception is row 5, which is {30, 30, 55, 55}
			// here, while direction 0 uses {16, 16, 17, 17, 18, 18}.
			fs = new int[][]{
				{30, 30, 31, 31, 32, 32, 33, 33, 34, 34, 35, 35},
				{30, 30, 31, 31, 32, 32, 33, 33, 34, 34, 35, 35},
				{36, 36, 37, 37, 38, 38, 39, 39, 40, 40, 30, 30, 31, 31, 32, 32, 33, 33, 34, 34, 35, 35},
				{30, 30, 55, 55},
				{30, 30, 55, 55},
				{30, 30, 55, 55},
				{30, 30, 31, 31, 32, 32, 33, 33, 34, 34, 35, 35},
				{41, 41, 42, 42, 43, 43, 44, 44, 45, 45, 30, 30, 31, 31, 32, 32, 33, 33, 34, 34, 35, 35},
				{30, 30, 31, 31, 32, 32, 33, 33, 34, 34, 35, 35}
			};
		}
	}

}
