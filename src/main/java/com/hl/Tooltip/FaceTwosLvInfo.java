/*
 * LoadFace resets the state with InitDatas and then loads the bitmaps for GameData.curLv, which
 * render draws on each frame while show and isRenderStart are both set. The arrow keys move Option
 * across the three rows of btnPositionData, and Enter passes it to enterFun, which starts the
 * level, opens the pay window or closes. isRenderEnd and isFreeStart together decide when
 * FreeImage may release the bitmaps. exitFun hides the popup before leaving through ExitFace.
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
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.dsgldb.MC;

/**
 * Level info popup over the chapter map for GameData.curLv: its stars, its task and its reward.
 * Option 0 starts the level, option 1 offers the level skip payment, option 2 closes.
 */
public class FaceTwosLvInfo extends FaceBase {
	private Bitmap imMcTwosBack;
	private Bitmap imMcItemInfoBack;
	private Bitmap imBtnBack;
	private Bitmap imTextStart;
	private Bitmap imTextSkip;
	private Bitmap imBtnClose;
	private Bitmap imMcHand;
	private Bitmap imIconStar0;
	private Bitmap imIconStar1;
	private Bitmap imIconGold;
	private Bitmap imIconExp;
	// 任务图片
	private Bitmap imMcTask0;
	/**
	 * Stays null except on gold levels, where render draws it next to imMcTask0.
	 */
	private Bitmap imMcTask1;

	/**
	 * The size of imMcTask0, halved in render for drawBitmapSF; when imMcTask0 stays null they
	 * keep the values from an earlier load.
	 */
	private int taskWidth;
	private int taskHeight;

	public void LoadFace() {
		InitClass((byte) 1);
		// InitDatas clears isRenderStart and show, which InitImage then sets.
		InitDatas((byte) 1);
		InitImage((byte) 1);
	}

	@Override
	public void InitClass(byte time) {
	}

	@Override
	public void InitDatas(byte time) {
		// Option restarts at 0 on each load, so the hand first points at the start button.
		Option = 0;
		// Rows are x, y, width, height around the centre. The row index matches Option: 0 start,
		// 1 skip, 2 close.
		btnPositionData = new int[][] {
				{ 518, 512, 182, 85 },
				{ 755, 512, 182, 85 },
				{ 912, 280, 56, 59 } };
		initSfArrData();
		isFreeEnd = false;
		isFreeStart = false;
		isRenderEnd = false;
		isRenderStart = false;
		show = false;
	}

	@Override
	public void InitImage(byte time) {
		imMcTwosBack = TOOL.readBitmapFromAssetFile("imLvinfo/imMcTwosBack.png");
		imMcItemInfoBack = TOOL.readBitmapFromAssetFile("imLvinfo/imMcItemInfoBack.png");
		imBtnBack = TOOL.readBitmapFromAssetFile("imLvinfo/imBtnBack.png");
		imTextStart = TOOL.readBitmapFromAssetFile("imLvinfo/imTextStart.png");
		imTextSkip = TOOL.readBitmapFromAssetFile("imLvinfo/imTextSkip.png");
		imBtnClose = TOOL.readBitmapFromAssetFile("imGame/imBtnClose.png");
		imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
		imIconStar0 = TOOL.readBitmapFromAssetFile("function/imIconStar0.png");
		imIconStar1 = TOOL.readBitmapFromAssetFile("function/imIconStar1.png");
		imIconGold = TOOL.readBitmapFromAssetFile("function/imIconGold.png");
		imIconExp = TOOL.readBitmapFromAssetFile("function/imIconExp.png");
		imMcTask0 = null;
		imMcTask1 = null;
		// The same table as the task briefing (FaceTwosTips): 0 or more names the boss icon, -1 is
		// a gold level and -2 a timed level, which has no picture.
		int[] imIconTaskBoss = new int[] { 0, -1, 0, -2, 1, 2, -1, 2,
				-2, 3, 4, -1, 4, -2, 5, 6, -1, 6, -2, 7, 8, -1, 8, -2,
				9, 10, -1, 10, -2, 11 };
		// The table has 30 entries, so curLv must be 1 to 30. Level 2 reads entry 1, which is -1
		// (a gold level), and level 5 reads entry 4, which is 1, so it loads imIconTaskBoss1.
		int taskBossIndex = imIconTaskBoss[GameData.curLv - 1];
		// These branches must agree with GameData.goldLv and timeLv, because render uses those to
		// choose which of these bitmaps to draw.
		if (taskBossIndex >= 0) {
			imMcTask0 = TOOL.readBitmapFromAssetFile("npc/imIconTaskBoss" + taskBossIndex + ".png");
		} else if (taskBossIndex == -1) {
			imMcTask0 = TOOL.readBitmapFromAssetFile("imGame/imMcReward0.png");
			imMcTask1 = TOOL.readBitmapFromAssetFile("imGame/imMcReward1.png");
		}
		if (imMcTask0 != null) {
			taskWidth = imMcTask0.getWidth();
			taskHeight = imMcTask0.getHeight();
		}
		isRenderStart = true;
		show = true;
	}

