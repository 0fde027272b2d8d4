/*
 * Shows a modal VIP panel over a dimmed screen. It has a back button and an activate button; the
 * activate label switches on Data.playerVipLv and the price text comes from
 * GameData.getPayToken(14). ComeFace loads the panel through InitClass, InitDatas and InitImage,
 * and render draws it each frame, clearing and setting isRenderEnd around the drawing so FreeImage
 * can refuse to free bitmaps mid-draw. Keys and touches move Option between the two rows of
 * btnPositionData. enterFun either exits or opens the purchase window for item 14, unless VIP is
 * already active.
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

public class FaceTwosVip extends FaceBase{
	
	private	Bitmap			    imMcVipBack;
	private	Bitmap			    imBtnLvBack;
	private	Bitmap			    imTextMustGetVip;	//尚未激活VIP
	private	Bitmap			    imBtnBack;			
	private	Bitmap			    imTextHasGetVip;	//已激活VIP
	private	Bitmap				imMcHand;	
	
	@Override
	public void InitDatas(byte time)
	{
		// Starts with the activate button (index 1) selected; index 0 is the back button.
		Option = 1;
		// Four values per button, passed in order to TOOL.hitTestPoint1; the first two also place
		// the hand cursor, and row order must match the Option cases in enterFun.
		btnPositionData = new int[][]{{81 , 39 , 100 , 71},{640 , 557 , 120 , 65}};
		initSfArrData();
				
		// Clearing all four lifecycle flags and show here leaves InitImage, which runs after this
		// in LoadFace, as the step that makes the face visible.
		isFreeEnd = false;
		isFreeStart = false;
		isRenderEnd = false;
		isRenderStart = false;
		show = false;
	}
	
	@Override
	public void InitImage(byte time)
	{
		imMcVipBack = TOOL.readBitmapFromAssetFile("function/imMcVipBack.png");
		imBtnLvBack = TOOL.readBitmapFromAssetFile("function/imBtnLvBack.png");
		imTextMustGetVip = TOOL.readBitmapFromAssetFile("function/imTextMustGetVip.png");
		imBtnBack = TOOL.readBitmapFromAssetFile("function/imBtnBack.png");
		imTextHasGetVip = TOOL.readBitmapFromAssetFile("function/imTextHasGetVip.png");
		imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
		
		// render draws nothing until this is set, so the panel only appears once every bitmap
		// above has been read.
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
		// Bitmaps are freed only once the last render has completed; if a frame is mid-draw the
		// face is just hidden, which stops later render calls.
		if(!isRenderEnd)
		{
			show = false;
			return;
		}
		// Makes the release run at most once per load, so repeated ExitFace calls do not free the
		// same bitmaps twice.
		if(isFreeStart)
		{
			return;
		}
		isFreeStart = true;
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
							
		TOOL.freeImg(imMcVipBack);
		TOOL.freeImg(imBtnLvBack);
		TOOL.freeImg(imTextMustGetVip);
		TOOL.freeImg(imBtnBack);
		TOOL.freeImg(imTextHasGetVip);
		TOOL.freeImg(imMcHand);
		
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
	
	public void ComeFace()
	{
		// An already visible panel is not reloaded, so a second call does not reset Option or
		// reread the bitmaps.
		if(show)
		{
			return;
		}
		eFace = FaceManager.CanvasIndex;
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
		// Cleared before drawing and set again at the end so FreeImage can tell whether a frame is
		// in progress.
		isRenderEnd = false;
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
		TOOL.paintRect(g, 0, 0, 1280, 720, 0xff000000, 180, paint);
		
		TOOL.drawBitmap(g, imMcVipBack, 371, 92, paint);
		TOOL.drawText(g, "激活:"+""+GameData.getPayToken(14) +"元", 640, 634, 15, Paint.Align.CENTER,0xff783200, 255, paint);
		TOOL.drawBitmap(g, imBtnLvBack, 532, 540, paint);
		// Any VIP level above zero counts as activated and swaps the button label.
		if(Data.playerVipLv>0){
			TOOL.drawBitmap(g, imTextHasGetVip, 585, 552, paint);
		}else{
			TOOL.drawBitmap(g, imTextMustGetVip, 575, 550, paint);
		}
		TOOL.drawBitmap(g, imBtnBack, 30, 10, paint);
		
		// The hand cursor follows Option, drawn at the selected row's first two values plus
		// Data.instance.offsetY.
		TOOL.drawBitmap(g, imMcHand
				, btnPositionData[Option][0]+ Data.instance.offsetY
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
		
	}
	
	
	@Override
	public void enterFun(int _option)
	{
		// Stored first so a selection made by touch, which arrives through onTouchUp, is reflected
		// in Option too.
		Option = _option;
		switch(Option)
		{
			case 0:
				exitFun();
				break;
			case 1:
				// Already activated players get a short warning instead of a second purchase;
				// FaceTwosWarn places it at y 300 and turns color 0 into white.
				if(Data.playerVipLv>0){
					Data.instance.twosWarn.ComeFace("VIP特权已经激活", 2, 300, 0);
					return;
				}
				// Item 14 is the same index whose price render shows through getPayToken(14).
				TOOL.showTwosWindow(14,0);
				break;
			default:
				break;
		}
	}
	
	@Override
	public void exitFun()
	{
		show = false;
		ExitFace(Data.instance);
		cancelFun();
	}
	
	@Override
	public void ComeFace(MC front, int _intype)
	{
		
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
			// With only two buttons, every arrow key toggles between them. Enter confirms.
			case KEY.MY_KEY_UP:
			case KEY.MY_KEY_DOWN:
			case KEY.MY_KEY_LEFT:
			case KEY.MY_KEY_RIGHT:
				Option = Option==0?1:0;
				break;
			case KEY.MY_KEY_ENTER:
				SoundUtil.getDis().play(SoundUtil.sound_click, 0, 0, 1);
				enterFun(Option);
				break;
		}
	}
	
	@Override
	public void onTouchDown(float x , float y)
	{
		if(btnPositionData == null || btn_sf == null)
		{
			return;
		}
		for(int i=0; i<btnPositionData.length; i++)
		{
			if(TOOL.hitTestPoint1(x, y, btnPositionData[i][0],btnPositionData[i][1],btnPositionData[i][2],btnPositionData[i][3]))
			{
				Option = i;
				// Marks the pressed button with 0.9 in btn_sf and records it in downOption for
				// onTouchUp to compare.
				btn_sf[Option] = 0.9f;
				SoundUtil.getDis().play(SoundUtil.sound_click, 0, 0, 1);
				downOption = Option;
				return;
			}
		}
	}
	
	@Override
	public void onTouchMove(float x , float y)
	{
		
	}
	
	@Override
	public void onTouchUp(float x , float y)
	{
		if(btnPositionData == null || btn_sf == null)
		{
			return;
		}
		// Runs before the hit test, so it happens on every release, including ones that miss all
		// buttons.
		initSfArrData();
		for(int i=0; i<btnPositionData.length; i++)
		{
			if(TOOL.hitTestPoint1(x, y, btnPositionData[i][0],btnPositionData[i][1],btnPositionData[i][2],btnPositionData[i][3]))
			{
				Option = i;
				// A button fires only when released over the one it was pressed on; pressing back
				// (0) and releasing on activate (1) just moves Option to 1.
				if(downOption == Option)
				{
					enterFun(Option);
				}
				return;
			}
		}
	}
	
}
