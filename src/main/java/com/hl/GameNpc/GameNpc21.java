/*
 * Defines one NPC type by giving GameBasicNpc fixed animation tables. The tables are 42 four-int
 * tile records, 50 frames built from four-int groups that name those tiles, and nine per-action
 * lists of frame indexes chosen by facing. The constructor fills tilesData and fm, calls setFs to
 * pick the frame lists for the current direction, and resets fi. actSkill refreshes the direction
 * and, when fi is 12, asks the game's bullet manager for six bullets spread to both sides of x.
 * render and update are empty, so this class adds no drawing or per-step logic of its own.
 */
package com.hl.GameNpc;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.MathUtils;
import com.hl.commdata.Data;

public class GameNpc21 extends GameBasicNpc {
	/**
	 * Hands every argument unchanged to GameBasicNpc and then installs this NPC's fixed tables;
	 * setFs reads direction as it stands once super has returned.
	 */
	public GameNpc21(int _id, int _x, int _y, int _w, int _h, int _speed,
			int _totalHp, int _act, int _direction, int _type, int _other) {
		super(_id, _x, _y, _w, _h, _speed, _totalHp, _act, _direction, _type,
				_other);

		// Forty-two records of four ints each. Frame groups refer to them by position, so
		// reordering or removing an entry changes every frame that names it; the largest index
		// used below is 41.
		int[][] tilesData42 = new int[42][];
		tilesData42[0] = new int[] { 0, 0, 168, 197 };
		tilesData42[1] = new int[] { 188, 0, 213, 185 };
		tilesData42[2] = new int[] { 0, 197, 343, 86 };
		tilesData42[3] = new int[] { 261, 286, 76, 91 };
		tilesData42[4] = new int[] { 175, 286, 87, 80 };
		tilesData42[5] = new int[] { 76, 288, 94, 58 };
		tilesData42[6] = new int[] { 0, 287, 76, 65 };
		tilesData42[7] = new int[] { 5, 368, 214, 250 };
		tilesData42[8] = new int[] { 253, 378, 189, 222 };
		tilesData42[9] = new int[] { 446, 320, 164, 220 };
		tilesData42[10] = new int[] { 615, 323, 169, 210 };
		tilesData42[11] = new int[] { 802, 333, 126, 202 };
		tilesData42[12] = new int[] { 931, 335, 125, 201 };
		tilesData42[13] = new int[] { 1060, 338, 124, 196 };
		tilesData42[14] = new int[] { 1058, 532, 128, 187 };
		tilesData42[15] = new int[] { 931, 537, 123, 179 };
		tilesData42[16] = new int[] { 805, 537, 121, 175 };
		tilesData42[17] = new int[] { 11, 638, 284, 350 };
		tilesData42[18] = new int[] { 305, 599, 183, 449 };
		tilesData42[19] = new int[] { 509, 762, 216, 368 };
		tilesData42[20] = new int[] { 492, 543, 311, 205 };
		tilesData42[21] = new int[] { 886, 743, 300, 392 };
		tilesData42[22] = new int[] { 730, 740, 154, 442 };
		tilesData42[23] = new int[] { 896, 1136, 205, 126 };
		tilesData42[24] = new int[] { 450, 1141, 213, 134 };
		tilesData42[25] = new int[] { 222, 1037, 2, 1 };
		tilesData42[26] = new int[] { 219, 1042, 210, 128 };
		tilesData42[27] = new int[] { 207, 1173, 198, 122 };
		tilesData42[28] = new int[] { 14, 1001, 191, 130 };
		tilesData42[29] = new int[] { 0, 1165, 183, 115 };
		tilesData42[30] = new int[] { 732, 116, 145, 104 };
		tilesData42[31] = new int[] { 1004, 1, 166, 128 };
		tilesData42[32] = new int[] { 1023, 129, 134, 111 };
		tilesData42[33] = new int[] { 878, 117, 144, 107 };
		tilesData42[34] = new int[] { 1019, 240, 146, 97 };
		tilesData42[35] = new int[] { 874, 228, 143, 102 };
		tilesData42[36] = new int[] { 733, 222, 138, 106 };
		tilesData42[37] = new int[] { 344, 193, 1, 3 };
		tilesData42[38] = new int[] { 345, 194, 385, 124 };
		tilesData42[39] = new int[] { 403, 1, 296, 158 };
		tilesData42[40] = new int[] { 700, 0, 302, 114 };
		tilesData42[41] = new int[] { 1188, 6, 201, 254 };
		tilesData = tilesData42;

		// Fifty frames, each a flat run of four-int groups whose first value is a tilesData index
		// (0 to 41). Group counts vary from one (frame 17) to seven (frames 8 to 16 and 35 to 43).
		int[][] frameData50 = new int[50][];
		frameData50[0] = new int[] { 1, -91, -272, 0, 5, -105, -152, 0, 30,
				-70, -104, 0, 0, -102, -260, 0, 28, -111, -269, 0, 6, -32,
				-168, 0 };
		frameData50[1] = new int[] { 39, -128, -243, 0, 33, -70, -104, 0, 5,
				-105, -156, 0, 0, -102, -264, 0, 26, -113, -269, 0, 6, -32,
				-172, 0 };
		frameData50[2] = new int[] { 32, -62, -103, 0, 40, -138, -205, 0, 5,
				-105, -161, 0, 0, -102, -269, 0, 29, -110, -262, 0, 6, -32,
				-177, 0 };
		frameData50[3] = new int[] { 36, -66, -129, 0, 31, -74, -188, 0, 5,
				-105, -185, 0, 0, -102, -293, 0, 27, -115, -293, 0, 6, -32,
				-201, 0 };
		frameData50[4] = new int[] { 35, -69, -115, 0, 2, -156, -190, 0, 5,
				-105, -169, 0, 0, -102, -277, 0, 24, -114, -295, 0, 6, -32,
				-185, 0 };
		frameData50[5] = new int[] { 38, -188, -199, 0, 34, -70, -101, 0, 5,
				-105, -156, 0, 0, -102, -264, 0, 23, -114, -274, 0, 6, -32,
				-172, 0 };
		frameData50[6] = new int[] { 27, -68, -298, 0, 36, -19, -134, 0, 31,
				-27, -193, 0, 4, -50, -221, 0, 0, -55, -298, 0, 6, 15, -206, 0 };
		// Frames 6 and 7 name the same tiles in the same order; frame 7 is frame 6 with each
		// second value raised by 24 and each third value lowered by 39, e.g. tile 27 goes from
		// -68, -298 to -44, -337.
		frameData50[7] = new int[] { 27, -44, -337, 0, 36, 5, -173, 0, 31, -3,
				-232, 0, 4, -26, -260, 0, 0, -31, -337, 0, 6, 39, -245, 0 };
		// Frames 8 to 10 reuse frame 0's groups without tile 5 and with tile 3 added, and differ
		// only in a final group naming tile 8, 9 or 10.
		frameData50[8] = new int[] { 1, -91, -272, 0, 30, -70, -104, 0, 0,
				-102, -260, 0, 28, -111, -269, 0, 3, -80, -130, 0, 6, -32,
				-168, 0, 8, -255, -199, 0 };
		frameData50[9] = new int[] { 1, -91, -272, 0, 30, -70, -104, 0, 0,
				-102, -260, 0, 28, -111, -269, 0, 3, -80, -130, 0, 6, -32,
				-168, 0, 9, -234, -200, 0 };
		frameData50[10] = new int[] { 1, -91, -272, 0, 30, -70, -104, 0, 0,
				-102, -260, 0, 28, -111, -269, 0, 3, -80, -130, 0, 6, -32,
				-168, 0, 10, -237, -192, 0 };
		// Frames 11 to 16 copy frames 0 to 5 group for group and append one extra group naming
		// tile 11, 12, 13, 16, 15 or 14; fs[7] plays them just before frame 17.
		frameData50[11] = new int[] { 1, -91, -272, 0, 5, -105, -152, 0, 30,
				-70, -104, 0, 0, -102, -260, 0, 28, -111, -269, 0, 6, -32,
				-168, 0, 11, -54, -300, 0 };
		frameData50[12] = new int[] { 39, -128, -243, 0, 33, -70, -104, 0, 5,
				-105, -156, 0, 0, -102, -264, 0, 26, -113, -269, 0, 6, -32,
				-172, 0, 12, -53, -304, 0 };
		frameData50[13] = new int[] { 32, -62, -103, 0, 40, -138, -205, 0, 5,
				-105, -161, 0, 0, -102, -269, 0, 29, -110, -262, 0, 6, -32,
				-177, 0, 13, -51, -303, 0 };
		frameData50[14] = new int[] { 36, -66, -129, 0, 31, -74, -188, 0, 5,
				-105, -185, 0, 0, -102, -293, 0, 27, -115, -293, 0, 6, -32,
				-201, 0, 16, -54, -306, 0 };
		frameData50[15] = new int[] { 35, -69, -115, 0, 2, -156, -190, 0, 5,
				-105, -169, 0, 0, -102, -277, 0, 24, -114, -295, 0, 6, -32,
				-185, 0, 15, -63, -289, 0 };
		frameData50[16] = new int[] { 38, -188, -199, 0, 34, -70, -101, 0, 5,
				-105, -156, 0, 0, -102, -264, 0, 23, -114, -274, 0, 6, -32,
				-172, 0, 14, -58, -287, 0 };
		frameData50[17] = new int[] { 7, -134, -247, 0 };
		frameData50[18] = new int[] { 1, -30, -310, 0, 5, -105, -152, 0, 30,
				-19, -82, 0, 0, -49, -296, 0, 6, 102, -116, 0 };
		frameData50[19] = new int[] { 1, 61, -289, 6, 5, 19, -145, 5, 30, 175,
				-143, 6, 0, 75, -225, 6, 6, 102, -116, 6 };
		frameData50[20] = new int[] { 1, 53, -195, 6, 5, 37, -57, 3, 30, 191,
				-134, 6, 0, 110, -140, 6, 6, 118, -75, 6 };
		frameData50[21] = new int[] { 20, -149, -175, 0 };
		frameData50[22] = new int[] { 17, -137, -306, 0 };
		frameData50[23] = new int[] { 21, -149, -347, 0 };
		frameData50[24] = new int[] { 18, -93, -403, 0 };
		frameData50[25] = new int[] { 22, -77, -402, 0 };
		frameData50[26] = new int[] { 19, -104, -347, 0 };
		// Frames 27 to 47 keep the tile order of frames 0 to 20 but with different second and
		// third values, and a fourth value that is mostly 2 where the first set has 0. setFs uses
		// this set when direction is not 0.
		frameData50[27] = new int[] { 1, -118, -272, 2, 5, 15, -152, 2, 30,
				-71, -104, 2, 0, -62, -260, 2, 28, -76, -269, 2, 6, -40, -168,
				2 };
		frameData50[28] = new int[] { 39, -164, -243, 2, 33, -70, -104, 2, 5,
				15, -156, 2, 0, -62, -264, 2, 26, -93, -269, 2, 6, -40, -172,
				2 };
		frameData50[29] = new int[] { 32, -68, -103, 2, 40, -160, -205, 2, 5,
				15, -161, 2, 0, -62, -269, 2, 29, -69, -262, 2, 6, -40, -177,
				2 };
		frameData50[30] = new int[] { 36, -67, -129, 2, 31, -87, -188, 2, 5,
				16, -185, 2, 0, -61, -293, 2, 27, -78, -293, 2, 6, -39, -201,
				2 };
		frameData50[31] = new int[] { 35, -70, -115, 2, 2, -183, -190, 2, 5,
				15, -169, 2, 0, -62, -277, 2, 24, -95, -295, 2, 6, -40, -185,
				2 };
		frameData50[32] = new int[] { 38, -192, -199, 2, 34, -71, -101, 2, 5,
				16, -156, 2, 0, -61, -264, 2, 23, -86, -274, 2, 6, -39, -172,
				2 };
		frameData50[33] = new int[] { 27, -104, -298, 2, 36, -93, -134, 2, 31,
				-113, -193, 2, 4, -11, -221, 2, 0, -87, -298, 2, 6, -65, -206,
				2 };
		frameData50[34] = new int[] { 27, -136, -337, 2, 36, -125, -173, 2, 31,
				-145, -232, 2, 4, -43, -260, 2, 0, -119, -337, 2, 6, -97, -245,
				2 };
		frameData50[35] = new int[] { 1, -108, -272, 2, 30, -61, -104, 2, 0,
				-52, -260, 2, 28, -66, -269, 2, 3, 18, -130, 2, 6, -30, -168,
				2, 8, 80, -199, 2 };
		frameData50[36] = new int[] { 1, -108, -272, 2, 30, -61, -104, 2, 0,
				-52, -260, 2, 28, -66, -269, 2, 3, 18, -130, 2, 6, -30, -168,
				2, 9, 84, -200, 2 };
		frameData50[37] = new int[] { 1, -108, -272, 2, 30, -61, -104, 2, 0,
				-52, -260, 2, 28, -66, -269, 2, 3, 18, -130, 2, 6, -30, -168,
				2, 10, 82, -192, 2 };
		frameData50[38] = new int[] { 1, -118, -272, 2, 5, 15, -152, 2, 30,
				-71, -104, 2, 0, -62, -260, 2, 28, -76, -269, 2, 6, -40, -168,
				2, 11, -68, -300, 2 };
		frameData50[39] = new int[] { 39, -164, -243, 2, 33, -70, -104, 2, 5,
				15, -156, 2, 0, -62, -264, 2, 26, -93, -269, 2, 6, -40, -172,
				2, 12, -68, -304, 2 };
		frameData50[40] = new int[] { 32, -69, -103, 2, 40, -161, -205, 2, 5,
				14, -161, 2, 0, -63, -269, 2, 29, -70, -262, 2, 6, -41, -177,
				2, 13, -70, -303, 2 };
		frameData50[41] = new int[] { 36, -71, -129, 2, 31, -91, -188, 2, 5,
				12, -185, 2, 0, -65, -293, 2, 27, -82, -293, 2, 6, -43, -201,
				2, 16, -66, -306, 2 };
		frameData50[42] = new int[] { 35, -73, -115, 2, 2, -186, -190, 2, 5,
				12, -169, 2, 0, -65, -277, 2, 24, -98, -295, 2, 6, -43, -185,
				2, 15, -59, -289, 2 };
		frameData50[43] = new int[] { 38, -196, -199, 2, 34, -75, -101, 2, 5,
				12, -156, 2, 0, -65, -264, 2, 23, -90, -274, 2, 6, -43, -172,
				2, 14, -69, -287, 2 };
		frameData50[44] = new int[] { 7, -97, -247, 2 };
		frameData50[45] = new int[] { 1, -164, -318, 2, 5, 30, -160, 2, 30,
				-107, -90, 2, 0, -100, -304, 2, 6, -159, -124, 2 };
		frameData50[46] = new int[] { 1, -200, -296, 7, 5, -31, -152, 4, 30,
				-233, -150, 7, 0, -226, -232, 7, 6, -121, -123, 7 };
		frameData50[47] = new int[] { 1, -184, -198, 7, 5, -77, -60, 1, 30,
				-241, -137, 7, 0, -253, -143, 7, 6, -129, -78, 7 };
		// Frames 48 and 49 both show only tile 41, with fourth value 0 and 2, one for each branch
		// of setFs.
		frameData50[48] = new int[] { 41, -67, -251, 0 };
		frameData50[49] = new int[] { 41, -131, -251, 2 };
		fm = frameData50;

		// Builds fs from the current direction; setFs reads neither fm nor tilesData.
		setFs();

		// fi restarts at 0; actSkill compares it with 12.
		fi = 0;
		// actFi and actSkillFi are not read in this file; they are set here for the inherited
		// code.
		actFi = 16;
		actSkillFi = 11;
	}

