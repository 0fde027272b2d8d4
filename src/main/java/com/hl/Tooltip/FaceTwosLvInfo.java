package com.hl.Tooltip;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceBase;
import com.hl.dsgldb.MC;

// COMPILE SKELETON: to be written (issue 5)
public class FaceTwosLvInfo extends FaceBase {
	public void ComeFace() {}
	public void jumpFun() {}
	@Override public void InitImage(byte Faceid) {}
	@Override public void InitDatas(byte Faceid) {}
	@Override public void render(Canvas g, Paint paint, MC gameView) {}
	@Override public void ComeFace(MC gameView, int Intype) {}
	@Override public void upData(MC gameView) {}
	@Override public void keyPressed(int keyCode, MC gameView) {}
	@Override public void keyRelease(int keyCode, MC gameView) {}
	@Override public void FreeImage() {}
	@Override public void enterFun(int option) {}
	@Override public void exitFun() {}
}