	@Override
	public void FreeImage() {
		// Bitmaps are released only after a render pass has completed; before that the popup is
		// just hidden. isFreeStart keeps them from being freed twice.
		if (!isRenderEnd) {
			show = false;
			return;
		}
		if (!isFreeStart) {
			isFreeStart = true;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
			TOOL.freeImg(imMcTwosBack);
			TOOL.freeImg(imMcItemInfoBack);
			TOOL.freeImg(imBtnBack);
			TOOL.freeImg(imTextStart);
			TOOL.freeImg(imTextSkip);
			TOOL.freeImg(imBtnClose);
			TOOL.freeImg(imMcHand);
			TOOL.freeImg(imIconStar0);
			TOOL.freeImg(imIconStar1);
			TOOL.freeImg(imIconGold);
			TOOL.freeImg(imIconExp);
			TOOL.freeImg(imMcTask0);
			TOOL.freeImg(imMcTask1);
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
			isFreeEnd = true;
		}
	}

	@Override
	public void render(Canvas g, Paint paint, MC gameView) {
		if (!show || !isRenderStart) {
			return;
		}
		// isRenderEnd stays false while drawing, so FreeImage will not free bitmaps mid-frame.
		isRenderEnd = false;
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
		// Dims the whole 1280 by 720 screen with black at alpha 150 before the panel is drawn over
		// it.
		TOOL.drawRect(g, 0, 0, 1280, 720, Color.BLACK, 150, 1, paint);
		TOOL.drawBitmap(g, imMcTwosBack, 340, 193, paint);
		TOOL.drawText(g, "第" + GameData.curLv + "关", 640, 235, 25, Align.CENTER, 0xfffff87f, 255, paint);
		TOOL.drawBitmap(g, imBtnClose, 884, 256, paint);

		// starLv holds 0-3, the number of red stars.
		for (int j = 0; j < 3; j++) {
			// With starLv 2, the stars at x 598 and 627 are red and the one at 656 is grey.
			TOOL.drawBitmap(g, Data.starLv[GameData.curLv - 1] > j ? imIconStar1 : imIconStar0, 598 + j * 29, 245, paint);
		}

		// 任务
		TOOL.drawBitmap(g, imMcItemInfoBack, 415, 285, paint);
		// Only the gold branch uses imMcTask1, and only the boss branch uses taskWidth and
		// taskHeight, matching what InitImage loaded for each kind of level.
		if (GameData.goldLv()) {
			TOOL.paintImage(g, imMcTask0, 422, 319, 0, 0, 49, 51, paint);
			TOOL.drawBitmap(g, imMcTask1, 472, 315, paint);
			TOOL.drawText(g, "任务：奖励关卡", 540, 315, 20, Align.LEFT, 0xFFFFFFFF, 255, paint);
			TOOL.drawText(g, "拾取关卡内的通宝和蟠桃", 540, 342, 17, Align.LEFT, 0xFFFFFFFF, 255, paint);
		} else if (GameData.timeLv()) {
			TOOL.drawText(g, "任务：计时关卡", 540, 315, 20, Align.LEFT, 0xFFFFFFFF, 255, paint);
			TOOL.drawText(g, "<规定时间内生命值不为0>", 540, 342, 17, Align.LEFT, 0xFFFFFFFF, 255, paint);
		} else {
			TOOL.drawBitmapSF(g, imMcTask0, 475, 345, taskWidth / 2, taskHeight / 2, 0.45f, paint);
			TOOL.drawText(g, "任务：击败本关首领", 540, 315, 20, Align.LEFT, 0xFFFFFFFF, 255, paint);
			TOOL.drawText(g, "消灭关卡内的首领即可过关", 540, 342, 17, Align.LEFT, 0xFFFFFFFF, 255, paint);
		}
		// 奖励: what FaceWin grants for a story level
		TOOL.drawBitmapSF(g, imIconGold, 556, 378, 32, 32, 0.5f, paint);
		// Both amounts are looked up by curLv alone.
		TOOL.drawText(g, "通宝" + GameData.getGold(GameData.curLv), 578, 385, 17, Align.LEFT, 0xFFFFFF00, 255, paint);
		TOOL.drawBitmapSF(g, imIconExp, 706, 378, 30, 30, 0.5f, paint);
		TOOL.drawText(g, "经验" + GameData.getExp(GameData.curLv), 728, 385, 17, Align.LEFT, 0xFFFFFF00, 255, paint);

		// Each row's width and height are halved with integer division, so the start button passes
		// 91 and 42 and is drawn at 0.7 scale.
		TOOL.drawBitmapSF(g, imBtnBack, btnPositionData[0][0], btnPositionData[0][1], btnPositionData[0][2] / 2, btnPositionData[0][3] / 2, 0.7f, paint);
		TOOL.drawBitmapSF(g, imBtnBack, btnPositionData[1][0], btnPositionData[1][1], btnPositionData[1][2] / 2, btnPositionData[1][3] / 2, 0.7f, paint);
		// The button labels have fixed positions, so moving a button in btnPositionData does not
		// move its text.
		TOOL.drawBitmap(g, imTextStart, 458, 492, paint);
		TOOL.drawBitmap(g, imTextSkip, 695, 492, paint);

		// The pointer is shifted 20 px right on the two wide buttons but not on the close button.
		TOOL.drawBitmap(g, imMcHand, btnPositionData[Option][0] + (Option != 2 ? 20 : 0), btnPositionData[Option][1] + Data.instance.offsetY, paint);
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
		isRenderEnd = true;
	}

