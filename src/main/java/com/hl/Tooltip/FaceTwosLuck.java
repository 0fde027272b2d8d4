/*
 * Runs a lucky-draw panel with sixteen prize slots arranged in a ring. ComeFace loads data and
 * then images through LoadFace, which must run InitDatas before InitImage because the icon table
 * comes from imgUrl. A single draw picks its prize up front, then upData moves a highlight one
 * slot per tick until it lands there and grants the prize. A five-draw rolls and grants five
 * prizes at once. The flags show, isRenderStart/End and isFreeStart/End are shared between render,
 * upData and FreeImage so images are only released after a frame has finished drawing.
 */
package com.hl.Tooltip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import com.hl.Face.FaceBase;
import com.hl.Face.FaceManager;
import com.hl.Util.KEY;
import com.hl.Util.MathUtils;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.dsgldb.MC;

/**
 * 运程
 */
public class FaceTwosLuck extends FaceBase {

	private Bitmap imBtnClose;
	private Bitmap imMcBigRect;
	private Bitmap imMcTitleBack;
	private Bitmap imTextLuck;
	private Bitmap imBtnLvBack;
	private Bitmap imTextLuck1;
	private Bitmap imTextLuck5;
	private Bitmap imMcTwocIconBack;
	private Bitmap imMcHand;
	private Bitmap[] imMcIcon;
	private Bitmap imMcRectUp;
	private Bitmap imMcNum;
	private Bitmap imMcLuckBig;
	
	/**
	 * Screen positions of the 16 slots, going clockwise from the top-left corner: top row 0–6 left
	 * to right, right column 7–8, bottom row 9–14 right to left, then 15 on the left side.
	 * Stepping the index therefore moves the highlight around the ring.
	 */
	private int [][]pointData;
	/**
	 * Slot the highlight is on; -1 means no draw has started yet and nothing is highlighted.
	 */
	private int curIndex;
	private boolean isZhuan;
	/**
	 * numData, name and urlIndex are parallel tables indexed by slot 0–15 and give the amount,
	 * label and icon entry of each prize.
	 */
	private int [] numData;
	private int [] urlIndex;
	private int resultIndex;
	private String []name;
	/**
	 * Icon paths looked up through urlIndex; the slot tables only use entries 2 to 6.
	 */
	private String []imgUrl;
	private int [][] iconWh;
	
	private int w2,h2,w1,h1 ;
	
	public int mt;
	
	/**
	 * Number of highlight steps in the current spin: one or two full laps plus the result slot.
	 */
	private int totalNum;
	
	
	@Override
	public void InitDatas(byte time) {
		
		// Option indexes btnPositionData: 0 close, 1 single draw, 2 five-draw. The pointer starts
		// on the five-draw button.
		Option= 2;
		btnPositionData= new int[][] {
				{ 1087, 125, 70, 62 },//btnClose
				{ 467, 363, 216, 59 },//button1
				{ 797, 363, 216, 59 }//button5
				};
		initSfArrData();
		
		pointData=new int[][]{
				{218,228},//0 
				{359,228},//1
				{500,228},//2
				{641,228},//3
				{782,228},//4
				{923,228},//5
				{1064,228},//6
				{1064,363},//7
				{1064,497},//8 
				{923,497},//9
				{782,497},//10
				{641,497},//11
				{500,497},//12
				{359,497},//13
				{218,497},//14
				{218,363}//15
		};
				
		isZhuan=false;
		
		numData=new int[]{20,5999,3,30,6,3,3100,10,15,10,4,9999,10,15,2000,5};
		name=new String[]{
				"神器碎片","通宝","经验丹",
				"体力","神兽精华","神器碎片",
				"通宝","神器碎片","体力",
				"伸手精华","经验丹","通宝",
				"神宠精华","神器碎片","通宝",
				"体力"
		};
		
		urlIndex=new int[]{
				4,2,6,3,5,4,
				2,4,3,5,6,2,
				5,4,2,3
		};
		
		imgUrl= new String[]{
				"function/imIconLuck6s.png",
				"function/imIconLuck6se.png",
				"function/imIconGold.png",
				"function/imIconTl.png",
				"function/imIconItems0.png",
				"function/imIconItems1.png",
				"function/imIconItems2.png",
		};
		
		// Reset on every load so the ring is drawn with no highlight until the first spin.
		curIndex=-1;
		
		isFreeEnd = false;
		isFreeStart = false;
		isRenderEnd = false;
		isRenderStart = false;
		show = false;
	}
	
