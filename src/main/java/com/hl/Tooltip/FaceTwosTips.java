/*
 * Shows a modal popup over the whole screen, whose layout, text and confirm or cancel actions
 * depend on the integer id passed to ComeFace. ComeFace stores the title, info and id, then runs
 * InitDatas and InitImage in that order; InitImage loads the bitmaps for that id and may replace
 * the button positions. render dims the screen and draws the id's content, placing a hand marker
 * at the btnPositionData row chosen by Option, which arrow keys toggle and Enter acts on. Each
 * close goes through ExitFace and then either the id's confirm action or cancelFun. The render and
 * free flags keep bitmaps from being released while a draw is still running.
 */
package com.hl.Tooltip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceBase;
import com.hl.Face.FaceGame;
import com.hl.Face.FaceManager;
import com.hl.Util.KEY;
import com.hl.Util.MathUtils;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.commdata.Global;
import com.hl.dsgldb.MC;
import com.hl.dsgldb.MID;

public class FaceTwosTips extends FaceBase {
	private Bitmap imMcTwosBack;

	private Bitmap imBtnLvBack;

	private Bitmap imTextOK;

	private Bitmap imBtnClose;
	//手
	private Bitmap imMcHand;

	/**
	 * imMcElse through imMcElse5 are slots whose picture depends on id: InitImage fills up to six
	 * of them per case, and FreeImage releases all of them together.
	 */
	private Bitmap imMcElse;

	private Bitmap imMcElse1;
	private Bitmap imMcElse2;
	private Bitmap imMcElse3;
	private Bitmap imMcElse4;
	private Bitmap imMcElse5;
	//纯文本
	public static final int TipsID_TextOnly = 0;
	//带按钮纯文本
	public static final int TipsID_TextAddBtn = 1;
	//退出游戏
	public static final int TipsID_Exit = 2;
	//通宝不足
	public static final int TipsID_NoMoney = 3;
	// 幸运弹窗
	public static final int TipsID_Luck = 4;
	// 背包
	public static final int TipsID_Package = 5;
	// 任务详情
	public static final int TipsID_Task = 6;
	// 重玩本关
	public static final int TipsID_RePlay = 7;
	// 返回主面板
	public static final int TipsID_ToMenu = 8;
	// 复活
	public static final int TipsID_Relive = 9;
	// 在线奖励
	public static final int TipsID_OnLineReward = 10;
	// 使用道具
	public static final int TipsID_UseItemOfExp = 11;
	// 缺材料弹窗
	public static final int TipsID_NoCailiao = 12;
	/**
	 * Picks the layout in InitImage and render and the actions in enterFun and cancelFun, so it
	 * must be set before LoadFace runs. Ids with no case in render fall to the default
	 * text-plus-button layout.
	 */
	private int id;
	private int ets;
	/**
	 * Frames left before a TextOnly or Task popup closes itself; upData decrements it once per
	 * call and closes only when it reaches exactly zero.
	 */
	private int showTime;
	public String titleText;
	public String infoText;
	public String etsText1;
	public String etsText2;

	@Override
	public void InitClass(byte time) {

	}

	@Override
	public void InitDatas(byte time) {
		// Starting at 1 puts the hand on the second row, which enterFun treats as confirm.
		Option = 1;
		// Each row is a button spot, and render reads only the first two values: the hand is drawn
		// 20 px right of x and at y plus Data.instance.offsetY. Row 0 sits by the close icon at
		// the top right, and row 1 by the OK button drawn in drawBtnHand.
		btnPositionData = new int[][]{
				{862, 165, 70, 62},
				{640, 430, 216, 59}
		};
		initSfArrData();
		// Sets the auto-close countdown to Global.FPS * 2 upData calls.
		showTime = Global.FPS * 2;
		// Clearing these flags lets a popup that was freed earlier be drawn and freed again when
		// it is reopened.
		isFreeEnd = false;
		isFreeStart = false;
		isRenderEnd = false;
		isRenderStart = false;
		show = false;
	}

