/*
 * Shows a panel of three purchasable items plus a close slot. The panel slides down from above the
 * screen by raising curY toward 0 on each update. The selected slot's name, function and price
 * come from GameData lookups by index. Closing also resets the player's left, right and state
 * before leaving the face.
 */
package com.hl.Tooltip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import com.hl.Face.FaceBase;
import com.hl.Util.KEY;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.dsgldb.MC;

public class FaceTwosBuild extends FaceBase
{
	private Bitmap		imMcRankBack;
	private Bitmap		imMcItemIconBack;
	private Bitmap[]	imIconItem;
	private Bitmap		imMcItemInfoBack;
	private Bitmap		imTextItem;
	private Bitmap		imMcGameS;
	private Bitmap		imBtnClose;

	private Bitmap		imMcHand;

	/**
	 * This is the vertical offset applied to every drawn element. It starts at -720, one screen
	 * height above, and is clamped to 0.
	 */
	private int			curY;

	@Override
	public void InitClass(byte time)
	{
	}

	@Override
	public void InitDatas(byte time)
	{
		// Slots 0 to 2 are the items and slot 3 is the close button. The item rows also give the
		// size each icon backdrop is drawn at.
		btnPositionData = new int[][]
		// 物品位置数据(X,Y,宽,高)
		{
		{ 436, 304, 166, 143 },
		{ 638, 304, 166, 143 },
		{ 840, 304, 166, 143 },
		{ 950, 177, 56, 59 } };
		initSfArrData();
		Option = 0;
		curY = -720;
		// Every lifecycle flag is cleared here, so InitImage must run after this to make the panel
		// visible again. LoadFace keeps that order.
		isFreeStart = isFreeEnd = isRenderEnd = isRenderStart = show = false;
	}

	@Override
	public void FreeClass()
	{
	}

	@Override
	public void FreeDatas()
	{
	}

	@Override
	public void FreeImage()
	{
		// If a render is in progress, the face is only hidden. Any later render exits early
		// because show is false.
		if(!isRenderEnd)
		{
			show = false;
			return;
		}
		if(!isFreeStart)
		{
			isFreeStart = true;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
			TOOL.freeImg(imMcRankBack);
			TOOL.freeImg(imMcItemIconBack);
			TOOL.freeImg(imMcItemInfoBack);
			TOOL.freeImg(imMcGameS);
			TOOL.freeImg(imBtnClose);
			TOOL.freeImg(imTextItem);
			TOOL.freeImg(imMcHand);
			TOOL.freeImgArr(imIconItem);
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
			isFreeEnd = true;
		}
	}

	@Override
	public void InitImage(byte time)
	{
		imMcRankBack = TOOL.readBitmapFromAssetFile("imFunction/imMcRankBack.png");
		imMcItemIconBack = TOOL.readBitmapFromAssetFile("imLvinfo/imMcItemIconBack.png");
		imIconItem = new Bitmap[3];
		imIconItem[0] = TOOL.readBitmapFromAssetFile("imLvinfo/imIconItem0.png");
		imIconItem[1] = TOOL.readBitmapFromAssetFile("imLvinfo/imIconItem1.png");
		imIconItem[2] = TOOL.readBitmapFromAssetFile("imLvinfo/imIconItem2.png");
		imMcItemInfoBack = TOOL.readBitmapFromAssetFile("imLvinfo/imMcItemInfoBack.png");
		imMcGameS = TOOL.readBitmapFromAssetFile("imGame/imMcGameS.png");
		imBtnClose = TOOL.readBitmapFromAssetFile("imGame/imBtnClose.png");
		imTextItem = TOOL.readBitmapFromAssetFile("imGame/imTextItem.png");

		imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
		isRenderStart = true;
		show = true;
	}

