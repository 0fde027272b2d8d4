package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.dsgldb.MC;

/**
 * <p>Title: FaceBase</p>
 */
public abstract class FaceBase {
	// 存放不同界面时，当前按钮选项
	public int Option;
	// 按钮数据坐标 起始x 起始y 宽度w 长度h
	public int[][] btnPositionData;
	// 界面父亲ID
	public byte eFace;
	// 进入的选项
	public int Intype;
	
	public int[][] btnHitData;
	// 按钮缩放比率数组
	public float[] btn_sf;
	public float downX,downY;
	// 是否显示对话框
	public boolean show = false;
	// 界面加载赋值是否结束
	public boolean isRenderStart = false;
	// 界面渲染时间是否结束
	public boolean isRenderEnd = false;
	// 界面释放赋值是否开始
	public boolean isFreeStart = false;
	// 界面释放赋值是否结束
	public boolean isFreeEnd = false;
	// 记录按钮按下时的选项
	public int downOption;
	// 记录按钮抬起时的选项
	public int upOption;

	// 界面类的实例化
	public void LoadFace(byte Faceid){		
		// 初始化界面类
		InitClass(Faceid);
		// 初始化数据
		InitDatas(Faceid);
		// 初始化图片
		InitImage(Faceid);
	}

	public void InitClass(byte Faceid) {
		
	}

	public abstract void InitImage(byte Faceid);

	public abstract void InitDatas(byte Faceid);

	/**
	 * Rebuilds the scale array to match the button count, with every button at 1.0 (unpressed). It
	 * does nothing while btnPositionData is null.
	 */
	public void initSfArrData() {
		if(btnPositionData!=null){
			btn_sf = new float[btnPositionData.length];
			for(int s=0;s<btn_sf.length;s++){
				btn_sf[s] = 1.0f;
			}
		}
	}
	/**
	 * 描绘按钮
	 * @param g
	 * @param im
	 * @param index 按钮索引0，1，2
	 */
	public void paintButton(Canvas g,Bitmap im,int index, Paint paint){
		TOOL.drawBitmap(g, im, btnPositionData[index][0],btnPositionData[index][1]
				,btnPositionData[index][2],btnPositionData[index][3], paint);
	}
	/**
	 * 描绘按钮
	 * @param g
	 * @param im
	 * @param index 按钮索引0，1，2
	 * @param px x偏移坐标
	 * @param py y偏移坐标
	 */
	public void paintButtonXy(Canvas g,Bitmap im,int index,int px,int py, Paint paint){
		TOOL.drawBitmap(g, im, btnPositionData[index][0]+px,btnPositionData[index][1]+py
				,btnPositionData[index][2],btnPositionData[index][3], paint);
	}
	/**
	 * 按钮缩放描绘
	 * @param g
	 * @param im
	 * @param index
	 * @param paint
	 */
	public void paintButtonSf(Canvas g,Bitmap im,int index,Paint paint){
		TOOL.drawBitmapSF(g, im,btnPositionData[index][0],btnPositionData[index][1]
				,btnPositionData[index][2]/2,btnPositionData[index][3]/2,btn_sf[index],paint);
	}
	
	public void onTouchDown(float event_x, float event_y) {
		if((btnPositionData==null)||(btn_sf==null)){
			return;
		}
		// A press that starts on no button fires nothing on release.
		downOption = -1;
		// The first rectangle containing the point wins, so with overlapping buttons the lower
		// index takes the press.
		for(int j=0;j<btnPositionData.length;j++){
			if(TOOL.hitTestPoint1(event_x, event_y,
					btnPositionData[j][0]
					, btnPositionData[j][1]
							, btnPositionData[j][2]
									, btnPositionData[j][3])==true) {
				Option = j;
				// The pressed button shrinks to 0.9 until onTouchUp rebuilds the scales.
				btn_sf[Option] = 0.9f;
				SoundUtil.getDis().play(SoundUtil.sound_click, 0, 0, 1);
				downOption = Option;
				break;
			}
		}
	}
	
	public void onTouchUp(float event_x, float event_y) {
		if((btnPositionData==null)||(btn_sf==null)){
			return;
		}
		// Scales are reset before hit testing so the pressed look clears even when the release
		// misses every button.
		initSfArrData();
		for(int j=0;j<btnPositionData.length;j++){
			if(TOOL.hitTestPoint1(event_x, event_y,
					btnPositionData[j][0]
					, btnPositionData[j][1]
							, btnPositionData[j][2]
									, btnPositionData[j][3])==true) {
				Option = j;
				// A press that starts on one button and ends on another does nothing.
				if(downOption==Option){
					enterFun(Option);
				}
				break;
			}
		}
	}
	
	public void onTouchMove(float event_x, float event_y) {
		
	}
	/**
	 * 绘制当前窗口
	 * @param g
	 * @param paint
	 * @param gameView
	 */
	public abstract void render(Canvas g, Paint paint, MC gameView);
	/**
	 * 进入界面
	 * @param gameView
	 * @param Intype
	 */
	public abstract void ComeFace(MC gameView, int Intype);
	/**
	 * 界面逻辑处理
	 * @param gameView
	 */
	public abstract void upData(MC gameView);
	/**
	 * 按键按下
	 * @param keyCode
	 * @param gameView
	 */
	public abstract void keyPressed(int keyCode, MC gameView);
	/**
	 * 按键抬起
	 * @param keyCode
	 * @param gameView
	 */
	public abstract void keyRelease(int keyCode, MC gameView);
	
	/**
	 * 退出加载界面
	 */
	public void ExitFace(MC gameView){
		// Hiding first makes render return early instead of drawing bitmaps that are about to be
		// released.
		show = false;
		// 释放图片
		FreeImage();
		// 释放数据
		FreeDatas();
		// 释放类
		FreeClass();
		System.gc();
	}
	/**
	 * 释放图片
	 */
	public abstract void FreeImage();
	/**
	 * 释放数据集
	 */
	public void FreeDatas(){
		
	}
	/**
	 * 释放类实例
	 */
	public void FreeClass(){
		
	}

	/**
	 * 进入当前选项功能
	 * @param option
	 */
	public abstract void enterFun(int option);
	/**
	 * 退出界面
	 */
	public abstract void exitFun();

	/**
	 * 隐藏此界面
	 */
	public void hideFace(){
		show = false;
		// 退出界面
		ExitFace(Data.instance);
	}

}
