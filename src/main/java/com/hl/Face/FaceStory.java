/*
 * Plays a story sequence: five full-screen images (pages 0 to 4), then a black page where three
 * text lines scroll up, and finally opens the menu face. Pages advance on any key release or when
 * the update timer runs out. InitDatas resets the flags and scroll position, and InitImage type 2
 * loads the images, starts the story music and turns on show and isRenderStart. FreeImage releases
 * the images only after a render has finished.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import com.hl.Util.MediaUtil;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.Global;
import com.hl.dsgldb.MC;

public class FaceStory extends FaceBase{
	private Bitmap imMcStory[];
	private int curPage,textY,curTime;
	@Override
	public void FreeClass() {
	}
	@Override
	public void FreeDatas() {
	}
	@Override
	public void FreeImage() {
		// Freeing waits until a render has completed, so a draw never uses released bitmaps; if a
		// render is still running, the screen is just hidden.
		if (isRenderEnd) {
			if (!isFreeStart) {
				isFreeStart = true;
				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
				TOOL.releaseImgArr(imMcStory);
				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
				isFreeEnd = true;
			}
		} else {
			show = false;
		}
	}
	@Override
	public void InitClass(byte type) {
		switch(type){
		case 1:
			break;
		}
	}
	@Override
	public void InitDatas(byte type) {
		switch(type){
		case 1:
			Option = 0;
			btnPositionData = new int[][] { { 640,365, 1280, 720 } };
			initSfArrData();
			// Scroll start for the final page: the first text line is drawn at textY+193, so 463
			// at first and 193 once textY reaches 0.
			textY = 270;
			isFreeEnd = isFreeStart = isRenderEnd = isRenderStart = show = false;
			break;
		}
	}
	@Override
	public void InitImage(byte type) {
		switch(type){
		case 2:
			imMcStory = new Bitmap[5];
			for(int i=0;i<imMcStory.length;i++){
				imMcStory[i] = TOOL.readBitmapFromAssetFile("uiMenu/imMcStory"+i+".jpg");
			}
			// The music is started with looping enabled, once the images have loaded.
			MediaUtil.getDis().play(MediaUtil.music_story, true);//音乐闭包-播放
			isRenderStart = true;
			show = true;
			break;
		}
	}
	@Override
	public void ComeFace(MC gameView, int i) {
		Intype = i;
		gameView.Face.GotoFace(new int[] {1,1,1,2}, FaceManager.Face_Story);
	}
	@Override
	public void render(Canvas g, Paint paint, MC gameView) {
		if(show){
		if(isRenderStart){
		isRenderEnd = false;
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
		// curPage keeps counting past 4, so the else branch covers every later page.
		if(curPage<=4){
			TOOL.drawBitmap(g, imMcStory[curPage], 0, 0, paint);
		}else{
			TOOL.drawRect(g,0,0, 1280, 720, Color.BLACK, 255, 1, paint);
			
			TOOL.drawText(g, "紫霞被牛魔王带哪去了？",640, textY+193, 51, Align.CENTER, Color.WHITE, 255, paint);
			TOOL.drawText(g, "悟空归来后又将怎么做？",640, textY+293, 51, Align.CENTER, Color.WHITE, 255, paint);
			TOOL.drawText(g, "故事现在才刚刚开始...",640, textY+393, 51, Align.CENTER, Color.WHITE, 255, paint);
			// Covers y 460 to 720 after the text is drawn, so each line is hidden until it scrolls
			// above y 460; the first line, starting at 463, appears after one step.
			TOOL.drawRect(g,0, 460, 1280, 260, Color.BLACK, 255, 1, paint);
		}
		if(curPage>4){
			// On the text page the continue hint shows only after scrolling has finished.
			if(textY==0){
				TOOL.drawRoundRect(g, 1058, 690, 222, 30, 5, 5, Color.WHITE, 200, 0, paint);
				TOOL.drawText(g, "按OK键继续",1169, 716, 25, Align.CENTER, Color.BLACK, 255, paint);
			}
		}else{
			TOOL.drawRoundRect(g, 1058, 690, 222, 30, 5, 5, Color.WHITE, 200, 0, paint);
			TOOL.drawText(g, "按OK键继续",1169, 716, 25, Align.CENTER, Color.BLACK, 255, paint);
		}
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
		isRenderEnd = true;
		}
		}
	}
	@Override
	public void upData(MC gameView) {
		curTime++;
		// Advances a page after Global.FPS*4+1 updates; a key press does not reset this counter.
		if(curTime>Global.FPS*4){
			curTime = 0;
			this.enterFun(Option);
		}
		if(curPage>4){
			// Six pixels per update, so 270 reaches 0 after 45 updates.
			textY-=6;
			if(textY<0){
				textY = 0;
			}
		}
		// Calls FreeImage again once both flags are set.
		if(isFreeStart&&isRenderEnd){
			FreeImage();
		}
	}
	@Override
	public void enterFun(int option) {
		curPage++;
		// textY only drops while curPage > 4, so the menu opens only on a press after the text
		// page has fully scrolled.
		if(textY<=0){
			Data.instance.Face.Menu.ComeFace(Data.instance,0);
		}
	}
	@Override
	public void exitFun() {
	}
	@Override
	public void keyPressed(int pkey, MC gameView) {
	}
	@Override
	public void keyRelease(int pkey, MC gameView) {
		// Every key release advances, whatever the key.
		this.enterFun(Option);
	}
}
