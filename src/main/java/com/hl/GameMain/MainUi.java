/*
 * Draws the in-game heads-up display and turns touches and per-frame ticks into player actions.
 * InitDatas resets the run and sets the level's time limit in ticks, and must run before render or
 * upData because it creates skillCDTime and frameSequences. Each tick, upData advances gameLvTime,
 * which drives the countdown, wave timer, pet skills and the end-of-time prompt. The selected slot
 * (curFocus, moved by setFocus) decides what useSkillOrItem buys or uses. Player and world state
 * are read through Data.instance.Face.Game and the static Data and GameData fields.
 */
package com.hl.GameMain;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import com.hl.Face.FaceBase;
import com.hl.Face.FaceGame;
import com.hl.Util.KEY;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.commdata.Global;
import com.hl.dsgldb.MC;

public class MainUi extends FaceBase{
	private Bitmap imMcIconBack;
	private Bitmap imMcIconInfoBack;
	private Bitmap imIconPlayerHead;
	private Bitmap imIconTimeL;
	private Bitmap imMcPlayerHp;
	private Bitmap imMcGameIcon0;
	private Bitmap imMcGameIcon1;
	private Bitmap imMcGameIcon2;
	private Bitmap imMcGameIcon3;
	private Bitmap imMcGameIcon4;
	private Bitmap imMcGameIcon5;
	private Bitmap imMcHint;
	private Bitmap imMcLock;
	private Bitmap imMcNum;
	private Bitmap imMcEffectIcon;
	private Bitmap imMcTaskBack;
	private Bitmap imMcGuai;
	private Bitmap imMcTitleBack;
	/**
	 * Remaining cooldown ticks for skill slots 0..2. It is set when a skill fires, decremented
	 * once per upData down to zero, and shown by render as whole seconds.
	 */
	private int[] skillCDTime;

	/**
	 * Selected slot, 0..5: slots 0–2 are skills and 3–5 are items, matching the six icons and
	 * effectX entries.
	 */
	private int curFocus;

	private int frameIndex;
	/**
	 * Each highlight frame repeats three times, so the 12 entries play frames 0..3 at one frame
	 * per three ticks; render multiplies the frame by the 104 px frame width.
	 */
	private int[] frameSequences;
	private int[] effectX;
	
	/**
	 * Ticks elapsed since InitDatas, compared against totalTime, which is the level limit in
	 * ticks.
	 */
	public int gameLvTime;
	private int totalTime;
	
	public MainUi() {
		showNpcIconL = false;
		showNpcIconR = false;
	}

	@Override
	public void InitClass(byte time) {
		
	}

	@Override
	public void InitImage(byte time) {
		imMcIconBack = TOOL.readBitmapFromAssetFile("game/imMcIconBack.png");
		imMcIconInfoBack =TOOL.readBitmapFromAssetFile("game/imMcIconInfoBack.png");
		imIconPlayerHead =TOOL.readBitmapFromAssetFile("game/imIconPlayerHead.png");
		imIconTimeL =TOOL.readBitmapFromAssetFile("game/imIconTimeL.png");
		imMcPlayerHp =TOOL.readBitmapFromAssetFile("game/imMcPlayerHp.png");
		imMcGameIcon0 =TOOL.readBitmapFromAssetFile("game/imMcGameIcon0.png");
		imMcGameIcon1 =TOOL.readBitmapFromAssetFile("game/imMcGameIcon1.png");
		imMcGameIcon2 =TOOL.readBitmapFromAssetFile("game/imMcGameIcon2.png");
		imMcGameIcon3 =TOOL.readBitmapFromAssetFile("game/imMcGameIcon3.png");
		imMcGameIcon4 =TOOL.readBitmapFromAssetFile("game/imMcGameIcon4.png");
		imMcGameIcon5 =TOOL.readBitmapFromAssetFile("game/imMcGameIcon5.png");
		imMcHint =TOOL.readBitmapFromAssetFile("game/imMcHint.png");
		imMcLock =TOOL.readBitmapFromAssetFile("function/imMcLock.png");
		imMcNum =TOOL.readBitmapFromAssetFile("function/imMcNum.png");
		imMcEffectIcon =TOOL.readBitmapFromAssetFile("game/imMcEffectIcon.png");
		imMcTaskBack =TOOL.readBitmapFromAssetFile("game/imMcTaskBack.png");
		imMcGuai =TOOL.readBitmapFromAssetFile("game/imMcGuai.png");
		imMcTitleBack =TOOL.readBitmapFromAssetFile("function/imMcTitleBack.png");
	}

