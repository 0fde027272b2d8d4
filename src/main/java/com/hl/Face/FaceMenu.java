/*
 * Runs the game's title screen as a staged intro that then takes menu input. InitDatas(1) resets
 * the animation state and InitImage(2) loads the bitmaps and starts the music; show and
 * isRenderStart must both be true before render draws anything. Each upData call advances curFrame
 * from 0 to 5: title drop, title zoom, big-text slam with a screen shake, the figure's flight and
 * the button slide. render draws more layers as curFrame grows. Keys and touches move Option over
 * four buttons and call enterFun. While showHelp is set, all input goes to the FaceHelp overlay.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.KEY;
import com.hl.Util.MathUtils;
import com.hl.Util.MediaUtil;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.commdata.Global;
import com.hl.dsgldb.MC;

/**
 * 标题画面
 */
public class FaceMenu extends FaceBase{
	/**
	 * Each entry indexes a row of piFm, and each index repeats twice, so every cape frame stays up
	 * for two updates.
	 */
	private int piFs[];//皮丰动画索引
	/**
	 * Each row gives source x, y, width and height in the strip, followed by two more values
	 * passed to drawBitmapOfMatrix.
	 */
	private int[][] piFm;//皮丰图片坐标
	private int piFi;//皮丰索引
	private Bitmap imMcBack;
	private Bitmap imMcHand;
	private Bitmap imBtn0;//开启
	private Bitmap imBtn01;//关闭
	private Bitmap imBtn1;
	private Bitmap imBtnBackBig;//背景按钮
	private Bitmap imTextStory;//剧情模式
	private Bitmap imTextChangle;//闯关模式
	private Bitmap imMcWukong;//孙悟空
	private Bitmap imMcCloud;//云
	private Bitmap imMcPiFeng;//皮丰特效
	private Bitmap imText0;
	private Bitmap imText1;
	private Bitmap imText2;
	private Bitmap imText3;
	/**
	 * Vertical offset of the bottom buttons. In stage 4 it drops from 100 to 0 in steps of 25,
	 * which takes four updates.
	 */
	private int btnY;
	private float titleSf0;//标题文字缩放比例
	private int titleY;//标题纵坐标
	private float titleSf1;//孙悟空缩放比例
	/**
	 * Intro stage, from 0 to 5. render uses it to decide which layers to draw, and enterFun
	 * ignores input until it reaches 5.
	 */
	private int curFrame;//当前帧数
	/**
	 * One row per cloud, holding x, y and the leftward speed in pixels per update.
	 */
	private int[][] cloudData;//云数据
	private float cloudSf[];//云缩放
	private int titleX;//标题文字横坐标
	private float playerSf;
	/**
	 * Eleven points the figure steps through, one per update, in stage 3.
	 */
	private int[][] playerMoveXY;//孙悟空移动坐标
	private int moveFi;//孙悟空移动索引
	private FaceHelp Help;//帮助界面
	public boolean showHelp;//显示帮助
	/**
	 * Countdown in updates before the sign-in or online-reward check in stage 5. Once it is -1 the
	 * check is done or skipped, and enterFun accepts input.
	 */
	private int waitSignTime;
	/**
	 * 初始化数据
	 */
	@Override
	public void InitDatas(byte time) {
		// Only time 1 does any work.
		switch(time){
		case 1:
			Option=1;
			// Rows are x, y, width and height, used both for touch hit tests and for placing the
			// hand cursor. Index 0 toggles the music, 1 starts the story, 2 starts the challenge
			// mode and 3 opens help.
			btnPositionData=new int[][]{
					{99,649,138,140},{449,649,339,94},{830,649,339,94},{1181,649,138,140}
			};
			initSfArrData();
			Help=new FaceHelp();
			showHelp=false;
			waitSignTime=5;
			
			cloudData=new int[][]{};
			piFm=new int[][]{
					{0,0,621,205,0,0},
					{0,205,621,205,0,0},
					{0,410,621,205,0,0},
					{0,615,621,205,0,0},
					{0,820,621,205,0,0},
					{0,1025,621,205,0,0}
			};
			piFs=new int[]{0,0,1,1,2,2,3,3,4,4,5,5};
			piFi=0;
			cloudData=new int[4][3];
			cloudSf=new float[4];
			for(int i=0;i<cloudData.length;i++){
				cloudData[i][0]=MathUtils.ranNumInt(-100, 1380);
				cloudData[i][1]=MathUtils.ranNumInt(50, 330);
				cloudData[i][2]=MathUtils.ranNumInt(2, 3);
				cloudSf[i]=new float[]{0.5f,0.6f,0.7f,0.8f,0.9f,1.0f}[MathUtils.ranNumInt(0, 5)];
			}
			curFrame=0;
			// Starting values for the intro: the title begins above the screen, and the big text
			// begins at seven times its size.
			titleY=-190;
			titleSf0=0.1f;
			titleSf1=7.0f;
			titleX=-262;
			playerSf=0.1f;
			playerMoveXY=new int[][]{
					{981,259},{929,246},{808,230},{686,226},{553,227},{426,227},{324,270},{415,364},{506,417},{621,452},{743,465}
			};
			moveFi=0;
			btnY=100;
			isFreeEnd=false;
			isFreeStart=false;
			isRenderEnd=false;
			isRenderStart=false;
			show=false;
			break;
		}
	}

