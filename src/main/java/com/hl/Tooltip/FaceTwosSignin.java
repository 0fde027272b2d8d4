/*
 * Shows a daily sign-in panel: a 4x4 grid of sixteen rewards that cycles with the sign-in count,
 * plus today's reward (doubled for VIP players) and a claim button. ComeFace compares the stored
 * sign-in date with today and loads data and bitmaps only when they differ. upData then slides the
 * panel down into place and runs any deferred release. render and FreeImage share the
 * isRenderStart/isRenderEnd/isFreeStart/isFreeEnd flags so bitmaps are released only between
 * frames. Claiming grants the reward, shows the effect panel, stores today's date and increments
 * the count.
 */
package com.hl.Tooltip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.hl.Face.FaceBase;
import com.hl.Face.FaceManager;
import com.hl.Util.KEY;
import com.hl.Util.MathUtils;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.dsgldb.MC;

/**
 * 签到列表
 * 类名称：FaceTwosSignin
 * */

public class FaceTwosSignin extends FaceBase {
	private Bitmap imMcRectBig1, imBtnClose, imMcTitleBack, imMcTwocIconBack,
			imBtnLvBack, imTextGet, imMcTextBack, imMcLv2, imMcInfoBack,
			imMcNum, imIconWriteGou, imMcHand, imIconVip;

	/**
	 * Indexed by the type column of writeData (0 or 1), parallel to url; iconWH holds each icon's
	 * width and height.
	 */
	private Bitmap[] imIcon;
	private int[][] iconWH;
	/**
	 * curY is the vertical slide offset added to every drawn y; w and h size the check mark;
	 * curIndex, curImgIndex and curRewardNum describe today's reward.
	 */
	private int curY, w, h, curIndex, curImgIndex, curRewardNum;
	private String[] url;
	/**
	 * Each row holds a reward name, an amount as text and a type index into url.
	 */
	private String[][] writeData;
	private String curUrl, curInfoText;
	private boolean hasSign;

	@Override
	public void InitClass(byte time) {

	}

	@Override
	public void InitDatas(byte time) {
		// Option 1 preselects the claim button; btnPositionData row 0 is the close button and row
		// 1 the claim button, and its first two values place the hand cursor.
		Option = 1;
		btnPositionData = new int[][] { { 1095, 117, 70, 62 }, { 898, 495, 216, 59 } };
		initSfArrData();
		// The panel starts above the screen; upData moves it 150 per tick: -500, -350, -200, -50,
		// 100, then it is clamped to 0.
		curY = -500;
		url = new String[] { "function/imIconGold.png", "function/imIconTl.png" };
		writeData = new String[][] {
				{ "通宝", "500", "0" },
				{ "通宝", "700", "0" },
				{ "体力", "5", "1" },
				{ "体力", "7", "1" },
				{ "通宝", "1000", "0" },
				{ "体力", "10", "1" },
				{ "通宝", "1300", "0" },
				{ "通宝", "1500", "0" },
				{ "体力", "13", "1" },
				{ "通宝", "1800", "0" },
				{ "通宝", "2000", "0" },
				{ "通宝", "2200", "0" },
				{ "体力", "15", "1" },
				{ "通宝", "2500", "0" },
				{ "体力", "18", "1" },
				{ "通宝", "3000", "0" } };

		// Modulo 16 wraps the count onto the grid, e.g. SignInTime 17 gives row 1, 700 of type 0.
		curIndex = Data.SignInTime % 16;
		curImgIndex = TOOL.strToInt(writeData[curIndex][2]);
		curUrl = url[TOOL.strToInt(writeData[curIndex][2])];
		curRewardNum = TOOL.strToInt(writeData[curIndex][1]);
		// VIP doubles the amount, so that row becomes 1400 and the text reads 通宝X1400.
		if (Data.playerVipLv > 0) {
			curRewardNum *= 2;
		}
		curInfoText = writeData[curIndex][0] + "X" + curRewardNum;
		// Clears the lifecycle flags so a fresh load starts with nothing drawn or freed.
		isFreeEnd = isFreeStart = isRenderEnd = isRenderStart = show = false;

	}