	@Override
	public void InitDatas(byte time) {
		Option = 0;
		downOption = -1;
		// Rows are {x, y, width, height}, and row order matches the key array in onTouchDown:
		// left, right, down, up, enter.
		btnPositionData = new int[][] { 
				{ 70, 650, 100, 100 },
				{ 230, 650, 100, 100 },
				{ 640, 650, 100, 100 },
				{ 1050, 650, 100, 100 },
				{ 1210, 650, 100, 100 } };
		
		initSfArrData();
		
		gameLvTime = 0;
		skillCDTime = new int[3];
		frameSequences = new int[] { 0, 0, 0, 1, 1, 1, 2, 2, 2,3,3,3 };
		frameIndex = 0;
		effectX = new int[]{678,775,875,991,1090,1191};
		
		// Mode 0 uses 30 s for gold levels, the arrSeconds table for time levels, and 2 minutes
		// otherwise. Other modes index by curGameLoft, so curGameLoft 2 gives 80 s × FPS, and it
		// must be 0..8.
		if(GameData.curMode==0){
			if(GameData.goldLv()){
				totalTime = Global.FPS*30;
			}else if(GameData.timeLv()){
				// Index into arrSeconds, e.g. curLv 4 gives 5/5-1 = 0 (30 s) and curLv 9 gives 1 (35
				// s). curLv must be 4..33 or the lookup throws.
				int index = (GameData.curLv+1)/5-1;
				int[] arrSeconds = new int[]{30,35,40,45,50,60};
				totalTime = arrSeconds[index]*Global.FPS;
			}else{
				totalTime = 2*60*Global.FPS;
			}
		}else{
			int[] arrSeconds = new int[]{60,70,80,90,100,110,120,130,140};
			totalTime = arrSeconds[GameData.curGameLoft]*Global.FPS;
		}
	}

	@Override
	public void FreeDatas() {
		
	}

	@Override
	public void FreeClass() {
		
	}

	private boolean showNpcIconL;
	private boolean showNpcIconR;
	
