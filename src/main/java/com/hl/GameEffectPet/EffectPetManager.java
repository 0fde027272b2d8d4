/*
 * Keeps up to 20 pet effects in a fixed array and spawns, ticks, hit-tests and draws them. Call
 * initData before render or update, since the array is null until then. initImage loads the sprite
 * sheet for the current pet. Each update ticks the live effects, empties the slots of destroyed
 * ones, damages at most one NPC per effect, then spawns new effects while createTime counts down.
 */
package com.hl.GameEffectPet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.Global;

public class EffectPetManager {

	public EffectPetBase effect[];
	public Bitmap im;
	private int width, height;
	private int createTime;

	public void initData() {
		effect = new EffectPetBase[20];
	}

	public void initImage() {
		// Pet IDs other than 1 and 3 leave im unloaded.
		if (Data.CurFightPetID >= 0) {
			if (Data.CurFightPetID == 1) {
				im = TOOL.readBitmapFromAssetFile("pet/imMcPetEffect0.png");// 狗
				// These sizes are passed to EffectPet0, whose constructor replaces them with its
				// first frame's size.
				this.width = im.getWidth() / 5;
				this.height = im.getHeight();
			} else if (Data.CurFightPetID == 3) {
				im = TOOL.readBitmapFromAssetFile("pet/imMcPetEffect1.png");// 蛇
				this.width = im.getWidth();
				this.height = im.getHeight();
			}
		}
	}

	// 绘制特效
	public void render(Canvas g, Paint paint) {
		int e = effect.length;
		for (int i = 0; i < e; i++) {
			if (effect[i] == null)
				continue;
			effect[i].render(g, im, paint);
		}
	}

	public void update() {
		for (int i = 0; i < effect.length; i++) {
			if (effect[i] == null)
				continue;
			effect[i].update();
			// A destroyed effect frees its slot in the same tick. A live effect is tested against
			// each NPC until the first hit.
			if (effect[i].destroy == true) {
				effect[i] = null;
			} else {
				for (int j = 0; j < Data.instance.Face.Game.npcM.npc.length; j++) {
					if (Data.instance.Face.Game.npcM.npc[j] == null)
						continue;
					if (MathUtils.IsRectCrossing(effect[i].getRect(),
							Data.instance.Face.Game.npcM.npc[j].getRect()) == true) {
						// On a hit, the NPC's hp changes by the negative of the player's magic
						// attack, and a number effect (id 1) shows that value near the NPC's top.
						// Both map layers shake, and the pet effect is flagged, so it is cleared
						// on the next update.
						Data.instance.Face.Game.npcM.npc[j]
								.setHp(-Data.instance.Face.Game.player
										.getActMagic());
						Data.instance.Face.Game.effectM
								.create(1, Data.instance.Face.Game.npcM.npc[j].x
										+ MathUtils.ranNumInt(-50, 50),
										(Data.instance.Face.Game.npcM.npc[j].y
												+ MathUtils.ranNumInt(20, 50) - Data.instance.Face.Game.npcM.npc[j].height),
										Data.instance.Face.Game.player
												.getActMagic());
						Data.instance.Face.Game.map.setScreenShake();
						Data.instance.Face.Game.mapTitle.setScreenShake();
						effect[i].destroy = true;
						break;
					}
				}
			}
		}
		updateCreate();
	}

	public void setCreateTime() {
		// Gives two seconds' worth of ticks, counted with Global.FPS. On each of those ticks,
		// updateCreate spawns an effect only when ranNumInt(0, 10) returns more than 4.
		createTime = Global.FPS * 2;
	}

	public void updateCreate() {
		if (createTime > 0) {
			createTime--;
			if (MathUtils.ranNumInt(0, 10) > 4) {
				create(0, 0, 0, 0);
			}
		}
	}

	/**
	 * 在第一个空位产生一个特效
	 */
	public void create(int _id, int _x, int _y, int _num) {
		// Fills only the first empty slot. When all 20 slots are taken the call does nothing, and
		// an unknown _id leaves the slot empty.
		for (int i = 0; i < effect.length; i++) {
			if (effect[i] != null)
				continue;
			switch (_id) {
			case 0:
				effect[i] = new EffectPet0(_id, _x, _y, this.width, this.height,
						_num);
				break;

			}
			break;
		}
	}

	public void freeImage() {
		TOOL.freeImg(im);
	}
}