	@Override
	public void setFs() {
		if (direction == 0) {
			fs = new int[9][];

			// Each frame index appears twice in a row, so each of frames 0 to 5 fills two
			// consecutive positions of this 12-entry list.
			fs[0] = new int[] { 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5 };
			fs[1] = new int[] { 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5 };
			// fs[2] runs frames 6 to 10 and then the same 0 to 5 sequence as fs[0], for 22
			// entries.
			fs[2] = new int[] { 6, 6, 7, 7, 8, 8, 9, 9, 10, 10, 0,
					0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5 };
			fs[3] = new int[] { 0, 0, 48, 48 };
			fs[4] = new int[] { 0, 0, 48, 48 };
			fs[5] = new int[] { 18, 18, 19, 19, 20, 20 };
			// fs[6] and fs[8] each hold a single frame index.
			fs[6] = new int[] { 2 };
			fs[7] = new int[] { 11, 11, 12, 12, 13, 13, 14, 14, 15,
					15, 16, 16, 17, 17 };
			fs[8] = new int[] { 2 };
		} else {

			// Same nine slots and lengths as the direction-0 table. Most entries are the
			// direction-0 index plus 27 (e.g. 11 becomes 38, 20 becomes 47), while 48 is replaced
			// by 49.
			fs = new int[][] { { 27, 27, 28, 28, 29, 29, 30, 30, 31, 31, 32, 32 }, // 0
					{ 27, 27, 28, 28, 29, 29, 30, 30, 31, 31, 32, 32 }, // 1
					{ 33, 33, 34, 34, 35, 35, 36, 36, 37, 37, 27, 27, 28, 28, 29, 29, 30, 30, 31, 31, 32, 32 }, // 2
					{ 27, 27, 49, 49 }, // 3
					{ 27, 27, 49, 49 }, // 4
					{ 45, 45, 46, 46, 47, 47 }, // 5
					{ 27 }, // 6
					{ 38, 38, 39, 39, 40, 40, 41, 41, 42, 42, 43, 43, 44, 44 }, // 7
					{ 27 }, // 8

			};

		}
	}

