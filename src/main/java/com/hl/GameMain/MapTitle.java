/*
 * Turns one of two fixed string layouts into a grid of tile codes, choosing by whether the level
 * is a gold level, then draws every solid cell in view with a tile image chosen by level number.
 * initData must run before initImage, which reads the mapID that initData sets, and both must run
 * before render or getMapIndexEnabled. render picks its cells with the same passability test that
 * bodies call, so what blocks movement and what is painted agree. setScreenShake starts a vertical
 * jolt that update advances and render applies to every tile.
 */
package com.hl.GameMain;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;
import com.hl.commdata.GameData;

/**
 * The level's 60 px tile grid: mapData[line][row], line = world y / 60, row = world x / 60. It
 * answers which world points a body may pass and draws the solid tiles with the view offset.
 */
public class MapTitle {
	/**
	 * Codes per cell: 0 air, 1 ground, 21 coin, 22 peach. getMapIndexEnabled treats every code
	 * other than 0, 21 and 22 as solid.
	 */
	public int[][] mapData;
	public int mapTotalLine;
	public int mapTotalRow;
	private Bitmap imMcTitle;
	private int mapID;
	
	/**
	 * Pixels added to every tile's drawn y, either 0 or 10; shakeTime counts the shaking frames
	 * left.
	 */
	private int shakeY;
	private int shakeTime;

	// One string per tile line, one character per tile: '0' air, '1' ground, 'c' a coin (21)
	// and 'p' a peach (22). Line 9 is the ground surface (world y 540); the block on line 8 over
	// columns 25–48 is the raised ground (foot line 480) between x 1450 and 2980.
	private static final String[] mapNormal = {
		"000000000000000000000000000000000000000000000000000000000000000000000000000",
		"000000000000000000000000000000000000000000000000000000000000000000000000000",
		"000000000000000000000000000000000000000000000000000000000000000000000000000",
		"000000000000000000000000000000000000000000000000000000000000000000000000000",
		"000000000000000000000000000000000000000000000000000000000000000000000000000",
		"000000000000000000000000000000000000000000000000000000000000000000000000000",
		"000000000000000000000000000000000000000000000000000000000000000000000000000",
		"000000000000000000000000000000000000000000000000000000000000000000000000000",
		"000000000000000000000000011111111111111111111111100000000000000000000000000",
		"111111111111111111111111111111111111111111111111111111111111111111111111111",
		"111111111111111111111111111111111111111111111111111111111111111111111111111",
		"111111111111111111111111111111111111111111111111111111111111111111111111111",
	};

	// Gold levels: coins on lines 7 and 8 are collected walking, peaches on line 4 by a jump.
	private static final String[] mapGold = {
		"000000000000000000000000000000000000000000000000000000000000000000000000000",
		"000000000000000000000000000000000000000000000000000000000000000000000000000",
		"000000000000000000000000000000000000000000000000000000000000000000000000000",
		"000000000000000000000000000000000000000000000000000000000000000000000000000",
		"000000000000p000000000000000000p00000000000000000p000000000000000000p000000",
		"000000000000000000000000000000000000000000000000000000000000000000000000000",
		"000000000000000000000000000000000000000000000000000000000000000000000000000",
		"000000000000000000000000ccccc0000000000000ccccc0000000000000ccccc0000000000",
		"00000ccccc0000000ccccc0000000000000ccccc0000000000000ccccc00000000000000000",
		"111111111111111111111111111111111111111111111111111111111111111111111111111",
		"111111111111111111111111111111111111111111111111111111111111111111111111111",
		"111111111111111111111111111111111111111111111111111111111111111111111111111",
	};

	public void initData() {
		// The tile image follows the background: levels 1–5 use 0, 6–10 use 1, and so on.
		mapID = (GameData.curLv-1)/5;
		String[] map = GameData.goldLv() ? mapGold : mapNormal;
		mapTotalLine = map.length;
		// Both layouts have 12 strings, so the grid always has 12 lines. The width comes from the
		// first string, so a shorter later string would make charAt throw.
		mapTotalRow = map[0].length();
		mapData = new int[mapTotalLine][mapTotalRow];
		for(int i = 0; i < mapTotalLine; i++){
			for(int j = 0; j < mapTotalRow; j++){
				char c = map[i].charAt(j);
				// Digits become their own value, so '1' gives 1, and any digit other than 0 would
				// also block.
				mapData[i][j] = c == 'c' ? 21 : c == 'p' ? 22 : c - '0';
			}
		}
	}

	public void initImage() {
		// With curLv 7, mapID is (7-1)/5 = 1, and the file read is imMap/imMcTitle1.png.
		imMcTitle = TOOL.readBitmapFromAssetFile("imMap/imMcTitle"+mapID+".png");
	}

	public void render(Canvas g,Paint paint) {
		// Only the columns inside the 1280 px view are drawn.
		int startRow = -GameData.getScreenX()/60;
		// getScreenX is negative once the view scrolls right. At -600, columns 10 to
		// min((600+1280)/60, last) = 31 are drawn, and the min keeps endRow inside mapData.
		int endRow = Math.min((-GameData.getScreenX()+1280)/60, mapTotalRow-1);
		for(int i = 0; i < mapTotalLine; i++){
			for(int j = startRow; j <= endRow; j++){
				if(!getMapIndexEnabled(j*60, i*60)){
					// World to screen: the view offsets, gameMapPY and shakeY are added, so a
					// shake moves all the ground together.
					TOOL.drawBitmap(g,imMcTitle,j*60+GameData.getScreenX(),i*60+GameData.getScreenY()+GameData.gameMapPY+shakeY, paint);
				}
			}
		}
	}

	public void update() {
		// Shakes in step with MapBack: alternates 0 and 10 px each frame for 20 frames.
		if(shakeTime>0){
			shakeTime--;
			// From 20 the count goes to 19 (odd, 10 px), then 18 (0 px), and so on down to 0,
			// which is even and leaves the ground at rest.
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

	public void setScreenShake(){
		// Ignored while a shake is already running.
		if(shakeTime<=0){
			shakeY = 10;
			shakeTime = 20;
		}
	}

	/**
	 * True where a body may pass at the world point (x, y): air and the reward markers 21 and 22.
	 * Above the grid is open, at or below its bottom is solid, and left or right of it the edge
	 * column holds.
	 */
	public boolean getMapIndexEnabled(int x, int y) {
		if(y<0){
			return true;
		}
		int line = y/60;
		if(line>=mapTotalLine){
			return false;
		}
		int row = x<0 ? 0 : Math.min(x/60, mapTotalRow-1);
		int value = mapData[line][row];
		return value==0 || value==21 || value==22;
	}

	public int getMapWidth() {
		return mapTotalRow*60;
	}

	public int getMapHeight() {
		return mapTotalLine*60;
	}

	public void freeImage() {
		// initImage has to load the image again before the next render.
		TOOL.releaseImg(imMcTitle);
	}
}