	@Override
	public void InitImage(byte time) {
		imMcTwosBack = TOOL.readBitmapFromAssetFile("function/imMcTwosBack.png");
		imBtnLvBack = TOOL.readBitmapFromAssetFile("function/imBtnLvBack.png");
		imTextOK = TOOL.readBitmapFromAssetFile("function/imTextOK.png");
		imBtnClose = TOOL.readBitmapFromAssetFile("function/imBtnClose.png");
		imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
		// This runs after InitDatas, so any btnPositionData set here overrides the default rows.
		switch (id) {
		case TipsID_Package:
			imMcElse = TOOL.readBitmapFromAssetFile("uiMenu/imMcPackage.png");
			// The package popup puts a cancel label where the close icon would go, so the close
			// bitmap is released and its field reused; FreeImage later frees whichever bitmap is
			// loaded.
			TOOL.freeImg(imBtnClose);
			imBtnClose = TOOL.readBitmapFromAssetFile("function/imTextCancel.png");

				// Two side-by-side buttons: row 0 is the left one, drawn with the cancel label,
				// and row 1 is the right one, drawn with imTextOK.
				btnPositionData = new int[][]{
						{505, 517, 216, 59},
						{764, 517, 216, 59}
				};
			break;
		case TipsID_Task:
			imMcElse = TOOL.readBitmapFromAssetFile("npc/imMcNameBack.png");
			if (GameData.curMode == 0) {
				// There is one entry per level, indexed by curLv - 1, so curLv must be 1 to 30. A
				// value of 0 or more names the boss icon file, -1 loads the two reward pictures,
				// and -2 loads neither. Example: curLv 3 gives entry 0, so imIconTaskBoss0.png;
				// curLv 2 gives -1.
				int[] imIconTaskBoss = new int[] { 0, -1, 0, -2, 1, 2, -1, 2,
						-2, 3, 4, -1, 4, -2, 5, 6, -1, 6, -2, 7, 8, -1, 8, -2,
						9, 10, -1, 10, -2, 11 };
				int taskBossIndex = imIconTaskBoss[GameData.curLv - 1];
				if (taskBossIndex >= 0) {
					imMcElse1 = TOOL
							.readBitmapFromAssetFile("npc/imIconTaskBoss"
									+ taskBossIndex + ".png");
					imMcElse2 = TOOL.readBitmapFromAssetFile("npc/imMcJs.png");
				} else if (taskBossIndex == -1) {
					imMcElse1 = TOOL
							.readBitmapFromAssetFile("imGame/imMcReward0.png");
					imMcElse2 = TOOL
							.readBitmapFromAssetFile("imGame/imMcReward1.png");
				}
			} else {
				// In the other mode curGameLoft picks the icon, so it must be 0 to 8; for example,
				// 0 loads imIconTaskBoss12.png.
				int[] timeMoshitaskNum = new int[] { 12, 13, 14, 15, 16, 17,
						18, 19, 11 };
				imMcElse1 = TOOL.readBitmapFromAssetFile("npc/imIconTaskBoss"
						+ timeMoshitaskNum[GameData.curGameLoft] + ".png");
				imMcElse2 = TOOL.readBitmapFromAssetFile("npc/imMcJs.png");
			}
			break;
		case TipsID_OnLineReward:
			imMcElse = TOOL.readBitmapFromAssetFile("function/imMcOnlineBack.png");
			imMcElse1 = TOOL.readBitmapFromAssetFile("function/imMcTextBack.png");
			imMcElse2 = TOOL.readBitmapFromAssetFile("function/imIconLd.png");
			imMcElse3 = TOOL.readBitmapFromAssetFile("function/imMcTwocIconBack.png");
			imMcElse4 = TOOL.readBitmapFromAssetFile("function/imIconVip.png");
			imMcElse5 = TOOL.readBitmapFromAssetFile("function/imIconGold.png");
			btnPositionData = new int[][]{
					{862, 165, 70, 62},
					{640, 294, 122, 122}
			};
			break;
		case TipsID_UseItemOfExp:
			imMcElse = TOOL.readBitmapFromAssetFile("function/imMcTwocIconBack.png");
			imMcElse1 = TOOL.readBitmapFromAssetFile("function/imIconItems2.png");
			btnPositionData = new int[][]{
					{862, 165, 70, 62},
					{640, 294, 122, 122}
			};
			
			break;
		}
		// show is set again here because InitDatas cleared it, and render draws nothing until both
		// of these flags are true.
		isRenderStart = true;
		show = true;
	}