	/**
	 * 初始化图片
	 */
	@Override
	public void InitImage(byte time) {
		switch(time){
		case 2:
			imMcBack=TOOL.readBitmapFromAssetFile("uiMenu/imMcBack.jpg");
			imMcHand=TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
			imBtn0=TOOL.readBitmapFromAssetFile("uiMenu/imBtn0.png");
			imBtn01=TOOL.readBitmapFromAssetFile("uiMenu/imBtn01.png");
			imBtn1=TOOL.readBitmapFromAssetFile("uiMenu/imBtn1.png");
			imBtnBackBig=TOOL.readBitmapFromAssetFile("uiMenu/imBtnBackBig.png");
			imTextStory=TOOL.readBitmapFromAssetFile("uiMenu/imTextStory.png");
			imTextChangle=TOOL.readBitmapFromAssetFile("uiMenu/imTextChangle.png");
			imMcWukong=TOOL.readBitmapFromAssetFile("uiMenu/imMcWukong.png");
			imMcCloud=TOOL.readBitmapFromAssetFile("uiMenu/imMcCloud.png");
			imMcPiFeng=TOOL.readBitmapFromAssetFile("uiMenu/imMcPiFeng.png");
			imText0=TOOL.readBitmapFromAssetFile("uiMenu/imText0.png");
			imText1=TOOL.readBitmapFromAssetFile("uiMenu/imText1.png");
			imText2=TOOL.readBitmapFromAssetFile("uiMenu/imText2.png");
			imText3=TOOL.readBitmapFromAssetFile("uiMenu/imText3.png");
			MediaUtil.getDis().play(MediaUtil.music_back, true);
			// For entry type 3, the model panel opens at once and the sign-in check is skipped by
			// setting waitSignTime to -1.
			if(Intype==3){
				Data.instance.twosModel.ComeFace();//面板打开
				waitSignTime=-1;
			}
			isRenderStart=true;
			show=true;
			break;
		}
	}

