/*
 * Owns every active effect in a fixed pool of 50 slots and the bitmaps they draw, which are
 * indexed by effect id. initData must run before create, update or render, and initImage before
 * render. Each frame, update advances and culls the effects, applies id 3 strike damage to NPCs,
 * and runs the timed spawner. render draws id 9 effects after all the others.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.Global;

public class EffectManager {

	public BasicEffect[] effect;
	/**
	 * Read by Effect9 each update to decide whether it stays alive.
	 */
	public boolean showYun;
	public Bitmap[] im;
	
	public void initData() {
		effect = new BasicEffect[50];
		showYun = true;
	}
	public void initImage(){
		// One bitmap per id from 0 to 18. Effect id N draws im[N], loaded from
		// effect/imMcEffectN.png.
		im = new Bitmap[19];
		for(int i=0;i<im.length;i++){
			im[i] = TOOL.readBitmapFromAssetFile("effect/imMcEffect"+i+".png");
		}
	}
	public void render(Canvas g,Paint paint) {
		for (int i = 0; i < effect.length; i++) {
			if (effect[i] != null && effect[i].id != 9) {
				effect[i].render(g, im[effect[i].id],paint);
			}
		}
		// The second pass draws id 9 effects last, so they always appear above every other effect.
		for (int i = 0; i < effect.length; i++) {
			if (effect[i] != null && effect[i].id == 9) {
				effect[i].render(g, im[effect[i].id],paint);
			}
		}
	}

	private int createTime;
	public void update() {
		for (int i = 0; i < effect.length; i++) {
			if (effect[i] != null) {
				effect[i].update();
				// A destroyed slot is set to null during the same loop, which frees it for
				// create() right away.
				if (effect[i].destroy) {
					if(effect[i].id == 3){
						Data.instance.Face.Game.map.setScreenShake();
						Data.instance.Face.Game.mapTitle.setScreenShake();
					}
					effect[i] = null;
				}else{
					// The id 3 strike deals damage only on an update where its sequence index
					// equals actFi.
					if(effect[i].id==3){
						if(effect[i].fi==effect[i].actFi){
							for(int j=0;j<Data.instance.Face.Game.npcM.npc.length;j++){
								if(Data.instance.Face.Game.npcM.npc[j]!=null){
									if(MathUtils.IsRectCrossing(effect[i].getRect(), Data.instance.Face.Game.npcM.npc[j].getRect())){
										if(Data.instance.Face.Game.npcM.npc[j].type==0){
											// Damage is integer division of totalHp. For example,
											// a type 1 NPC with totalHp 1000 loses 100, while a
											// type 2 NPC with totalHp 150 loses 150/200 = 0.
											Data.instance.Face.Game.npcM.npc[j].setHp(-Data.instance.Face.Game.npcM.npc[j].totalHp);
											Data.instance.Face.Game.map.setScreenShake();
											Data.instance.Face.Game.mapTitle.setScreenShake();
										}else if(Data.instance.Face.Game.npcM.npc[j].type==1){
											Data.instance.Face.Game.npcM.npc[j].setHp(-Data.instance.Face.Game.npcM.npc[j].totalHp/10);
											Data.instance.Face.Game.map.setScreenShake();
											Data.instance.Face.Game.mapTitle.setScreenShake();
										}else{
											Data.instance.Face.Game.npcM.npc[j].setHp(-Data.instance.Face.Game.npcM.npc[j].totalHp/200);
											Data.instance.Face.Game.map.setScreenShake();
											Data.instance.Face.Game.mapTitle.setScreenShake();
										}
										// Only the first overlapping NPC in array order is hit by
										// a strike on a given update.
										break;
									}
								}
							}
						}
					}
				}
			}
		}
		// The spawner runs after the loop, so strikes created here are first updated on the next
		// frame.
		updateCreate();
	}

	public void create(int _id, int _x, int _y, int _num) {
		// The first empty slot is used. If all 50 are occupied, the request is silently dropped,
		// and an id outside 0 to 18 leaves the slot empty while still returning.
		for(int i=0;i<effect.length;i++){
			if(effect[i] == null){
				switch (_id) {
				case 0:
					effect[i] = new Effect0(_id, _x, _y, _num);
					break;
				case 1:
					effect[i] = new Effect1(_id, _x, _y, _num);
					break;
				case 2:
					effect[i] = new Effect2(_id, _x, _y, _num);
					break;
				case 3:
					effect[i] = new Effect3(_id, _x, _y, _num);
					break;
				case 4:
					effect[i] = new Effect4(_id, _x, _y, _num);
					break;
				case 5:
					effect[i] = new Effect5(_id, _x, _y, _num);
					break;
				case 6:
					effect[i] = new Effect6(_id, _x, _y, _num);
					break;
				case 7:
					effect[i] = new Effect7(_id, _x, _y, _num);
					break;
				case 8:
					effect[i] = new Effect8(_id, _x, _y, _num);
					break;
				case 9:
					effect[i] = new Effect9(_id, _x, _y, _num);
					showYun = true;
					break;
				case 10:
					effect[i] = new Effect10(_id, _x, _y, _num);
					break;
				case 11:
					effect[i] = new Effect11(_id, _x, _y, _num);
					break;
				case 12:
					effect[i] = new Effect12(_id, _x, _y, _num);
					break;
				case 13:
					effect[i] = new Effect13(_id, _x, _y, _num);
					break;
				case 14:
					effect[i] = new Effect14(_id, _x, _y, _num);
					break;
				case 15:
					effect[i] = new Effect15(_id, _x, _y, _num);
					break;
				case 16:
					effect[i] = new Effect16(_id, _x, _y, _num);
					break;
				case 17:
					effect[i] = new Effect17(_id, _x, _y, _num);
					break;
				case 18:
					effect[i] = new Effect18(_id, _x, _y, _num);
					break;
				}
				return;
			}
		}
	}

	public void createPlayerSkill2() {
		// Starts a one-second window, counted in updates, during which updateCreate may spawn
		// strikes.
		createTime = Global.FPS;
	}

	public void updateCreate() {
		if (createTime > 0) {
			createTime--;
			// For each update in the window, a random draw above 4 adds one id 3 strike. Its
			// coordinates are 0 because Effect3 picks its own position.
			if (MathUtils.ranNumInt(0, 10) > 4) {
				create(3, 0, 0, 0);
			}
		}
	}
	public void freeImage(){
		// Releases the loaded bitmaps through TOOL, after which render must not be called until
		// initImage runs again.
		TOOL.releaseImgArr(im);
	}
}
