/*
 * Spawns, updates, draws and removes the enemies of one stage, each kept in a fixed-size slot
 * array. initData must run first: it sizes the slot array and picks the stage's image ids and
 * types by GameData.curMode and the level or loft index; initImage then loads only those images.
 * createZl and create fill free slots, with stats scaled from player strength by getActOrHp.
 * update advances each enemy, clears released ones, updates kill and stop counters in GameData,
 * and in timed levels spawns a new wave on a fixed tick interval.
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.commdata.Global;

public class GameNpcManager {
	public GameBasicNpc[] npc;
	public int npcNum;//当前存活的怪物数量
	/**
	 * Image ids usable in the current stage, in ascending order; the last entry is always the
	 * boss.
	 */
	public int[] imgIdArr;
	/**
	 * Parallel to imgIdArr: typeArr[k] is the type used when imgIdArr[k] is picked. Only mode 0
	 * fills it.
	 */
	public int[] typeArr;//npc生成的类型(0为伤害,1为血,2为boss)
	private int[] dieSoundData;//怪物死亡声音
	public int BossNum;
	//
	public Bitmap[] im;
	public Bitmap imIconBoss,imIconBossHead,imMcBossHp;
	private int testID = 28;//测试的怪物id
	public GameNpcManager(){}
	/**
	 * Mode 0 takes row curLv-1, so curLv must be 1 to 30, and allows up to 35 live enemies. Mode 1
	 * takes row curGameLoft, which must be 0 to 8, and allows a single enemy. Both modes reset the
	 * live count.
	 */
	public void initData(){
		switch(GameData.curMode){
		case 0:
			npc = new GameBasicNpc[35];
			int[][] imgArr = {
					{0,1,2,17},
					{0,1,2,17},
					{0,1,2,17},
					{0,1,2,17},
					{0,1,2,17,18},
					
					{3,4,5,19},
					{3,4,5,19},
					{3,4,5,19},
					{3,4,5,19},
					{3,4,5,19,20},
					
					{6,7,21},
					{6,7,21},
					{6,7,21},
					{6,7,21},
					{6,7,21,22},
					
					{8,9,23},
					{8,9,23},
					{8,9,23},
					{8,9,23},
					{8,9,23,24},
					
					{10,11,12,25},
					{10,11,12,25},
					{10,11,12,25},
					{10,11,12,25},
					{10,11,12,25,26},

					{13,14,15,27},
					{13,14,15,27},
					{13,14,15,27},
					{13,14,15,27},
					{13,14,15,27,28}
			};
			imgIdArr = imgArr[GameData.curLv-1];
			int[][] typeArr1 = {
					{0,0,0,2},
					{0,0,0,2},
					{0,0,0,2},
					{0,0,0,2},
					{0,0,0,1,2},
					{0,0,0,2},
					{0,0,0,2},
					{0,0,0,2},
					{0,0,0,2},
					{0,0,0,1,2},
					{0,0,2},
					{0,0,2},
					{0,0,2},
					{0,0,2},
					{0,0,1,2},
					{0,0,2},
					{0,0,2},
					{0,0,2},
					{0,0,2},
					{0,0,1,2},
					{0,0,0,2},
					{0,0,0,2},
					{0,0,0,2},
					{0,0,0,2},
					{0,0,0,1,2},
					{0,0,0,2},
					{0,0,0,2},
					{0,0,0,2},
					{0,0,0,2},
					{0,0,0,1,2}
			};
			typeArr = typeArr1[GameData.curLv-1];
			break;
		case 1:
			npc = new GameBasicNpc[1];
			int[][] rankingListImgArr = {
					{29},
					{30},
					{31},
					{32},
					{33},
					{34},
					{35},
					{36},
					{28},
			};
			imgIdArr = rankingListImgArr[GameData.curGameLoft];
			break;
		}
		npcNum = 0;
		dieSoundData = new int[]{
			5,5,5,5,5,5,5,5,5,5,5,5,
			5,5,5,5,5,5,5,5,5,15,
			5,5,5,5,5,5,5,5,5,5,5,15,
			5,5,5,
		};
	}
	public void initImage(){
		// Images are loaded only for stages that are not gold levels; createZl spawns nothing in
		// those stages either.
		if(!GameData.goldLv()){
			int index = 0;
			im = new Bitmap[40];
			// One pass that relies on imgIdArr being ascending: for {0,1,2,17} it loads 0, 1 and
			// 2, skips 3 to 16, loads 17 and stops. An id smaller than the one before it would
			// never match and would be left unloaded.
			for(int i = 0;i<im.length;i++){
				if(i==imgIdArr[index]){
					im[i] = TOOL.readBitmapFromAssetFile("npc/imMcNpc"+i+".png");
					index+=1;
					if(index>imgIdArr.length-1)break;
				}
			}
			imIconBoss = TOOL.readBitmapFromAssetFile("game/imIconBoss.png");
			// The boss head icon file is chosen by the boss id, the last entry of imgIdArr.
			imIconBossHead = TOOL.readBitmapFromAssetFile("game/imIconBossHead"+imgIdArr[imgIdArr.length-1]+".png");
			imMcBossHp = TOOL.readBitmapFromAssetFile("game/imMcBossHp3.png");
		}	
	}
	public void freeImage(){
		TOOL.freeImgArr(im);
	}
	public void freeData(){
	}
	public void freeClass(){
	}
	/**
	 * Spawns one wave for the current stage. Each enemy gets a random x in 0 to 1280 and a y in
	 * -100 to 0, which starts it at or above the top edge.
	 */
	public void createZl(){
		if(GameData.goldLv())return;
		int num = 0;
		switch (GameData.curMode) {
		case 0:
			int[] npcNumArr = {3,3,4,4,5,4,4,5,5,5,5,5,5,5,6,6,6,6,
					6,7,6,6,6,6,7,6,6,6,6,7};//每层随机生成怪物数量
			num = npcNumArr[GameData.curLv-1];
			for(int i =0;i<num;i++){
				// The upper bound is length-2, so a regular spawn never picks the boss entry. For
				// {0,0,0,1,2} it picks among the normal and health types only.
				int ranImgId = MathUtils.ranNumInt(0, imgIdArr.length-2);
				int imgId = imgIdArr[ranImgId];
				int type = typeArr[ranImgId];
				create(imgId,MathUtils.ranNumInt(0, 1280)
							,MathUtils.ranNumInt(-100, 0),0,type,0);
			}
			// The boss appears with the wave that is spawned once the stop counter reaches its
			// total. The marker 55 in "other" lets releaseAll spare it.
			if(GameData.curGameStopTimes==GameData.curGameStopTotalTimes){
				//生成boss
				create(imgIdArr[imgIdArr.length-1], 0, 0, 0, 2,55);
				Data.instance.Face.Game.effectM.create(6, 0, 0, 0);
			}
			break;
		case 1:
			//生成最后一个怪物
			create(imgIdArr[imgIdArr.length-1], 0, 0, 0, 2,55);
			break;
		}
	}
	public void render(Canvas g,Paint p){//render绘图
		for(int i = 0;i<npc.length;i++){
			if(npc[i]!=null){
				// The enemy's ID picks its bitmap, so every ID spawned must have been loaded by
				// initImage.
				npc[i].render(g, im[npc[i].ID], p);
			}
		}
	}
	public void update(FaceGame faceGame){//update逻辑处理
			for(int i = 0;i<npc.length;i++){
				if(npc[i]!=null){
					npc[i].update(faceGame);
					// A released enemy is counted here and then nulled, which frees its slot for
					// create.
					if(npc[i].release){
						npcNum-=1;
						//检测全部怪物死亡,游戏停顿数字+1
						//2关卡由时间控制闯关不需要游戏停顿
						if(npcNum<=0&&GameData.curMode ==0&&!GameData.timeLv())
						if(GameData.curGameStopTimes<GameData.curGameStopTotalTimes){
							GameData.curGameStopTimes+=1;
							GameData.curGameStop = false;
							//效果
							faceGame.effectM.create(5, 1000, 400, 0);
						}
						// Bosses (type 2) and other enemies are counted separately; only non-boss
						// kills add to the daily total.
						if(npc[i].type==2){
							GameData.curGameKillBoss+=1;
						}else{
							GameData.curGameKillNpc+=1;
							Data.gameDayKillNum+=1;
						}
						// The death effect sits half the enemy's height above its y.
						Data.instance.Face.Game.effectM.create(4
						,npc[i].x,npc[i].y-npc[i].height/2,npc[i].other);
						npc[i] = null;
					}
				}
			}
		
		// Timed levels spawn waves by clock, not by clearing. With an FPS of 30, a wave comes
		// whenever gameLvTime is a multiple of 240.
		if(GameData.timeLv()){
			if(faceGame.mainUI.gameLvTime%(Global.FPS*8)==0){
				createZl();
			}
			
		}
		
	}
	public void releaseAll(){
		for(int i = 0;i<npc.length;i++){
			// Enemies tagged 55 (the boss) are left alone.
			if(npc[i]!=null&&npc[i].other!=55)npc[i].release();
		}
	}
	/**
	 * On mode 0 levels that are multiples of 5, a story scene plays instead of the win state. For
	 * level 10, index 10/5-1 = 1 selects scene 12.
	 */
	public void reliveGameFPS(){
		Global.WAITING_TIME = 25;
		if(GameData.curMode == 0&&GameData.curLv%5==0){//对话暂停
			int[] twosId = {7,12,17,22,27,32};
			Data.instance.twosStory.ShowView(twosId[GameData.curLv/5-1]);
		}else{
			Data.instance.Face.Game.setGameState(FaceGame.gameWin);
		}			
	}
	/**
	 * Places the enemy in the first free slot. If every slot is full, nothing is created and
	 * npcNum is unchanged.
	 */
	public void create(int id,int x,int y,int direction,int type,int other){//创建怪物
		for(int i = 0;i<npc.length;i++){
			if(npc[i]==null){
				// The count rises before the type is known, so the default case below must undo
				// it.
				npcNum+=1;
				int[][] whArr = {
						{220,220},
						{220,220},
						{220,220},
						{262,152},
						{400,170},
						{212,180},
						{270,173},
						{231,150},
						{330,192},
						{410,200},
						{97,190},
						{150,150},
						{150,150},
						{150,150},
						{200,150},
						{400,150},
						{71,61},
						{220,220},
						{500,257},
						{300,350},
						{265,431},
						{336,280},
						{354,318},
						{354,318},
						{240,280},
						{360,360},
						{260,320},
						{420,450},
						{290,320},
						{85,94},
						{85,94},
						{85,94},
						{350,350},
						{224,289},
						{240,310},
						{280,300},
						{260,290},
						{85,94},
						{85,94},
						{85,94},
						{85,94},
				};
				// whArr has rows for ids 0 to 40, and the lookup comes before the switch. An id
				// above 40 throws, while ids 37 to 40 get a size but reach the default case.
				int w = whArr[id][0];
				int h = whArr[id][1];
				// Speed is 6 plus ranNumInt(0, 5).
				int speed = MathUtils.ranNumInt(0, 5)+6;
				int act = getActOrHp(type,0);
				int hp = getActOrHp(type,1);
				switch (id) {
				case 0:
					npc[i] = new GameNpc0(id, x, y, w, h, speed
							, hp,act, direction,type, other);
					break;
				case 1:
					npc[i] = new GameNpc1(id, x, y, w, h, speed
							, hp,act, direction, type, other);
					break;
				case 2:
					npc[i] = new GameNpc2(id, x, y, w, h, speed
							, hp,act, direction, type, other);
					break;
				case 3:
					npc[i] = new GameNpc3(id, x, y, w, h, speed
							, hp,act, direction, type, other);
					break;
				case 4:
					npc[i] = new GameNpc4(id, x, y, w, h, speed
							, hp,act, direction, type, other);
					break;
				case 5:
					npc[i] = new GameNpc5(id, x, y, w, h, speed
							, hp,act, direction, type, other);
					break;
				case 6:
					npc[i] = new GameNpc6(id, x, y, w, h, speed
							, hp,act, direction, type, other);
					break;
				case 7:
					npc[i] = new GameNpc7(id, x, y, w, h, speed
							, hp,act, direction, type, other);
					break;
				case 8:
					npc[i] = new GameNpc8(id, x, y, w, h, speed
							, hp,act, direction, type,other);
					break;
				case 9:
					npc[i] = new GameNpc9(id, x, y, w, h, speed
							, hp,act, direction, type, other);
					break;
				case 10:	
					npc[i] = new GameNpc10(id, x, y, w, h, speed
							, hp,act, direction, type, other);				
					break;
				case 11:
					npc[i] = new GameNpc11(id, x, y, w, h, speed
							, hp,act, direction, type, other);
					break;
				case 12:
					npc[i] = new GameNpc12(id, x, y, w, h, speed
							, hp,act, direction, type, other);
					break;
				case 13:
					npc[i] = new GameNpc13(id, x, y, w, h, speed
							, hp,act, direction, type, other);
					break;
				case 14:
					npc[i] = new GameNpc14(id, x, y, w, h, speed
							, hp,act, direction, type, other);
					break;
				case 15:
					npc[i] = new GameNpc15(id, x, y, w, h, speed
							, hp,act, direction, type, other);
					break;
				case 16:
					npc[i] = new GameNpc16(id, x, y, w, h, speed
							, hp,act, direction,type, other);
					break;
				case 17:
					npc[i] = new GameNpc17(id, x, y, w, h, speed
							, hp,act, direction, type, other);
					break;
				case 18:
					npc[i] = new GameNpc18(id, x, y, w, h, speed
							, hp,act, direction, type, other);
					break;
				case 19:
					npc[i] = new GameNpc19(id, x, y, w, h, speed
							, hp,act, direction, type, other);
					break;
				case 20:
					npc[i] = new GameNpc20(id, x, y, w, h, speed
							, hp,act, direction, type, other);
					break;
				case 21:
					npc[i] = new GameNpc21(id, x, y, w, h, speed
							, hp,act, direction,type, other);
					break;
				case 22:
					npc[i] = new GameNpc22(id, x, y, w, h, speed
							, hp,act, direction, type,other);
					break;
				case 23:
					npc[i] = new GameNpc23(id, x, y, w, h, speed
							, hp,act, direction, type, other);
					break;
				case 24:
					npc[i] = new GameNpc24(id, x, y, w, h, speed
							, hp,act, direction, type, other);
					break;
				case 25:
					npc[i] = new GameNpc25(id, x, y, w, h, speed
							, hp,act, direction, type, other);
					break;
				case 26:
					npc[i] = new GameNpc26(id, x, y, w, h, speed
							, hp,act, direction, type, other);
					break;
				case 27:
					npc[i] = new GameNpc27(id, x, y, w, h, speed
							, hp,act, direction,type, other);
					break;
				case 28:
					npc[i] = new GameNpc28(id, x, y, w, h, speed
							, hp,act, direction, type,other);
					break;
				case 29:
					npc[i] = new GameNpc29(id, x, y, w, h, speed
							, hp,act, direction, type, other);
					break;
				case 30:
					npc[i] = new GameNpc30(id, x, y, w, h, speed
							, hp,act, direction, type, other);
					break;
				case 31:
					npc[i] = new GameNpc31(id, x, y, w, h, speed
							, hp,act, direction,type, other);
					break;
				case 32:
					npc[i] = new GameNpc32(id, x, y, w, h, speed
							, hp,act, direction, type, other);
					break;
				case 33:
					npc[i] = new GameNpc33(id, x, y, w, h, speed
							, hp,act, direction, type, other);
					break;
				case 34:
					npc[i] = new GameNpc34(id, x, y, w, h, speed
							, hp,act, direction, type, other);
					break;
				case 35:
					npc[i] = new GameNpc35(id, x, y, w, h, speed
							, hp,act, direction, type, other);
					break;
				case 36:
					npc[i] = new GameNpc36(id, x, y, w, h, speed
							, hp,act, direction,type, other);
					break;
				default:
					// An id with no enemy class leaves the slot null and restores the count.
					npcNum-=1;
					break;
				}
				// Stops after the first free slot, so each call creates at most one enemy.
				break;
			}
		}
	}
	
	/**
	 * Each enemy's stats come from a reference player built from the row's first three values.
	 * Attack is that player's max HP divided by column 3+type, and HP is the player's max physical
	 * attack times column 6+type.
	 */
	public int getActOrHp(int type,int getType){//getType0返回伤害,1返回血
		int[] npcLvData;
		//0-2玩家属性参数,3-5伤害除数,6-8血量倍数
		if(GameData.curMode ==0){
			int[][] getActOrHpData = {
					{1,0,0,50,30,20,1,5,20},
					{3,0,0,50,30,20,1,5,20},
					{5,0,0,50,30,20,1,5,20},
					{7,0,0,50,30,20,3,5,20},
					{10,0,0,50,30,20,3,5,40},
					
					{11,1,1,50,30,20,2,5,30},
					{13,1,1,50,30,20,2,5,30},
					{15,1,1,50,30,20,2,5,30},
					{17,1,2,50,30,20,3,8,30},
					{20,1,2,50,30,20,4,8,50},
					
					{21,1,3,50,30,20,5,15,40},
					{23,1,3,50,30,20,5,15,40},
					{25,1,3,50,30,20,5,15,40},
					{27,1,4,50,30,20,5,15,40},
					{30,1,4,50,30,20,5,15,60},
					
					{31,1,5,50,30,20,8,20,50},
					{32,1,5,50,30,20,8,20,50},
					{33,1,5,50,30,20,8,20,50},
					{34,1,6,50,30,20,8,20,50},
					{35,1,6,50,30,20,8,20,70},
					
					{36,1,7,50,30,20,11,25,60},
					{37,1,7,50,30,20,11,25,60},
					{38,1,7,50,30,20,11,25,60},
					{39,1,8,50,30,20,11,25,60},
					{40,1,8,50,30,20,11,25,80},
					
					{41,1,9,50,30,20,15,30,70},
					{42,1,9,50,30,20,15,30,70},
					{43,1,9,50,30,20,15,30,70},
					{44,1,10,50,30,20,15,30,70},
					{45,1,10,50,30,20,15,30,100},
			};
			// Mode 0 uses one row per level (curLv 1 to 30); other modes use one row per loft (0
			// to 8).
			npcLvData = getActOrHpData[GameData.curLv-1];
		}
		else{
			int[][] getActOrHpData = {
					{20,1,10,50,50,30,1,5,60},
					{25,1,10,50,50,28,1,5,80},
					{30,1,10,50,50,26,1,5,100},
					{35,1,10,50,50,24,3,5,120},
					{40,1,10,50,50,22,3,5,140},
					{45,1,10,50,50,20,3,10,160},
					{50,1,10,50,50,20,3,10,180},
					{55,1,10,50,50,20,3,10,200},
					{60,1,10,50,50,20,3,10,220},
			};
			npcLvData = getActOrHpData[GameData.curGameLoft];
		}
		int playerHp = GameData.getMaxPlayerHpNum(npcLvData[0]
		,npcLvData[1],npcLvData[2]);//人血
		int playerAct = GameData.getMaxPlayerActPhysicsNum(npcLvData[0]
		,npcLvData[1],npcLvData[2]);//人伤害
		// Integer division truncates. At level 5, a boss (type 2) deals playerHp/20 and gets
		// playerAct*40 HP, while a normal enemy there deals playerHp/50 and gets playerAct*3.
		int npcAct = playerHp/npcLvData[3+type];//怪物伤害
		int npcHp = playerAct*npcLvData[6+type];//怪物血量
		
		return getType==0 ? npcAct:npcHp;
	}
}