	@Override
	public void render(Canvas g,Paint paint,MC Mc) {
		TOOL.drawBitmap(g,imMcIconInfoBack,91,26, paint);
		TOOL.drawBitmap(g,imMcIconBack,2,3, paint);
		TOOL.drawBitmap(g,imIconPlayerHead,16,12, paint);
		// The bar image is clipped from its left edge to a width scaled to 147 px by current/total
		// HP, so the bar shrinks rightward as HP drops.
		TOOL.paintImage(g,imMcPlayerHp, 97, 35, 0, 0, 
				TOOL.getCurHpWidth(Mc.Face.Game.player.getCurHp(), Mc.Face.Game.player.getTotalHp(), 147),  24, paint);
		TOOL.drawText(g, Mc.Face.Game.player.getCurHp()+"/"+Mc.Face.Game.player.getTotalHp(), 170, 55, 20,  Align.CENTER, 0XffffDA75, 255, paint);
		
		TOOL.drawBitmap(g,imMcIconInfoBack,359,26, paint);
		TOOL.drawBitmap(g,imMcIconBack,279,3, paint);
		TOOL.drawBitmap(g,imIconTimeL,307,18, paint);
		// Remaining seconds use integer division, so a partial second is truncated.
		TOOL.drawText(g, MathUtils.getSMH((totalTime-gameLvTime)/Global.FPS), 442, 55, 20,  Align.CENTER, 0XffffDA75, 255, paint);
		// Only gold levels show the star and tao counters, using the first two reward images.
		if(GameData.goldLv()){
			TOOL.drawBitmap(g,imMcIconInfoBack,659,26, paint);
			TOOL.drawBitmap(g,imMcIconBack,579,3, paint);
			TOOL.paintImage(g,Data.instance.Face.Game.rewardM.im[0], 607, 23, 0, 0, 49, 51, paint);
			TOOL.drawText(g, GameData.curGameGetStar+"", 742, 55, 20,  Align.CENTER, 0XffffDA75, 255, paint);
			
			TOOL.drawBitmap(g,imMcIconInfoBack,959,26, paint);
			TOOL.drawBitmap(g,imMcIconBack,879,3, paint);
			TOOL.drawBitmap(g,Data.instance.Face.Game.rewardM.im[1], 907, 23, paint);
			TOOL.drawText(g, GameData.curGameGetTao+"", 1042, 55, 20,  Align.CENTER, 0XffffDA75, 255, paint);
		}
		
		// Waves are 8 s apart. Just after a wave (remainder 0) this shows 8+1 = 9, and one tick
		// before the next wave it shows 0+1 = 1, so the text counts 9 down to 1. The second
		// monster icon is mirrored by the -1 x scale.
		if(GameData.timeLv()&&gameLvTime>0){
			int wuguaiT = 8*Global.FPS;
			TOOL.drawBitmap(g, imMcTitleBack, 720, 18, paint);
			TOOL.drawText(g,((wuguaiT-gameLvTime%wuguaiT)/Global.FPS+1)+"秒后下一波敌人来袭", 908, 55, 22,  Align.CENTER, 0XffFF0000, 255, paint);
			TOOL.drawBitmap(g, imMcGuai, 688, 18-23, paint);
			TOOL.drawBitmapScale(g, imMcGuai, 1032+3, 18-23, -1, 1, paint);
		}
		
		TOOL.drawBitmap(g,imMcHint,2,654, paint);
		TOOL.drawBitmap(g,imMcGameIcon0,668,629, paint);
		TOOL.drawBitmap(g,imMcGameIcon1,767,629, paint);
		TOOL.drawBitmap(g,imMcGameIcon2,866,629, paint);
		TOOL.drawBitmap(g,imMcGameIcon3,982,629, paint);
		TOOL.drawBitmap(g,imMcGameIcon4,1082,629, paint);
		TOOL.drawBitmap(g,imMcGameIcon5,1181,629, paint);
		
		// Skill icons are 99 px apart. A locked skill (playerSkillData 0) gets a dark disc and a
		// lock, and an unlocked skill that is still cooling down gets a dark disc with its seconds
		// left.
		for(int i = 0;i<3;i++){
			if(Data.playerSkillData[i]==0){
				TOOL.drawCicle(g, 99*i+718, 674, 34, 0xff000000, 200, paint);
				TOOL.drawBitmap(g,imMcLock,99*i+705,656, paint);
			}else{
				if(skillCDTime[i]>0){
					TOOL.drawCicle(g, 99*i+718, 674, 34, 0xff000000, 200, paint);
					TOOL.drawText(g, (skillCDTime[i]/Global.FPS)+"秒", 99*i+720, 680, 15,  Align.CENTER, 0Xffffffff, 255, paint);
				}
			}
		}
		
		for(int i = 0;i<3;i++){
			// Item counts come from playerItemData[3..5], the same indices useSkillOrItem uses for
			// slots 3–5.
			TOOL.paintNums(g,imMcNum,Data.playerItemData[i+3],99*i+1033,680,(byte) 1,paint);
		}
		
		// The highlight sits 10 px left of the selected slot's x, and its source x is the current
		// frame × 104.
		TOOL.paintImage(g,imMcEffectIcon,effectX[curFocus]-10,628,
				frameSequences[frameIndex]*104,0,104, 93, paint);
		if(showNpcIconL){
			// Edge markers mark NPCs beyond the screen sides, as flagged by decideNpc. The right
			// one is mirrored and placed from the 1280 px width.
			TOOL.drawBitmap(g, imMcGuai, Data.instance.offsetY+10, 350, paint);
		}
		if(showNpcIconR){
			TOOL.drawBitmapScale(g, imMcGuai, 1280-100-Data.instance.offsetY, 350, -1, 1, paint);
		}
	}

	@Override
	public void upData(MC Mc) {
		gameLvTime++;
		
		// Shows tip type 6 on the first tick only when this run is not a relive.
		if(gameLvTime==1&&GameData.curGameReliveTime==0)
			Data.instance.twosTips.ComeFace("", "", 6,0);
		
		// An active pet (ID >= 0) fires its skill every 20 s of play.
		if(Data.CurFightPetID>=0&&gameLvTime%(20*Global.FPS)==0){
			createPetSkill();
		}
		// This is an equality test, so it fires on one tick only. gameLvTime keeps growing
		// afterwards and the check does not repeat. Time levels are won, and others get the relive
		// prompt (type 9).
		if(gameLvTime==totalTime){
			gameLvTime = totalTime;
			if(GameData.timeLv()){
				Data.instance.Face.Game.setGameState(FaceGame.gameWin);
			}else{
				Data.instance.twosTips.ComeFace("系统提示", "关卡时间结束，是否复活继续进行游戏？", 9, 0);	
			}
		}
		updateSkillCdTime();
		// Wraps the highlight animation index back to 0 after the last entry.
		frameIndex++;
		if(frameIndex>frameSequences.length-1){
			frameIndex = 0;
		}
		decideNpc();
	}
	
