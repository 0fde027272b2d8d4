/*
 * Drives the achievement screen. It works out which of nine achievements have been reached, draws
 * five of them at a time in a scrolling list with a claim button on each row, and pays out the
 * reward when a reached one is claimed. Loading follows the inherited sequence: InitDatas step 1
 * promotes titleReward states, and InitImage step 2 loads the bitmaps and then enables render.
 * Keys, taps and vertical drags change Option (the highlighted button) and curIndex (the first
 * visible achievement), and enterFun acts on that pair. The isRender and isFree flags keep bitmaps
 * from being released while a frame is being drawn.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.KEY;
import com.hl.Util.MathUtils;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.dsgldb.MC;

/**
 * <p>Title: FaceAchieve</p>
 * <p>Description: 成就界面</p>
 */
public class FaceAchieve extends FaceBase{
	// 背景
	private Bitmap imMcBigBack;
	// 按钮返回大厅图片
	private Bitmap imBtnBack;
	/**
	 * Top-bar widgets shared by the two currency counters: imMcGoldBack and imBtnAdd are each
	 * drawn twice, and imMcNum supplies the digit strip for every number on screen.
	 */
	private Bitmap imMcGoldBack,imIconGold,imMcNum,imBtnAdd;
	// 统帅
	private Bitmap imIconTl;
	// 成就文字
	private Bitmap imTextAchieve;
	// 大框背景
	private Bitmap imMcRectBig1;
	// 成就框
	private Bitmap imMcTitleBack;
	// 前端成就框
	private Bitmap imMcTaskInfoBack;
	// 按钮领取
	private Bitmap imBtnLvBack;
	// 按钮领取状态(0未达成，1领取，2已领取)
	private Bitmap[] imText;
	// 成就图标
	private Bitmap[] imIconTitle;
	// 当前选项指示手图标
	private Bitmap imMcHand;
	/**
	 * Width and height of each achievement icon, read once at load so render can draw every icon
	 * at its natural size.
	 */
	private int[][] iconTitleWH;
	// 当前选择
	private int curIndex;
	// 触屏时的y轴
	private int downXy;

	@Override
	public void InitClass(byte time) {
	}

	@Override
	public void InitDatas(byte time) {
		switch (time) {
		case 1:
			// Option 3 is the first list row, so the hand starts on the top visible achievement.
			Option = 3;
			// Hit rectangles as x, y, width, height: 0 is back, 1 recharge, 2 luck, and 3 to 7 are
			// one per visible row, spaced 96 pixels apart at the claim label position render uses.
			btnPositionData = new int[][]{
					{81,39,100,71},
					{820,44,62,62},
					{1138,44,62,62},
					{976,227,216,59},
					{976,323,216,59},
					{976,419,216,59},
					{976,515,216,59},
					{976,611,216,59},
			};
			// Rebuilt after btnPositionData so btn_sf holds one scale entry per button; the touch
			// handlers return early while btn_sf is null.
			initSfArrData();
			// 　成就内容达成判断
			for(int c=0;c<9;c++){
				// Only state 0 (not reached) is re-checked. States 1 and 2 are kept, so a claimed
				// achievement never becomes claimable again.
				if(Data.titleReward[c]==0){
					switch (c) {
					case 0:
						if(Data.MaxLv>5){
							Data.titleReward[c]=1;
						}
						break;
					case 1:
						if(Data.MaxLv>10){
							Data.titleReward[c]=1;
						}
						break;
					case 2:
						if(Data.MaxLv>15){
							Data.titleReward[c]=1;
						}
						break;
					case 3:
						if(Data.MaxLv>20){
							Data.titleReward[c]=1;
						}
						break;
					case 4:
						if(Data.MaxLv>25){
							Data.titleReward[c]=1;
						}
						break;
					case 5:
						// The last level achievement needs MaxLv of at least 30 and also a star
						// count above zero at level index 29.
						if(Data.MaxLv>=30){
							if(Data.starLv[29]>0){
								Data.titleReward[c]=1;
							}
						}
						break;
					case 6:
						if(getEquip()){
							Data.titleReward[c]=1;
						}
						break;
					case 7:
						if(getSkill()){
							Data.titleReward[c]=1;
						}
						break;
					case 8:
						if(getPet()){
							Data.titleReward[c]=1;
						}
						break;

					default:
						break;
					}
				}
			}
			// Each load starts at the top of the list and clears all release flags; show stays
			// false until InitImage has loaded every bitmap.
			curIndex = 0;
			
			isFreeStart = false;
			isFreeEnd = false;
			isRenderStart = false;
			isRenderEnd = false;
			show = false;
			break;

		default:
			break;
		}
	}

