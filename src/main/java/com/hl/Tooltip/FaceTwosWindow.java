/*
 * Shows a purchase confirmation dialog for a numbered item. ComeFace stores the title,
 * description, id, price and ets value, then loads the icon matching the id and makes the dialog
 * visible. render draws the panel, icon and two buttons, with a hand cursor on the one held in
 * Option. enterFun either starts payment through GameData.startPay(id, ets) or closes the dialog,
 * and closing without paying runs cancelFun. Bitmaps are released behind the same isRenderEnd and
 * isFreeStart guards, so nothing is freed mid-draw.
 */
package com.hl.Tooltip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceBase;
import com.hl.Face.FaceManager;
import com.hl.Util.KEY;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.dsgldb.MC;

public class FaceTwosWindow extends FaceBase{
	
	private	Bitmap			    imMcTwosBack;
	private	Bitmap			    imBtnBack;			
	private	Bitmap				imMcHand;	
	private	Bitmap				imBtnEnter;	
	private	Bitmap				imBtnCancle;	
	private	Bitmap				imMcItemIconBack;	
	private	Bitmap				imMcIcon;	
	public 	int					id ;
	public 	int					ets ;
	public 	int					price ;
	private	int					width;
	private int					height;
	
	public	String	  			titleText;
	public	String				infoText;
		
	@Override
	public void InitDatas(byte time)
	{
		// Defaults to the confirm button (index 1); index 0 is the close button at the panel's top
		// right.
		Option = 1;
		btnPositionData = new int[][]{{862 , 165 , 70 , 62},{640 , 430 , 216 , 59}};
		initSfArrData();
				
		isFreeEnd = false;
		isFreeStart = false;
		isRenderEnd = false;
		isRenderStart = false;
		show = false;
	}
	
	@Override
	public void InitImage(byte time)
	{
		imMcTwosBack = TOOL.readBitmapFromAssetFile("function/imMcTwosBack.png");
		imBtnBack = TOOL.readBitmapFromAssetFile("function/imBtnLvBack.png");
		imBtnEnter = TOOL.readBitmapFromAssetFile("function/imTextOK.png");
		imBtnCancle = TOOL.readBitmapFromAssetFile("function/imBtnClose.png");
		imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
		imMcItemIconBack = TOOL.readBitmapFromAssetFile("function/imMcTwocIconBack.png");
		
		// Ids 0 to 5 share the gold icon and 6 to 17 each load their own; any other id leaves
		// imMcIcon as it was.
		switch(id){
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
			 imMcIcon =TOOL.readBitmapFromAssetFile("function/imIconGold.png");
			 break;
		case 6:
			 imMcIcon = TOOL.readBitmapFromAssetFile("uiMenu/imIconQi.png");
			 break;
		case 7:
			 imMcIcon = TOOL.readBitmapFromAssetFile("uiMenu/imIconQiUp.png");
			 break;
		case 8:
			 imMcIcon = TOOL.readBitmapFromAssetFile("pet/imIconPet0.png");
			 break;
		case 9:
			 imMcIcon = TOOL.readBitmapFromAssetFile("pet/imIconPet1.png");
			 break;
		case 10:
			 imMcIcon = TOOL.readBitmapFromAssetFile("pet/imIconPet2.png");
			 break;
		case 11:
			 imMcIcon = TOOL.readBitmapFromAssetFile("pet/imIconPet3.png");
			 break;
		case 12:
			 imMcIcon = TOOL.readBitmapFromAssetFile("pet/imIconPet4.png");
			 break;
		case 13:
			 imMcIcon = TOOL.readBitmapFromAssetFile("uiMenu/imIconPay9.png");
			 break;
		case 14:
			 imMcIcon = TOOL.readBitmapFromAssetFile("uiMenu/imIconPay18.png");
			 break;
		case 15:
			 imMcIcon = TOOL.readBitmapFromAssetFile("uiMenu/imIconPay17.png");
			 break;
		case 16:
			 imMcIcon = TOOL.readBitmapFromAssetFile("uiMenu/imIconPay12.png");
			 break;
		case 17:
			 imMcIcon = TOOL.readBitmapFromAssetFile("uiMenu/imIconPay8.png");
			 break;
		}
		// Read from the icon so render can draw it at its own size; with no icon they keep their
		// previous values.
		if(imMcIcon!=null){
			width = imMcIcon.getWidth();
			height = imMcIcon.getHeight();
		}
		isRenderStart = true;
		show = true;
	}
	
	@Override
	public void InitClass(byte time)
	{
	}
	