	// Shows an edge marker when any NPC is off screen to the left or right
	private void decideNpc() {
		// Both flags are cleared every tick, so a marker disappears as soon as no NPC is beyond
		// that side. Null slots are skipped.
		showNpcIconR = false;
		showNpcIconL = false;
		for (int i = 0; i < Data.instance.Face.Game.npcM.npc.length; i++) {
			if(Data.instance.Face.Game.npcM.npc[i]!=null){
				if(Data.instance.Face.Game.npcM.npc[i].getScreenX()<0){
					showNpcIconL = true;
				}
				if(Data.instance.Face.Game.npcM.npc[i].getScreenX()>1280){
					showNpcIconR = true;
				}
			}
		}
	}

	@Override
	public void keyPressed(int pkey,MC Mc) {
		Mc.Face.Game.player.downFun(pkey);
	}

	@Override
	public void keyRelease(int pkey,MC Mc) {
		Mc.Face.Game.player.upFun(pkey);
	}

	@Override
	public void enterFun(int i) {
	}
	
	/**
	 * Pet 0 passes a tenth of total HP to setCurHp. Pets 1 and 3 share the effectPetM trigger, pet
	 * 2 calls setSaveTime(5), pet 4 creates effect type 2, and any other ID does nothing.
	 */
	private void createPetSkill(){
		TOOL.OutPut(">>>>>>>>>>生成"+Data.CurFightPetID);
		switch(Data.CurFightPetID){
		case 0:
			Data.instance.Face.Game.player.setCurHp(Data.instance.Face.Game.player.getTotalHp() / 10);
			break;
		case 1:
			Data.instance.Face.Game.effectPetM.setCreateTime();
			break;
		case 2:
			Data.instance.Face.Game.player.setSaveTime(5);
			break;
		case 3:
			Data.instance.Face.Game.effectPetM.setCreateTime();
			break;
		case 4:
			Data.instance.Face.Game.effectM.create(2, 0, 0, 0);
			break;
		
		}
	}
	
	/**
	 * Wraps around the six slots: from 5 with +1 it goes to 0, and from 0 with -1 it goes to 5.
	 */
	public void setFocus(int num){
		curFocus+=num;
		if(curFocus<0){
			curFocus = 5;
		}
		if(curFocus>5){
			curFocus = 0;
		}
	}
	
	private void setSkillCdTime(int index,int time){
		skillCDTime[index] = time;
	}
	
	private void updateSkillCdTime(){
		for(int i = 0;i<3;i++){
			if(skillCDTime[i]>0){
				skillCDTime[i]--;
			}
		}
	}
	
	/**
	 * A locked skill is bought for its price from the table, where slots 0–2 all cost 6000. An
	 * unlocked skill fires only when off cooldown and the player state is 0, 1 or 2. Its cooldown
	 * is 10 s, or 6 s when playerSkillData[4] is nonzero. An item with count zero is bought and
	 * used at once, and a shortage of stones shows tip type 3.
	 */
	public void useSkillOrItem(){
		int npri;
		switch(curFocus){
		case 0:
		case 1:
		case 2:
			if(Data.playerSkillData[curFocus]==0){
				int ix = curFocus;
				npri = new int[]{6000,6000,6000,5000,5000,5000}[ix];
				
				if(Data.getStone()>=npri){
					// setStone takes the negative price, so the balance drops by npri.
					Data.setStone(-npri);
					Data.playerSkillData[curFocus] = 1;
					Data.instance.twosWarn.ComeFace("恭喜您成功解锁技能", 2, 300,0);
				}else{
					Data.instance.twosTips.ComeFace("系统提示", "当前通宝不足，是否马上获得更多通宝？", 3, 0);	
				}
				
			}else{
				if(skillCDTime[curFocus]<=0){
					if(Data.instance.Face.Game.player.state==0
							||Data.instance.Face.Game.player.state==1
							||Data.instance.Face.Game.player.state==2){
						
						if(Data.playerSkillData[4]==0){
							setSkillCdTime(curFocus,10*Global.FPS);
						}else{
							setSkillCdTime(curFocus,6*Global.FPS);
						}
						
						Data.instance.Face.Game.player.useSkill(curFocus);	
					}
				}
			}
			break;
		case 3:
		case 4:
		case 5:
			if(Data.playerItemData[curFocus]<=0){
				npri = GameData.getItemUsePrice(curFocus);
				if(Data.getStone()>=npri){
					Data.setStone(-npri);
					Data.playerItemData[curFocus]++;
					useItem();
				}else{
					Data.instance.twosTips.ComeFace("系统提示", "当前通宝不足，是否马上获得更多通宝？", 3, 0);	
				}
			}else{
				useItem();
			}
			
			break;
		}
	}
	
