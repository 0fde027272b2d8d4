/*
 * Runs the pet shop screen. It draws five pets as a carousel: the selected pet is animated in the
 * centre and its two neighbours are drawn faded on either side. Key presses move a hand cursor
 * between the back button, two plus buttons and the pet/fight area, and Enter triggers the action
 * for that spot. Bitmaps are loaded in InitImage stage 2 and released in FreeImage. Four flags
 * (isRenderStart, isRenderEnd, isFreeStart, isFreeEnd) link drawing and release, so bitmaps are
 * released only after a render pass has completed.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import com.hl.Util.KEY;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.dsgldb.MC;

public class FacePetShop extends FaceBase {
	/**
	 * Bitmaps loaded in InitImage stage 2 and each released in FreeImage; render reads them only
	 * after isRenderStart and show are set.
	 */
	private Bitmap imMcBigBack,imMcRectBig1,imBtnLvBack,imTextLockOpen,imBtnBack,imMcGoldBack,imIconGold,imBtnAdd,imMcNum,imIconTl,
	imMcFacePet[],imMcCloudBlue,imTextPetTitle,imMcTitleBack,imIconJ,imMcRectCloud,imMcLv1,imMcPetInfoBack,imMcHand,imTextRest,imTextFight;
	//精灵动画数据
	private int[][][] frameData;
	/**
	 * Maps frameIndex 0..9 to a frame row, so each of the five frames is held for two upData
	 * ticks.
	 */
	private int[] frameSequence;
	private int frameIndex;
	/**
	 * Selected pet, kept in 0..4 by wrap-around in keyRelease; it indexes frameData, imMcFacePet,
	 * curShowIndex and the Data/GameData pet tables.
	 */
	private int curPetIndex;
	/**
	 * One row per curPetIndex: column 0 is the pet drawn at the left, column 2 the pet drawn at
	 * the right. Column 1 equals the row index and render does not read it. For example, with
	 * curPetIndex 0 the left pet is 1 and the right pet is 4.
	 */
	private int[][] curShowIndex;
	@Override
	public void InitClass(byte time) {
	}
	@Override
	public void InitDatas(byte time){
		switch(time){
		case 0:
			break;
		case 1:
			// Start with the cursor on the fight button, row 4 below.
			Option = 4;
			// Row index equals the Option value. render places the hand cursor at the first two
			// numbers of the row for the current Option.
			btnPositionData = new int[][]{
			{80,38,100,71},//返回
			{820,43,62,62},//加号
			{1138,43,62,62},//加号
			{640, 330,300,300},//神兽	
			{640, 629,216,59},//出战
			};
			initSfArrData();
			//神兽动画数据
			//x,y,w,h,xOff,yOff
			frameData = new int[][][]{
					{
						{5,0,176,176,-120,-176},
						{202,63,181,111,-125,-111},
						{410,86,175,87,-119,-87},
						{667,87,120,167,-64,-81},
						{869,92,120,81,-64,-81}
					},
					{
						{19,11,117,139,-77,-139},
						{153,8,132,139,-92,-139},
						{311,7,123,146,-84,-138},
						{485,2,103,182,-57,-141},
						{615,7,122,159,-76,-139}
					},
					{
						{0,10,203,162,-139,-139},
						{205,22,201,150,-137,-127},
						{418,3,191,147,-127,-146},
						{612,19,200,130,-136,-130},
						{815,23,200,131,-136,-126}
					},
					{
						{5,1,128,155,-80,-149},
						{144,37,132,117,-84,-111},
						{302,55,117,98,-69,-92},
						{445,48,117,158,-69,-92},
						{588,54,117,111,-69,-91}
					},
					{
						{12,4,99,134,-51,-134},
						{127,2,99,136,-51,-134},
						{242,1,99,137,-51,-134},
						{357,0,99,138,-51,-134},
						{357,0,99,138,-51,-134}
					},
			};
			frameSequence = new int[]{0,0,1,1,2,2,3,3,4,4};
			frameIndex = 0;
			curPetIndex = 0;
			curShowIndex = new int[][]{
					{1,0,4},
					{2,1,0},
					{3,2,1},
					{4,3,2},
					{0,4,3}
			};
			// Clear the release and render flags left from a previous visit. Otherwise FreeImage
			// or render would act on stale state.
			isFreeEnd =false;		
			isFreeStart = false;
			isRenderEnd = false;
			isRenderStart = false;
			show = false;
			break;
	}
	}

	@Override
	public void InitImage(byte time){
		switch(time){
		case 0:
			break;
		case 1:
			break;
		case 2:
			imMcBigBack = TOOL.readBitmapFromAssetFile("function/imMcBigBack.jpg");
			imMcRectBig1 = TOOL.readBitmapFromAssetFile("function/imMcRectBig1.png");
			imBtnLvBack = TOOL.readBitmapFromAssetFile("function/imBtnLvBack.png");
			imTextLockOpen = TOOL.readBitmapFromAssetFile("function/imTextLockOpen.png");
			imBtnBack = TOOL.readBitmapFromAssetFile("function/imBtnBack.png");
			imMcGoldBack = TOOL.readBitmapFromAssetFile("function/imMcGoldBack.png");
			imIconGold = TOOL.readBitmapFromAssetFile("function/imIconGold.png");
			imMcNum = TOOL.readBitmapFromAssetFile("function/imMcNum.png");
			imBtnAdd = TOOL.readBitmapFromAssetFile("function/imBtnAdd.png");
			imIconTl = TOOL.readBitmapFromAssetFile("function/imIconTl.png");
			imMcCloudBlue = TOOL.readBitmapFromAssetFile("pet/imMcCloudBlue.png");
			imTextPetTitle = TOOL.readBitmapFromAssetFile("pet/imTextPetTitle.png");
			imMcTitleBack = TOOL.readBitmapFromAssetFile("function/imMcTitleBack.png");
			imMcPetInfoBack = TOOL.readBitmapFromAssetFile("pet/imMcPetInfoBack.png");
			//图片数组
			imMcFacePet = new Bitmap[5];
			// Loads imMcFacePet0..4, one sprite sheet per pet, matching the five pet rows of
			// frameData.
			for(int i=0;i<imMcFacePet.length;i++){
				imMcFacePet[i] = TOOL.readBitmapFromAssetFile("pet/imMcFacePet" + i + ".png");
			}
			imIconJ = TOOL.readBitmapFromAssetFile("function/imIconJ.png");
			imMcLv1 = TOOL.readBitmapFromAssetFile("function/imMcLv1.png");
			imMcRectCloud = TOOL.readBitmapFromAssetFile("function/imMcRectCloud.png");
			imTextRest = TOOL.readBitmapFromAssetFile("function/imTextRest.png");
			imTextFight =  TOOL.readBitmapFromAssetFile("function/imTextFight.png");
			imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
			// Set only after every bitmap above is loaded, so render never draws a null image.
			isRenderStart = true;
			show = true;
			break;
	}
	}
	
	@Override
	public void FreeClass() {
		
	}
	@Override
	public void FreeDatas(){
		
	}

	@Override
	public void FreeImage() {
		// If no render pass has finished, only hide the screen and return without releasing
		// anything.
		if(isRenderEnd ==false){
			show = false;
			return;
		}
		else{
			// Makes the release run at most once per load.
			if(isFreeStart == true)return;
			isFreeStart = true;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
			TOOL.releaseImg(imMcBigBack);
			TOOL.releaseImg(imMcRectBig1);
			TOOL.releaseImg(imBtnLvBack);
			TOOL.releaseImg(imTextLockOpen);
			TOOL.releaseImg(imBtnBack);
			TOOL.releaseImg(imMcGoldBack);
			TOOL.releaseImg(imIconGold);
			TOOL.releaseImg(imMcNum);
			TOOL.releaseImg(imBtnAdd);
			TOOL.releaseImg(imIconTl);
			TOOL.releaseImg(imMcCloudBlue);
			TOOL.releaseImg(imTextPetTitle);
			TOOL.releaseImg(imMcTitleBack);
			TOOL.releaseImg(imMcPetInfoBack);
			TOOL.releaseImg(imMcLv1);
			TOOL.releaseImg(imIconJ);
			TOOL.releaseImg(imMcRectCloud);
			TOOL.releaseImg(imMcHand);
			TOOL.releaseImg(imTextFight);
			TOOL.releaseImg(imTextRest);
			TOOL.releaseImgArr(imMcFacePet);
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
			isFreeEnd = true;
		}
	}

	@Override
	public void render(Canvas g, Paint paint,MC gameView) {
		// Nothing is drawn until InitImage stage 2 has finished or once FreeImage has hidden the
		// screen.
		if(show == false||isRenderStart==false)return;
		{
			// Kept false while drawing, so a FreeImage call made during this pass does not release
			// the bitmaps.
			isRenderEnd = false;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
			TOOL.drawBitmap(g, imMcBigBack, 0, 0, paint);
			TOOL.drawBitmap(g, imBtnBack, 30, 10, paint);

			TOOL.drawBitmap(g, imMcGoldBack, 567, 7, paint);
			//钻石图片
			TOOL.drawBitmap(g, imIconGold, 540, 2,paint);
			//钻石数
			TOOL.paintNums(g, imMcNum, Data.getStone(), 782, 39, (byte) 2,paint);
			//充值加号
			TOOL.drawBitmap(g, imBtnAdd, 789, 8,paint);
			
			TOOL.drawBitmap(g, imMcGoldBack, 884, 7, paint);
			TOOL.drawBitmap(g, imIconTl, 876, 10,paint);
			TOOL.paintNums(g, imMcNum, Data.getSaoDqNum(), 1100, 39, (byte) 2,paint);
			//加号
			TOOL.drawBitmap(g, imBtnAdd, 1107, 8,paint);
			
			TOOL.drawBitmap(g, imMcRectBig1, 97, 87, paint);
			
			TOOL.drawBitmap(g, imMcTitleBack, 453, 78, paint);
			TOOL.drawBitmap(g, imTextPetTitle, 601, 90, paint);

			TOOL.drawBitmap(g, imMcCloudBlue, 157,271, paint);
			TOOL.drawBitmapScale(g, imMcCloudBlue, 816,271, -1, 1, paint);
			
			TOOL.drawBitmap(g, imMcRectCloud, 525,177, paint);
			//画精灵动画
			paint.setAlpha(150);
			TOOL.paintImage(g, imMcFacePet[curShowIndex[curPetIndex][0]],
					frameData[curShowIndex[curPetIndex][0]][frameSequence[0]][4]+290,
					frameData[curShowIndex[curPetIndex][0]][frameSequence[0]][5]+380,
					frameData[curShowIndex[curPetIndex][0]][frameSequence[0]][0],
					frameData[curShowIndex[curPetIndex][0]][frameSequence[0]][1],
					frameData[curShowIndex[curPetIndex][0]][frameSequence[0]][2],
					frameData[curShowIndex[curPetIndex][0]][frameSequence[0]][3], paint);
			// reset restores full opacity before the centre pet is drawn, but it also clears any
			// other settings on paint.
			paint.reset();
			// The centre pet plays its animation. Its offsets are added to the anchor 640,360. For
			// example, pet 0 at frameIndex 3 uses frame 1, source 202,63,181,111, drawn at
			// 515,249.
			TOOL.paintImage(g, imMcFacePet[curPetIndex],
					frameData[curPetIndex][frameSequence[frameIndex]][4]+640,
					frameData[curPetIndex][frameSequence[frameIndex]][5]+360,
					frameData[curPetIndex][frameSequence[frameIndex]][0],
					frameData[curPetIndex][frameSequence[frameIndex]][1],
					frameData[curPetIndex][frameSequence[frameIndex]][2],
					frameData[curPetIndex][frameSequence[frameIndex]][3], paint);
			paint.setAlpha(150);
			TOOL.paintImage(g, imMcFacePet[curShowIndex[curPetIndex][2]],
					frameData[curShowIndex[curPetIndex][2]][frameSequence[0]][4]+1000,
					frameData[curShowIndex[curPetIndex][2]][frameSequence[0]][5]+380,
					frameData[curShowIndex[curPetIndex][2]][frameSequence[0]][0],
					frameData[curShowIndex[curPetIndex][2]][frameSequence[0]][1],
					frameData[curShowIndex[curPetIndex][2]][frameSequence[0]][2],
					frameData[curShowIndex[curPetIndex][2]][frameSequence[0]][3], paint);
			paint.reset();

			TOOL.drawBitmap(g, imIconJ, 437,256, paint);
			TOOL.drawBitmapScale(g, imIconJ, 764,256, -1, 1, paint);
			
			TOOL.drawBitmap(g, imMcLv1, 143,417, paint);
			TOOL.drawBitmapScale(g, imMcLv1, 641,417, -1, 1, paint);
			
			TOOL.drawBitmap(g, imMcPetInfoBack, 302,442, paint);
			TOOL.drawBitmap(g, imMcPetInfoBack, 667,442, paint);
			
			// Section headers above the two info panels; the pet's name, description and skill are
			// wrapped into the panels below.
			TOOL.drawText(g, "描述",457,490,25,Align.CENTER,0xff783200, 255, paint);
			TOOL.drawText(g, "技能",822,490,25,Align.CENTER,0xff783200, 255, paint);
			
			TOOL.paintString(g, GameData.getPetName(curPetIndex)+":"+GameData.getPetInfo(curPetIndex),
					332,510, 250, 0xff783200, 18, 255, Align.LEFT, 5, paint);
			TOOL.paintString(g, GameData.getPetSkill(curPetIndex),
					700,510, 250, 0xff783200, 18, 255, Align.LEFT, 5, paint);
			TOOL.drawBitmap(g, imBtnLvBack, 532,600, paint);
			// A value of 0 in playerPetData means the pet is locked, so the button shows the
			// unlock label and a price. Pay token ids for pets start at 8, so pet 0 uses id 8.
			if(Data.playerPetData[curPetIndex] == 0){
				TOOL.drawBitmap(g, imTextLockOpen, 605,614, paint);
				TOOL.drawText(g, "解锁:"+GameData.getPayToken(curPetIndex+8)+"元",
						760,654,15, Align.LEFT, 0xff783200, 250, paint);
			}
			else if(Data.CurFightPetID == curPetIndex){
				TOOL.drawBitmap(g, imTextRest, 605,614, paint);
			}
			else{
				TOOL.drawBitmap(g, imTextFight, 605,614, paint);
			}
			// The cursor is hidden while any of these overlay windows is open, so it is never
			// drawn on top of a popup. Both coordinates are shifted by Data.instance.offsetY.
			if(!Data.instance.twosWindow.show&&
					!Data.instance.twosTips.show
					&&!Data.instance.twosCard.show
					&&!Data.instance.twosBuild.show
					&&!Data.instance.twosBox.show
					&&!Data.instance.twosLuck.show
					&&!Data.instance.twosLv.show
					&&!Data.instance.twosModel.show)
			TOOL.drawBitmap(g, imMcHand, btnPositionData[Option][0] + Data.instance.offsetY, btnPositionData[Option][1]
					+ Data.instance.offsetY, paint);
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
			isRenderEnd = true;
		}
	}

	@Override
	public void upData(MC gameView) {
		// Advances the centre pet's animation through the ten sequence steps and wraps back to
		// step 0.
		frameIndex++;
		if(frameIndex> frameSequence.length-1){
			frameIndex = 0;
		}
		// Hands release work to FreeImage once a release has begun and the last render pass has
		// finished.
		if (isFreeStart == true&& isRenderEnd == true) {
			FreeImage();
		}
	}

	@Override
	public void ComeFace(MC gameView, int inType) {
		Intype = inType;
		// Records the current face index before switching to the pet shop face.
		eFace = FaceManager.CanvasIndex;
		gameView.Face.GotoFace(new int[] { 1, 1, 1 ,2}, FaceManager.Face_PetShop);
	}

	@Override
	public void enterFun( int option) {
		// Dispatches on the Option field; the option parameter is not read.
		switch(Option){
		case 0:
			exitFun();
			break;
		case 1:
			// Option 1 is the first plus button and opens the pay face.
			Data.instance. Face.Pays.ComeFace(Data.instance, 0);
			break;
		case 2:
			Data.instance.twosLuck.ComeFace();
			break;
		case 3:
		// The pet image and the fight button share one action. A locked pet opens the purchase
		// window for id curPetIndex+8. The pet already in battle is rested by setting the fight id
		// to -1. Any other pet becomes the fighting pet. The rest and fight cases also show a
		// notice.
		case 4:
			if(Data.playerPetData[curPetIndex] == 0){
				TOOL.showTwosWindow(curPetIndex+8, 0);
			}
			else if(Data.CurFightPetID == curPetIndex){
				Data.CurFightPetID = -1;
				Data.instance.twosWarn.ComeFace("系统提示：神宠开始休息", 2, 300, 0);
			}
			else{
				Data.CurFightPetID = curPetIndex;
				Data.instance.twosWarn.ComeFace("系统提示：神宠成功出战", 2, 300, 0);
				}
			break;
		}
	}
	@Override
	public void exitFun() {
		// Leaving this screen opens the dialog face instead of returning directly.
		Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
	}

	@Override
	public void keyPressed(int pkey,MC gameView) {
	}

	@Override
	public void keyRelease(int pkey,MC gameView) {
		switch(pkey){
		case KEY.MY_KEY_BACK://返回
			exitFun();
			break;
		case KEY.MY_KEY_LEFT://左
			// Left cycles the three top buttons 0→2→1→0. In the pet area it selects the previous
			// pet instead of moving the cursor.
			switch(Option){
			case 0:
				Option = 2;
				break;
			case 1:
				Option = 0;
				break;
			case 2:
				Option = 1;
				break;
			case 3:
			case 4:
				curPetIndex--;
				// Wraps from the first pet to the last, for example 0 becomes 4. frameIndex is
				// reset so the new pet's animation starts at frame 0.
				if(curPetIndex <0)curPetIndex = 4;
				frameIndex = 0;
				break;
			}
			break;
		case KEY.MY_KEY_DOWN://下
			// Down from any top button lands on the pet (3); from there it goes to the fight
			// button (4), then wraps back to the back button (0).
			switch(Option){
			case 0:
				Option = 3;
				break;
			case 1:
				Option = 3;
				break;
			case 2:
				Option = 3;
				break;
			case 3:
				Option = 4;
				break;
			case 4:
				Option = 0;
				break;
			}
			break;
		case KEY.MY_KEY_RIGHT://右
			// Right cycles the top buttons 0→1→2→0, or selects the next pet in the pet area.
			switch(Option){
			case 0:
				Option = 1;
				break;
			case 1:
				Option = 2;
				break;
			case 2:
				Option = 0;
				break;
			case 3:
			case 4:
				curPetIndex++;
				// Wraps from pet 4 back to pet 0, for example 4 becomes 0.
				if(curPetIndex >4)curPetIndex = 0;
				frameIndex = 0;
				break;
			}
			break;
		case KEY.MY_KEY_UP://上
			// Up from any top button lands on the fight button (4); 4 goes up to the pet (3), and
			// 3 goes up to the back button (0).
			switch(Option){
			case 0:
				Option = 4;
				break;
			case 1:
				Option = 4;
				break;
			case 2:
				Option = 4;
				break;
			case 3:
				Option = 0;
				break;
			case 4:
				Option = 3;
				break;
			}
			break;
		case KEY.MY_KEY_ENTER://确认
			// Enter runs the action for the button under the cursor.
			enterFun(Option);
			break;
		}
	}

}