	public void startZhuan(){
		curIndex=0;
		
		// Placeholder only; each branch below replaces it.
		resultIndex=1;
		// Three tiers: rolls up to 70 pick a common slot, up to 90 a mid slot, and anything higher
		// a rare slot. Each table's length has to match the range of its second roll.
		int ran=MathUtils.ranNumInt(0, 100);
		if(ran<=70){
			//普通物品
			int ran2=MathUtils.ranNumInt(0, 5);
			int [] po={2,5,6,10,14,15};
			resultIndex=po[ran2];
		}else if(ran<=90){
			//中品
			int ran2=MathUtils.ranNumInt(0, 1);
			int [] po={1,4};
			resultIndex=po[ran2];
		}else{
			//稀有物品
			int ran2=MathUtils.ranNumInt(0, 7);
			int [] po={0,3,7,8,9,11,12,13};
			resultIndex=po[ran2];
		}
		
		int ran22=MathUtils.ranNumInt(1, 2);
		// Example: result slot 5 with two laps gives 37 steps. upData stops at 37, and 37 % 16 = 5
		// puts the highlight on slot 5.
		totalNum=ran22*16+resultIndex;
		mt=0;
		isZhuan=true;
	}
	
	public void getFiveReward(){
		// Starting values are always overwritten by the tier rolls below, which are the same as in
		// startZhuan.
		int [] reward={0,3,7,0,7};
		for (int i = 0; i < reward.length; i++) {
			int ran=MathUtils.ranNumInt(0, 100);
			if(ran<=70){
				//普通物品
				int ran2=MathUtils.ranNumInt(0, 5);
				int [] po={2,5,6,10,14,15};
				reward[i]=po[ran2];
				
			}else if(ran<=90){
				//中品
				int ran2=MathUtils.ranNumInt(0, 1);
				int [] po={1,4};
				reward[i]=po[ran2];
				
			}else{
				//稀有物品
				int ran2=MathUtils.ranNumInt(0, 7);
				int [] po={0,3,7,8,9,11,12,13};
				reward[i]=po[ran2];
			}
		}
		
		for (int i = 0; i < reward.length; i++) {
			// Each grant also raises LuckTime and saves, so a five-draw adds 5 to LuckTime and
			// uses up the free first single draw.
			getRewardIndex(reward[i]);
		}
		
		Data.instance.twosEffect.ComeFace(0, "恭喜您获得以下物品", new String[]{
				getInfoText(reward[0]),
				getInfoText(reward[1]),
				getInfoText(reward[2]),
				getInfoText(reward[3]),
				getInfoText(reward[4])
		}, new String[]{
				imgUrl[urlIndex[reward[0]]],
				imgUrl[urlIndex[reward[1]]],
				imgUrl[urlIndex[reward[2]]],
				imgUrl[urlIndex[reward[3]]],
				imgUrl[urlIndex[reward[4]]]
		});
		
		Data.SaveData();
	}
	
	private String getInfoText(int ind){
		return name[ind]+"X"+numData[ind];
	}
	
	/**
	 * Maps a slot to its reward type and adds that slot's amount. Stone and stamina go through
	 * Data setters, which here receive a positive amount, while the other rewards go into
	 * playerItemData.
	 */
	private void getRewardIndex(int rew){
		int number=numData[rew];
		switch (rew) {
		//神器碎片
		case 0:case 5:case 7:case 13:
			Data.playerItemData[0]+=number;
			break;
		//通宝
		case 1:case 6:case 11:case 14:
			Data.setStone(number);
			break;
		//经验丹
		case 2:case 10:
			Data.playerItemData[2]+=number;
			break;
		//体力
		case 3:case 8:case 15:
			Data.setSaoDqNum(number);
			break;
		//精华
		case 4:case 9:case 12:
			Data.playerItemData[1]+=number;
			break;
		default:
			break;
		}
		
		Data.LuckTime++;
		Data.SaveData();
	}

	@Override
	public void InitClass(byte time) {
		 
		
	}

