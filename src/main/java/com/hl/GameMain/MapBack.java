/*
 * Draws a level's background: a fixed back image, plus a foreground strip drawn twice side by side
 * and scrolled at a tenth of the camera position. Both layers share a vertical shake offset.
 * initData picks mapID, and initImage must run after it because the asset names use mapID.
 */
package com.hl.GameMain;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;
import com.hl.commdata.GameData;

public class MapBack {
	private Bitmap imMcMap;
	private Bitmap imMcMapUp;
	private int mapID;
	private int moveX;
	private int upY;
	
	private int shakeY;
	private int shakeTime;

	public MapBack() {
		mapID = 0;
		shakeY = 0;
		shakeTime = 0;
	}

	public void initData() {
		// Every five levels share a map: curLv 1..5 gives 0 and 6..10 gives 1.
		mapID = (GameData.curLv-1)/5;
		moveX = 0;
	}

	public void initImage() {
		imMcMap = TOOL.readBitmapFromAssetFile("imMap/imMcMap"+mapID+".jpg");
		imMcMapUp = TOOL.readBitmapFromAssetFile("imMap/imMcMapUp"+mapID+".png");
		// Puts the strip's bottom edge on the 720 px screen bottom.
		upY = 720-imMcMapUp.getHeight();
	}

	public void render(Canvas g,Paint paint) {
		TOOL.drawBitmap(g,imMcMap,0,0+shakeY, paint);
		TOOL.drawBitmap(g,imMcMapUp,0+moveX,upY+shakeY, paint);
		TOOL.drawBitmap(g,imMcMapUp,0+moveX+1280,upY+shakeY, paint);
	}

	public void update() {
		// The offset is wrapped only once it is above 1280, so the second copy at +1280 covers the
		// gap left by the first.
		moveX = GameData.getScreenX()/10;
		if(moveX>1280){
			moveX %=1280;
		}
		updateScreenShake();
	}

	public void setScreenShake(){
		// A request is ignored while a shake is running, so it does not restart.
		if(shakeTime<=0){
			shakeY = 10;
			shakeTime = 20;
		}
	}
	
	private void updateScreenShake(){
		if(shakeTime>0){
			shakeTime--;
			// Over 20 ticks the offset alternates between 10 and 0 px, then settles at 0.
			if(shakeTime%2==0){
				shakeY = 0;
			}else{
				shakeY = 10;
			}
		}else{
			shakeY = 0;
			shakeTime = 0;
		}
	}
	
	public void freeImage() {
		TOOL.releaseImg(imMcMap);
		TOOL.releaseImg(imMcMapUp);
	}
}