	/**
	 * Returns true only when every entry of playerEquipStateData is nonzero, and an empty array
	 * also yields true; getSkill and getPet apply the same test to their own arrays.
	 */
	private boolean getEquip() {
		boolean flag = true;
		for(int d=0;d<Data.playerEquipStateData.length;d++){
			if(Data.playerEquipStateData[d]==0){
				flag = false;
				break;
			}
		}
		return flag;
	}
	
	private boolean getSkill() {
		boolean flag = true;
		for(int d=0;d<Data.playerSkillData.length;d++){
			if(Data.playerSkillData[d]==0){
				flag = false;
				break;
			}
		}
		return flag;
	}
	
	private boolean getPet() {
		boolean flag = true;
		for(int d=0;d<Data.playerPetData.length;d++){
			if(Data.playerPetData[d]==0){
				flag = false;
				break;
			}
		}
		return flag;
	}

	@Override
	public void InitImage(byte time) {
		switch (time) {
		case 2:
			imMcBigBack = TOOL.readBitmapFromAssetFile("function/imMcBigBack.jpg");
			imBtnBack = TOOL.readBitmapFromAssetFile("function/imBtnBack.png");
			imMcGoldBack = TOOL.readBitmapFromAssetFile("function/imMcGoldBack.png");
			imIconGold = TOOL.readBitmapFromAssetFile("function/imIconGold.png");
			imMcNum = TOOL.readBitmapFromAssetFile("function/imMcNum.png");
			imBtnAdd = TOOL.readBitmapFromAssetFile("function/imBtnAdd.png");
			imIconTl = TOOL.readBitmapFromAssetFile("function/imIconTl.png");
			imMcRectBig1 = TOOL.readBitmapFromAssetFile("function/imMcRectBig1.png");
			imMcTitleBack = TOOL.readBitmapFromAssetFile("function/imMcTitleBack.png");
			imTextAchieve = TOOL.readBitmapFromAssetFile("function/imTextAchieve.png");
			imMcTaskInfoBack = TOOL.readBitmapFromAssetFile("function/imMcTaskInfoBack.png");
			imBtnLvBack = TOOL.readBitmapFromAssetFile("function/imBtnLvBack.png");
			imText = new Bitmap[3];
			imText[0] = TOOL.readBitmapFromAssetFile("function/imTextDont.png");
			imText[1] = TOOL.readBitmapFromAssetFile("function/imTextGetReward.png");
			imText[2] = TOOL.readBitmapFromAssetFile("function/imTextHasGet.png");
			imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
			imIconTitle = new Bitmap[9];
			iconTitleWH = new int[9][2];
			for(int j=0;j<imIconTitle.length;j++){
				imIconTitle[j] = TOOL.readBitmapFromAssetFile("function/imIconTitle"+j+".png");
				// Sizes are cached here so render passes explicit dimensions without querying the
				// bitmaps each frame.
				iconTitleWH[j][0] = imIconTitle[j].getWidth();
				iconTitleWH[j][1] = imIconTitle[j].getHeight();
			}
			// Set only after all bitmaps are loaded, so render, which returns early unless show
			// and isRenderStart are both true, draws nothing before then.
			isRenderStart = true;
			show = true;
			break;

		default:
			break;
		}
	}