	@Override
	public void FreeClass() {

	}

	@Override
	public void FreeDatas() {

	}

	@Override
	public void FreeImage() {
		// isRenderEnd is false while a draw is in progress, and also when nothing has been drawn
		// since InitDatas; in either case the popup is only hidden and nothing is freed.
		if (!isRenderEnd) {
			show = false;
			return;
		}
		// Bitmaps are released at most once per opening; later calls do nothing until InitDatas
		// clears isFreeStart.
		if (!isFreeStart) {
			isFreeStart = true;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
			TOOL.freeImg(imMcTwosBack);
			TOOL.freeImg(imBtnClose);
			TOOL.freeImg(imBtnLvBack);
			TOOL.freeImg(imTextOK);
			TOOL.freeImg(imMcHand);
			TOOL.freeImg(imMcElse);
			TOOL.freeImg(imMcElse1);
			TOOL.freeImg(imMcElse2);
			TOOL.freeImg(imMcElse3);
			TOOL.freeImg(imMcElse4);
			TOOL.freeImg(imMcElse5);
			
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
			isFreeEnd = true;
		}
	}

	@Override
	public void render(Canvas g, Paint p, MC gameView) {
		if (!show || !isRenderStart) {
			return;
		}
		// isRenderEnd stays false until the last line of this method, and FreeImage reads it to
		// avoid freeing bitmaps that are still being drawn.
		isRenderEnd = false;
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
		TOOL.drawRect(g, 0, 0, 1280, 720, 0xff000000, 150, 1, p);
		// The package popup has its own panel and no title; every other id draws the shared back
		// and titleText.
		if (id != TipsID_Package) {
			TOOL.drawBitmap(g, imMcTwosBack, 345, 141,p);
			TOOL.drawText(g, titleText,640, 210,25, Paint.Align.CENTER, 0xff823700, 255, p);
		}
		switch (id) {
		case TipsID_TextOnly:
			TOOL.paintString(g, infoText, 640, 290, 460, 0xff823700, 20, 255, Paint.Align.CENTER, 0, p);
			break;
		case TipsID_Exit:
			TOOL.drawText(g, "是否决定退出游戏？", 640, 290, 25, Paint.Align.CENTER, 0xff872c0a, 255, p);
			TOOL.drawText(g, "温馨提示：继续游戏可获得丰厚奖励", 640, 360, 25, Paint.Align.CENTER, 0xff872c0a, 255, p);
			drawBtnHand(g, p);
			break;
		case TipsID_Relive:
			TOOL.drawText(g, "是否马上复活？", 640, 290, 25, Paint.Align.CENTER, 0xff872c0a, 255, p);
			TOOL.drawText(g, "温馨提示：复活后可继续游戏", 640, 360, 25, Paint.Align.CENTER, 0xff872c0a, 255, p);
			drawBtnHand(g, p);
			break;
		case TipsID_OnLineReward:
			// 绘制框
			TOOL.drawBitmap(g,imMcElse, 507, 308,p);
			TOOL.drawBitmap(g,imMcElse3, 580, 234,p);
			TOOL.drawBitmap(g,imMcElse5, 600, 263,p);
			// icon
			TOOL.drawBitmap(g,imMcElse4, 645, 234,p);
			//条形筐
			TOOL.drawBitmap(g,imMcElse1, 388, 421,p);
			TOOL.drawBitmap(g,imMcElse2, 412,424,p);
			TOOL.drawBitmap(g,imMcElse1, 742, 421,p);
			// 计时倒计时
			if (Data.instance.gamePlayTime() / 600 >= Data.onLineGetRewardTime) {
				TOOL.drawText(g, "可领取", 511, 445, 20, Paint.Align.RIGHT, 0xff572702, 255, p);
			} else{
				TOOL.drawText(g, "" + TOOL.substring(MathUtils.getSMH(600-Data.instance.gamePlayTime()%600), 3, 8), 511, 445, 20, Paint.Align.RIGHT, 0xff572702, 255, p);
			}
			TOOL.drawText(g, "通宝1000",820, 445,20, Paint.Align.CENTER, 0xff572702, 255, p);
			//小贴士
			TOOL.drawText(g, "（小提示：每10分钟可以领取一次奖励）",640, 480,15, Paint.Align.CENTER, 0xff572702, 255, p);
			// 绘制bgButton
			TOOL.drawBitmap(g,imBtnClose, 827, 148,p);
			// 绘制手
			TOOL.drawBitmap(g,imMcHand, btnPositionData[Option][0] + 20,
					btnPositionData[Option][1] + Data.instance.offsetY, p);
			break;
		case TipsID_UseItemOfExp:
			// 绘制框
			TOOL.drawBitmap(g,imMcElse, 580, 244,p);
			// icon
			TOOL.drawBitmap(g,imMcElse1, 600, 263,p);
			// Slot 2 of playerItemData is the count that enterFun spends. When it is zero or less,
			// the price is shown and the prompt offers to buy with currency.
			TOOL.drawText(g, "当前数量："+Data.playerItemData[2], 390, 445, 15, Paint.Align.LEFT, 0xff934e19, 255, p);
			if (Data.playerItemData[2] <=0) {
				TOOL.drawText(g, "价格："+GameData.getItemUsePrice(2)+"通宝", 885, 445, 15, Paint.Align.RIGHT, 0xff934e19, 255, p);
			}
			if (Data.playerItemData[2] >0) {
				TOOL.drawText(g, "按OK键使用经验丹对角色进行升级", 640, 400, 17, Paint.Align.CENTER, 0xff934e19, 255, p);
			}else {
				TOOL.drawText(g, "数量不足，是否使用"+GameData.getItemUsePrice(2)+"通宝购买"+GameData.getItemName(2)+"升级角色？",640, 400,17, Paint.Align.CENTER, 0xff934e19, 255, p);
			}
			//小贴士
			TOOL.drawText(g, "（小提示：经验丹可提升角色10%的经验值）",640, 480,15, Paint.Align.CENTER, 0xff572702, 255, p);
			// 绘制bgButton
			TOOL.drawBitmap(g,imBtnClose, 827, 148,p);
			// 绘制手
			TOOL.drawBitmap(g,imMcHand, btnPositionData[Option][0] + 20,
					btnPositionData[Option][1] + Data.instance.offsetY, p);
			break;
		case TipsID_Package:
			TOOL.drawBitmap(g,imMcElse, 324, 136,p);
			TOOL.drawBitmap(g,imBtnLvBack, 397, 488,p);
			TOOL.drawBitmap(g,imBtnLvBack, 656, 488,p);
			TOOL.drawBitmap(g,imBtnClose, 470, 501,p);
			TOOL.drawBitmap(g,imTextOK, 729, 501,p);
			TOOL.drawBitmap(g,imMcHand, btnPositionData[Option][0] + 20,
					btnPositionData[Option][1] + Data.instance.offsetY, p);
			break;
		case TipsID_Task:
			// This fixed heading is drawn at the same spot as titleText, on top of it.
			TOOL.drawText(g, "任务详情",640, 210,25, Paint.Align.CENTER, 0xff533439, 255, p);
			if (GameData.curMode == 0) {
				if (GameData.goldLv()) {
					TOOL.drawText(g, "奖励关卡", 640, 290, 25, Paint.Align.CENTER, 0xff533439, 255, p);
					TOOL.paintImage(g, imMcElse1, 490, 310, 0, 0, 49, 51, p);
					// js
					TOOL.drawBitmap(g,imMcElse2, 490, 363,p);
					TOOL.drawText(g, "拾取关卡内通宝数量"
							+ Data.instance.Face.Game.rewardM.starNum, 552, 340, 25, Paint.Align.LEFT, 0xff533439, 255, p);
					TOOL.drawText(g, "拾取关卡内蟠桃数量"
							+ Data.instance.Face.Game.rewardM.taoNum, 552, 392, 25, Paint.Align.LEFT, 0xff533439, 255, p);
				} else if (GameData.timeLv()) {
					TOOL.drawText(g,"计时关卡",  640, 320, 25, Paint.Align.CENTER, 0xff533439, 255, p);
					TOOL.drawText(g, "<规定时间内生命值不为0>", 640, 360, 25, Paint.Align.CENTER, 0xff533439, 255, p);
				} else {
					// Portrait position for each of the 30 levels, indexed by curLv - 1 like the
					// table in InitImage.
					int[][] taskIcon = new int[][] { { 484, 207 },
							{ 484, 207 }, { 484, 207}, { 484, 207 },
							{ 453, 243 }, { 463, 229},
							{ 463, 229 }, { 463, 229 }, { 463, 229 },
							{ 472, 232 }, { 461, 242 },
							{ 461, 242 }, { 461, 242 }, { 461, 242 },
							{ 477, 233 }, { 518, 236 }, { 518, 236}, { 518, 236}, { 518, 236},
							{ 492, 232 }, { 460, 218 }, { 460, 218 }, { 460, 218 }, { 460, 218 },
							{ 462, 242 }, { 467, 230 }, { 467, 230 }, { 467, 230 }, { 467, 230 },
							{ 496, 213 } };
					int index = GameData.curLv - 1;
					//绘制npc的头像
					TOOL.drawBitmap(g,imMcElse1, taskIcon[index][0], taskIcon[index][1],p);
					TOOL.drawBitmap(g,imMcElse2, 710, 292,p);
				}
			} else {
				// Portrait positions for curGameLoft 0 to 8, matching timeMoshitaskNum in
				// InitImage.
				int[][] timeMoshitaskXY = new int[][] { { 500, 239 },{ 467, 210 },{ 486, 219 }, { 478, 236 }, { 467, 240 },{ 483, 167 }, { 453, 237 }, { 493, 248 },{ 496, 213 } };
				//绘制npc的头像
				TOOL.drawBitmap(g,imMcElse1, timeMoshitaskXY[GameData.curGameLoft][0],timeMoshitaskXY[GameData.curGameLoft][1],p);
				TOOL.drawBitmap(g,imMcElse2, 710, 292,p);
			}
			break;
		// Reached by TextAddBtn, NoMoney, Luck, RePlay, ToMenu and NoCailiao, which share the info
		// text, a close icon and one OK button.
		default:
			TOOL.paintString(g, infoText, 640, 290, 460, 0xff823700, 20, 255, Paint.Align.CENTER, 10, p);
			drawBtnHand(g, p);
			break;
		}
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
		isRenderEnd = true;
	}