	@Override
	public void InitImage(byte time) {
		imBtnClose = TOOL.readBitmapFromAssetFile("function/imBtnClose.png");
		imMcBigRect = TOOL.readBitmapFromAssetFile("function/imMcBigRect.png");
		imMcTitleBack = TOOL.readBitmapFromAssetFile("function/imMcTitleBack.png");
		imTextLuck = TOOL.readBitmapFromAssetFile("function/imTextLuck.png");
		imBtnLvBack = TOOL.readBitmapFromAssetFile("function/imBtnLvBack.png");
		imTextLuck1 = TOOL.readBitmapFromAssetFile("function/imTextLuck1.png");
		imTextLuck5 = TOOL.readBitmapFromAssetFile("function/imTextLuck5.png");
		imMcTwocIconBack = TOOL.readBitmapFromAssetFile("function/imMcTwocIconBack.png");
		imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
		int leg=imgUrl.length;
		imMcIcon=new Bitmap[leg];
		// Icon sizes are cached once so render can pass explicit width and height without querying
		// each bitmap every frame.
		iconWh=new int[leg][2];
		for (int i = 0; i <leg; i++) {
			imMcIcon[i]= TOOL.readBitmapFromAssetFile(imgUrl[i]);
			iconWh[i][0]=imMcIcon[i].getWidth();
			iconWh[i][1]=imMcIcon[i].getHeight();
		}
		
		imMcNum = TOOL.readBitmapFromAssetFile("function/imMcNum.png");
		imMcRectUp = TOOL.readBitmapFromAssetFile("function/imMcRectUp.png");
		imMcLuckBig = TOOL.readBitmapFromAssetFile("function/imMcLuckBig.png");
		
		w1=imMcRectUp.getWidth();
		h1=imMcRectUp.getHeight();
		
		w2=imMcTwocIconBack.getWidth();
		h2=imMcTwocIconBack.getHeight();
		
		isRenderStart = true;
		show=true;
	}

	@Override
	public void FreeDatas() {
		
	}

	@Override
	public void FreeClass() {
		
	}

	@Override
	public void FreeImage() {
		// Freeing is refused while a frame is mid-draw. The panel is hidden instead so render
		// stops touching the bitmaps.
		if (!isRenderEnd) {
			show = false;
			return;
		} else {
			// isFreeStart guards against releasing the same bitmaps twice.
			if (!isFreeStart) {
				
				isFreeStart = true;
				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
				TOOL.freeImg(imBtnClose);
				TOOL.freeImg(imMcBigRect);
				TOOL.freeImg(imMcTitleBack);
				TOOL.freeImg(imTextLuck);
				TOOL.freeImg(imBtnLvBack);
				TOOL.freeImg(imTextLuck1);
				TOOL.freeImg(imTextLuck5);
				TOOL.freeImg(imMcTwocIconBack);
				TOOL.freeImg(imMcHand);
				TOOL.freeImg(imMcRectUp);
				TOOL.freeImg(imMcNum);
				TOOL.freeImgArr(imMcIcon);
				TOOL.freeImg(imMcLuckBig);
				

				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
				isFreeEnd = true;
			}
		}
	}

	@Override
	public void keyPressed(int pkey, MC Mc) {
		
	}

	@Override
	public void keyRelease(int pkey, MC Mc) {
		switch (pkey) {
		case KEY.MY_KEY_UP:
		case KEY.MY_KEY_LEFT:
			// Both navigation directions wrap around the three buttons, e.g. left from 0 goes to
			// 2.
			Option--;
			if (Option < 0) {
				Option = 2;
			}
			break;
		case KEY.MY_KEY_RIGHT:
		case KEY.MY_KEY_DOWN:
			Option++;
			if (Option > 2) {
				Option = 0;
			}
			break;
		case KEY.MY_KEY_ENTER:
			enterFun(Option);
			break;
		}
	}

	@Override
	public void onTouchMove(float tx, float ty) {
		
	}