	@Override
	public void InitImage(byte time) {
		imMcRectBig1 = TOOL.readBitmapFromAssetFile("function/imMcRectBig1.png");
		imBtnClose = TOOL.readBitmapFromAssetFile("function/imBtnClose.png");
		imMcTitleBack = TOOL.readBitmapFromAssetFile("function/imMcTitleBack.png");
		imMcTwocIconBack = TOOL.readBitmapFromAssetFile("function/imMcTwocIconBack.png");
		imIconVip = TOOL.readBitmapFromAssetFile("function/imIconVip.png");
		imBtnLvBack = TOOL.readBitmapFromAssetFile("function/imBtnLvBack.png");
		imTextGet = TOOL.readBitmapFromAssetFile("function/imTextGet.png");
		imMcTextBack = TOOL.readBitmapFromAssetFile("function/imMcTextBack.png");
		imMcLv2 = TOOL.readBitmapFromAssetFile("function/imMcLv2.png");
		imMcInfoBack = TOOL.readBitmapFromAssetFile("function/imMcInfoBack.png");
		imMcNum = TOOL.readBitmapFromAssetFile("function/imMcNum.png");
		imIconWriteGou = TOOL.readBitmapFromAssetFile("function/imIconWriteGou.png");

		// Arrays are sized from url, which InitDatas must set first.
		imIcon = new Bitmap[url.length];
		iconWH = new int[url.length][2];
		for (int i = 0, length = imIcon.length; i < length; i++) {
			imIcon[i] = TOOL.readBitmapFromAssetFile(url[i]);
			iconWH[i][0] = imIcon[i].getWidth();
			iconWH[i][1] = imIcon[i].getHeight();
		}
		imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
		w = imIconWriteGou.getWidth();
		h = imIconWriteGou.getHeight();
		// Drawing is enabled only after every bitmap has been read.
		isRenderStart = true;
		show = true;
	}

	@Override
	public void FreeClass() {
	}

	@Override
	public void FreeDatas() {
	}

	/**
	 * 资源释放
	 */
	@Override
	public void FreeImage() {
		// While a frame is still drawing, this only hides the panel and returns without releasing
		// anything.
		if (isRenderEnd == false) {
			show = false;
			return;
		} else {
			// The first call after a finished frame sets isFreeStart and releases; later calls
			// return at once.
			if (isFreeStart == false) {
				isFreeStart = true;
			} else
				return;
		}
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
		TOOL.releaseImg(imMcRectBig1);
		TOOL.releaseImg(imBtnClose);
		TOOL.releaseImg(imMcTitleBack);
		TOOL.releaseImg(imMcTwocIconBack);
		TOOL.releaseImg(imIconVip);
		TOOL.releaseImg(imBtnLvBack);
		TOOL.releaseImg(imTextGet);
		TOOL.releaseImg(imMcTextBack);
		TOOL.releaseImg(imMcLv2);
		TOOL.releaseImg(imMcInfoBack);
		TOOL.releaseImg(imMcNum);
		TOOL.releaseImgArr(imIcon);
		TOOL.releaseImg(imMcHand);
		TOOL.releaseImg(imIconWriteGou);
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
		isFreeEnd = true;
	}

	@Override
	public void render(Canvas g, Paint paint, MC gameView) {
		// isRenderEnd stays false while drawing, so FreeImage cannot release bitmaps that are in
		// use.
		if (show && isRenderStart) {
			isRenderEnd = false;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
			// ******************界面数据渲染*************************
			TOOL.drawRect(g, 0, 0, 1280, 720,
					Color.BLACK, 200, 1, paint);
			TOOL.drawBitmap(g, imMcRectBig1, 97, curY + 80, paint);
			TOOL.drawBitmap(g, imMcTitleBack, 453, curY + 69, paint);
			TOOL.drawBitmap(g, imBtnClose, 1060, curY + 86, paint);
			TOOL.drawText(g, "每  日  签  到",
					640, curY + 110, 30, Paint.Align.CENTER, 0xff793300, 255, paint);
			// Cell (i, j) sits at x = 213 + 127j, y = 232 + 121i; index 6 (i=1, j=2) lands at
			// (467, 353).
			for (int i = 0; i < 4; i++) {
				for (int j = 0; j < 4; j++) {
					// This local shadows the field; the field still selects today's reward below.
					int curIndex = i * 4 + j;
					int _x = 213 + j * 127;
					int _y = 232 + i * 121;
					TOOL.drawBitmap(g, imMcTwocIconBack, _x, _y + curY,
							120, 120, paint);
					int curImgIndex = TOOL.strToInt(writeData[curIndex][2]);
					if(imIcon[curImgIndex] != null){
						TOOL.drawBitmap(g, imIcon[curImgIndex], _x, _y
								+ curY, iconWH[curImgIndex][0],	iconWH[curImgIndex][1], paint);	
					}
					int num = TOOL.strToInt(writeData[curIndex][1]);
					TOOL.paintNums(g, imMcNum, num, _x + 43, _y + 30 + curY,
							(byte) 2, paint);
					// Cells before today's index get a check mark; with SignInTime 17 only cell 0
					// is ticked.
					if (curIndex < Data.SignInTime % 16) {
						TOOL.drawBitmap(g, imIconWriteGou, _x, _y
								+ curY, w, h, paint);
					}
				}
			}
			TOOL.drawBitmap(g, imMcInfoBack, 671, curY + 181, paint);
			TOOL.drawText(g, "今日签到奖励",
					897, curY + 232, 25, Paint.Align.CENTER, 0xff793300, 255, paint);
			TOOL.drawBitmapOfAngle(g, imMcLv2, 1039, curY + 242, 90, 0, 0, paint);
			TOOL.drawBitmap(g, imMcTwocIconBack, 838, curY + 278, paint);
			TOOL.drawBitmap(g, imIcon[curImgIndex], 898, curY + 338,
					iconWH[curImgIndex][0], iconWH[curImgIndex][1], paint);			
			TOOL.drawBitmap(g, imIconVip, 903, curY + 278, paint);
			TOOL.drawBitmap(g, imMcTextBack, 824, curY + 404, paint);
			TOOL.drawText(g, curInfoText, 
					897, curY + 427, 20, Paint.Align.CENTER, 0xff793300, 255, paint);
			TOOL.drawBitmap(g, imBtnLvBack, 790, curY + 466, paint);
			TOOL.drawBitmap(g, imTextGet, 843, curY + 479, paint);
			TOOL.drawBitmapOfAngle(g, imMcLv2, 1039, curY + 578, 90, 0, 0, paint);
			TOOL.drawText(g, "累计签到次数:" + Data.SignInTime,
					897, curY + 613, 25, Paint.Align.CENTER, 0xff793300, 255, paint);
			TOOL.drawText(g, "（小提示:全部领取后奖励重置）",
					640, curY + 675, 15, Paint.Align.CENTER, 0xff793300, 255, paint);

			// The hand is drawn only once the slide has finished; x is shifted 20 right unless
			// Option is 2.
			if (curY >= 0) {
				TOOL.drawBitmap(g, imMcHand, btnPositionData[Option][0] + (Option != 2?20:0), 
						btnPositionData[Option][1] + curY + Data.instance.offsetY, paint);
			}
			// ********************************************************
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
			isRenderEnd = true;
		}
	}