	/**
	 * 释放类
	 */
	@Override
	public void FreeClass() {
		
	}
	@Override
	public void FreeDatas() {
		
	}
	/**
	 * 释放图片
	 */
	@Override
	public void FreeImage() {
		// If the last render has not finished, this only hides the screen and releases nothing.
		// Images are released only after a completed render, and isFreeStart keeps that from
		// running twice.
		if(!isRenderEnd){
			show=false;
		}else{
			if(!isFreeStart){
				isFreeStart=true;
				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
				TOOL.releaseImg(imMcBack);
				TOOL.releaseImg(imMcHand);
				TOOL.releaseImg(imBtn0);
				TOOL.releaseImg(imBtn01);
				TOOL.releaseImg(imBtn1);
				TOOL.releaseImg(imBtnBackBig);
				TOOL.releaseImg(imTextStory);
				TOOL.releaseImg(imTextChangle);
				TOOL.releaseImg(imMcWukong);
				TOOL.releaseImg(imMcCloud);
				TOOL.releaseImg(imMcPiFeng);
				TOOL.releaseImg(imText0);
				TOOL.releaseImg(imText1);
				TOOL.releaseImg(imText2);
				TOOL.releaseImg(imText3);
				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
				isFreeEnd=true;
			}
		}
	}
	/**
	 * 渲染画面
	 * @param g
	 * @param paint
	 * @param gameView
	 */
	@Override
	public void render(Canvas g, Paint paint, MC gameView) {
		if(!show||!isRenderStart) return;
		// Cleared while drawing and set again at the end, so FreeImage can tell whether a frame is
		// in progress.
		isRenderEnd=false;
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
		TOOL.drawBitmap(g, imMcBack, 0, shakeY, paint);
		for(int i=0;i<cloudData.length;i++){
			TOOL.drawBitmapSF(g, imMcCloud, cloudData[i][0], cloudData[i][1], 199, 67, cloudSf[i], paint);
		}
		// The order of these blocks sets the layering: clouds go under the title, the cape under
		// the figure, and the buttons over both.
		if(curFrame>=0){
			TOOL.drawBitmap(g, imText0, 379, titleY, paint);
		}
		if(curFrame>=2){
			TOOL.drawBitmap(g, imText3, titleX, 155, paint);
			TOOL.drawBitmapSF(g, imText2, 660, 161, 68, 40, titleSf0, paint);
		}
		if(curFrame>=1){
			TOOL.drawBitmapSF(g, imText1, 565, 160, 21, 22, titleSf0, paint);
		}
		if(curFrame>=4){
			TOOL.drawBitmapOfMatrix(g, imMcPiFeng, 580, offsetY+110, piFm[piFs[piFi]][0], piFm[piFs[piFi]][1], piFm[piFs[piFi]][2], piFm[piFs[piFi]][3], -20, piFm[piFs[piFi]][4], piFm[piFs[piFi]][5], paint);
		}
		if(curFrame>=3){
			TOOL.drawBitmapSF(g, imMcWukong, playerMoveXY[moveFi][0], playerMoveXY[moveFi][1]+offsetY, 180, 224, titleSf1, paint);
		}
		if(curFrame>=4){
			TOOL.drawBitmap(g, imBtn1, 1112, btnY+579, paint);
			TOOL.drawBitmap(g, imBtnBackBig, 280, btnY+602, paint);
			TOOL.drawBitmap(g, imBtnBackBig, 661, btnY+602, paint);
			TOOL.drawBitmap(g, imTextStory, 364, btnY+625, paint);
			TOOL.drawBitmap(g, imTextChangle, 748, btnY+625, paint);
			if(Data.isMusic==0){
				TOOL.drawBitmap(g, imBtn01, 32, btnY+579, paint);
			}else{
				TOOL.drawBitmap(g, imBtn0, 30, btnY+579, paint);
			}
		}
		// The hand cursor is hidden while any popup window is showing.
		if(!Data.instance.twosWindow.show&&!Data.instance.twosTips.show
				&&!Data.instance.twosCard.show&&!Data.instance.twosBuild.show
				&&!Data.instance.twosBox.show&&!Data.instance.twosLuck.show
				&&!Data.instance.twosLv.show&&!Data.instance.twosModel.show
				&&!Data.instance.twosWrite.show){
			if(curFrame>=5){
				TOOL.drawBitmap(g, imMcHand, btnPositionData[Option][0]+Data.instance.offsetY, btnPositionData[Option][1]+Data.instance.offsetY, paint);
			}
		}
		if(showHelp){
			Help.render(g, paint, Data.instance);
		}
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
		isRenderEnd=true;
	}
	
	//摇晃
	private int shakeY=0;
	private int shakeTime=0;
	public int offsetY;
	public int interval;
	/**
	 * A new shake starts only when none is running, so repeated calls do not extend it.
	 */
	public void setScreenShake(){
		if(shakeTime<=0){
			shakeY=10;
			shakeTime=20;
		}
	}
	private void updateScreenShake(){
		if(shakeTime>0)
		{			
			shakeTime--;
			// For 20 updates, shakeY alternates between 10 and 0.
			if(shakeTime%2==0){//震动
		        shakeY=0;
			}else{
				shakeY=10;
			}
		}else{
			// When no shake is running, the offset and counter are held at zero.
			shakeY=0;
			shakeTime=0;
		}
	}

