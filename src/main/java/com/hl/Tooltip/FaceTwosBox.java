/*
 * Shows the daily sign-in dialog with three buttons: the daily reward, the second reward and
 * close. It tracks whether today's sign-in has been taken by comparing the stored sign-in date
 * with today. Load order is class, then data, then images. Render only draws after InitImage has
 * set show and isRenderStart. Freeing is deferred while a render is in progress, using the
 * isRenderEnd flag that render clears at its start and sets at its end.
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
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.dsgldb.MC;

public class FaceTwosBox extends FaceBase
{

	private Bitmap	imMcTwosBack;
	private Bitmap	imMcItemIconBack;
	private Bitmap	imMcIconGold1;
	private Bitmap	imMcVipBox;
	private Bitmap	imBtnBack;

	private Bitmap	imTextWrite;
	private Bitmap	imTextWriteVip;
	private Bitmap	imTextTitleWrite;
	private Bitmap	imMcHand;
	private Bitmap	imBtnClose;
	private Bitmap	imIconHasWrite;

	/**
	 * True when the stored sign-in date equals today's date. It is set again on every InitDatas
	 * and after a successful claim.
	 */
	private boolean	hasGet;

	public void LoadFace()
	{
		InitClass((byte) 1);
		InitDatas((byte) 1);
		InitImage((byte) 1);
	}

	@Override
	public void InitClass(byte time)
	{
	}

	@Override
	public void InitDatas(byte time)
	{
		// The cursor starts on the second button.
		Option = 1;
		// Each row is x, y, width and height: row 0 is the daily reward, row 1 is the second
		// reward, and row 2 is the close button.
		btnPositionData = new int[][]
		{
		{ 518, 512, 182, 85 },
		{ 755, 512, 182, 85 },
		{ 912, 280, 56, 59 } };
		initSfArrData();
		hasGet = TOOL.equalString(Data.SignInDate, MathUtils.getCurrentDate());
	}

	@Override
	public void InitImage(byte time)
	{
		imMcTwosBack = TOOL.readBitmapFromAssetFile("imLvinfo/imMcTwosBack.png");
		imBtnBack = TOOL.readBitmapFromAssetFile("imLvinfo/imBtnBack.png");

		imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
		imTextTitleWrite = TOOL.readBitmapFromAssetFile("uiMenu/imTextTitleWrite.png");
		imTextWriteVip = TOOL.readBitmapFromAssetFile("uiMenu/imTextWriteVip.png");
		imTextWrite = TOOL.readBitmapFromAssetFile("uiMenu/imTextWrite.png");

		imMcItemIconBack = TOOL.readBitmapFromAssetFile("imLvinfo/imMcItemIconBack.png");
		imMcIconGold1 = TOOL.readBitmapFromAssetFile("imShop/imMcIconGold1.png");

		imMcVipBox = TOOL.readBitmapFromAssetFile("uiMenu/imMcVipBox.png");
		imBtnClose = TOOL.readBitmapFromAssetFile("imGame/imBtnClose.png");
		imIconHasWrite = TOOL.readBitmapFromAssetFile("uiMenu/imIconHasWrite.png");
		isRenderStart = true;
		show = true;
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
		// If a render is in progress, the face is only hidden. The next render then returns at
		// once because show is false.
		if(!isRenderEnd)
		{
			show = false;
			return;
		}
		// isFreeStart makes the release run at most once per load.
		if(!isFreeStart)
		{
			isFreeStart = true;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
			TOOL.freeImg(imMcTwosBack);
			TOOL.freeImg(imBtnBack);
			TOOL.freeImg(imBtnClose);
			TOOL.freeImg(imTextTitleWrite);
			TOOL.freeImg(imMcItemIconBack);
			TOOL.freeImg(imMcIconGold1);
			TOOL.freeImg(imMcVipBox);
			TOOL.freeImg(imMcHand);
			TOOL.freeImg(imTextWriteVip);
			TOOL.freeImg(imTextWrite);
			TOOL.freeImg(imIconHasWrite);
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
			isFreeEnd = true;
		}
	}

	@Override
	public void render(Canvas g, Paint paint, MC faceGameView)
	{
		if(!show || !isRenderStart)
			return;
		isRenderEnd = false;
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");

		TOOL.drawRect(g, 0, 0, 1280, 720, Color.BLACK, 150, 1, paint);
		TOOL.drawBitmap(g, imMcTwosBack, 340, 193, paint);

		TOOL.drawBitmap(g, imTextTitleWrite, 557, 200, paint);

		TOOL.drawBitmap(g, imMcItemIconBack, 456, 301, paint);
		TOOL.drawBitmap(g, imMcItemIconBack, 670, 301, paint);

		TOOL.drawBitmap(g, imMcIconGold1, 487, 316, paint);
		TOOL.drawBitmap(g, imMcVipBox, 711, 332, paint);

		TOOL.drawText(g, "通宝500", 537, 455, 15, Align.CENTER, 0xffb44c06, 255, paint);
		TOOL.drawText(g, "通宝10000 体力10", 755, 455, 15, Align.CENTER, 0xffb44c06, 255, paint);

		TOOL.drawBitmapSF(g, imBtnBack, btnPositionData[0][0], btnPositionData[0][1], btnPositionData[0][2] / 2, btnPositionData[0][3] / 2, 0.7f, paint);
		TOOL.drawBitmapSF(g, imBtnBack, btnPositionData[1][0], btnPositionData[1][1], btnPositionData[1][2] / 2, btnPositionData[1][3] / 2, 0.7f, paint);

		TOOL.drawBitmap(g, imTextWrite, 480, 490, paint);
		TOOL.drawBitmap(g, imTextWriteVip, 700, 495, paint);

		TOOL.drawBitmap(g, imBtnClose, 884, 256, paint);

		// The overlay marks an entry that has already been claimed. Each column uses its own
		// condition.
		if(hasGet)
		{
			TOOL.drawBitmap(g, imIconHasWrite, 501, 343, paint);
		}
		if(vipHasWrite())
		{
			TOOL.drawBitmap(g, imIconHasWrite, 715, 343, paint);
		}
		// The hand sits 20 px right of the two reward buttons but flush on the close button, and
		// it moves vertically with the shared offsetY.
		TOOL.drawBitmap(g, imMcHand, btnPositionData[Option][0] + (Option != 2 ? 20 : 0), btnPositionData[Option][1] + Data.instance.offsetY, paint);
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
		isRenderEnd = true;
	}

	@Override
	public void upData(MC faceGameView)
	{
		if(isFreeStart && isRenderEnd)
		{
			FreeImage();
		}
	}

	public void ComeFace()
	{
		// This only reloads when the dialog is hidden, so calling it twice does not reload images
		// over live ones.
		if(show == false)
		{
			eFace = FaceManager.CanvasIndex;
			LoadFace();
			show = true;
		}
	}

	private void cancelFun()
	{
	}

	@Override
	public void enterFun(int _option)
	{
		Option = _option;
		switch(Option)
		{
		case 0:
			if(!hasGet)
			{
				// Claiming adds 500, shows the reward popup, stores today as the sign-in date and
				// counts one more sign-in. A second press on the same day falls to the warning
				// branch.
				Data.setStone(500);
				Data.instance.twosEffect.ComeFace(0, "恭喜您获得以下物品", new String[]
				{ "通宝500" }, new String[]
				{ "imShop/imMcIconGold1.png" });
				Data.SignInDate = MathUtils.getCurrentDate();
				hasGet = true;
				Data.SignInTime++;
			}
			else
			{
				Data.instance.twosWarn.ComeFace("系统提示：已经签到！", 1, 0, 0);
			}
			break;
		case 1:
			if(!vipHasWrite())
			{
				// An unclaimed second reward goes through window type 14 instead of being granted
				// here.
				TOOL.showTwosWindow(14, 0);
			}
			else
			{
				Data.instance.twosWarn.ComeFace("系统提示：已经签到！", 1, 0, 0);
			}
			break;
		case 2:
			exitFun();
			break;
		}
	}

	private boolean vipHasWrite()
	{
		// This is true after two or more sign-ins, or after one sign-in when today's has not been
		// taken. For example, SignInTime = 1 with hasGet true gives false.
		return Data.SignInTime >= 2 || Data.SignInTime >= 1 && !hasGet;
	}

	@Override
	public void exitFun()
	{
		show = false;
		ExitFace(Data.instance);
		cancelFun();
	}

	@Override
	public void ComeFace(MC faceGameView, int _intype)
	{
		// Unlike ComeFace(), this always reloads and also records the caller's Intype.
		eFace = FaceManager.CanvasIndex;
		LoadFace();
		show = true;
		Intype = _intype;
	}

	@Override
	public void onTouchMove(float tx, float ty)
	{
	}

	@Override
	public void keyRelease(int pkey, MC faceGameView)
	{
		// Enter confirms, back exits, up/left step back and down/right step forward. Option wraps
		// around the three buttons.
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

	@Override
	public void keyPressed(int pkey, MC faceGameView)
	{
	}

}
