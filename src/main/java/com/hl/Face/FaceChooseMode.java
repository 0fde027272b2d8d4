/*
 * Shows the skill shop: six skill cards in a two-column grid, each with a lock marker while
 * unowned, plus a back button and two top-bar buttons, all picked with a hand cursor. The cursor
 * index Option covers nine targets: 0 to 2 are the top bar and 3 to 8 map to skills 0 to 5.
 * InitDatas chooses the starting target and InitImage loads the bitmaps and sets the flags that
 * let render draw. render and FreeImage share the show, isRenderStart, isRenderEnd and isFreeStart
 * flags, so bitmaps are not released in the middle of a frame. Confirming a skill charges its
 * price from the stone balance and sets its entry in Data.playerSkillData to 1.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import com.hl.Util.KEY;
import com.hl.Util.MediaUtil;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.dsgldb.MC;

public class FaceChooseMode extends FaceBase {

	private Bitmap imMcBigBack;
	private Bitmap imMcRectBig1;
	private Bitmap imMcTitleBack;
	private Bitmap imTextSkill;
	private Bitmap imBtnAdd;
	private Bitmap imMcHand;
	private Bitmap imBtnBack;
	private Bitmap imMcGoldBack;
	private Bitmap imIconGold;
	private Bitmap imIconTl;
	private Bitmap imMcNum;
	private Bitmap[] imIconSkill;
	private Bitmap imMcPayInfoBack;
	private Bitmap imMcTwocIconBack;
	private Bitmap imMcLock;

	@Override
	public void InitDatas(byte time) {
		switch (time) {
		case 1:
			Option = 3;
			// One entry per cursor target, in Option order: 0 is the back button, 1 and 2 sit
			// beside the two top-bar add buttons, and 3 to 8 are the skill cards in row order.
			// render places the hand at the first two values of the current entry.
			btnPositionData = new int[][] { { 81, 39, 100, 71 },
					{ 820, 44, 62, 62 }, { 1138, 44, 62, 62 },
					{ 253, 263, 120, 120 }, { 752, 263, 120, 120 },
					{ 253, 422, 120, 120 }, { 752, 422, 120, 120 },
					{ 253, 581, 120, 120 }, { 752, 581, 120, 120 } };
			initSfArrData();
			// Select the first locked skill, if any
			for (int i = 0; i < 6; i++) {
				if (Data.playerSkillData[i] == 0) {
					Option += i;
					break;
				}
			}
			isFreeEnd = isFreeStart = isRenderEnd = isRenderStart = show = false;
		default:
			break;
		}
	}

	@Override
	public void InitImage(byte time) {
		switch (time) {
		case 2:
			imMcBigBack = TOOL.readBitmapFromAssetFile("function/imMcBigBack.jpg");
			imMcRectBig1 = TOOL.readBitmapFromAssetFile("function/imMcRectBig1.png");
			imMcTitleBack = TOOL.readBitmapFromAssetFile("function/imMcTitleBack.png");
			imTextSkill = TOOL.readBitmapFromAssetFile("function/imTextSkill.png");
			imBtnAdd = TOOL.readBitmapFromAssetFile("function/imBtnAdd.png");
			imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
			imBtnBack = TOOL.readBitmapFromAssetFile("function/imBtnBack.png");
			imMcGoldBack = TOOL.readBitmapFromAssetFile("function/imMcGoldBack.png");
			imIconGold = TOOL.readBitmapFromAssetFile("function/imIconGold.png");
			imIconTl = TOOL.readBitmapFromAssetFile("function/imIconTl.png");
			imMcNum = TOOL.readBitmapFromAssetFile("function/imMcNum.png");
			imIconSkill = new Bitmap[6];
			for (int i = 0; i < 6; i++) {
				imIconSkill[i] = TOOL.readBitmapFromAssetFile("function/imIconSkill" + i + ".png");
			}
			imMcPayInfoBack = TOOL.readBitmapFromAssetFile("function/imMcPayInfoBack.png");
			imMcTwocIconBack = TOOL.readBitmapFromAssetFile("function/imMcTwocIconBack.png");
			imMcLock = TOOL.readBitmapFromAssetFile("function/imMcLock.png");
			// Starts the menu background music with a true flag on the music call. It then raises
			// isRenderStart and show, without which render draws nothing.
			MediaUtil.getDis().play(MediaUtil.music_back, true);
			isRenderStart = true;
			show = true;
			break;
		default:
			break;
		}
	}

	@Override
	public void FreeImage() {
		// If a frame is still being drawn, this only clears show, so the next render returns early
		// and a later call can do the release. The else branch runs at most once because
		// isFreeStart latches.
		if (!isRenderEnd)
			show = false;
		else if (!isFreeStart) {
			isFreeStart = true;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
			TOOL.releaseImg(imMcBigBack);
			TOOL.releaseImg(imMcRectBig1);
			TOOL.releaseImg(imMcTitleBack);
			TOOL.releaseImg(imTextSkill);
			TOOL.releaseImg(imBtnAdd);
			TOOL.releaseImg(imMcHand);
			TOOL.releaseImg(imBtnBack);
			TOOL.releaseImg(imMcGoldBack);
			TOOL.releaseImg(imIconGold);
			TOOL.releaseImg(imIconTl);
			TOOL.releaseImg(imMcNum);
			TOOL.releaseImg(imMcPayInfoBack);
			TOOL.releaseImg(imMcTwocIconBack);
			TOOL.releaseImg(imMcLock);
			TOOL.releaseImgArr(imIconSkill);
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
			isFreeEnd = true;
		}
	}

	@Override
	public void render(Canvas g, Paint paint, MC view) {
		if (!show)
			return;
		else if (!isRenderStart)
			return;
		else {
			// isRenderEnd stays false while drawing. FreeImage checks it so bitmaps are not
			// released while this frame still uses them.
			isRenderEnd = false;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
			TOOL.drawBitmap(g, imMcBigBack, 0, 0, paint);
			TOOL.drawBitmap(g, imBtnBack, 30, 10, paint);
			TOOL.drawBitmap(g, imMcGoldBack, 567, 7, paint);
			TOOL.drawBitmap(g, imIconGold, 540, 2, paint);
			TOOL.paintNums(g, imMcNum, Data.getStone(), 782, 39, (byte) 2, paint);
			TOOL.drawBitmap(g, imBtnAdd, 789, 8, paint);
			TOOL.drawBitmap(g, imMcGoldBack, 884, 7, paint);
			TOOL.drawBitmap(g, imIconTl, 876, 10, paint);
			TOOL.paintNums(g, imMcNum, Data.getSaoDqNum(), 1100, 39, (byte) 2, paint);
			TOOL.drawBitmap(g, imBtnAdd, 1107, 8, paint);
			TOOL.drawBitmap(g, imMcRectBig1, 97, 87, paint);
			TOOL.drawBitmap(g, imMcTitleBack, 453, 78, paint);
			TOOL.drawBitmap(g, imTextSkill, 601, 90, paint);
			for (int i = 0; i < 6; i++) {
				int line = i / 2;
				int col = i % 2;
				int startX = col * 492 + 172;
				int startY = line * 159 + 195;
				TOOL.drawBitmap(g, imMcPayInfoBack, startX, startY, paint);
				TOOL.drawBitmap(g, imMcTwocIconBack, startX + 13, startY + 8, paint);
				TOOL.drawBitmap(g, imIconSkill[i], startX + 29, startY + 21, paint);
				if (Data.playerSkillData[i] == 0) {
					TOOL.drawBitmap(g, imMcLock, startX + 59, startY + 51, paint);
				}
				TOOL.drawText(g, GameData.getSkillName(i), startX + 139, startY + 30, 25, Align.LEFT, -11269888, 255,
						paint);
				TOOL.drawRoundRect(g, startX + 140, startY + 53, 279, 73, 5, 5, -2179447, 255, 0, paint);
				TOOL.paintString(g, GameData.getSkillInfo(i), startX + 146, startY + 73, 265, -11650276, 17, 255,
						Align.LEFT, 2, paint);
				// The price list here must match the one in enterFun, or the label will differ
				// from the amount charged.
				TOOL.drawText(g, "价格:" + (new int[] { 6000, 6000, 6000, 5000, 5000, 5000 })[i] + "通宝", startX + 146,
						startY + 113, 17, Align.LEFT, -11650276, 255, paint);
			}

			// The hand cursor is hidden while any of these popups is open, so it does not draw
			// over them.
			if (!Data.instance.twosWindow.show && !Data.instance.twosTips.show
					&& !Data.instance.twosCard.show && !Data.instance.twosBuild.show
					&& !Data.instance.twosBox.show && !Data.instance.twosLuck.show
					&& !Data.instance.twosLv.show
					&& !Data.instance.twosModel.show) {
				TOOL.drawBitmap(g, imMcHand, btnPositionData[Option][0] + Data.instance.offsetY,
						btnPositionData[Option][1] + Data.instance.offsetY, paint);
			}
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
			isRenderEnd = true;
		}
	}

	@Override
	public void upData(MC view) {
		// Calls FreeImage again only after freeing has started and no frame is in progress.
		if (isFreeStart && isRenderEnd) {
			FreeImage();
		}
	}

	@Override
	public void ComeFace(MC view, int _intype) {
		Intype = _intype;
		// Records the face that was current before switching, then asks the face manager to load
		// this screen.
		eFace = FaceManager.CanvasIndex;
		view.Face.GotoFace(new int[] { 1, 1, 1, 2 }, FaceManager.Face_ChooseMode);
	}

	@Override
	public void keyRelease(int pkey, MC view) {
		switch (pkey) {
		case KEY.MY_KEY_ENTER:
			enterFun(Option);
			break;
		case KEY.MY_KEY_LEFT:
			// Left and right step through all nine targets and wrap around. For example, left from
			// 0 goes to 8.
			Option--;
			if (Option < 0) {
				Option = btnPositionData.length - 1;
			}
			break;
		case KEY.MY_KEY_RIGHT:
			Option++;
			if (Option > btnPositionData.length - 1) {
				Option = 0;
			}
			break;
		case KEY.MY_KEY_UP:
			// Up moves within the card grid (3 4 / 5 6 / 7 8). From the top row (3 or 4) it jumps
			// to the back button, and from the top bar (0 to 2) it goes to the first card.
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
				Option = 0;
				break;
			case 4:
				Option = 0;
				break;
			case 5:
				Option = 3;
				break;
			case 6:
				Option = 4;
				break;
			case 7:
				Option = 5;
				break;
			case 8:
				Option = 6;
				break;
			}
			break;
		case KEY.MY_KEY_DOWN:
			// Down moves one row lower in the grid. From the bottom row (7 or 8) it wraps to the
			// back button, and from the top bar it goes to the first card.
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
				Option = 5;
				break;
			case 4:
				Option = 6;
				break;
			case 5:
				Option = 7;
				break;
			case 6:
				Option = 8;
				break;
			case 7:
				Option = 0;
				break;
			case 8:
				Option = 0;
				break;
			}
			break;
		}
	}

	@Override
	public void enterFun(int _option) {
		Option = _option;
		switch (Option) {
		case 0:
			exitFun();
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
		case 8:
			// Cursor targets 3 to 8 map to skills 0 to 5.
			int skillID = Option - 3;
			if (Data.playerSkillData[skillID] == 0) {
				int price = (new int[] { 6000, 6000, 6000, 5000, 5000, 5000 })[skillID];
				// With a balance of 5500, skill 3 (price 5000) is bought, but skill 0 (price 6000)
				// opens the tips dialog offering more stones instead.
				if (Data.getStone() >= price) {
					// The balance is charged before the skill is marked owned. After that, render
					// stops drawing the lock and a repeat confirm shows the already-unlocked
					// warning.
					Data.setStone(-price);
					Data.playerSkillData[skillID] = 1;
					Data.instance.twosWarn.ComeFace("恭喜您成功解锁技能", 2, 300, 0);
				} else {
					Data.instance.twosTips.ComeFace("系统提示", "当前通宝不足，是否马上获得更多通宝？", 3, 0);
				}
			} else {
				Data.instance.twosWarn.ComeFace("系统提示：技能已经解锁", 2, 300, 0);
			}
			break;
		}
	}

	@Override
	public void exitFun() {
		// Back and the exit action both go to the Dialog face.
		Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
	}

	@Override
	public void keyPressed(int pkey, MC view) {
	}

}
