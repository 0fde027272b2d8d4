/*
 * Runs NPC bullets as a fixed pool of slots. initData sizes the pool and picks the killer-bullet
 * interval from the current level. initImage loads a 20-entry bitmap table indexed by bullet id,
 * holding only the images the current mode, level or loft needs. create fills the first empty
 * slot. Each frame, update moves every bullet, clears destroyed slots, damages the player on
 * overlap and may launch a killer bullet, and render then draws each live bullet with im[id]. So
 * initImage must run before render, and freeImage releases the table.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Util.MathUtils;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.commdata.Global;

/**
 * 分国管理NPC子弹
 *
 *
 */
public class NBulletManager {
	/** 子弹 */
	public BasicNBullet[] bullet;
	/**图*/
	private Bitmap[] im;

	/**杀手发射子弹频率*/
	private int createBulletFireTime;
	
	/**
	 * 初始化动态分配的空间
	 */
	public void initData(){
		// The pool holds 20 bullets at most. When every slot is taken, create returns without
		// adding anything.
		bullet = new BasicNBullet[20];

		// The interval is a multiple of Global.FPS and is only used as a modulus on gameLvTime in
		// update. Level 2 gives FPS*7, and each listed level after it is one FPS shorter, down to
		// level 27. Every other level uses FPS*2.
		if(GameData.curLv==2){createBulletFireTime = Global.FPS*7;}
		else if(GameData.curLv==7){createBulletFireTime = Global.FPS*6;}
		else if(GameData.curLv==12){createBulletFireTime = Global.FPS*5;}
		else if(GameData.curLv==17){createBulletFireTime = Global.FPS*4;}
		else if(GameData.curLv==22){createBulletFireTime = Global.FPS*3;}
		else if(GameData.curLv==27){createBulletFireTime = Global.FPS*2;}
		else{createBulletFireTime = Global.FPS*2;}
	}

	/**
	 * Slot k of im must hold the image for bullet id k, because render looks the image up as
	 * im[bullet.id].
	 */
	public void initImage(){
		// 完整图
		im = new Bitmap[20];// 对应子弹类型
		// 普通模式图
		if(GameData.curMode==0&&GameData.curLv<=5) im[0] = TOOL.readBitmapFromAssetFile("npc/imMcBulletN0.png");
		// In mode 0, the level checks split levels 1 to 30 into five-level bands, so at most one
		// band loads. Image 2 appears in two bands because both use it.
		if(GameData.curMode==0&&GameData.curLv<=10&&GameData.curLv>5) {
			im[1] = TOOL.readBitmapFromAssetFile("npc/imMcBulletN1.png");
			im[2] = TOOL.readBitmapFromAssetFile("npc/imMcBulletN2.png");
			im[5] = TOOL.readBitmapFromAssetFile("npc/imMcBulletN5.png");
		}
		if(GameData.curMode==0&&GameData.curLv<=15&&GameData.curLv>10){
			im[2] = TOOL.readBitmapFromAssetFile("npc/imMcBulletN2.png");
			im[8] = TOOL.readBitmapFromAssetFile("npc/imMcBulletN8.png");
			im[9] = TOOL.readBitmapFromAssetFile("npc/imMcBulletN9.png");
		}
		if(GameData.curMode==0&&GameData.curLv<=20&&GameData.curLv>15){
			im[10] = TOOL.readBitmapFromAssetFile("npc/imMcBulletN10.png");
			im[11] = TOOL.readBitmapFromAssetFile("npc/imMcBulletN11.png");
		}
		if(GameData.curMode==0&&GameData.curLv<=25&&GameData.curLv>20) {
			im[13] = TOOL.readBitmapFromAssetFile("npc/imMcBulletN13.png");
			im[14] = TOOL.readBitmapFromAssetFile("npc/imMcBulletN14.png");
		}

		if(GameData.curMode==0&&GameData.curLv<=30&&GameData.curLv>25){
			im[7] = TOOL.readBitmapFromAssetFile("npc/imMcBulletN7.png");
			im[15] = TOOL.readBitmapFromAssetFile("npc/imMcBulletN15.png");
		}

		// Image 3 loads unconditionally, whatever the mode or level.
		im[3] = TOOL.readBitmapFromAssetFile("npc/imMcBulletN3.png");//丧尸

		// This uses the same goldLv() test that update checks before launching id 4 bullets.
		if(GameData.curMode==0&&GameData.goldLv()) im[4] = TOOL.readBitmapFromAssetFile("npc/imMcBulletN4.png");//杀手
		// 幸运模式图
		if(GameData.curMode==1&&GameData.curGameLoft==0) im[6] = TOOL.readBitmapFromAssetFile("npc/imMcBulletN6.png");
		// These loft values have empty branches, so they add no image beyond image 3.
		if(GameData.curMode==1&&GameData.curGameLoft==1){
		}
		if(GameData.curMode==1&&GameData.curGameLoft==2) im[16] = TOOL.readBitmapFromAssetFile("npc/imMcBulletN16.png");
		if(GameData.curMode==1&&GameData.curGameLoft==3) im[17] = TOOL.readBitmapFromAssetFile("npc/imMcBulletN17.png");
		if(GameData.curMode==1&&GameData.curGameLoft==4){
		}
		if(GameData.curMode==1&&GameData.curGameLoft==5) im[12] = TOOL.readBitmapFromAssetFile("npc/imMcBulletN12.png");
		if(GameData.curMode==1&&GameData.curGameLoft==6){
		}
		if(GameData.curMode==1&&GameData.curGameLoft==7){
		}
		if(GameData.curMode==1&&GameData.curGameLoft==8){
		}
	}
	