	@Override
	public void actSkill() {
		detectionDir();

		if (fi == 12) {
			// Six bullets of kind 8: the first three at x minus a MathUtils.ranNumInt draw over 0
			// to 250, the last three at x plus one. With x = 400 and a draw of 100, that gives 300
			// on one side and 500 on the other. The y argument is the raw -100 to 0 draw, not
			// added to this NPC's y.
			Data.instance.Face.Game.nBulletM.create(8, x
					- MathUtils.ranNumInt(0, 250), MathUtils.ranNumInt(-100, 0),
					direction, act, 0, 0);
			Data.instance.Face.Game.nBulletM.create(8, x
					- MathUtils.ranNumInt(0, 250), MathUtils.ranNumInt(-100, 0),
					direction, act, 0, 0);
			Data.instance.Face.Game.nBulletM.create(8, x
					- MathUtils.ranNumInt(0, 250), MathUtils.ranNumInt(-100, 0),
					direction, act, 0, 0);
			// From here the random amount is added rather than subtracted, putting the second half
			// of the volley on the other side of x.
			Data.instance.Face.Game.nBulletM.create(8, x
					+ MathUtils.ranNumInt(0, 250), MathUtils.ranNumInt(-100, 0),
					direction, act, 0, 0);
			Data.instance.Face.Game.nBulletM.create(8, x
					+ MathUtils.ranNumInt(0, 250), MathUtils.ranNumInt(-100, 0),
					direction, act, 0, 0);
			Data.instance.Face.Game.nBulletM.create(8, x
					+ MathUtils.ranNumInt(0, 250), MathUtils.ranNumInt(-100, 0),
					direction, act, 0, 0);
		}
	}

	@Override
	public void render(Canvas g, Paint p) {
	}

	@Override
	public void update() {
	}
}