	/**
	 * Spends one of the selected item and counts it in the daily total. Slot 3 passes a third of
	 * total HP to setCurHp, slot 4 passes full total HP, and slot 5 creates the same effect type 2
	 * as pet 4.
	 */
	private void useItem(){
		int hp;
		Data.playerItemData[curFocus]--;
		Data.gameDayUseItemNum++;
		switch(curFocus){
		case 3:
			hp = Data.instance.Face.Game.player.getTotalHp() / 3;
			Data.instance.Face.Game.player.setCurHp(hp);
			break;
		case 4:
			hp = Data.instance.Face.Game.player.getTotalHp();
			Data.instance.Face.Game.player.setCurHp(hp);
			break;
		case 5:
			Data.instance.Face.Game.effectM.create(2, 0, 0, 0);
			break;
		
		}
	}

	@Override
	public void exitFun() {
		
	}

	@Override
	public void onTouchDown(float tx, float ty) {
		// Touches that arrive before InitDatas has built the button data are ignored.
		if(btnPositionData == null || btn_sf == null){
			return;
		}
		// The first button that contains the point wins. Its index is kept in downOption so that
		// onTouchUp can release the same key.
		for (int i = 0; i < btnPositionData.length; i++) {
			if (TOOL.hitTestPoint1(tx, ty,btnPositionData[i][0], btnPositionData[i][1],  btnPositionData[i][2], btnPositionData[i][3])) {
				Option = i;
				downOption = Option;
				
				int[] di=new int[]{KEY.MY_KEY_LEFT,KEY.MY_KEY_RIGHT,KEY.MY_KEY_DOWN,KEY.MY_KEY_UP,KEY.MY_KEY_ENTER};
				Data.instance.Face.Game.player.downFun(di[Option]);
				return;
			}
		}
	}

	@Override
	public void onTouchUp(float tx, float ty) {
		if(btnPositionData == null || btn_sf == null){
			return;
		}
		
		// The release goes to the button that took the press, wherever the finger lifts; a touch
		// that pressed no button sends no upFun.
		initSfArrData();
		if (downOption >= 0) {
			int[] di=new int[]{KEY.MY_KEY_LEFT,KEY.MY_KEY_RIGHT,KEY.MY_KEY_DOWN,KEY.MY_KEY_UP,KEY.MY_KEY_ENTER};
			Data.instance.Face.Game.player.upFun(di[downOption]);
			// Clearing downOption means a second release without a new press sends nothing.
			downOption = -1;
		}
	}

	@Override
	public void ComeFace(MC Mc,int _intype) {
		
	}
	@Override
	public void FreeImage() {
		// Releases each of the 18 bitmaps that InitImage loads.
		TOOL.releaseImg(imMcIconBack);
		TOOL.releaseImg(imMcIconInfoBack);
		TOOL.releaseImg(imIconPlayerHead);
		TOOL.releaseImg(imIconTimeL);
		TOOL.releaseImg(imMcPlayerHp);
		TOOL.releaseImg(imMcGameIcon0);
		TOOL.releaseImg(imMcGameIcon1);
		TOOL.releaseImg(imMcGameIcon2);
		TOOL.releaseImg(imMcGameIcon3);
		TOOL.releaseImg(imMcGameIcon4);
		TOOL.releaseImg(imMcGameIcon5);
		TOOL.releaseImg(imMcHint);
		TOOL.releaseImg(imMcLock);
		TOOL.releaseImg(imMcNum);
		TOOL.releaseImg(imMcEffectIcon);
		TOOL.releaseImg(imMcTaskBack);
		TOOL.releaseImg(imMcGuai);
		TOOL.releaseImg(imMcTitleBack);
	}
}
