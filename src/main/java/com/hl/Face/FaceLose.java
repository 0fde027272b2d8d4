/*
 * Shows the defeat screen: a panel slides down from above and offers three prize chests and a back
 * button, with a hand cursor that keys move among them. InitDatas acts only when time is 1 and
 * resets the cursor, chest state and gold split. InitImage acts only when time is 2; it loads the
 * bitmaps and only then sets the show and render flags. upData moves curY toward 0 on each call,
 * and keyRelease and enterFun ignore input until it gets there. The isRender and isFree flags let
 * FreeImage tell whether a draw is running before it releases bitmaps.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.hl.Util.KEY;
import com.hl.Util.MathUtils;
import com.hl.Util.MediaUtil;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.dsgldb.MC;

public class FaceLose extends FaceBase{

	/**
	 * Vertical offset of the whole panel; every draw adds it, so starting at -720 puts the panel
	 * one screen height above view.
	 */
	private int curY;
	/**
	 * cardData holds 0 for a closed chest and 1 for an opened one; cardGold holds the gold in each
	 * chest.
	 */
	private int[] cardData,cardGold;
	//Option值0,1,2代表3个宝箱，3代表主页按钮
	
	private Bitmap imMcLastBack,imMcLastBag0,imMcLastBag1,imMcLastBlack,imMcLastCicle,imMcLastD,
	imTextGoon,imTextFaild,imMcNumEquip,imIconGold,imIconExp,imBtnBackBig,imMcWuKongCry,
	imMcHand;
	
	@Override
	public void InitClass(byte time) {
		
	}

	@Override
	public void InitDatas(byte time) {
		switch (time){
		case 1:
			MediaUtil.getDis().pauseAll();
			Option = 0;
			// Cursor anchors indexed by Option: three chest slots 166 px apart, then the back
			// button.
			btnPositionData = new int[][] { 
					{ 794, 410, 164, 173},
					{ 960, 410, 164, 173},
					{ 1126, 410, 164, 173},
					{ 956, 580, 339, 94 }
			};
			initSfArrData();
			curY = -720;
			cardGold = new int[3];
			cardData = new int[3];
			cardGold[0] = MathUtils.ranNumInt(7000, 9000);
			cardGold[1] = MathUtils.ranNumInt(7000, 9000);
			// The third amount is whatever is left of 20000, so the three always sum to the 20000
			// that getAllBox credits; if 8000 and 7500 are drawn, the third gets 4500.
			cardGold[2] = 20000 - cardGold[0] - cardGold[1];
			Data.SaveData();
			// Clearing these flags makes render draw nothing until InitImage sets them again, and
			// re-arms the one-time release in FreeImage.
			isFreeEnd=isFreeStart = isRenderEnd = isRenderStart=show=false;
			break;
		}
		
	}

	@Override
	public void InitImage(byte time) {
		switch (time){
		case 2:
			imMcLastBack = TOOL.readBitmapFromAssetFile("imLast/imMcLastBack.png");
			imMcLastBag0 = TOOL.readBitmapFromAssetFile("imLast/imMcLastBag0.png");
			imMcLastBag1 = TOOL.readBitmapFromAssetFile("imLast/imMcLastBag1.png");
			imMcLastBlack = TOOL.readBitmapFromAssetFile("imLast/imMcLastBlack.png");
			imMcLastCicle = TOOL.readBitmapFromAssetFile("imLast/imMcLastCicle.png");
			imMcLastD = TOOL.readBitmapFromAssetFile("imLast/imMcLastD.png");
			imTextGoon = TOOL.readBitmapFromAssetFile("imLast/imTextGoon.png");
			imTextFaild = TOOL.readBitmapFromAssetFile("imLast/imTextFaild.png");
			imMcNumEquip = TOOL.readBitmapFromAssetFile("function/imMcNumEquip.png");
			imIconGold = TOOL.readBitmapFromAssetFile("function/imIconGold.png");
			imIconExp = TOOL.readBitmapFromAssetFile("function/imIconExp.png");
			imBtnBackBig = TOOL.readBitmapFromAssetFile("uiMenu/imBtnBackBig.png");
			imMcWuKongCry = TOOL.readBitmapFromAssetFile("imLast/imMcWuKongCry.png");
			imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
			SoundUtil.getDis().play(SoundUtil.sound_lose, 0, 0, 1);
			// Set only after every bitmap is loaded, so render never draws before loading is done.
			isRenderStart = true;
			show = true;
			break;
		}
	}
	
	@Override
	public void FreeClass() {
	}

	@Override
	public void FreeDatas() {
	}

	@Override
	public void FreeImage() {
		// While a draw has not finished, only hide the face and release nothing, so bitmaps are
		// not recycled mid-frame.
		if(!isRenderEnd){show = false;return;}
		// isFreeStart makes the release run at most once per entry to the screen.
		if (!isFreeStart) {
			isFreeStart = true;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
			TOOL.releaseImg(imMcLastBack);
			TOOL.releaseImg(imMcLastBag0);
			TOOL.releaseImg(imMcLastBag1);
			TOOL.releaseImg(imMcLastBlack);
			TOOL.releaseImg(imMcLastCicle);
			TOOL.releaseImg(imMcLastD);
			TOOL.releaseImg(imTextGoon);
			TOOL.releaseImg(imTextFaild);
			TOOL.releaseImg(imMcNumEquip);
			TOOL.releaseImg(imIconGold);
			TOOL.releaseImg(imIconExp);
			TOOL.releaseImg(imBtnBackBig);
			TOOL.releaseImg(imMcWuKongCry);
			TOOL.releaseImg(imMcHand);
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
			isFreeEnd = true;
		}
	}

	@Override
	public void render(Canvas g, Paint paint, MC gameView) {
		if (!show) {return;}
		if(!isRenderStart){return;}
		// Lowered for the duration of the draw so FreeImage can see a frame is in progress.
		isRenderEnd = false;
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
		TOOL.paintRect(g, 0, 0, 1280, 720, Color.BLACK, 200, paint);
		TOOL.drawBitmap(g, imMcLastBack, 0, curY+262, paint);
		TOOL.drawBitmap(g, imMcLastCicle, 214, curY+83, paint);
		TOOL.drawBitmap(g, imMcWuKongCry, 0, curY+160, paint);
		TOOL.drawBitmap(g, imMcLastD, 351, curY+144, paint);
		TOOL.drawBitmap(g, imTextFaild, 705, curY+59, paint);
		
		//金币经验
		TOOL.drawBitmap(g, imMcLastBlack, 710, curY+231, paint);
		TOOL.drawBitmap(g, imIconGold, 698, curY+222, paint);
		// Both the gold and the experience counters draw the fixed value 0.
		TOOL.paintNums(g, imMcNumEquip, 0, 894, curY+254, (byte)2, paint);
		TOOL.drawBitmap(g, imMcLastBlack, 1007, curY+231, paint);
		TOOL.drawBitmap(g, imIconExp, 978, curY+215, paint);
		TOOL.paintNums(g, imMcNumEquip, 0, 1180, curY+254, (byte)2, paint);
		
		//礼包
		for(int i=0;i<3;i++){
			TOOL.drawBitmap(g, imMcLastBag0, i*166+712, curY+324, paint);
			// Opened chests get the open-bag overlay, offset 30 right and 70 down from the closed
			// image.
			if(cardData[i]==1){
				TOOL.drawBitmap(g, imMcLastBag1, i*166+712+30, curY+324+70, paint);
			}
			
		}
		
		TOOL.drawBitmap(g, imBtnBackBig, 787, curY+533, paint);
		TOOL.drawBitmap(g, imTextGoon, 868, curY+557, paint);
		// The payment prompt stays until getAllBox sets hasGetAllCard.
		if(!GameData.hasGetAllCard){
			TOOL.drawText(g, "打开剩余礼包需"+GameData.getPayToken(16)+"元", 956, curY+530, 20, Paint.Align.CENTER, Color.YELLOW, 255, paint);
		}
		// The cursor appears only once the panel has settled and no overlay window is open, so it
		// never sits on top of a popup.
		if(curY>=0 && !Data.instance.twosWindow.show && !Data.instance.twosTips.show && !Data.instance.twosCard.show && !Data.instance.twosBuild.show && !Data.instance.twosBox.show && !Data.instance.twosLuck.show && !Data.instance.twosLv.show && !Data.instance.twosModel.show){
			TOOL.drawBitmap(g, imMcHand, btnPositionData[Option][0]+Data.instance.offsetY, btnPositionData[Option][1]+Data.instance.offsetY, paint);
		}
		
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
		isRenderEnd = true;
	}

	@Override
	public void upData(MC gameView) {
		// From -720 at 50 per call, the panel reaches -20 after 14 calls, 30 on the 15th, and is
		// clamped to 0 on the 16th.
		if (curY >= 0) {curY = 0;} 
		else {curY +=50;}
		if(isFreeStart && isRenderEnd){
			FreeImage();
		}
	}

	@Override
	public void ComeFace(MC gameView, int _intype) {
		Intype = _intype;
		eFace = FaceManager.CanvasIndex;
		// Records the face being left in eFace, then hands the switch to Face_Fail to the manager.
		gameView.Face.GotoFace(new int[] { 1, 1, 1, 2 }, FaceManager.Face_Fail);
	}

	@Override
	public void keyRelease(int pkey, MC gameView) {
		if (curY >= 0) {
			switch (pkey) {
			case KEY.MY_KEY_ENTER:
				enterFun(Option);
				break;
			case KEY.MY_KEY_UP:
			case KEY.MY_KEY_DOWN:
				// Up and down jump between the back button and the first chest, because the chests
				// share one row.
				Option=Option==3?0:3;
				break;
			case KEY.MY_KEY_LEFT:
				Option--;
				// Left and right wrap across all four entries: left from 0 goes to 3, and right
				// from 3 goes to 0.
				if (Option < 0) {Option = btnPositionData.length - 1;}
				break;
			case KEY.MY_KEY_RIGHT:
				Option++;
				if (Option >= btnPositionData.length) {Option = 0;}
				break;
			}
		}
	}

	@Override
	public void enterFun(int _option) {
		// Selection is ignored while the panel is still sliding in.
		if(curY<0){return;}
		switch (Option) {
		case 0:
		case 1:
		case 2:
			// A closed chest opens the purchase window; an opened one shows a notice instead.
			if(cardData[Option]==0){
				TOOL.showTwosWindow(16, 1);
			}else{
				Data.instance.twosWarn.ComeFace("系统提示:当前宝箱已经打开", 0, 0, 0);
			}
			break;
		case 3:
			// Mode 0 returns to the dialogue face; any other mode returns to the menu with type 3.
			if(GameData.curMode==0){
				Data.instance.Face.Dialog.ComeFace(Data.instance, 0);	
			}else{
				Data.instance.Face.Menu.ComeFace(Data.instance, 3);
			}
			break;
		}
	}
	
	/**
	 * Opens all three chests at once and credits the 20000 total. It lists each chest's amount in
	 * the reward popup, then moves the cursor to the back button because no chest is left to pick.
	 */
	public void getAllBox(){
		GameData.hasGetAllCard = true;
		cardData = new int[]{1,1,1};
		Data.setStone(20000);
		Data.instance.twosEffect.ComeFace(0, "恭喜您获得以下物品", new String[]{cardGold[0]+"通宝",cardGold[1]+"通宝",cardGold[2]+"通宝"}, new String[]{"function/imIconGold.png","function/imIconGold.png","function/imIconGold.png"});
		Option=3;
	}
	
	@Override
	public void exitFun() {
		Data.instance.Face.Dialog.ComeFace(Data.instance, 0);	
	}

	@Override
	public void keyPressed(int pkey, MC gameView) {
	}

}
