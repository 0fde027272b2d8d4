/*
 * Runs a step-by-step beginner tutorial as a single shared instance from getDis. showGuide loads
 * the step data and then the images, and the panel becomes visible only when the images are
 * loaded. Each key release moves to the next step; render draws that step's text and a hand
 * pointing at its screen position. After the last step the guide exits its face and the images can
 * be freed once a render pass has finished.
 */
package com.hl.Tooltip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceBase;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.dsgldb.MC;

public class FaceTwosGuide extends FaceBase {
	private int curStep;
	private Bitmap imMcHand;
	private Bitmap imMcTwosBack;
	private Bitmap imMcPeople;
	private static FaceTwosGuide guide;
	public boolean show = false;
	private String[] talkText;
	private int[][] positionPoint;

	/**
	 * Creates the single instance on first use and returns the same one afterwards.
	 */
	public static FaceTwosGuide getDis(){
		if(guide == null){
			guide =new FaceTwosGuide();
		}
		
		return guide;
	}
	
	public void showGuide(){
		InitDatas((byte)0);
		InitImage((byte)0);
	}
	
	@Override
	public void ComeFace(MC gameView, int _intype) {
		
	}

	@Override
	public void InitClass(byte time) {

	}

	@Override
	public void InitDatas(byte time) {
		show = true;
		curStep = 0;
		btnPositionData = new int[][]{
				{640, 350, 1280, 720}
		};
		
		initSfArrData();
		
		// talkText and positionPoint are read with the same step index, so both must keep the same
		// length (11 now). The first and last hand positions (-200, -200) lie off-screen, so those
		// steps show no hand.
		talkText = new String[]{
			"大圣，欢迎您的归来，下面我将为您介绍下游戏界面和操作，只有了解这些才能更好的进行战斗哦！",
			"大圣的生命值，受到攻击会损失生命值，生命值为0则游戏失败；温馨提示：使用道具（仙丹/蟠桃）可以补充生命值",
			"游戏计时器，规定时间内完成任务可获得游戏胜利，计时器归零则游戏失败",
			"操作面板：左右键控制角色移动，上键跳跃，下键(1键)切换技能/道具选项，ok键使用技能/道具",
			GameData.getSkillName(0)+":"+GameData.getSkillInfo(0)+"(解锁后才能使用哦)",
			GameData.getSkillName(1)+":"+GameData.getSkillInfo(1)+"(解锁后才能使用哦)",
			GameData.getSkillName(2)+":"+GameData.getSkillInfo(2)+"(解锁后才能使用哦)",
			GameData.getItemName(3)+":"+GameData.getItemInfo(3),
			GameData.getItemName(4)+":"+GameData.getItemInfo(4),
			GameData.getItemName(5)+":"+GameData.getItemInfo(5),
			"好了，介绍完毕，下面开始战斗吧！"
		};
		
		// 每一步指引手势所指的位置
		positionPoint = new int[][]{
			{-200, -200}, {142, 49}, {423, 49}, {350, 670}, {711, 663}, {813, 663}, {910, 663}, {1030, 663}, {1126, 663}, {1222, 663},{-200, -200}
		};
		
		isFreeEnd = false;
		isFreeStart = false;
		isRenderEnd = false;
		isRenderStart = false;
		// Keeps the guide hidden after loading data; InitImage turns it on only after the bitmaps
		// exist.
		show = false;
	}

	@Override
	public void InitImage(byte time) {
		imMcPeople = TOOL.readBitmapFromAssetFile("game/imMcPeople.png");
		imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
		imMcTwosBack = TOOL.readBitmapFromAssetFile("function/imMcTwosBack.png");
		isRenderStart = true;
		show = true;
	}

	@Override
	public void render(Canvas g, Paint paint, MC gameView) {
		if (show && isRenderStart) {
			isRenderEnd = false;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
			TOOL.drawBitmap(g, imMcTwosBack, 345, 147, paint);
			TOOL.drawBitmap(g, imMcPeople, 220, 183, paint);
			TOOL.drawText(g, "新手指引", 640, 215, 25, Paint.Align.CENTER, 0xFF533439, 255, paint);
			TOOL.paintString(g, talkText[curStep], 485, 280, 385, 0xFF533439, 20, 255, Paint.Align.LEFT, 5, paint);
			// Only the final step shows the start-game prompt instead of the continue prompt.
			if(curStep != talkText.length-1){
				TOOL.drawText(g, "按OK键继续", 890, 457, 20, Paint.Align.RIGHT, 0xFF533439, 255, paint);
			} else {
				TOOL.drawText(g, "按OK键开始游戏", 890, 457, 20, Paint.Align.RIGHT, 0xFF533439, 255, paint);
			}
			TOOL.drawBitmap(g, imMcHand, positionPoint[curStep][0]+Data.instance.offsetY, positionPoint[curStep][1]+Data.instance.offsetY, paint);
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
			isRenderEnd = true;
		}
	}

	@Override
	public void upData(MC gameView) {
		if (isFreeStart && isRenderEnd) {
			FreeImage();
		}
	}

	@Override
	public void keyRelease(int pkey, MC gameView) {
		// Key releases are ignored while hidden, passing the inherited Option value on.
		if (show) {
			enterFun(Option);
		}
	}

	@Override
	public void keyPressed(int pkey, MC gameView) {
		
	}

	@Override
	public void enterFun(int _option) {
		if (show) {
			curStep++;
			// With 11 texts, moving from step 10 gives 11, which is set back to 10 before exiting
			// so that render never indexes past the arrays.
			if(curStep > talkText.length - 1){
				curStep = talkText.length - 1;
				exitFun();
			}
		}
	}

	@Override
	public void exitFun() {
		show = false;
		ExitFace(Data.instance);
	}

	@Override
	public void FreeImage() {
		// Skips freeing until a render pass has finished, so bitmaps are not released mid-draw.
		if (!isRenderEnd) {
			show = false;
			return;
		}
		if (!isFreeStart) {
			isFreeStart = true;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
			TOOL.freeImg(imMcHand);
			TOOL.freeImg(imMcTwosBack);
			TOOL.freeImg(imMcPeople);
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
			isFreeEnd = true;
		}
	}	
}