	/**
	 * 刷新数据
	 */
	@Override
	public void upData(MC gameView) {
		switch(curFrame){
		case 0:
			// Starting at -190 and adding 38 each update, the title reaches 0 after five updates.
			titleY+=38;
			if(titleY>=0){
				titleY=0;
				curFrame++;
			}
			break;
		case 1:
			// The scale starts at 0.1 and is capped at 1.0 once it reaches or passes that value.
			titleSf0+=0.3f;
			if(titleSf0>=1.0f){
				titleSf0=1.0f;
				curFrame++;
			}
			break;
		case 2:
			// titleSf1 goes 7, 5, 3, 1. setScreenShake is called on every later update, but it
			// does not restart a shake that is still running.
			titleSf1-=2.0f;
			if(titleSf1<=1.0f){
				titleSf1=1.0f;
				setScreenShake();
			}
			// The text moves -262, -102, 58, 218, 378, then 538, which is clamped to 510 on the
			// fifth update. The scale hit 1.0 on the third update, so the stage advances here.
			titleX+=160;
			if(titleX>=510){
				titleX=510;
				if(titleSf1<=1.0f){
					curFrame++;
				}
			}
			break;
		case 3:
			playerSf+=0.1f;
			if(playerSf>=1.0f){
				playerSf=1.0f;
			}
			// moveFi runs from 1 to 10. The stage advances on the next update, once playerSf has
			// also reached 1.0.
			moveFi++;
			if(moveFi>playerMoveXY.length-1){
				moveFi=playerMoveXY.length-1;
				if(playerSf>=1.0f){
					curFrame++;
				}
			}
			break;
		case 4:
			btnY-=25;
			if(btnY<=0){
				btnY=0;
				curFrame++;
			}
			break;
		case 5:
			// Setting the value to -1 right after it reaches 0 makes the check below run only
			// once.
			if(waitSignTime>0){
				waitSignTime--;
				if(waitSignTime==0){
					waitSignTime=-1;
					// If the stored sign-in date differs from today, the sign-in window opens.
					// Otherwise the online-reward tip may open.
					if(!TOOL.equalString(Data.SignInDate,MathUtils.getCurrentDate())){//签到日期验证
						Data.instance.twosWrite.ComeFace();
					}else{
						if((Data.instance.gamePlayTime()/600)>=Data.onLineGetRewardTime){//在线奖励时间验证
							Data.instance.twosTips.ComeFace("在线奖励", "", 10, 0);
						}else{
							MathUtils.ranNumInt(0, 10);
						}
					}
				}
			}
			// This is a bob with a period of 2*FPS updates. offsetY rises while interval runs from
			// 1 to FPS and falls while it runs from FPS+1 to 2*FPS, so the net change is zero.
			interval++;
			if(interval<=Global.FPS){
				offsetY++;
			}else{
				offsetY--;
			}
			if(interval>=2*Global.FPS){
				interval=0;
			}
			break;
		}
		// The cape animation runs in every stage, wrapping from 11 back to 0.
		piFi++;
		if(piFi>piFs.length-1){
			piFi=0;
		}
		for(int i=0;i<cloudData.length;i++){
			cloudData[i][0]-=cloudData[i][2];
			// Once a cloud's right edge passes off the left side (199 is its drawn width), it
			// respawns to the right, between x 1479 and 1679, with a new height, speed and scale.
			if(cloudData[i][0]<-199){
				cloudData[i][0]=MathUtils.ranNumInt(1479, 1679);
				cloudData[i][1]=MathUtils.ranNumInt(50, 330);
				cloudData[i][2]=MathUtils.ranNumInt(2, 3);
				cloudSf[i]=new float[]{0.5f,0.6f,0.7f,0.8f,0.9f,1.0f}[MathUtils.ranNumInt(0, 5)];
			}
		}
		updateScreenShake();
		if(isFreeStart&&isRenderEnd){
			FreeImage();
		}
	}
	/**
	 * 进入界面处理——填入ComeFace
	 * @param _intype 进入界面类型
	 */
	@Override
	public void ComeFace(MC gameView,int _intype) {
		Intype=_intype;
		// Records the face that was current before the jump in eFace.
		eFace=FaceManager.CanvasIndex;
		gameView.Face.GotoFace(new int[]{1,1,1,2}, FaceManager.Face_Menu);//跳转
	}

	/**
	 * 键按下
	 */
	@Override
	public void keyPressed(int pkey, MC gameView) {
		
	}