	@Override
	public void render(Canvas g, Paint paint, MC gameView) {
		if(show==false){
			return;
		}
		if(isRenderStart==false){
			return;
		}
		// isRenderEnd stays false while a frame is drawn; FreeImage checks it so bitmaps are not
		// released mid-frame.
		isRenderEnd = false;
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");

		TOOL.drawBitmap(g, imMcBigBack, 0, 0,paint);
		TOOL.drawBitmap(g, imBtnBack, 30, 10,paint);
		TOOL.drawBitmap(g, imMcGoldBack, 567, 7,paint);
		TOOL.drawBitmap(g, imIconGold, 540, 2,paint);
		TOOL.paintNums(g, imMcNum, Data.getStone(), 782, 39, (byte)2, paint);
		TOOL.drawBitmap(g, imBtnAdd, 789, 8,paint);
		TOOL.drawBitmap(g, imMcGoldBack, 884, 7,paint);
		TOOL.drawBitmap(g, imIconTl, 876, 10,paint);
		TOOL.paintNums(g, imMcNum, Data.getSaoDqNum(), 1100, 39, (byte)2, paint);
		TOOL.drawBitmap(g, imBtnAdd, 1107, 8,paint);

		TOOL.drawBitmap(g, imMcRectBig1, 97, 87,paint);
		TOOL.drawBitmap(g, imMcTitleBack, 453, 78,paint);
		TOOL.drawBitmap(g, imTextAchieve, 602, 90,paint);

		// 循环
		for(int i=0;i<5;i++){

			// cur runs from curIndex to curIndex+4. With curIndex capped at 4, the last row
			// reaches index 8, the ninth achievement.
			int cur = i+curIndex;
			// 小的图片底
			TOOL.drawBitmap(g, imMcTaskInfoBack, 165, i*96+184,paint);
			// 成就图标
			TOOL.drawBitmap(g, imIconTitle[cur], 271, i*96+225,iconTitleWH[cur][0],iconTitleWH[cur][1],paint);
			// 成就描述与奖励
			TOOL.drawText(g, "描述:"+GameData.getTitleInfo(cur), 415, i*96+211, 20, Paint.Align.LEFT, 0xff8f3c00, 255, paint);
			TOOL.drawText(g, "奖励:", 415, i*96+250, 20, Paint.Align.LEFT, 0xff8f3c00, 255, paint);
			TOOL.drawBitmapSF(g, imIconGold, 491.0f, i*96+242,imIconGold.getWidth()/2,imIconGold.getHeight()/2,0.4f,paint);
			TOOL.paintNums(g, imMcNum, GameData.getTitleRewardNum(cur), 515, i*96+242, (byte)0, paint);
			// 领取按钮
			TOOL.drawBitmap(g, imBtnLvBack, 868, i*96+198,paint);
			// The label shown is the achievement's titleReward state: 0 not reached, 1 claimable,
			// 2 already claimed.
			TOOL.drawBitmap(g, imText[Data.titleReward[cur]], 976, i*96+227,
					imText[Data.titleReward[cur]].getWidth(),imText[Data.titleReward[cur]].getHeight(),paint);
		}


		//　滚动条底
		TOOL.drawRect(g,1134,177,9,488,0xffe3bfaf,255,1,paint);
		//　滚动条
		TOOL.drawRect(g,1134,177+curIndex*97,9,100,0xffaa5f3e,255,1,paint);

		// 没有弹窗显示时才绘制选项指示
		if (!Data.instance.twosWindow.show
				&&!Data.instance.twosTips.show
				&&!Data.instance.twosCard.show
				&&!Data.instance.twosBuild.show
				&&!Data.instance.twosBox.show
				&&!Data.instance.twosLuck.show
				&&!Data.instance.twosLv.show
				&&!Data.instance.twosModel.show) {
			// The hand marks the button at Option, shifted by Data.instance.offsetY on both axes,
			// and is hidden while any of the listed popups is showing.
			TOOL.drawBitmap(g, imMcHand, 
					btnPositionData[Option][0]+Data.instance.offsetY, 
					btnPositionData[Option][1]+Data.instance.offsetY,paint);
		}
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
		isRenderEnd = true;
	}

	@Override
	public void ComeFace(MC gameView, int intype) {
		Intype = intype;
		// The face shown before this one becomes the parent and is recorded in eFace.
		eFace = FaceManager.CanvasIndex;// 记录当前显示的界面ID
		// 跳转界面
		gameView.Face.GotoFace(new int[]{1,1,1,2}, FaceManager.Face_Achieve);
	}

