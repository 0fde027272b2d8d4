/*
 * Shows five daily tasks, each with progress, a reward amount and a status image, and lets the
 * player claim rewards by key or touch. Data.taskRewardData holds each task's state: 0 not met, 1
 * claimable, 2 claimed. It also indexes imText when drawing. InitDatas raises states from 0 to 1
 * using the day counters in Data, render draws rows from the same counters, and enterFun turns 1
 * into 2 while granting the reward. Option selects one of eight btnPositionData entries (0 to 2
 * are top buttons, 3 to 7 are task rows), and render draws the hand pointer on the selected one.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import com.hl.Util.KEY;
import com.hl.Util.MathUtils;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.dsgldb.MC;

public class FaceTask extends FaceBase {
	private Bitmap imMcBigBack, imBtnBack, imMcGoldBack, imIconGold, imMcNum,
			imBtnAdd, imIconTl, imMcRectBig1, imMcTitleBack, imTextTask,
			imMcTaskInfoBack, imBtnLvBack, imIconTask[], imText[], imMcHand;

	/**
	 * Task descriptions and their rewards, indexed by task 0 to 4 in step with
	 * Data.taskRewardData.
	 */
	private String taskData[];
	/**
	 * iconTitleWH stores each task icon's width and height from InitImage for the sized draw in
	 * render.
	 */
	private int iconTitleWH[][],reward[];
	@Override
	public void FreeClass() {
	}

	@Override
	public void FreeDatas() {
	}

	@Override
	public void FreeImage() {
		if (isRenderEnd) {
			if (!isFreeStart) {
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
				TOOL.releaseImg(imTextTask);
				TOOL.releaseImg(imMcTaskInfoBack);
				TOOL.releaseImg(imBtnLvBack);
				TOOL.releaseImg(imMcHand);
				
				TOOL.releaseImgArr(imText);
				TOOL.releaseImgArr(imIconTask);

				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
				isFreeEnd = true;
			}
		} else {
			show = false;
		}
	}

	@Override
	public void InitClass(byte type) {
		switch (type) {
		case 1:
			break;
		}
	}

	@Override
	public void InitDatas(byte type) {
		switch (type) {
		case 1:
			// Selection starts on the first task row.
			Option = 3;
			btnPositionData = new int[][] {
					{ 81, 39, 100, 71 },
					{ 820, 44, 62, 62 },
					{ 1138, 44, 62, 62 },

					{ 976, 227, 216, 59 },
					{ 976, 323, 216, 59 },
					{ 976, 419, 216, 59 },
					{ 976, 515, 216, 59 },
					{ 976, 611, 216, 59 }, };
			initSfArrData();
			
			taskData = new String[]{
					"赢得1场战斗",
					"击杀20小怪",
					"进行1次寻宝",
					"消耗通宝6000",
					"游戏中使用3次道具"};
			reward = new int[]{500, 600, 800, 900, 1200};
		
			for (int i = 0; i < 5; i++) {
				// Only tasks still at 0 are checked, so a claimed task (2) never goes back to
				// claimable. For example, gameDayKillNum 25 meets the 20 threshold and sets task 1
				// to 1.
				if(Data.taskRewardData[i] == 0){
				switch(i){
				case 0:
					if(Data.gameDayWinNum>=1){
						Data.taskRewardData[i] = 1;
					}
					break;
				case 1:
					if(Data.gameDayKillNum>=20){
						Data.taskRewardData[i] = 1;
					}
					break;
				case 2:
					// Unlike the other tasks, this check reads Data.LuckTime rather than a gameDay
					// counter.
					if(Data.LuckTime>=1){
						Data.taskRewardData[i] = 1;
					}
					break;
				case 3:
					if(Data.gameDayUseGoldNum>=6000){
						Data.taskRewardData[i] = 1;
					}
					break;
				case 4:
					if(Data.gameDayUseItemNum>=3){
						Data.taskRewardData[i] = 1;
					}
					break;
				}
				}
			}
			
			
			curIndex = 0;
			isFreeEnd = isFreeStart = isRenderEnd = isRenderStart = show = false;
			break;
		}
	}

	@Override
	public void InitImage(byte type) {
		switch (type) {
		case 2:
			imMcBigBack = TOOL
					.readBitmapFromAssetFile("function/imMcBigBack.jpg");
			imBtnBack = TOOL.readBitmapFromAssetFile("function/imBtnBack.png");
			imMcGoldBack = TOOL
					.readBitmapFromAssetFile("function/imMcGoldBack.png");
			imIconGold = TOOL.readBitmapFromAssetFile("function/imIconGold.png");
			imMcNum = TOOL.readBitmapFromAssetFile("function/imMcNum.png");
			imBtnAdd = TOOL.readBitmapFromAssetFile("function/imBtnAdd.png");
			imIconTl = TOOL.readBitmapFromAssetFile("function/imIconTl.png");
			imMcRectBig1 = TOOL
					.readBitmapFromAssetFile("function/imMcRectBig1.png");
			imMcTitleBack = TOOL
					.readBitmapFromAssetFile("function/imMcTitleBack.png");
			imTextTask = TOOL.readBitmapFromAssetFile("function/imTextTask.png");
			imMcTaskInfoBack = TOOL
					.readBitmapFromAssetFile("function/imMcTaskInfoBack.png");

			imBtnLvBack = TOOL
					.readBitmapFromAssetFile("function/imBtnLvBack.png");
			imText = new Bitmap[3];
			imText[0] = TOOL
					.readBitmapFromAssetFile("function/imTextDont.png");
			imText[1] = TOOL
					.readBitmapFromAssetFile("function/imTextGetReward.png");
			imText[2] = TOOL
					.readBitmapFromAssetFile("function/imTextHasGet.png");

			imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");

			imIconTask = new Bitmap[5];
			// Filled in the same loop as the icons, so it matches them index for index.
			iconTitleWH = new int[5][2];
			for (int i = 0; i < imIconTask.length; i++) {
				imIconTask[i] = TOOL
						.readBitmapFromAssetFile("function/imIconTask" + i
								+ ".png");
				iconTitleWH[i][0] = imIconTask[i].getWidth();
				iconTitleWH[i][1] = imIconTask[i].getHeight();
			}

			isRenderStart = true;
			show = true;
			break;
		}
	}

	@Override
	public void ComeFace(MC gameView, int i) {
		Intype = i;
		// Records FaceManager.CanvasIndex in eFace before switching faces.
		this.eFace = FaceManager.CanvasIndex;
		gameView.Face.GotoFace(new int[] { 1, 1, 1, 2 }, FaceManager.Face_Task);
	}

	@Override
	public void render(Canvas g, Paint paint, MC gameView) {
		if (show) {
			if (isRenderStart) {
				isRenderEnd = false;
				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");

				TOOL.drawBitmap(g, imMcBigBack, 0, 0, paint);
				TOOL.drawBitmap(g, imBtnBack, 30, 10, paint);
				TOOL.drawBitmap(g, imMcGoldBack, 567, 7, paint);
				TOOL.drawBitmap(g, imIconGold, 540, 2, paint);
				TOOL.paintNums(g, imMcNum, Data.getStone(), 782, 39, (byte) 2,
						paint);
				TOOL.drawBitmap(g, imBtnAdd, 789, 8, paint);
				TOOL.drawBitmap(g, imMcGoldBack, 884, 7, paint);
				TOOL.drawBitmap(g, imIconTl, 876, 10, paint);
				TOOL.paintNums(g, imMcNum, Data.getSaoDqNum(), 1100, 39,
						(byte) 2, paint);
				TOOL.drawBitmap(g, imBtnAdd, 1107, 8, paint);

				TOOL.drawBitmap(g, imMcRectBig1, 97, 87, paint);
				TOOL.drawBitmap(g, imMcTitleBack, 453, 78, paint);
				TOOL.drawBitmap(g, imTextTask, 602, 90, paint);

				// Rows are 96 px apart. Each status image is drawn at x 976, y 227+96*i, which is
				// where btnPositionData entries 3 to 7 sit, so tapping row 2's status at y 419
				// selects Option 5.
				for (int i = 0; i < 5; i++) {
					TOOL.drawBitmap(g, imMcTaskInfoBack, 165, 184 + 96 * i,
							paint);

					TOOL.drawBitmap(g, imIconTask[i], 271, 225 + 96 * i,
							iconTitleWH[i][0], iconTitleWH[i][1], paint);
					int curArr[] = new int[]{
							Data.gameDayWinNum, Data.gameDayKillNum, Data.LuckTime,
							Data.gameDayUseGoldNum, Data.gameDayUseItemNum};
					// The same thresholds InitDatas uses, so the shown "current/needed" agrees
					// with the claim state.
					int needArr[] = new int[]{1,20,1,6000,3};
					TOOL.drawText(g, "描述:"
							+ taskData[i]+ "("+ curArr[i] + "/"
							+ needArr[i] +")",
							415, 211 + 96 * i, 20, Align.LEFT, 0xFF8F3C00,
							255, paint);
					TOOL.drawText(g, "奖励:", 415, 250 + 96 * i, 20,
							Align.LEFT, 0xFF8F3C00, 255, paint);
					TOOL.drawBitmapSF(g, imIconGold, 491, 242 + 96 * i,
							imIconGold.getWidth() / 2,
							imIconGold.getHeight() / 2, 0.4f, paint);
					TOOL.paintNums(g, imMcNum, reward[i], 515, 242 + 96
							* i, (byte) 0, paint);

					TOOL.drawBitmap(g, imBtnLvBack, 868, 198 + 96 * i, paint);

					// Data.taskRewardData[i] must be 0, 1 or 2, because it indexes the
					// three-element imText.
					TOOL.drawBitmap(g, imText[Data.taskRewardData[i]], 976,
							227 + 96 * i, imText[Data.taskRewardData[i]]
									.getWidth(),
							imText[Data.taskRewardData[i]].getHeight(), paint);
				}

				// The selection hand is hidden while any of these overlay windows is showing.
				if (!Data.instance.twosWindow.show
						&& !Data.instance.twosTips.show
						&& !Data.instance.twosCard.show
						&& !Data.instance.twosBuild.show
						&& !Data.instance.twosBox.show
						&& !Data.instance.twosLuck.show
						&& !Data.instance.twosLv.show
						&& !Data.instance.twosModel.show) {
					TOOL.drawBitmap(
							g,
							imMcHand,
							btnPositionData[Option][0] + Data.instance.offsetY,
							btnPositionData[Option][1] + Data.instance.offsetY,
							paint);
				}

				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
				isRenderEnd = true;
			}
		}
	}

	@Override
	public void upData(MC gameView) {
		if (isFreeStart && isRenderEnd) {
			FreeImage();
		}
	}
	private int curIndex;
	@Override
	public void keyRelease(int pkey, MC gameView) {
		switch (pkey) {
		// Up moves from a task row to the row above. On the top row (3) it goes to the back
		// button when unscrolled; otherwise it scrolls back by one and keeps the selection.
		case KEY.MY_KEY_UP:
			switch (Option) {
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
				if (curIndex == 0) {
					Option = 0;
				} else {
					this.setCurIndex(-1);
				}
				break;
			case 4:
				Option = 3;
				break;
			case 5:
				Option = 4;
				break;
			case 6:
				Option = 5;
				break;
			case 7:
				Option = 6;
				break;
			}
			break;

		// Down moves down the rows. On the last row (7) it scrolls forward until curIndex is 4,
		// then jumps to button 2.
		case KEY.MY_KEY_DOWN:
			switch (Option) {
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
				Option = 5;
				break;
			case 5:
				Option = 6;
				break;
			case 6:
				Option = 7;
				break;
			case 7:
				if(curIndex==4){
					Option = 2;
				}else{
					this.setCurIndex(1);
				}
				
				break;
			}
			break;

		// Left and right cycle the three top buttons 0, 1, 2 in opposite directions. From any task
		// row they jump to 0 or 2.
		case KEY.MY_KEY_LEFT:
			switch (Option) {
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
				Option = 0;
				break;
			case 4:
				Option = 0;
				break;
			case 5:
				Option = 0;
				break;
			case 6:
				Option = 0;
				break;
			case 7:
				Option = 0;
				break;
			}
			break;

		case KEY.MY_KEY_RIGHT:
			switch (Option) {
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
				Option = 2;
				break;
			case 4:
				Option = 2;
				break;
			case 5:
				Option = 2;
				break;
			case 6:
				Option = 2;
				break;
			case 7:
				Option = 2;
				break;
			}
			break;
		case KEY.MY_KEY_ENTER:
			this.enterFun(Option);
			break;

		}

	}

	@Override
	public void keyPressed(int pkey, MC gameView) {
	}

	/**
	 * Y of the last touch point, used as the reference for swipe steps in onTouchMove.
	 */
	private int downXy;
	@Override
	public void onTouchDown(float x, float y) {
		downXy = (int)y;
		if (btnPositionData == null || btn_sf == null) {
			return;
		}
		downOption = -1;
		// The first button containing the touch wins. It shrinks and plays a click, and downOption
		// records it, staying -1 when nothing was hit.
		for (int i = 0; i < btnPositionData.length; i++) {
			if (TOOL.hitTestPoint1(x, y, btnPositionData[i][0],
					btnPositionData[i][1], btnPositionData[i][2],
					btnPositionData[i][3])) {
				Option = i;
				btn_sf[Option] = 0.9f;// 按下变小
				SoundUtil.getDis().play(SoundUtil.sound_click, 0, 0, 1);// 按钮
				downOption = Option;
				break;
			}
		}
	}

	@Override
	public void onTouchUp(float x, float y) {
		downXy = (int)y;
		if (btnPositionData == null || btn_sf == null) {
			return;
		}
		// Restores every button's scale before hit-testing the release point.
		initSfArrData();
		for (int i = 0; i < btnPositionData.length; i++) {
			if (TOOL.hitTestPoint1(x, y, btnPositionData[i][0],
					btnPositionData[i][1], btnPositionData[i][2],
					btnPositionData[i][3])) {
				Option = i;
				// Activates only when released over the same button that was pressed, so a drag
				// from one button to another does nothing.
				if (downOption == Option) {
					enterFun(Option);
				}
				break;
			}
		}
	}
	@Override
	public void onTouchMove(float x, float y) {
		if (x > 0 && x < 1280) {
			if (y > 0 && y < 720) {
				// Each 150 px of vertical travel within the screen moves curIndex by one, then
				// resets the reference; a 320 px upward drag gives two +1 steps.
				if (MathUtils.abs(downXy, (int) y) >= 150) {
					if (downXy > y) {
						this.setCurIndex(1);
					} else {
						this.setCurIndex(-1);
					}
					downXy = (int)y;
				}
			}
		}
	}
	/**
	 * Clamps curIndex to 0..4; for example, 4 plus 1 stays 4.
	 */
	private void setCurIndex(int num){
		curIndex+=num;
		if(curIndex<0){
			curIndex = 0;
		}
		if(curIndex>4){
			curIndex = 4;
		}
	}
	@Override
	public void enterFun(int option) {
		// Switches on the Option field, not the parameter; every caller in this class passes
		// Option.
		switch (Option) {
		case 0:
			this.exitFun();
			break;
		case 1:
			Data.instance.Face.Pays.ComeFace(Data.instance, 0);
			break;
		case 2:
			Data.instance.twosLuck.ComeFace();
			break;
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
			// The on-screen row gives the task, as render draws the five tasks on fixed rows, e.g.
			// Option 4 is task 1.
			int index = Option - 3;
			switch (Data.taskRewardData[index]) {
			case 0:
				Data.instance.twosWarn.ComeFace("任务未达成，无法领取奖励", 2, 0,
						-1);
				break;
			case 1:
				int num = reward[index];
				// Passes the row's reward amount to Data.setStone; for example, Option 5 is task
				// 2, which grants 800.
				Data.setStone(num);
				// -------------------------------创建领取动画-------------------------
				Data.instance.twosEffect
						.ComeFace(
								0,
								"恭喜您获得奖励",
								new String[] { "通宝" + num },
								new String[] { "function/imIconGold.png", });

				// Marked claimed after the effect is shown, so a second press reaches case 2
				// instead of granting again.
				Data.taskRewardData[index] = 2;
				break;
			case 2:

				Data.instance.twosWarn
						.ComeFace("奖励已经领取", 2, 0, -1);
				
				break;
			}

			break;

		}
	}

	@Override
	public void exitFun() {
		Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
	}

}