	/**
	 * 键松开
	 */
	@Override
	public void keyRelease(int pkey, MC gameView) {
		// While help is shown, it takes every key.
		if(showHelp){
			Help.keyRelease(pkey, gameView);
		}else{
			switch (pkey) {
	        case KEY.MY_KEY_ENTER:
	        	enterFun(Option);//确认按钮
	            break;
	        case KEY.MY_KEY_UP:
	        case KEY.MY_KEY_LEFT:
	        	// The selection wraps around, so moving left from button 0 selects button 3.
	        	Option--;
	        	if(Option<0){
	        		Option=btnPositionData.length-1;
	        	}
	            break;
	        case KEY.MY_KEY_DOWN:
	        case KEY.MY_KEY_RIGHT:
	        	Option++;
	        	if(Option>btnPositionData.length-1){
	        		Option=0;
	        	}
	            break;
	        }
		}
	}

	/**
	 * 触摸按下
	 */
	@Override
	public void onTouchDown(float tx, float ty) {
		if(!showHelp){
			// downOption remembers which button the press landed on. onTouchUp fires the button
			// only if the release lands on that same button.
			downOption=-1;
			for(int i=0;i<btnPositionData.length;i++){
	        	if(TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0], btnPositionData[i][1], btnPositionData[i][2], btnPositionData[i][3])){
	        		Option=i;
	        		// The pressed button is shown at 0.9 scale until the touch is released.
	        		btn_sf[Option]=0.9f;
	        		SoundUtil.getDis().play(SoundUtil.sound_click, 0, 0, 1);
	        		downOption=Option;
	        		break;
	        	}
	        }
		}else{
			Help.onTouchDown(tx, ty);
		}
	}

	/**
	 * 触摸弹起
	 */
	@Override
	public void onTouchUp(float tx, float ty) {
		if(!showHelp){
			initSfArrData();
	        for(int i=0;i<btnPositionData.length;i++){
	        	if(TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0], btnPositionData[i][1], btnPositionData[i][2], btnPositionData[i][3])){
	        		Option=i;
	        		if(downOption==Option){
	        			enterFun(Option);//确认按钮
	        		}
	        		break;
	        	}
	        }
		}else{
			Help.onTouchUp(tx, ty);
		}
	}

	/*
	 * 触摸移动
	 */
	@Override
	public void onTouchMove(final float tx, final float ty) {
		if(showHelp){
			Help.onTouchMove(tx, ty);
		}
	}

	/**
	 * 帮助
	 * @param type
	 */
	private void faceHelp(int type){
		// The help overlay is initialised here by hand, calling its InitDatas and InitImage with
		// times 1 and 2, in the same order FaceMenu itself needs.
		Help.Intype=type;
		Help.InitDatas((byte)1);
		Help.InitImage((byte)2);
		showHelp=true;
	}
	
	/**
	 * 确认功能
	 */
	@Override
	public void enterFun(int _option) {
		// Input is ignored until the intro has finished and the sign-in check is done or skipped.
		if(curFrame<5||waitSignTime!=-1) return;
		Option=_option;
        switch(Option){
        case 0:
        	//开启or关闭音乐
    		Data.isSound=(Data.isSound==0)?1:0;
    		Data.isMusic=(Data.isMusic==0)?1:0;
    		if(Data.isMusic==0){
    			MediaUtil.getDis().pauseAll();
    		}else{
    			MediaUtil.getDis().play(MediaUtil.music_back, true);
    		}
        	break;
        case 1:
        	//开始剧情
        	GameData.curMode=0;
        	Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
        	break;
        case 2:
        	//开始闯关
        	if(Data.MaxLv>5){
            	GameData.curMode=1;
            	Data.instance.twosModel.ComeFace();
        	}else{
        		Data.instance.twosWarn.ComeFace("请先通关剧情模式第一章", 2, 0, 0);
        	}
        	break;
        case 3:
        	//开始帮助
        	faceHelp(0);
        	break;
        default:
        	break;
        }
	}
	/**
	 * 退出功能
	 */
	@Override
	public void exitFun() {
		// The back key closes help if it is open; otherwise it asks for confirmation before
		// exiting.
		if(showHelp){
			Help.exitFun();
		}else{
			//提示要退出吗？
			Data.instance.twosTips.ComeFace("系统提示", "是否决定退出游戏？（友情提示：明日登陆可获得丰厚奖励）", 2, 0);
		}
	}

}
