/*
 * Runs a shop screen that shows six items in a two-column grid beside the player's stone and a
 * second counter, and lets the player buy an item with stone. InitDatas builds the cursor targets
 * in btnPositionData and picks the starting Option. InitImage loads the bitmaps and raises show
 * and isRenderStart, and render then draws each frame. Option indexes btnPositionData: 0 goes
 * back, 1 and 2 open other windows, and 3 to 8 are the item slots in grid order. keyRelease moves
 * Option and hands it to enterFun on ENTER, while FreeImage and render share the isRender flags so
 * bitmaps are released only between frames.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.KEY;
import com.hl.Util.MediaUtil;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.dsgldb.MC;

public class FaceRank extends FaceBase {

	private Bitmap imMcBigBack;
	private Bitmap imMcRectBig1;
	private Bitmap imMcTitleBack;
	private Bitmap imTextItem;
	private Bitmap imMcGoldBack;
	private Bitmap imIconGold;
	private Bitmap imIconTl;
	private Bitmap imMcNum;
	private Bitmap imBtnAdd;
	private Bitmap[] imIconItems;
	/**
	 * Width and height of each item icon, read once at load so render can pass explicit sizes when
	 * drawing imIconItems.
	 */
	private int[][] iconWH;
	private Bitmap imMcPayInfoBack;
	private Bitmap imMcTwocIconBack;
	private Bitmap imMcHand;
	private Bitmap imBtnBack;

	@Override
	public void InitDatas(byte time) {
		switch (time) {
		case 1:
			Option = 3;
			// Each row is x, y, width, height; rows 3 to 8 follow the same grid order as render,
			// so item i sits at row i + 3.
			btnPositionData = new int[][] { { 81, 39, 100, 71 },
					{ 820, 44, 62, 62 }, { 1138, 44, 62, 62 },
					{ 253, 263, 120, 120 }, { 752, 263, 120, 120 },
					{ 253, 422, 120, 120 }, { 752, 422, 120, 120 },
					{ 253, 581, 120, 120 }, { 752, 581, 120, 120 }, };
			initSfArrData();

			// Option becomes 3 plus the index of the first zero entry in playerSkillData, e.g. a
			// zero at index 2 gives Option 5.
			for (int i = 0; i < 6; i++) {
				if (Data.playerSkillData[i] == 0) {
					Option += i;
					break;
				}
			}
			isFreeEnd = false;
			isFreeStart = false;
			isRenderEnd = false;
			isRenderStart = false;
			show = false;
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
			imTextItem = TOOL.readBitmapFromAssetFile("function/imTextItem.png");
			imBtnAdd = TOOL.readBitmapFromAssetFile("function/imBtnAdd.png");
			imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
			imBtnBack = TOOL.readBitmapFromAssetFile("function/imBtnBack.png");
			imMcGoldBack = TOOL.readBitmapFromAssetFile("function/imMcGoldBack.png");
			imIconGold = TOOL.readBitmapFromAssetFile("function/imIconGold.png");
			imIconTl = TOOL.readBitmapFromAssetFile("function/imIconTl.png");
			imMcNum = TOOL.readBitmapFromAssetFile("function/imMcNum.png");

			imIconItems = new Bitmap[6];
			iconWH = new int[6][2];
			for (int i = 0; i < 6; i++) {
				imIconItems[i] = TOOL.readBitmapFromAssetFile("function/imIconItems" + i + ".png");
				iconWH[i][0] = imIconItems[i].getWidth();
				iconWH[i][1] = imIconItems[i].getHeight();
			}
			imMcPayInfoBack = TOOL.readBitmapFromAssetFile("function/imMcPayInfoBack.png");
			imMcTwocIconBack = TOOL.readBitmapFromAssetFile("function/imMcTwocIconBack.png");

			// The music starts and isRenderStart and show are raised only after every bitmap has
			// been read, so render never runs with a missing image.
			MediaUtil.getDis().play(MediaUtil.music_back, true);
			isRenderStart = true;
			show = true;
			break;
		}
	}

	@Override
	public void FreeImage() {
		// While a frame is being drawn nothing is released; clearing show instead makes the next
		// render return early.
		if (!isRenderEnd) {
			show = false;
		} else {
			// isFreeStart keeps the same bitmaps from being released twice, and isFreeEnd is set
			// only after all of them are gone.
			if (!isFreeStart) {
				isFreeStart = true;
				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
				TOOL.releaseImg(imMcBigBack);
				TOOL.releaseImg(imMcRectBig1);
				TOOL.releaseImg(imMcTitleBack);
				TOOL.releaseImg(imTextItem);
				TOOL.releaseImg(imBtnAdd);
				TOOL.releaseImg(imMcHand);
				TOOL.releaseImg(imBtnBack);
				TOOL.releaseImg(imMcGoldBack);
				TOOL.releaseImg(imIconGold);
				TOOL.releaseImg(imIconTl);
				TOOL.releaseImg(imMcNum);
				TOOL.releaseImg(imMcPayInfoBack);
				TOOL.releaseImg(imMcTwocIconBack);
				TOOL.releaseImgArr(imIconItems);
				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
				isFreeEnd = true;
			}
		}
	}

	@Override
	public void keyPressed(int pkey, MC st) {
	}

	@Override
	public void render(Canvas g, Paint p, MC st) {
		if (!show || !isRenderStart){
			return;
		}
		// isRenderEnd stays false for the whole frame, so FreeImage will not release bitmaps that
		// are still being drawn.
		isRenderEnd = false;
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
		TOOL.drawBitmap(g, imMcBigBack, 0, 0, p);
		TOOL.drawBitmap(g, imBtnBack, 30, 10, p);

		TOOL.drawBitmap(g, imMcGoldBack, 567, 7, p);
		TOOL.drawBitmap(g, imIconGold, 540, 2, p);
		TOOL.paintNums(g, imMcNum, Data.getStone(), 782, 39,
				(byte) 2, p);
		TOOL.drawBitmap(g, imBtnAdd, 789, 8, p);

		TOOL.drawBitmap(g, imMcGoldBack, 884, 7, p);
		TOOL.drawBitmap(g, imIconTl, 876, 10, p);
		TOOL.paintNums(g, imMcNum, Data.getSaoDqNum(), 1100, 39,
				(byte) 2, p);
		TOOL.drawBitmap(g, imBtnAdd, 1107, 8, p);

		TOOL.drawBitmap(g, imMcRectBig1, 97, 87, p);
		TOOL.drawBitmap(g, imMcTitleBack, 453, 78, p);
		TOOL.drawBitmap(g, imTextItem, 601, 90, p);

		int sx;
		int sy;
		int col;
		int line;
		for (int i = 0; i < 6; i++) {
			col = i % 2;
			line = i / 2;
			sx = 172 + col * 492;
			sy = 195 + line * 159;
			TOOL.drawBitmap(g, imMcPayInfoBack, sx, sy, p);
			TOOL.drawBitmap(g, imMcTwocIconBack, sx + 13, sy + 8, p);
			TOOL.drawBitmap(g, imIconItems[i], sx + 73, sy + 68, iconWH[i][0],
					iconWH[i][1], p);
			TOOL.drawText(g, GameData.getItemName(i), sx + 139, sy + 30, 25,
					Paint.Align.LEFT, 0xff540900, 255, p);
			TOOL.drawText(g, "数量:" + Data.playerItemData[i], sx + 339,
					sy + 30, 25, Paint.Align.LEFT, 0xff540900, 255, p);
			TOOL.drawRoundRect(g, sx + 140, sy + 53, 279, 73, 5, 5, 0xffdebe89,
					255, 0, p);
			TOOL.paintString(g, GameData.getItemInfo(i), sx + 146, sy + 73, 265,
					0xff4e3b1c, 17, 255, Paint.Align.LEFT, 0, p);
			TOOL.drawText(g, "价格:" + GameData.getItemUsePrice(i) + "通宝", sx + 146,
					sy + 113, 17, Paint.Align.LEFT, 0xff4e3b1c, 255, p);
		}

		// The hand cursor is drawn only when none of the eight overlay windows is showing. It is
		// placed at the top-left of btnPositionData[Option], with Data.instance.offsetY added on
		// both axes.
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
					btnPositionData[Option][1] + Data.instance.offsetY, p);
		}

		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
		isRenderEnd = true;
	}

	@Override
	public void upData(MC st) {
		// FreeImage is called from the update tick only after a free has begun and the last frame
		// has finished.
		if (isFreeStart && isRenderEnd) {
			FreeImage();
		}
	}

	@Override
	public void ComeFace(MC st, int _intype) {
		Intype = _intype;
		eFace = FaceManager.CanvasIndex;
		// eFace keeps the face index that was current before the switch; GotoFace on st.Face
		// performs the switch itself.
		st.Face.GotoFace(new int[] { 1, 1, 1, 2 }, FaceManager.Face_Rank);
	}

	@Override
	public void exitFun() {
		// Leaving the shop opens the Dialog face with type 0.
		Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
	}

	@Override
	public void enterFun(int _option) {
		Option = _option;

		switch (Option) {
		// 返回
		case 0:
			exitFun();
			break;
		case 1:
			Data.instance.Face.Pays.ComeFace(Data.instance, 0);
			break;
		case 2:
			Data.instance.twosLuck.ComeFace();
			break;
		// buy one of the six items
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
			// Option 3 maps to item 0 and Option 8 to item 5, matching the order of names and
			// icons in render.
			int curIndex = Option - 3;
			int price = GameData.getItemUsePrice(curIndex);
			// A price equal to the current stone still buys the item. setStone is handed the
			// negative price, then the item count goes up by one, and the effect window shows the
			// name and the same asset path render uses for the icon.
			if (Data.getStone() >= price) {
				Data.setStone(-price);
				Data.playerItemData[curIndex]++;
				Data.instance.twosEffect.ComeFace(
						0,
						"恭喜您获得以下物品",
						new String[] { GameData.getItemName(curIndex) + "X1" },
						new String[] { "function/imIconItems" + curIndex
								+ ".png" });
			} else {
				// With too little stone nothing is changed, and a prompt window opens instead.
				Data.instance.twosTips.ComeFace("系统提示", "当前通宝不足，是否马上获得更多通宝？", 3,
						0);
			}
			break;
		}
	}

	@Override
	public void keyRelease(int pkey, MC st) {
		switch (pkey) {
		// UP and DOWN move between grid rows by two. The top row goes up to 0 and the bottom row
		// goes down to 0, while 0, 1 and 2 go to slot 3 in both directions.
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
			;
			break;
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
			;
			break;
		// LEFT and RIGHT step through all nine targets in index order and wrap around; for
		// example, LEFT from 0 lands on 8 and RIGHT from 8 lands on 0.
		case KEY.MY_KEY_LEFT:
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
		case KEY.MY_KEY_ENTER:
			enterFun(Option);
			break;
		}
	}
}