	@Override
	public void upData(MC gameView) {
		if (isFreeStart && isRenderEnd) {
			FreeImage();
		}
	}

	public void ComeFace() {
		// Loads only while hidden, so a second call on an open popup changes nothing.
		if (!show) {
			// Remembers which canvas face was showing when the popup opened.
			eFace = FaceManager.CanvasIndex;
			LoadFace();
			show = true;
		}
	}

	@Override
	public void ComeFace(MC gameView, int _intype) {
	}

	@Override
	public void keyPressed(int pkey, MC gameView) {
	}

	@Override
	public void keyRelease(int pkey, MC gameView) {
		// Every arrow steps through the three buttons and wraps around.
		switch (pkey) {
		case KEY.MY_KEY_ENTER:
			enterFun(Option);
			break;
		case KEY.MY_KEY_UP:
		case KEY.MY_KEY_LEFT:
			Option--;
			// From 0, Up or Left wraps to 2, the close button; from 2, Down or Right wraps back to
			// 0.
			if (Option < 0) {
				Option = btnPositionData.length - 1;
			}
			break;
		case KEY.MY_KEY_DOWN:
		case KEY.MY_KEY_RIGHT:
			Option++;
			if (Option > btnPositionData.length - 1) {
				Option = 0;
			}
			break;
		}
	}

	@Override
	public void enterFun(int _option) {
		Option = _option;
		switch (Option) {
		case 0:
			// curMode 0 makes the game face play curLv as a story level rather than a tower floor.
			GameData.curMode = 0;
			Data.instance.Face.Game.ComeFace(Data.instance, 0);
			exitFun();
			break;
		case 1:
			// The popup stays open under the pay window; a paid answer comes back to jumpFun.
			TOOL.showTwosWindow(GameData.PAY_ID_JUMPLV, 0);
			break;
		case 2:
			exitFun();
			break;
		}
	}

	/**
	 * Called by GameData.successPay for a paid level skip: the level counts as won with three
	 * stars, as in FaceWin, but gives no gold or exp. successPay saves afterwards.
	 */
	public void jumpFun() {
		// Overwrites any earlier star count with the full three.
		Data.starLv[GameData.curLv - 1] = 3;
		// Only skipping the furthest unlocked level opens the next one, and never past the last.
		if (Data.MaxLv <= GameData.curLv && Data.MaxLv < GameData.GAME_MAX_LV) {
			// With MaxLv 5, skipping level 5 opens level 6, while skipping level 3 leaves MaxLv at
			// 5.
			Data.MaxLv++;
		}
		// The message names the skip purchase and its icon, because the skip itself grants no gold
		// or exp.
		Data.instance.twosEffect.ComeFace(0, "恭喜您成功跳过第" + GameData.curLv + "关",
				new String[] { GameData.getPayName(GameData.PAY_ID_JUMPLV) },
				new String[] { "uiMenu/imIconPay9.png" });
		exitFun();
	}

	@Override
	public void exitFun() {
		show = false;
		ExitFace(Data.instance);
	}
}