	@Override
	public void FreeImage()
	{
		// Bitmaps are freed only after a completed render; otherwise the dialog is just hidden.
		if(!isRenderEnd)
		{
			show = false;
			return;
		}
		if(isFreeStart)
		{
			return;
		}
		isFreeStart = true;
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
							
		TOOL.freeImg(imMcTwosBack);
		TOOL.freeImg(imBtnBack);
		TOOL.freeImg(imMcHand);
		TOOL.freeImg(imBtnEnter);
		TOOL.freeImg(imBtnCancle);
		TOOL.freeImg(imMcItemIconBack);
		TOOL.freeImg(imMcIcon);
		
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
		isFreeEnd = true;
	}
	
	@Override
	public void FreeDatas()
	{
	}
	
	@Override
	public void FreeClass()
	{
	}
	
	public void LoadFace()
	{
		InitClass((byte) 1);
		InitDatas((byte) 1);
		InitImage((byte) 1);
	}
	
	public void ComeFace(String _titleText,String _infoText, int _id, int _price, int _ets)
	{
		if(show)
		{
			return;
		}
		// Stored before LoadFace because InitImage reads id to choose the icon.
		eFace = FaceManager.CanvasIndex;
		titleText = _titleText;
		infoText = _infoText;
		id = _id;
		price = _price;
		ets = _ets;
		LoadFace();
		show = true;
	}
	
	@Override
	public void ExitFace(MC front)
	{
		FreeImage();
		FreeDatas();
		FreeClass();
	}
	
	@Override
	public void render(Canvas g, Paint paint, MC front)
	{
		if(!(show && isRenderStart))
		{
			return;
		}
		isRenderEnd = false;
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
		TOOL.drawRect(g, 0, 0, 1280, 720, 0xff000000, 150, 1, paint);
		
		TOOL.drawBitmap(g, imMcTwosBack, 345, 141, paint);
		TOOL.drawText(g, titleText, 640, 210, 25, Paint.Align.CENTER, 0xff823700, 255, paint);
		TOOL.drawBitmap(g, imMcItemIconBack, 580, 234, paint);
		TOOL.drawBitmap(g, imMcIcon, 640, 294,width,height, paint);
		TOOL.drawText(g, infoText, 640, 380, 20, Paint.Align.CENTER, 0xff872c0a, 255, paint);
		TOOL.drawBitmap(g, imBtnCancle, 827, 148, paint);
		TOOL.drawBitmap(g, imBtnBack, 532, 401, paint);
		TOOL.drawBitmap(g, imBtnEnter, 605, 414, paint);
		
		// The cursor sits 20 pixels right of the selected button's first position value.
		TOOL.drawBitmap(g, imMcHand
				, btnPositionData[Option][0]+ 20
				, btnPositionData[Option][1]+ Data.instance.offsetY
				, paint);
		
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
		isRenderEnd = true;
	}
	
	
	@Override
	public void upData(MC front)
	{
		if(!(isFreeStart && isRenderEnd))
		{
			return;
		}
		FreeImage();
	}
	
	private void cancelFun()
	{
		// Only id 17 has a cancel action: closing that dialog without paying sets the game state
		// to 3.
		switch(id)
		{
		case 17:
			Data.instance.Face.Game.setGameState(3);
			break;
		}
	}
	
	
	@Override
	public void enterFun(int _option)
	{
		// Branches on the field Option; keyRelease sets it before calling, so the choice matches
		// the highlighted button.
		if(Option == 1)
		{
			// A confirmed purchase leaves through ExitFace directly and skips cancelFun, so the
			// id-17 state change happens only on cancel.
			GameData.startPay(id,ets);
			show = false;
			ExitFace(Data.instance);
		}else
		{
			exitFun();
		}
	}
	
	@Override
	public void exitFun()
	{
		// show is cleared before cancelFun and ExitFace, so render stops drawing the dialog from
		// the next frame.
		show = false;
		cancelFun();
		ExitFace(Data.instance);
	}
	
	@Override
	public void keyPressed(int pkey , MC front)
	{
	
	}
	
	@Override
	public void keyRelease(int pkey, MC front)
	{
		switch(pkey)
		{
		case KEY.MY_KEY_UP:
		case KEY.MY_KEY_DOWN:
		case KEY.MY_KEY_LEFT:
		case KEY.MY_KEY_RIGHT:
			// Arrow keys toggle between the two buttons. Enter confirms the one selected.
			Option = Option==0?1:0;
			break;
		case KEY.MY_KEY_ENTER:
			SoundUtil.getDis().play(SoundUtil.sound_click, 0, 0, 1);
			enterFun(Option);
			break;
		}
	}
	
	
	@Override
	public void ComeFace(MC gameView, int _intype) {
		
	}
	@Override
	public void onTouchMove(float x, float y) {
		
	}
}