	@Override
	public void upData(MC gameView) {
		// Release happens only after it has been requested and the last frame has finished
		// drawing.
		if(isFreeStart==true){
			if(isRenderEnd==true){
				FreeImage();
			}
		}
	}

	@Override
	public void keyRelease(int keyCode, MC gameView) {
		switch (keyCode) {
		// Left and right cycle through the three top buttons, left going 0 to 2 to 1 and right the
		// other way; from any list row, left jumps to back and right jumps to luck.
		case KEY.MY_KEY_LEFT:
			switch (Option) {
			case 0://　返回
				Option = 2;
				break;
			case 1://　充值
				Option = 0;
				break;
			case 2://　幸运
				Option = 1;
				break;
			case 3://　列表1
				Option = 0;
				break;
			case 4://　列表2
				Option = 0;
				break;
			case 5://　列表3
				Option = 0;
				break;
			case 6://　列表4
				Option = 0;
				break;
			case 7://　列表5
				Option = 0;
				break;
			default:
				break;
			}
			break;
		case KEY.MY_KEY_RIGHT:
			switch (Option) {
			case 0://　返回
				Option = 1;
				break;
			case 1://　充值
				Option = 2;
				break;
			case 2://　幸运
				Option = 0;
				break;
			case 3://　列表1
				Option = 2;
				break;
			case 4://　列表2
				Option = 2;
				break;
			case 5://　列表3
				Option = 2;
				break;
			case 6://　列表4
				Option = 2;
				break;
			case 7://　列表5
				Option = 2;
				break;
			default:
				break;
			}
			break;
		case KEY.MY_KEY_UP:
			switch (Option) {
			case 0://　返回
				Option = 3;
				break;
			case 1://　充值
				Option = 3;
				break;
			case 2://　幸运
				Option = 3;
				break;
			case 3://　列表1
				// Up on the first row scrolls back one entry and leaves the list for the back
				// button only when already at the top.
				if(curIndex==0){
					Option = 0;
				}else{
					setCurIndex(-1);
				}
				break;
			case 4://　列表2
				Option = 3;
				break;
			case 5://　列表3
				Option = 4;
				break;
			case 6://　列表4
				Option = 5;
				break;
			case 7://　列表5
				Option = 6;
				break;
			default:
				break;
			}
			break;
		case KEY.MY_KEY_DOWN:
			switch (Option) {
			case 0://　返回
				Option = 3;
				break;
			case 1://　充值
				Option = 3;
				break;
			case 2://　幸运
				Option = 3;
				break;
			case 3://　列表1
				Option = 4;
				break;
			case 4://　列表2
				Option = 5;
				break;
			case 5://　列表3
				Option = 6;
				break;
			case 6://　列表4
				Option = 7;
				break;
			case 7://　列表5
				// Down on the last row scrolls forward until curIndex reaches 4, then moves to the
				// luck button.
				if(curIndex==4){
					Option=2;	
				}else{
					setCurIndex(1);
				}
				break;
			default:
				break;
			}
			break;
		case KEY.MY_KEY_ENTER:
			enterFun(Option);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onTouchDown(float event_x, float event_y) {
		// Stored even when the button data is missing, so a later drag measures from this press.
		downXy = (int) event_y;
		if((btnPositionData==null)||(btn_sf==null)){
			return;
		}
		downOption = -1;
		for(int j=0;j<btnPositionData.length;j++){
			if(TOOL.hitTestPoint1(event_x, event_y,
					btnPositionData[j][0]
							, btnPositionData[j][1]
									, btnPositionData[j][2]
											, btnPositionData[j][3])==true) {
				Option = j;
				btn_sf[Option] = 0.9f;
				SoundUtil.getDis().play(SoundUtil.sound_click, 0, 0, 1);
				downOption = Option;
				break;
			}
		}
	}
	
	@Override
	public void onTouchUp(float event_x, float event_y) {
		downXy = (int) event_y;
		if((btnPositionData==null)||(btn_sf==null)){
			return;
		}
		initSfArrData();
		for(int j=0;j<btnPositionData.length;j++){
			if(TOOL.hitTestPoint1(event_x, event_y,
					btnPositionData[j][0]
							, btnPositionData[j][1]
									, btnPositionData[j][2]
											, btnPositionData[j][3])==true) {
				Option = j;
				// A release fires only on the button the press began on; downOption is -1 when the
				// press hit nothing.
				if(downOption==Option){
					enterFun(Option);
				}
				break;
			}
		}
	}
	
	@Override
	public void onTouchMove(float event_x, float event_y) {
		if (event_x > 0 && event_x < 1280 && event_y > 0 && event_y < 720) {
			// Every 150 pixels of vertical drag scrolls one row. For example, pressing at y 500
			// and moving to 340 is 160 pixels upward, so curIndex rises by one and the origin
			// resets to 340 for the next step.
			if(MathUtils.abs(downXy, (int) event_y)>=150){
				if(downXy>event_y){
					setCurIndex(1);	
				}else{
					setCurIndex(-1);
				}
				downXy = (int) event_y;	
			}
		}
	}
	
	private void setCurIndex(int i) {
		// Clamped to 0..4, which is nine achievements minus five visible rows, so render's index
		// cur stays within the nine icons.
		curIndex+=i;
		if(curIndex<0){
			curIndex = 0;
		}
		if(curIndex>4){
			curIndex = 4;
		}
	}

	@Override
	public void enterFun(int option) {
		// Switches on the field Option rather than the parameter; every caller here passes Option,
		// so the two agree.
		switch (Option) {
		case 0://返回
			exitFun();
			break;
		case 1://充值
			Data.instance.Face.Pays.ComeFace(Data.instance, 0);
			break;
		case 2://幸运
			Data.instance.twosLuck.ComeFace();
			break;
		case 3://成就列表
		case 4:
		case 5:
		case 6:
		case 7:
			// 领取成就奖励
			int num=Option-3+curIndex;
			// The achievement index is the row offset plus the scroll position; for example,
			// Option 5 with curIndex 2 gives row 2 and achievement 4.
			switch (Data.titleReward[num]) {
			case 0:
				Data.instance.twosWarn.ComeFace("成就未达成，无法领取奖励",2,0,-1);
				return;
			case 1:
				int getNum=GameData.getTitleRewardNum(num);
				// The reward is credited first, then titleReward moves to 2, which blocks a second
				// claim.
				Data.setStone(getNum);
				Data.instance.twosEffect.ComeFace(0, "恭喜您获得成就奖励",new String[]{"通宝"+getNum},
						new String[]{"function/imIconGold.png"});
				Data.titleReward[num] = 2;
				return;
			case 2:
				Data.instance.twosWarn.ComeFace("奖励已经领取",2,0,-1);
				return;
			default:
				return;
			}
		default:
			break;
		}//end switch
	}

	@Override
	public void exitFun() {
		// Leaving this screen opens the Dialog face instead of a direct return.
		Data.instance.Face.Dialog.ComeFace(Data.instance,0);
	}

	@Override
	public void FreeImage() {
		// If a frame is still being drawn, the screen is only hidden; show being false makes the
		// next render return early.
		if (isRenderEnd == false) {
			show = false;
			return;
		}
		// isFreeStart limits the release to once per load; InitDatas clears it again.
		if (isFreeStart) {
			return;
		}
		isFreeStart = true;
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");

		TOOL.releaseImg(imMcBigBack);
		TOOL.releaseImg(imBtnBack);
		TOOL.releaseImg(imMcGoldBack);
		TOOL.releaseImg(imIconGold);
		TOOL.releaseImg(imMcNum);
		TOOL.releaseImg(imBtnAdd);
		TOOL.releaseImg(imIconTl);
		TOOL.releaseImg(imMcRectBig1);
		TOOL.releaseImg(imMcTitleBack);
		TOOL.releaseImg(imTextAchieve);
		TOOL.releaseImg(imMcTaskInfoBack);
		TOOL.releaseImg(imBtnLvBack);
		TOOL.releaseImg(imMcHand);
		TOOL.releaseImgArr(imText);
		TOOL.releaseImgArr(imIconTitle);

		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
		isFreeEnd = true;
	}

	@Override
	public void FreeDatas() {
	}

	@Override
	public void FreeClass() {
	}

	@Override
	public void keyPressed(int keyCode, MC gameView) {
	}

}
