/*
 * Shows a full-screen reward popup: a dark overlay, an effect image, a tip line and one to five
 * avatars with names under them. A caller starts it through ComeFace(id, tipText, names, urls),
 * which stores these in static fields, runs InitClass, InitDatas and InitImage in that order and
 * plays a reward sound. The popup closes on any key release, on a touch, or once upData has
 * counted more than Global.FPS frames. Images are released in FreeImage only after render has
 * finished a full pass.
 */
package com.hl.Tooltip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceBase;
import com.hl.Face.FaceManager;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.Global;
import com.hl.dsgldb.MC;

public class FaceTwosEffect extends FaceBase {
	private static String  tipText;
	private static String[] nameArr;
	private static String[] urlArr;
	/**
	 * One {x, y} backdrop corner per avatar, chosen in InitDatas from the number of names.
	 */
	private static int [][] positionArr;
	private static Bitmap imMcEffect;
	private static Bitmap imMcTwocIconBack;
	private static Bitmap[] imMc;
	private static int[][] imMcWH; //绘制图片 是的宽高
	private static int id;
	private static int showTime;
	
	@Override
	public void ComeFace(MC gameView, int _intype) {
	}
	
	@Override
	public void InitClass(byte time) {
		
	}
	
	@Override
	public void InitDatas(byte time) {
		// One button covering the whole 1280x720 screen, centred at 640,360.
		btnPositionData = new int[][] {
			{640, 360, 1280, 720}
		};
		int noY = 341;
		// 按人数排列头像位置
		switch(nameArr.length){
		case 1:
			positionArr = new int[][]{
					{556,noY}
				};
			break;
		case 2:
			positionArr = new int[][]{			          
					{446, noY}, {669, noY}
				};
			break;
		case 3:
			positionArr = new int[][]{
					{332,noY},{557,noY},{783,noY}
				};
			break;
		case 4:
			positionArr = new int[][]{
					{242,noY},{452,noY},{662,noY},{873,noY}
				};
			break;
		case 5:
			positionArr = new int[][]{
					{158,noY},{357,noY},{557,noY},{757,noY},{957,noY}
				};
			break;
		}
		// Resets the render and free flags so that a reopened popup does not reuse state left from
		// its last close.
		isFreeEnd = false;
		isFreeStart = false;
		isRenderEnd = false;
		isRenderStart = false;
		showTime = 0;
		show = false;
	}
	
	@Override
	public void InitImage(byte time) {
		imMcEffect = TOOL.readBitmapFromAssetFile("uiMenu/imMcEffect.png");
		imMcTwocIconBack = TOOL.readBitmapFromAssetFile("function/imMcTwocIconBack.png");
		// 头像
		imMcWH = new int[urlArr.length][2];
		imMc = new Bitmap[urlArr.length];
		// The avatar size is read once here so that render does not query each bitmap on every
		// frame.
		for (int i = 0; i < imMc.length; i++) {
			imMc[i] = TOOL.readBitmapFromAssetFile(urlArr[i]);
			imMcWH[i][0] = imMc[i].getWidth();
			imMcWH[i][1] = imMc[i].getHeight();
		}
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
		// If no render pass has finished, freeing now could release bitmaps still being drawn, so
		// the popup is only hidden.
		if (!isRenderEnd) {
			show = false;
			return;
		}
		if (!isFreeStart) {
			isFreeStart = true;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
			TOOL.freeImg(imMcEffect);
			TOOL.freeImg(imMcTwocIconBack);
			TOOL.freeImgArr(imMc);
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
			isFreeEnd = true;
		}
	}
	
	@Override
	public void render(Canvas g, Paint paint, MC gameView) {
		if (show && isRenderStart) {
			isRenderEnd = false;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
			// Returns before isRenderEnd is set again, so FreeImage keeps waiting while the gap
			// face is current.
			if(FaceManager.CanvasIndex == FaceManager.Face_Gaps){
				return;
			}
			// 背景
			TOOL.drawRect(g, 0, 0, 1280, 720, 0xFF000000, 230, 1, paint);
			TOOL.drawBitmap(g, imMcEffect,  375, 40, paint);
			TOOL.drawText(g, tipText, 640, 260, 30, Paint.Align.CENTER, 0xFFFFFF00, 0xFF, paint);
			// Each avatar and name is placed from the backdrop's midpoint; the name sits 100 px
			// below that point.
			for(int k = 0; k < positionArr.length; k++){
				// 头像背景 
				TOOL.drawBitmap(g, imMcTwocIconBack, positionArr[k][0] , positionArr[k][1], paint);
				// 头像
				TOOL.drawBitmap(g, imMc[k], positionArr[k][0] + imMcTwocIconBack.getWidth() / 2, positionArr[k][1] + imMcTwocIconBack.getHeight() / 2, imMcWH[k][0], imMcWH[k][1], paint);
				// 姓名
				TOOL.drawText(g, nameArr[k], positionArr[k][0] +imMcTwocIconBack.getWidth() / 2, positionArr[k][1] + imMcTwocIconBack.getHeight() / 2 + 100, 25, Paint.Align.CENTER, 0xFFFFFF00, 0xFF, paint);
			}
			
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
			isRenderEnd = true;
		}
	}
	
	@Override
	public void upData(MC gameView) {
		if (show) {
			showTime++;
			// showTime counts update ticks while shown, so the popup closes on the first tick
			// after it passes Global.FPS.
			if(showTime > Global.FPS){
				showTime = 0 ;
				enterFun(0);
			}
		}

		// FreeImage runs from here only after it has already started once and a render pass has
		// finished.
		if (isFreeStart && isRenderEnd) {
			FreeImage();
		}
	}
	
	@Override
	public void keyRelease(int pkey, MC gameView) {
		enterFun(0);
	}
	
	@Override
	public void keyPressed(int pkey, MC gameView) {
	}
	
	@Override
	public void onTouchDown(float tx, float ty) {
		enterFun(0);
	}
	
	@Override
	public void onTouchMove(float tx, float ty) {
	}
	
	@Override
	public void enterFun(int _option) {
		switch (id) {
			case 0:
				break;
		}
		exitFun();
	}
	
	@Override
	public void exitFun() {
		// Only the max-VIP-level message also closes the twosCard face.
		if(TOOL.equalString(tipText, "恭喜您VIP等级升至满级")){
			Data.instance.twosCard.exitFun();
		}
		show = false;
		ExitFace(Data.instance);
		cancelFun();
	}
	
	private void cancelFun() {
	}
	
	public void LoadFace(){
		InitClass((byte) 1);
		InitDatas((byte) 1);
		InitImage((byte) 1);
	}
	
	public void ComeFace(int _id, String _tipText, String[] _name, String[] _url) {
		// Ignores a new request while a popup is showing, so its static text and avatar data are
		// not replaced mid-display.
		if (!show) {
			// 类型
			id = _id;
			tipText = _tipText;
			nameArr = _name;
			urlArr = _url;
			LoadFace();
			show = true;
			SoundUtil.getDis().play(SoundUtil.sound_reward, 0, 0, 1);
		}
	}
}