	/**
	 * 渲染
	 * @param g
	 * @param p
	 */
	public void render(Canvas g,Paint p){
		for(int i=0;i<bullet.length;i++){
			if(bullet[i]!=null){
				// The id must be below 20, the length of im, and its image must have been loaded
				// by initImage; otherwise render receives a null entry.
				bullet[i].render(g, im[bullet[i].id],p);
			}
		}
	}
	
	/**
	 * 更新
	 */
	public void update(FaceGame game){
		// The length is read once, because the loop only clears slots and never resizes the array.
		int max = bullet.length;
		for(int i=0;i<max;i++){
			if(bullet[i]==null)continue;
			
			bullet[i].update();
			// A bullet that flagged itself during its own update is freed here, before any
			// collision test.
			if(bullet[i].destroy){
				bullet[i]=null;
				continue;
			}
		
			//和player进行碰撞检测
			if(MathUtils.IsRectCrossing(bullet[i].getRect(),game.player.getRect())&&bullet[i].canHurt){
				// Clearing canHurt means a bullet damages the player at most once, even while it
				// keeps overlapping the player on later frames.
				game.player.setCurHp(-bullet[i].act);
				bullet[i].canHurt = false;
				// Ids 5, 6 and 9 or higher keep flying after a hit. The others are flagged, and
				// the check above frees their slot on the next update.
				if(bullet[i].id!=5&&bullet[i].id!=6&&bullet[i].id<9){
					bullet[i].destroy = true;
				}
				 switch(bullet[i].id){
					case 4:
						//杀手
						game.effectM.create(8, bullet[i].x,bullet[i].y,0);
					break;
					default:
						// The hit effect sits at the bullet's leading half-width. For direction 0,
						// x=500 with width 100 gives 450; for any other direction it gives 550.
						game.effectM.create(17, bullet[i].x+(bullet[i].direction==0?-bullet[i].width/2:bullet[i].width/2), bullet[i].y, 0);
					 break;
				 }
			}
		}

		//杀手模式 发射杀手子弹
		if(GameData.goldLv()&&Data.instance.Face.Game.mainUI.gameLvTime>Global.FPS*3&&Data.instance.Face.Game.mainUI.gameLvTime%createBulletFireTime==0) {
			// A spawn happens only after the first FPS*3 of the level, on frames where gameLvTime
			// is a multiple of the interval. A player right of screen x 640 is shot from x=-100
			// with direction 1 (moving right); otherwise the bullet starts at x=1380 with
			// direction 0.
			if (game.player.getScreenX() > 640) {
				create(4,  -100, game.player.standY - game.player.height / 3/*y*/, 1, 0, 0, 0);//向右飞
				Data.instance.Face.Game.effectM.create(18, 0, 0, 0);
				SoundUtil.getDis().play(SoundUtil.sound_bullet,0,0,1);
			}else{
				create(4,  1380, game.player.standY - game.player.height / 3/*y*/, 0, 0, 0, 0);//向左飞
				Data.instance.Face.Game.effectM.create(18, 0, 0, 0);
				SoundUtil.getDis().play(SoundUtil.sound_bullet,0,0,1);
			}
		}
	}
	/**
	 * 创建物体
	 * @param id 类型
	 * @param _x x 
	 * @param _y y 
	 * @param _dir 方向
	 * @param _act 攻击力
	 * @param _angle 角度
	 * @param _other
	 */
	public void create(int id,int _x,int _y,int _dir,int _act,float _angle,int _other){
		// This is a linear scan for the first free slot.
		for(int i=0;i<bullet.length;i++){
			if(bullet[i]==null){
				// The id indexes both the speed table and the size table. For example, id 4 gets
				// speed 15 and a size of 100×60.
				int _speed = new int[]{30/*0*/,25/*1*/,40/*2*/,20/*3*/,15/*4*/,30/*5*/,30/*6*/,30/*7*/,30/*8*/,30/*9*/,30/*10*/,30/*11*/,30/*12*/,30/*13*/,30/*14*/,30/*15*/,30/*16*/,30/*17*/,30/*18*/,30/*19*/,30/*20*/,30/*21*/,30/*22*/,30/*23*/,30/*24*/}[id];
				int []wh = new int[][]{{159,19}/*0*/,{70,42}/*1*/,{103,58}/*2*/,{97,54}/*3*/,{100,60}/*4*/,{339,143}/*5*/,{270,270}/*6*/,{107,18}/*7*/,{122,192}/*8*/,{257,236}/*9*/,{136,133}/*10*/,{215,604}/*11*/,{271,216}/*12*/,{152,190}/*13*/,{190,152}/*14*/,{208,68}/*15*/,{226,135}/*16*/,{180,63}/*17*/,{122,192}/*18*/,{122,192}/*19*/,{122,192}/*20*/,{122,192}/*21*/,{122,192}/*22*/}[id];
				int _width = wh[0];
				int _height =  wh[1];
				switch(id){
				case 0:
					bullet[i] = new NBullet0(id,_x,_y,_width,_height,_speed,_dir,_act,_angle,_other);
					break;
				case 1:
					bullet[i] = new NBullet1(id,_x,_y,_width,_height,_speed,_dir,_act,_angle,_other);
					break;
				case 2:
					bullet[i] = new NBullet2(id,_x,_y,_width,_height,_speed,_dir,_act,_angle,_other);
					break;
				case 3:
					//丧尸特效
					bullet[i] = new NBullet3(id,_x,_y,_width,_height,_speed,_dir,_act,_angle,_other);
					break;
				case 4:
					//杀手子弹
					bullet[i] = new NBullet4(id,_x,_y,_width,_height,_speed,_dir,_act,_angle,_other);
					break;
				case 5:
					bullet[i] = new NBullet5(id,_x,_y,_width,_height,_speed,_dir,_act,_angle,_other);
					break;
				case 6:
					bullet[i] = new NBullet6(id,_x,_y,_width,_height,_speed,_dir,_act,_angle,_other);
					break;
				case 7:
					bullet[i] = new NBullet7(id,_x,_y,_width,_height,_speed,_dir,_act,_angle,_other);
					break;
				case 8:
					bullet[i] = new NBullet8(id,_x,_y,_width,_height,_speed,_dir,_act,_angle,_other);
					break;
				case 9:
					bullet[i] = new NBullet9(id,_x,_y,_width,_height,_speed,_dir,_act,_angle,_other);
					break;
				case 10:
					bullet[i] = new NBullet10(id,_x,_y,_width,_height,_speed,_dir,_act,_angle,_other);
					break;
				case 11:
					bullet[i] = new NBullet11(id,_x,_y,_width,_height,_speed,_dir,_act,_angle,_other);
					break;
				case 12:
					bullet[i] = new NBullet12(id,_x,_y,_width,_height,_speed,_dir,_act,_angle,_other);
					break;
				case 13:
					bullet[i] = new NBullet13(id,_x,_y,_width,_height,_speed,_dir,_act,_angle,_other);
					break;
				case 14:
					bullet[i] = new NBullet14(id,_x,_y,_width,_height,_speed,_dir,_act,_angle,_other);
					break;
				case 15:
					bullet[i] = new NBullet15(id,_x,_y,_width,_height,_speed,_dir,_act,_angle,_other);
					break;
				case 16:
					bullet[i] = new NBullet16(id,_x,_y,_width,_height,_speed,_dir,_act,_angle,_other);
					break;
				case 17:
					bullet[i] = new NBullet17(id,_x,_y,_width,_height,_speed,_dir,_act,_angle,_other);
					break;
				}
				// The loop stops after the first free slot is handled, so each call creates at
				// most one bullet.
				break;
			}
		}
	}

	/**
	 * 释放图片
	 */
	public  void freeImage(){
		// The bitmaps loaded by initImage are released here; calling initImage again reloads them.
		TOOL.releaseImgArr(im);
	}
}