	@Override
	public void upData(MC gameView) {

		// After the slide, one frame is drawn at 100 before curY is clamped to 0.
		if (curY < 0) {
			curY += 150;
		} else {
			curY = 0;
		}

		// Performs a release that was requested once the current frame has finished.
		if (isFreeStart && isRenderEnd) {
			FreeImage();
		}

	}

	/**
	 * Data must be initialised before images because InitImage reads url.
	 */
	public void LoadFace() {
		InitClass((byte) 1);
		InitDatas((byte) 1);
		InitImage((byte) 1);
	}

	public void ComeFace() {
		eFace = FaceManager.CanvasIndex;
		// A matching date means today was already claimed, so nothing is loaded and the panel
		// stays hidden.
		hasSign = TOOL.equalString(Data.SignInDate, MathUtils.getCurrentDate());
		if (!hasSign) {
			LoadFace();
			show = true;
		}
	}

	@Override
	public void ExitFace(MC gameView) {
		FreeImage();
		FreeDatas();
		FreeClass();
	}

	@Override
	public void onTouchMove(float tx, float ty) {
	}

	private void cancelFun() {
	}

	@Override
	public void keyRelease(int pkey, MC gameView) {
		switch (pkey) {
		case KEY.MY_KEY_UP:
		case KEY.MY_KEY_DOWN:
		case KEY.MY_KEY_LEFT:
		case KEY.MY_KEY_RIGHT:
			// Any arrow key toggles between close (0) and claim (1).
			Option = Option != 0?0:1;
			break;
		case KEY.MY_KEY_ENTER:
			SoundUtil.getDis().play(SoundUtil.sound_click, 0, 0, 1);
			enterFun(Option);
			break;
		}
	}

	@Override
	public void keyPressed(int pkey, MC gameView) {
	}

	@Override
	public void enterFun(int _option) {
		// Option 0 closes without a reward; Option 1 grants today's reward.
		Option = _option;
		switch (Option) {
		case 0:
			hideFace();
			break;
		case 1:
			// 系统奖励
			int _reward = curRewardNum;

			// Type 0 rewards go to setStone and type 1 rewards to setSaoDqNum.
			switch (curImgIndex) {
			case 0:
				Data.setStone(_reward);
				break;
			case 1:
				Data.setSaoDqNum(_reward);
				break;
			}
			Data.instance.twosEffect.ComeFace(0, "恭喜您获得以下物品",
					new String[] { writeData[curIndex][0] + "X" + _reward }, new String[] { curUrl });

			// 保存数据
			Data.SignInDate = MathUtils.getCurrentDate();
			// The increment moves the next reward to the following cell, wrapping to cell 0 after
			// sixteen claims.
			Data.SignInTime += 1;
			hideFace();
			break;
		}
	}

	@Override
	public void exitFun() {
		// Hides the panel first, then releases through ExitFace.
		show = false;
		ExitFace(Data.instance);
		cancelFun();
	}

	@Override
	public void ComeFace(MC gameView, int _intype) {

	}

}