	@Override
	public void render(Canvas g, Paint paint, MC Mc) {
		if(!show || !isRenderStart){
			return;
		}
		// Cleared at the start and set at the end so FreeImage can tell whether a draw is in
		// progress.
		isRenderEnd=false;
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
		//背景
		TOOL.drawRect(g, 0, 0, 1280, 720, Color.BLACK, 200, 1, paint);
		
		TOOL.drawBitmap(g,imMcBigRect, 97, 88, paint);
		TOOL.drawBitmap(g,imMcTitleBack, 453, 78, paint);
		TOOL.drawBitmap(g,imTextLuck, 603, 89, paint);
		TOOL.drawBitmap(g,imBtnLvBack, 359, 334, paint);
		TOOL.drawBitmap(g,imBtnLvBack, 689, 334, paint);
		TOOL.drawBitmap(g,imTextLuck1, 417, 342, paint);
		TOOL.drawBitmap(g,imTextLuck5, 743, 343, paint);
		TOOL.drawBitmap(g,imBtnClose, 1052, 94, paint);
		
		for (int i = 0; i < pointData.length; i++) {
			TOOL.drawBitmap(g,imMcTwocIconBack, pointData[i][0], pointData[i][1],w2,h2,paint);
			TOOL.drawBitmap(g,imMcIcon[urlIndex[i]],pointData[i][0], pointData[i][1],iconWh[urlIndex[i]][0],
					iconWh[urlIndex[i]][1], paint);
			TOOL.paintNums(g, imMcNum, numData[i], pointData[i][0]+40, pointData[i][1]+30, (byte)2, paint);
			if(curIndex!=-1){
				// The modulo wraps the growing spin counter back onto the 16 slots.
				if(curIndex%16==i){
					TOOL.drawBitmap(g,imMcRectUp,pointData[i][0], pointData[i][1],
							w1,h1 ,paint);
				}
			}
		}
		
		// The single-draw label shows a free first draw until any reward has raised LuckTime.
		if(Data.LuckTime==0){
			TOOL.drawText(g, "首次免费",470, 408, 15, Align.CENTER, 0xffa9823f, 255, paint);
		}else{
			TOOL.drawText(g, "3000通宝",470, 408, 15, Align.CENTER, 0xffa9823f, 255, paint);
		}
		TOOL.drawText(g, "12000通宝",804, 408, 15, Align.CENTER, 0xffa9823f, 255, paint);
		
		
		TOOL.drawBitmap(g, imMcLuckBig, 820, 294, paint);
		
		// The hand pointer follows the selected button's position from btnPositionData.
		TOOL.drawBitmap(g, imMcHand, btnPositionData[Option][0]+20+Data.instance.offsetY, 
				btnPositionData[Option][1]+Data.instance.offsetY, paint);
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
		isRenderEnd=true;
	}
	
	@Override
	public void upData(MC Mc) {
		if(show){
			if (!GameData.GameRuning)return;
			if(isZhuan){
				// One slot per update tick. The click sound plays on each step.
				curIndex++;
				SoundUtil.getDis().play(SoundUtil.sound_click, 0, 0, 1);
				if(curIndex==totalNum){
					// The counter is set back to the plain slot number so the highlight stays on
					// the prize after the spin stops.
					curIndex=resultIndex;
					getRewardIndex(curIndex);
					
					Data.instance.twosEffect.ComeFace(0, "恭喜您获得以下物品", 
							new String[]{
								getInfoText(curIndex)
							}, new String[]{
								imgUrl[urlIndex[curIndex]]
							});
					isZhuan=false;
				}
			}
		}
		
		if (isFreeStart && isRenderEnd) {
			FreeImage();
		}
	}

	public void LoadFace() {
		InitClass((byte) 1);
		InitDatas((byte) 1);
		InitImage((byte) 1);
	}

	public void ComeFace() {
		if(!show){
			eFace = FaceManager.CanvasIndex;
			LoadFace();
			show=true;
		}
	}

	@Override
	public void ComeFace(MC Mc, int _intype) {
		
	}

	@Override
	public void enterFun(int _option) {
		// While a spin is running, every button is blocked, including close.
		if(isZhuan){
			Data.instance.twosWarn.ComeFace("抽奖中，请稍等~", 2, 0, 0);
			return;
		}
		switch (_option) {
		case 0:
			exitFun();
			break;

		case 1:
			// The first single draw is free; later ones need 3000 stone. setStone is given a
			// negative amount to deduct.
			if(Data.LuckTime>0){
				if(Data.getStone()>=3000 ){
					Data.setStone(-3000);
					startZhuan();
				}else{
					Data.instance.twosTips.ComeFace("系统提示", "当前通宝不足3000，是否马上获得更多通宝？", 3, 1);
				}
			}else{
				startZhuan();
			}
			break;
		case 2:
			// The five-draw has no free case and always needs 12000 stone.
			if(Data.getStone()>=12000 ){
				Data.setStone(-12000);
				getFiveReward();
			}else{
				Data.instance.twosTips.ComeFace("系统提示", "当前通宝不足12000，是否马上获得更多通宝？", 3, 1);
			}
			break;
		default:
			break;
		}
		
	}
	private void cancelFun(){
		
	}
	@Override
	public void exitFun() {
		// Exiting is ignored mid-spin, so the pending reward is still granted by upData.
		if(!isZhuan){
			show=false;
			ExitFace(Data.instance);
			
			cancelFun();
		}
		
	}

}