	@Override
	public void render(Canvas g, Paint paint, MC faceGameView)
	{
		if(!show || !isRenderStart)
			return;
		isRenderEnd = false;
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
		// 绘制背景
		TOOL.drawBitmap(g, imMcRankBack, 286, curY + 75, paint);
		TOOL.drawBitmap(g, imTextItem, 551, curY + 83, paint);
		TOOL.drawBitmap(g, imMcGameS, 353, curY + 0, paint);
		TOOL.drawBitmap(g, imMcGameS, 856, curY + 0, paint);
		TOOL.drawBitmap(g, imBtnClose, 922, curY + 141, paint);
		TOOL.drawBitmap(g, imMcItemInfoBack, 414, curY + 415, paint);

		// Each backdrop is stretched to its slot size, while each icon is drawn at its own bitmap
		// size.
		for(int i = 0; i < 3; i++)
		{
			TOOL.drawBitmap(g, imMcItemIconBack, btnPositionData[i][0], curY + btnPositionData[i][1], btnPositionData[i][2], btnPositionData[i][3], paint);
			TOOL.drawBitmap(g, imIconItem[i], btnPositionData[i][0], curY + btnPositionData[i][1], imIconItem[i].getWidth(), imIconItem[i].getHeight(), paint);
		}

		// When the close slot is selected, the text shows item 0 so the info box is never empty.
		if(Option > 2)
		{
			renderText(g, 0, paint);
		}
		else
		{
			renderText(g, Option, paint);
		}
		TOOL.drawText(g, "小提示：确认键购买后可直接使用", 640, curY + 620, 20, Align.CENTER, 0xffcb4a08, 255, paint);
		TOOL.drawBitmap(g, imMcHand, btnPositionData[Option][0] + Data.instance.offsetY, btnPositionData[Option][1] + curY + Data.instance.offsetY, paint);
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
		isRenderEnd = true;
	}

	private void renderText(Canvas g, int index, Paint paint)
	{
		// index must be between 0 and 2. These three lines fill the info box below the icons.
		TOOL.drawText(g, "名称：" + GameData.getSkillName(index), 465, curY + 470, 17, Align.LEFT, 0xFFFFFFFF, 255, paint);
		TOOL.drawText(g, "功能：" + GameData.getSkillInfo(index), 465, curY + 500, 17, Align.LEFT, 0xFFFFFFFF, 255, paint);
		TOOL.drawText(g, "价格：" + GameData.getSkillUsePrice(index) + "通宝", 465, curY + 530, 17, Align.LEFT, 0xFFFFFFFF, 255, paint);
	}

	@Override
	public void upData(MC faceGameView)
	{
		if(show)
		{
			// Moving 150 per update from -720 gives -570, -420, -270, -120 and then 30, which is
			// clamped to 0. The panel settles on the fifth update.
			curY += 150;
			if(curY >= 0)
			{
				curY = 0;
			}
		}
		if(isFreeStart && isRenderEnd)
		{
			FreeImage();
		}
	}

	public void LoadFace()
	{
		InitClass((byte) 1);

		InitDatas((byte) 1);

		InitImage((byte) 1);
	}

	public void ComeFace()
	{
		LoadFace();
		show = true;
	}

	private void cancelFun()
	{
	}

	@Override
	public void enterFun(int _option)
	{
		// This switches on the Option field, not the argument. keyRelease passes Option, so the
		// two match. Only the close slot has an action here.
		switch(Option)
		{
		case 3:
			exitFun();
			break;
		}
	}

	@Override
	public void exitFun()
	{
		// The player's movement flags and state are cleared so the player does not keep walking
		// after the panel closes.
		Data.instance.Face.Game.player.isRight = false;
		Data.instance.Face.Game.player.isLeft = false;
		Data.instance.Face.Game.player.setState(0);
		show = false;
		ExitFace(Data.instance);
		cancelFun();
	}

	@Override
	public void ComeFace(MC faceGameView, int _intype)
	{
	}

	@Override
	public void keyPressed(int pkey, MC faceGameView)
	{
	}

	@Override
	public void keyRelease(int pkey, MC faceGameView)
	{
		// Enter confirms, back exits, up/left step back and down/right step forward. Option wraps
		// around all four slots.
		switch(pkey)
		{
		case KEY.MY_KEY_ENTER:
			enterFun(Option);
			break;
		case KEY.MY_KEY_BACK:
			exitFun();
			break;
		case KEY.MY_KEY_UP:
		case KEY.MY_KEY_LEFT:
			Option--;
			if(Option < 0)
			{
				Option = btnPositionData.length - 1;
			}
			break;
		case KEY.MY_KEY_DOWN:
		case KEY.MY_KEY_RIGHT:
			Option++;
			if(Option > btnPositionData.length - 1)
			{
				Option = 0;
			}
			break;
		}
	}
}
