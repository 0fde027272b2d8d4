package com.hl.GameMain;

import android.graphics.Canvas;
import android.graphics.Paint;

// COMPILE SKELETON: to be written (issue 4)
public class MapTitle {
	public int[][] mapData = new int[12][75];
	public int mapTotalLine = 12;
	public int mapTotalRow = 75;
	public void initData() {}
	public void initImage() {}
	public void render(Canvas g, Paint paint) {}
	public void update() {}
	public void freeImage() {}
	public void setScreenShank() {}
	public boolean getMapIndexEnabled(int x, int y) { return y < 540; }
	public int getMapWidth() { return mapTotalRow * 60; }
	public int getMapHeight() { return mapTotalLine * 60; }
}
