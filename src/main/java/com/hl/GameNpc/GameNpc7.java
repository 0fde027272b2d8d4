/*
 * Sets up a GameBasicNpc subclass whose constructor fills three lookup tables and whose attack and
 * skill actions both spawn a type 2 bullet. tilesData holds 11 four-number rows, each fm row
 * starts with an index into tilesData followed by three more numbers, and each fs row lists fm
 * indices. setFs picks one fs table by direction. Both action methods call detectionDir first,
 * then fire only when fi equals actFi.
 */
package com.hl.GameNpc;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.MathUtils;
import com.hl.commdata.Data;

public class GameNpc7 extends GameBasicNpc {

	public GameNpc7(int _id, int _x, int _y, int _w, int _h, int _speed, int _totalHp, int _act, int _direction,
			int _type, int _other) {
		super(_id, _x, _y, _w, _h, _speed, _totalHp, _act, _direction, _type, _other);
		tilesData = new int[][] { { 5, 3, 232, 150 }, { 242, 2, 205, 152 }, { 448, 2, 104, 152 },
				{ 555, 1, 178, 156 }, { 521, 158, 106, 68 }, { 516, 238, 113, 69 }, { 379, 246, 106, 63 },
				{ 384, 158, 102, 57 }, { 242, 159, 111, 167 }, { 39, 178, 172, 148 }, { 633, 157, 107, 169 } };
		// Rows 0–13 and 28 end in 0 and are the only rows the direction 0 fs table uses; rows
		// 14–27 and 29 end in 2 and serve the other direction.
		fm = new int[][] { { 8, -56, -167, 0 }, { 9, -80, -152, 0 }, { 3, -88, -161, 0 }, { 2, -55, -169, 0 },
				{ 1, -107, -155, 0 }, { 0, -115, -151, 0 }, { 9, -80, -152, 0 }, { 2, -38, -164, 0 },
				{ 2, -16, -183, 0 }, { 9, -95, -144, 0 }, { 7, -33, -62, 0 }, { 4, -36, -68, 0 }, { 6, -41, -66, 0 },
				{ 5, -42, -68, 0 }, { 8, -56, -167, 2 }, { 9, -93, -152, 2 }, { 3, -91, -161, 2 },
				{ 2, -50, -169, 2 }, { 1, -99, -155, 2 }, { 0, -118, -151, 2 }, { 9, -93, -152, 2 },
				{ 2, -55, -164, 2 }, { 2, -70, -183, 2 }, { 9, -80, -144, 2 }, { 7, -57, -62, 2 }, { 4, -58, -68, 2 },
				{ 6, -54, -66, 2 }, { 5, -61, -68, 2 }, { 10, -36, -166, 0 }, { 10, -70, -166, 2 } };
		// Builds fs for the current direction; the constructor has to call it because fs is not
		// filled anywhere else here.
		setFs();
		// Gives each instance a random starting fi instead of 0, unlike the sibling NPCs.
		fi = MathUtils.ranNumInt(0, 10);
		actSkillFi = 4;
		actFi = 4;
		// chaY and disBei also get random values per instance from MathUtils.ranNumInt.
		chaY = MathUtils.ranNumInt(-50, -100);
		disBei = MathUtils.ranNumInt(3, 6);
	}

	@Override
	public void setFs() {
		if (direction == 0) {
			// Each frame index appears twice, so each fm row is held for two steps; row 2 plays fm
			// 6–9 once, then cycles fm 0–5 twice, and rows 3–5 alternate fm 0 and 28.
			fs = new int[][] { { 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5 }, { 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5 },
					{ 6, 6, 7, 7, 8, 8, 9, 9, 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5,
							5 }, { 0, 0, 28, 28 }, { 0, 0, 28, 28 }, { 0, 0, 28, 28 },
					{ 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5 },
					{ 6, 6, 7, 7, 8, 8, 9, 9, 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5,
							5 },
					{ 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5 } };
		} else {
			fs = new int[][] { { 14, 14, 15, 15, 16, 16, 17, 17, 18, 18, 19, 19 },
					{ 14, 14, 15, 15, 16, 16, 17, 17, 18, 18, 19, 19 },
					{ 20, 20, 21, 21, 22, 22, 23, 23, 14, 14, 15, 15, 16, 16, 17, 17, 18, 18, 19, 19, 14, 14, 15, 15,
							16, 16, 17, 17, 18, 18, 19, 19 }, { 14, 14, 29, 29 }, { 14, 14, 29, 29 },
					{ 14, 14, 29, 29 }, { 14, 14, 15, 15, 16, 16, 17, 17, 18, 18, 19, 19 },
					{ 20, 20, 21, 21, 22, 22, 23, 23, 14, 14, 15, 15, 16, 16, 17, 17, 18, 18, 19, 19, 14, 14, 15, 15,
							16, 16, 17, 17, 18, 18, 19, 19 },
					{ 14, 14, 15, 15, 16, 16, 17, 17, 18, 18, 19, 19 } };
		}
	}

	@Override
	public void actPhysics() {
		// 左右检测
		detectionDir();
		// Fires only while fi equals actFi (4), so one bullet is created per pass through that
		// frame value; for example x=300, y=400 facing 0 gives a bullet at (262, 343), otherwise
		// at (338, 343).
		if (fi == actFi) {
			if (direction == 0) {
				Data.instance.Face.Game.nBulletM.create(2, x - 38, y - 57, direction, act, 0.0F, 0);
			} else {
				Data.instance.Face.Game.nBulletM.create(2, x + 38, y - 57, direction, act, 0.0F, 0);
			}
		}
	}

	@Override
	public void actSkill() {
		// 左右检测
		detectionDir();
		// Same spawn rule and coordinates as actPhysics, so skill and normal attack produce the
		// same bullet.
		if (fi == actFi) {
			if (direction == 0) {
				Data.instance.Face.Game.nBulletM.create(2, x - 38, y - 57, direction, act, 0.0F, 0);
			} else {
				Data.instance.Face.Game.nBulletM.create(2, x + 38, y - 57, direction, act, 0.0F, 0);
			}
		}
	}

	@Override
	public void update() {

	}

	@Override
	public void render(Canvas canvas, Paint paint) {

	}

}