	/**
	 * Shared layout for two-choice popups: close icon at the top right, one OK button under the
	 * text, and the hand at the row chosen by Option.
	 */
	private void drawBtnHand(Canvas g, Paint p) {
		TOOL.drawBitmap(g,imBtnClose, 827, 148,p);
		TOOL.drawBitmap(g,imBtnLvBack, 532, 401,p);
		TOOL.drawBitmap(g,imTextOK, 605, 414,p);
		TOOL.drawBitmap(g,imMcHand, btnPositionData[Option][0] + 20,
				btnPositionData[Option][1] + Data.instance.offsetY, p);
	}

	@Override
	public void upData(MC gameView) {
		if (show) {
			// Only these two ids close themselves. Closing goes through exitFun and therefore
			// cancelFun, so a Task popup that times out still calls createZl.
			if (id == TipsID_TextOnly||id==TipsID_Task) {
				showTime--;
				if (showTime == 0) {
					exitFun();
				}
			}
		}
		// The FreeImage call here does no freeing, because isFreeStart being set means the release
		// has already run.
		if (isFreeStart) {
			if (isRenderEnd) {
				FreeImage();
			}
		}
	}

	@Override
	public void ComeFace(MC gameView, int _intype) {

	}

	/**
	 * InitClass is empty, InitDatas resets Option, the positions and the flags, and InitImage
	 * loads bitmaps for id; InitImage must come last so its positions win.
	 */
	public void LoadFace() {
		InitClass((byte) 1);
		InitDatas((byte) 1);
		InitImage((byte) 1);
	}

	/**
	 * Calls are ignored while a popup is showing, so a second request cannot overwrite the current
	 * one. eFace records which face was active when the popup opened.
	 */
	public void ComeFace(String _titleText, String _infoText, int _id, int _ets) {
		if (!show) {
			eFace = FaceManager.CanvasIndex;
			titleText = _titleText;
			infoText = _infoText;
			id = _id;
			ets = _ets;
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
	public void keyPressed(int pkey, MC gameView) {

	}

	@Override
	public void keyRelease(int pkey, MC gameView) {
		switch (pkey) {
		case KEY.MY_KEY_ENTER:
			SoundUtil.getDis().play(SoundUtil.sound_click, 0, 0, 1);		
			enterFun(Option);
			break;
		case KEY.MY_KEY_UP:
		case KEY.MY_KEY_DOWN:
		case KEY.MY_KEY_LEFT:
		case KEY.MY_KEY_RIGHT:
			// With only two rows, any arrow key flips Option between 0 and 1.
			Option = Option == 0 ? 1 : 0;
			break;
		}

	}

	@Override
	public void enterFun(int _option) {
		// Uses the Option field and ignores _option. Row 1 closes and then runs the confirm
		// action, so a window the action opens (id 11 falls back to NoMoney) is not dropped;
		// row 0 goes through exitFun, which runs the cancel action.
		if (Option == 1) {
			show = false;
			ExitFace(Data.instance);
			enterFun();
		} else {
			exitFun();
		}
	}

	/**
	 * Confirm action for the current id, run after the popup has been hidden and freed. Ids with
	 * no action here, such as TextOnly and TextAddBtn, simply close.
	 */
	private void enterFun() {
		switch (id) {
		case TipsID_ToMenu:
			Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
			break;
		case TipsID_Exit:
			MID.mid.onDestroy();
			break;
		case TipsID_TextAddBtn:
			break;
		case TipsID_TextOnly:
			break;
		case TipsID_RePlay:
			Data.instance.Face.Game.ComeFace(Data.instance, 0);
			break;
		case TipsID_Package:
			TOOL.showTwosWindow(15, 0);
			break;
		case TipsID_Luck:
			Data.instance.twosLuck.ComeFace();
			break;
		case TipsID_NoMoney:
			 TOOL.showTwosWindow(2,0);
			break;
		case TipsID_NoCailiao:
			Data.instance.twosLuck.ComeFace();
			break;
		case TipsID_Relive:
			TOOL.showTwosWindow(17, 0);
			break;
		case TipsID_Task:
			createZl();
			break;
		case TipsID_OnLineReward:
			// Uses the same test as render, so a claim succeeds only when the countdown shows the
			// reward as ready.
			if (Data.instance.gamePlayTime() / 600 >= Data.onLineGetRewardTime) {
				// 1000 currency, doubled for any nonzero VIP level. setStone gets a signed amount,
				// positive here and negative in the purchase branch below. A further
				// onLineGetRewardTime * 100 is added separately and not shown in the effect popup;
				// for example, VIP with 2 claims taken adds 2000 + 200, and the count becomes 3.
				int exStone=1000;
				if (Data.playerVipLv != 0) {
					exStone *= 2;
				}
				Data.setStone(exStone);
				Data.setStone(Data.onLineGetRewardTime*100);
				Data.onLineGetRewardTime ++;
					Data.instance.twosEffect.ComeFace(0, "",
						new String[] { "通宝" + exStone},
							new String[] { "function/imIconGold.png"});
			}else {
				Data.instance.twosWarn.ComeFace("系统提示：在线时间未到，无法领取奖励", 2, 300, 0xffedd2a8);
			}
			break;
		case TipsID_UseItemOfExp:
			// Either path gives a tenth of the total experience for the current level, so 5000
			// gives 500. A held item is used first; otherwise the price is paid in currency if
			// enough is held.
			if (Data.playerItemData[2]>0) {
				Data.playerItemData[2]--;
				Data.setPlayerExp(GameData.getPlayerCurLvTotalExp(Data.playerLevel)/10);
				Data.instance.twosWarn.ComeFace("恭喜您成功使用"+GameData.getItemName(2)+"对角色进行升级", 2, 300, 0);
				SoundUtil.getDis().play(SoundUtil.sound_reward, 0, 0, 1);
			}else{
				if (Data.getStone()>=GameData.getItemUsePrice(2)) {
					Data.setStone(-GameData.getItemUsePrice(2));
					Data.setPlayerExp(GameData.getPlayerCurLvTotalExp(Data.playerLevel)/10);
					Data.instance.twosWarn.ComeFace("恭喜您成功购买并使用"+GameData.getItemName(2)+"对角色进行升级", 2, 300, 0);
					SoundUtil.getDis().play(SoundUtil.sound_reward, 0, 0, 1);
				}else{
					Data.instance.twosTips.ComeFace("系统提示", "通宝不足"+GameData.getItemUsePrice(2)+"，无法购买"+GameData.getItemName(2)+"，是否马上获得更多通宝?", 3, 0);
				}
			}
			break;
		}
	}

	/**
	 * Cancel action for the current id, run by exitFun after the popup is hidden; closing on row 0
	 * and closing by timeout both end up here.
	 */
	private void cancelFun() {
		switch (id) {
		case TipsID_Exit:
			break;
		case TipsID_TextAddBtn:
			break;
		case TipsID_TextOnly:
			break;
		case TipsID_Luck:
			break;
		case TipsID_NoMoney:
			break;
		case TipsID_NoCailiao:
			break;
		case TipsID_Relive:
			// Declining to revive ends the run as a loss.
			Data.instance.Face.Game.setGameState(FaceGame.gameLose);
			break;
		case TipsID_RePlay:
			break;
		case TipsID_ToMenu:
			break;
		case TipsID_Task:
			createZl();
			break;
		case TipsID_Package:
			// The game state is changed only when CanvasIndex is Face_Game.
			if (FaceManager.CanvasIndex == FaceManager.Face_Game) {
				Data.instance.Face.Game.setGameState(FaceGame.gameWin);
			}
			break;
		}
	}

	/**
	 * Runs for Task on confirm, cancel and timeout alike. It acts only when curGameReliveTime is
	 * 0, and then it also sets the player's canRenderPlayer to 1.
	 */
	private void createZl() {
		if (GameData.curGameReliveTime == 0) {
			Data.instance.Face.Game.npcM.createZl();
			Data.instance.Face.Game.player.canRenderPlayer = 1;
		}
	}

	@Override
	public void exitFun() {
		// show is cleared first so render stops drawing the popup, even when FreeImage has to
		// defer freeing because a draw is still running.
		show = false;
		ExitFace(Data.instance);
		cancelFun();
	}

	@Override
	public void onTouchMove(float x, float y) {
		
	}

}
