/*
 * Drives the chapter and level-select screen: six pages of five level markers on a map, a top bar
 * with currency counters and an online-reward timer, and a bottom row of ten feature buttons that
 * each open another face or popup through Data.instance. ComeFace hands control to the face
 * manager. After that, InitDatas (Time 1) picks the page holding the highest unlocked level, and
 * InitImage (Time 2) loads the bitmaps and enables drawing. Each tick, upData advances animations,
 * rebuilds the red-mark flags and may open a timed popup, while render draws from curPage, Option
 * and btnPositionData. Keys, taps and horizontal drags move Option or the page, and in the end
 * call enterFun, which acts on the chosen entry.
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
import com.hl.dsgldb.MC;

public class FaceDialogue extends FaceBase {
	/**
	 * Counts how many times InitDatas(1) has run on this instance; only the fourth run schedules
	 * the popup handled in upData.
	 */
	private int inTime;
	private int curPage;//当前页
	private int totalPage;//总页数
	private Bitmap imBtnAdd;
	private Bitmap imBtnBack;
	private Bitmap imBtn[];
	private Bitmap imIconGold;//左边的钱币符号
	private Bitmap imIconOnline;//右边的闹钟
	private Bitmap imIconRed;//红色叹号
	private Bitmap imIconJ;//左右箭头
	private Bitmap imIconStar0;//白星
	private Bitmap imIconStar1;//红星
	private Bitmap imIconTl;//图1
	private Bitmap imMcBigBack;//大背景
	private Bitmap imMcBigRect;//选择地图背景
	private Bitmap imMcGoldBack;//金币背景
	private Bitmap imMcHand;//手
	private Bitmap imMcMapBack[];//地图背景集合
	private Bitmap imMcNum;//123数字图集
	private Bitmap imMcQi;//最大关卡木匾
	private Bitmap imMcTitleBack;//选择关卡木匾
	private Bitmap imMcVipEffect;//vip动画
	private Bitmap imIconNpc[];//通关木牌上要显示的关底boss图标集合
	/**
	 * Width and height of each boss icon, read once at load so render can center the icon over its
	 * level box.
	 */
	private int[][] iconBossWH;//通关木牌上要显示的关底boss图标的宽高集合
	private boolean showP;//是否进入关卡弹出福神界面
	private int showPTime;//进入关卡弹出福神界面时间
	private int star[][];//木牌上星星的xy位置
	/**
	 * Entry delay that starts at 200 and drops by 40 per upData (200, 160, 120, 80, 40, 0), so it
	 * reaches 0 after five ticks; enterFun ignores every action until then.
	 */
	private int slideOffsetY;
	
	/**
	 * Frame order for the five-frame effect strip; upData advances frameIndex through it and wraps
	 * to 0.
	 */
	private int frameSequence[];//帧序列
	private int frameIndex;//帧序列下标 
	/**
	 * One flag per bottom button: a 1 at index i draws the red mark on btnPositionData entry i+9.
	 * Rebuilt from scratch on every upData.
	 */
	private int redState[];
	
	public void InitClass(byte Time){
		 switch(Time){
		 }
	 }
	public void InitDatas(byte Time){
		 switch(Time){
		 case 1:
			 // Opens on the page of the highest unlocked level, with focus on its marker. Example:
			 // MaxLv 7 gives page 6/5 = 1 and Option 6%5+4 = 5, the second marker, which shows
			 // level 1*5+5-3 = 7.
			 curPage = (Data.MaxLv-1)/5;
			 totalPage = 6;
			 Option = ((Data.MaxLv-1)%5+4);
				setBtnPositionData();
			 	slideOffsetY = 200;
			 	star = new int[][]{
							{-39,22},
							{-13,22},
							{13,22}
						};
				// The counter is not reset here, so the popup comes only on the fourth entry;
				// showPTime 2 makes it open on the second upData after that entry.
				inTime++;
				showP = false;
				if(inTime == 1){
					showP = false;
				}else if(inTime == 4){	
					showP = true;
					showPTime = 2;
				}else{
					showP = false;
				}
				frameSequence = new int[]{0,1,2,3,4};
				frameIndex = 0;
				redState = new int[10];
				
				// Lifecycle flags are cleared so render stays idle until InitImage sets
				// isRenderStart and show again.
				isFreeEnd = false;
				isFreeStart = false;
				isRenderEnd = false;
				isRenderStart = false;
				show = false;
			 break;
		 }
	}
	/**
	 * Rebuilds the 19 boxes {x, y, width, height} for curPage: 0-3 are the top bar, 4-8 the five
	 * level markers (the only entries that differ between pages), and 9-18 the bottom row. A
	 * curPage outside 0-5 leaves the previous array in place, so this must run again whenever
	 * curPage changes, as setPage does.
	 */
	private void setBtnPositionData(){
		switch(curPage){
		case 0:
			btnPositionData = new int[][]{
					{80, 38,100,71},//关闭按钮
					{820,43, 62,62},//兑换按钮
					{1138,43, 62,62},//一段小按钮
					{1231,40, 89,65},//多段小按钮
					{234,201, 55,69},//关卡1
					{295,471, 55,69},//关卡2
					{577,295, 55,69},//关卡3
					{697,451, 55,69},//关卡4
					{869,251, 55,69},//关卡5
					{104,658,107,91},//成就
					{216,655,107,97},//任务
					{328,648,115,112},//超值礼包
					{440,648,115,112},//福利
					{552,648,115,112},//抽卡
					{751,648,115,112},//商店
					{862,648,115,112},//切换出战
					{973,648,115,112},//宠物商店
					{1085,648,115,112},//排行榜
					{1196,648,115,112},//冒泡
			};
			break;
		case 1:
			btnPositionData = new int[][]{
					{80, 38,100,71},//关闭按钮
					{820,43, 62,62},//兑换按钮
					{1138,43, 62,62},//一段小按钮
					{1231,40, 89,65},//多段小按钮
					{187,287, 55,69},//关卡1
					{377,366, 55,69},//关卡2
					{598,440, 55,69},//关卡3
					{652,251, 55,69},//关卡4
					{932,393, 55,69},//关卡5
					{104,658,107,91},//成就
					{216,655,107,97},//任务
					{328,648,115,112},//超值礼包
					{440,648,115,112},//福利
					{552,648,115,112},//抽卡
					{751,648,115,112},//商店
					{862,648,115,112},//切换出战
					{973,648,115,112},//宠物商店
					{1085,648,115,112},//排行榜
					{1196,648,115,112},//冒泡
			};
			break;
		case 2:
			btnPositionData = new int[][]{
					{80, 38,100,71},//关闭按钮
					{820,43, 62,62},//兑换按钮
					{1138,43, 62,62},//一段小按钮
					{1231,40, 89,65},//多段小按钮
					{212,451, 55,69},//关卡1
					{435,338, 55,69},//关卡2
					{627,278, 55,69},//关卡3
					{772,403, 55,69},//关卡4
					{905,283, 55,69},//关卡5
					{104,658,107,91},//成就
					{216,655,107,97},//任务
					{328,648,115,112},//超值礼包
					{440,648,115,112},//福利
					{552,648,115,112},//抽卡
					{751,648,115,112},//商店
					{862,648,115,112},//切换出战
					{973,648,115,112},//宠物商店
					{1085,648,115,112},//排行榜
					{1196,648,115,112},//冒泡
			};
			break;
		case 3:
			btnPositionData = new int[][]{
					{80, 38,100,71},//关闭按钮
					{820,43, 62,62},//兑换按钮
					{1138,43, 62,62},//一段小按钮
					{1231,40, 89,65},//多段小按钮
					{309,491, 55,69},//关卡1
					{470,331, 55,69},//关卡2
					{637,427, 55,69},//关卡3
					{836,378, 55,69},//关卡4
					{797,246, 55,69},//关卡5
					{104,658,107,91},//成就
					{216,655,107,97},//任务
					{328,648,115,112},//超值礼包
					{440,648,115,112},//福利
					{552,648,115,112},//抽卡
					{751,648,115,112},//商店
					{862,648,115,112},//切换出战
					{973,648,115,112},//宠物商店
					{1085,648,115,112},//排行榜
					{1196,648,115,112},//冒泡
			};
			break;
		case 4:
			btnPositionData = new int[][]{
					{80, 38,100,71},//关闭按钮
					{820,43, 62,62},//兑换按钮
					{1138,43, 62,62},//一段小按钮
					{1231,40, 89,65},//多段小按钮
					{193,431, 55,69},//关卡1
					{420,248, 55,69},//关卡2
					{755,290, 55,69},//关卡3
					{611,426, 55,69},//关卡4
					{965,211, 55,69},//关卡5
					{104,658,107,91},//成就
					{216,655,107,97},//任务
					{328,648,115,112},//超值礼包
					{440,648,115,112},//福利
					{552,648,115,112},//抽卡
					{751,648,115,112},//商店
					{862,648,115,112},//切换出战
					{973,648,115,112},//宠物商店
					{1085,648,115,112},//排行榜
					{1196,648,115,112},//冒泡
			};
			break;
		case 5:
			btnPositionData = new int[][]{
					{80, 38,100,71},//关闭按钮
					{820,43, 62,62},//兑换按钮
					{1138,43, 62,62},//一段小按钮
					{1231,40, 89,65},//多段小按钮
					{376,452, 55,69},//关卡1
					{410,290, 55,69},//关卡2
					{726,225, 55,69},//关卡3
					{972,348, 55,69},//关卡4
					{752,434, 55,69},//关卡5
					{104,658,107,91},//成就
					{216,655,107,97},//任务
					{328,648,115,112},//超值礼包
					{440,648,115,112},//福利
					{552,648,115,112},//抽卡
					{751,648,115,112},//商店
					{862,648,115,112},//切换出战
					{973,648,115,112},//宠物商店
					{1085,648,115,112},//排行榜
					{1196,648,115,112},//冒泡
			};
			break;
		}
		initSfArrData();
	}
	public void InitImage(byte Time){
		 switch(Time){
		case 2:
			// Ten bottom-row images whose indexes line up with the ten fixed draw calls in render.
			imBtn = new Bitmap[10];
			for(int i = 0;i<imBtn.length;i++){
				imBtn[i] = TOOL.readBitmapFromAssetFile("function/imBtn"+i+".png");
			}
			imBtnAdd = TOOL.readBitmapFromAssetFile("function/imBtnAdd.png");
			imBtnBack = TOOL.readBitmapFromAssetFile("function/imBtnBack.png");
			imIconGold = TOOL.readBitmapFromAssetFile("function/imIconGold.png");
			imIconOnline = TOOL.readBitmapFromAssetFile("function/imIconOnline.png");
			imIconJ = TOOL.readBitmapFromAssetFile("function/imIconJ.png");
			imIconNpc = new Bitmap[6];
			iconBossWH = new int[6][2];
			// Each boss icon's size is stored beside it in iconBossWH at the same index, one per
			// chapter page.
			for(int i = 0;i<imIconNpc.length;i++){
				imIconNpc[i] = TOOL.readBitmapFromAssetFile("function/imIconNpc"+i+".png");
				iconBossWH[i][0] = imIconNpc[i].getWidth();
				iconBossWH[i][1] = imIconNpc[i].getHeight();
			}
			imIconStar0 = TOOL.readBitmapFromAssetFile("function/imIconStar0.png");
			imIconStar1 = TOOL.readBitmapFromAssetFile("function/imIconStar1.png");
			imIconTl = TOOL.readBitmapFromAssetFile("function/imIconTl.png");
			imMcBigBack = TOOL.readBitmapFromAssetFile("function/imMcBigBack.jpg");
			imMcBigRect = TOOL.readBitmapFromAssetFile("function/imMcBigRect.png");
			imMcGoldBack = TOOL.readBitmapFromAssetFile("function/imMcGoldBack.png");
			imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
			imMcMapBack = new Bitmap[6];
			for(int i = 0;i<imMcMapBack.length;i++){
				imMcMapBack[i] = TOOL.readBitmapFromAssetFile("function/imMcMapBack"+i+".jpg");
			}
			imMcNum = TOOL.readBitmapFromAssetFile("function/imMcNum.png");
			imMcTitleBack = TOOL.readBitmapFromAssetFile("function/imMcTitleBack.png");
			imMcQi = TOOL.readBitmapFromAssetFile("function/imMcQi.png");
			imMcVipEffect = TOOL.readBitmapFromAssetFile("function/imMcVipEffect.png");
			imIconRed = TOOL.readBitmapFromAssetFile("function/imIconRed.png");
			
			// Background music starts looping on every load. An Intype of 1 passed to ComeFace
			// opens the luck popup at once.
			MediaUtil.getDis().play(MediaUtil.music_back, true);
			if(Intype == 1){
				Data.instance.twosLuck.ComeFace();
			}
			// Set last, after all loads, so render starts only once the bitmaps are assigned.
			isRenderStart = true;
			show = true;
			 break;
		 }
	}
	
	public void FreeClass(){
		
	}
	public void FreeDatas(){
		
	}
	public void FreeImage(){
		// While a render has not finished, images are not released; the face is hidden instead, so
		// the next render returns at once, and the release needs a later call.
		if(!isRenderEnd){
			show = false;//不显示
			return;
		}
		// isFreeStart stops a second call from releasing the same bitmaps twice.
		if(isFreeStart)
			return;
		isFreeStart = true;
		TOOL.OutPut( ">>>>>>>>>>>>>>>>>>>free Start");
		TOOL.releaseImg(imBtnAdd);
		TOOL.releaseImg(imBtnBack);
		TOOL.releaseImg(imIconGold);
		TOOL.releaseImg(imIconJ);
		TOOL.releaseImg(imIconStar0);
		TOOL.releaseImg(imIconStar1);
		TOOL.releaseImg(imIconTl);
		TOOL.releaseImg(imMcBigBack);
		TOOL.releaseImg(imMcBigRect);
		TOOL.releaseImg(imMcGoldBack);
		TOOL.releaseImg(imMcNum);
		TOOL.releaseImg(imMcTitleBack);
		TOOL.releaseImg(imMcHand);
		TOOL.releaseImg(imIconOnline);
		TOOL.releaseImg(imMcQi);
		TOOL.releaseImg(imMcVipEffect);
		TOOL.releaseImg(imIconRed);
		TOOL.releaseImgArr(imMcMapBack);
		TOOL.releaseImgArr(imIconNpc);
		TOOL.releaseImgArr(imBtn);
		TOOL.OutPut( ">>>>>>>>>>>>>>>>>>>free End");
		isFreeEnd = true;
	}
	
	public void render(Canvas g,Paint p,MC Mc){
		if(!show)return;
		if(!isRenderStart)return;
		// Cleared here and set again at the end, so FreeImage can tell whether a frame is still
		// being drawn.
		isRenderEnd = false;//设置为绘图未结束
		TOOL.OutPut( ">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
		TOOL.drawBitmap(g, imMcBigBack, 0, 0, p);
		
		TOOL.drawBitmap(g, imBtn[0], 50, 614, p);
		TOOL.drawBitmap(g, imBtn[1], 162, 608, p);
		TOOL.drawBitmap(g, imBtn[2], 274, 614, p);
		TOOL.drawBitmap(g, imBtn[3], 387, 606, p);
		TOOL.drawBitmap(g, imBtn[4], 508, 613, p);
		TOOL.drawBitmap(g, imBtn[5], 695, 594, p);
		TOOL.drawBitmap(g, imBtn[6], 807, 614, p);
		TOOL.drawBitmap(g, imBtn[7], 919, 607, p);
		TOOL.drawBitmap(g, imBtn[8], 1031, 613, p);
		TOOL.drawBitmap(g, imBtn[9], 1143, 612, p);
		// redState index i maps to bottom entry i+9. The mark sits 30 px to the right of and 30 px
		// above that entry's corner.
		for(int i = 0;i<redState.length;i++){//有红！
			if(redState[i]==1){
				TOOL.drawBitmap(g, imIconRed, btnPositionData[(i+9)][0]+30, btnPositionData[(i+9)][1]-30, p);
			}
		}
		// The effect strip holds five frames side by side, each width/5 wide, and the source x is
		// the frame number times the frame width. Example: a 500 px strip at frame 3 copies x 300
		// to 400. The same frame is drawn at three spots.
		TOOL.paintImage(g, imMcVipEffect, 276, 608, frameSequence[frameIndex] * (imMcVipEffect.getWidth() / 5), 0, imMcVipEffect.getWidth() / 5, imMcVipEffect.getHeight(), p);	
		TOOL.paintImage(g, imMcVipEffect, 388, 608, frameSequence[frameIndex] * (imMcVipEffect.getWidth() / 5), 0, imMcVipEffect.getWidth() / 5, imMcVipEffect.getHeight(), p);	
		TOOL.paintImage(g, imMcVipEffect, 500, 608, frameSequence[frameIndex] * (imMcVipEffect.getWidth() / 5), 0, imMcVipEffect.getWidth() / 5, imMcVipEffect.getHeight(), p);	

		// While the level popup is open, the map panel is replaced by a black layer at alpha 150
		// over the whole 1280x720 screen.
		if(Mc.twosLv.show){
			TOOL.drawRect(g, 0, 0, 1280, 720, 0xff000000, 150, 1, p);
		}else{
			TOOL.drawBitmap(g, imMcBigRect, 97, 85, p);
			TOOL.drawBitmap(g, imMcTitleBack, 172, 77, p);
			TOOL.drawBitmap(g, imMcMapBack[curPage], 138, 158, p);
			TOOL.drawText(g, new String[]{
					"第一章 大圣归来",
					"第二章 东海风云",
					"第三章 智斗铁扇",
					"第四章 大闹天庭",
					"第五章 斗战诸佛",
					"最终章 西行再启",
			}[curPage], 360, 115, 25, Paint.Align.CENTER, 0xff783300, 255, p);
			
			// The left arrow appears on every page but the first, and the mirrored right arrow (x
			// scale -1) on every page but the last; offsetY shifts the two in opposite directions.
			if(curPage!=0)
				TOOL.drawBitmap(g, imIconJ, 50+Data.instance.offsetY, 307, p);
			if(curPage!=totalPage-1)
				TOOL.drawBitmapScale(g, imIconJ, 1151-Data.instance.offsetY, 307,-1,1, p);
			for(int i = 0;i<5;i++){
				int btnIndex = i+4;
				// lvIndex is zero-based and indexes starLv: slot i on page p is level p*5+i+1.
				int lvIndex = curPage*5+i;
				// A marker and its stars are drawn only for unlocked levels (level number lvIndex+1 up
				// to MaxLv). The fifth slot on each page uses the chapter's boss icon.
				if(lvIndex+1 <= Data.MaxLv){
					if(i==4){
						// The boss icon is centered on the box's x, with its bottom at the box's
						// vertical middle. Example: page 0 box (869,251,55,69) with an 80x100 icon
						// gives left 829 and top 251+34-100 = 185.
						TOOL.drawBitmap(g, imIconNpc[curPage], 
								btnPositionData[btnIndex][0]-iconBossWH[curPage][0]/2, 
								btnPositionData[btnIndex][1]+btnPositionData[btnIndex][3]/2-iconBossWH[curPage][1], 
								p);
					}else{
						TOOL.drawBitmap(g, imMcQi, 
								btnPositionData[btnIndex][0], btnPositionData[btnIndex][1], btnPositionData[btnIndex][2],btnPositionData[btnIndex][3],p);
					}
					
					// Three stars per level, red for each earned star and white for the rest, so
					// starLv 2 draws red, red, white. Positions come from star plus 10 px down.
					for(int j =0;j<3;j++){
						if(Data.starLv[lvIndex]>j){
							TOOL.drawBitmap(g, imIconStar1, btnPositionData[btnIndex][0]+star[j][0], btnPositionData[btnIndex][1]+star[j][1]+10, p);
						}else{
							TOOL.drawBitmap(g, imIconStar0, btnPositionData[btnIndex][0]+star[j][0], btnPositionData[btnIndex][1]+star[j][1]+10, p);
						}
					}
				}
				
			}
			
		}
		TOOL.drawBitmap(g, imBtnBack, 30, 10, p);
		TOOL.drawBitmap(g, imMcGoldBack, 567, 7, p);
		TOOL.drawBitmap(g, imIconGold, 540, 2, p);
		TOOL.paintNums(g, imMcNum, Data.getStone(), 782, 39, (byte) 2, p);
		TOOL.drawBitmap(g, imBtnAdd, 789, 8, p);
		
		TOOL.drawBitmap(g, imMcGoldBack, 884, 7, p);
		TOOL.drawBitmap(g, imIconTl, 876, 10, p);
		TOOL.paintNums(g, imMcNum, Data.getSaoDqNum(), 1100, 39, (byte) 2, p);
		TOOL.drawBitmap(g, imBtnAdd, 1107, 8, p);
		TOOL.drawBitmap(g, imIconOnline, 1186, 10, p);
		
		// The timer counts in 600-unit periods of gamePlayTime. Once the completed periods reach
		// onLineGetRewardTime, the claim text shows; otherwise the remainder of the current period
		// is shown. Example: play time 1234 gives 2 periods and 600-34 = 566 left, displayed as
		// characters 3 to 8 of the getSMH string.
		if(Data.instance.gamePlayTime()/600>=Data.onLineGetRewardTime){
			TOOL.drawText(g, "可领取", 1234, 86, 20, Paint.Align.CENTER, 0xfffff87f, 255, p);
		}else{
			//倒计时还剩多少分多少秒
			TOOL.drawText(g, ""+TOOL.substring(MathUtils.getSMH(600-Data.instance.gamePlayTime()%600), 3, 8), 1234, 88, 20, Paint.Align.CENTER, 0xfffff87f, 255, p);
		}
		
		// The focus hand is hidden while any listed popup is open, so it marks Option only on the
		// bare screen; offsetY shifts it on both axes.
		if(!Data.instance.twosWindow.show &&
			!Data.instance.twosTips.show && 
			!Data.instance.twosCard.show && 
			!Data.instance.twosBuild.show && 
			!Data.instance.twosBox.show && 
			!Data.instance.twosLuck.show && 
			!Data.instance.twosLv.show && 
			!Data.instance.twosModel.show){
			TOOL.drawBitmap(g, imMcHand, btnPositionData[Option][0]+Data.instance.offsetY, btnPositionData[Option][1]+Data.instance.offsetY, p);
		}
		
		TOOL.OutPut( ">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
		isRenderEnd = true;//设置为绘图结束
	}
	public void upData(MC Mc){
		if(slideOffsetY>0){
			slideOffsetY-=40;
		}
		// Countdown set by the fourth InitDatas. When it reaches 0, one of two offers opens based
		// on a random number, and the flag is cleared so it fires once.
		if(showP){
			showPTime--;
			if(showPTime == 0){
				if(MathUtils.ranNumInt(0, 10)>5){
					Data.instance.twosTips.ComeFace("超值礼包","是否马上获得超值礼包", 5, 0);
				}else{
					Data.instance.twosLuck.ComeFace();
				}
				showP = false;
			}
		}
		frameIndex++;
		if (frameIndex > frameSequence.length - 1) {
			frameIndex = 0;
		}
		
		// Flags are rebuilt from saved data every tick. refreshRedData runs afterwards, so flags
		// it newly sets show up on the next tick.
		redState = new int[10];
		for(int i = 0;i<redState.length;i++){
			switch (i) {
			case 0://成就
				// Any of the first nine achievement entries holding 1 lights the mark; task
				// entries work the same way below.
				for(int j = 0;j<9;j++){
					if(Data.titleReward[j]==1){
						redState[i] = 1;
						break;
					}
				}
				break;
			case 1://任务
				for(int j = 0;j<5;j++){
					if(Data.taskRewardData[j]==1){
						redState[i] = 1;
						break;
					}
				}
				break;
			case 3://幸运
				if(Data.LuckTime<=0){
					redState[i] = 1;
				}
				break;
			case 4://vip
				if(Data.playerVipLv==0){
					redState[i] = 1;
				}
				break;
			case 9://抽卡
				{
					// The draw mark lights when something is still locked (state 0) and the player
					// holds enough items and stone for one draw of that kind, with costs taken
					// from the select face.
					int lockedEquipNum = 0;
					for(int j = 0;j<Data.playerEquipStateData.length;j++){
						if(Data.playerEquipStateData[j]==0){
							lockedEquipNum++;
						}
					}
					int lockedPetNum = 0;
					for(int j = 0;j<Data.playerPetData.length;j++){
						if(Data.playerPetData[j]==0){
							lockedPetNum++;
						}
					}
					if(lockedEquipNum>0){
						if(Data.playerItemData[0]>=Data.instance.Face.select.getEquipNeedItemNum()){
							if(Data.getStone()>=Data.instance.Face.select.getEquipNeedGoldNum()){
								redState[i] = 1;
							}
						}
					}
					if(lockedPetNum>0){
						if(Data.playerItemData[1]>=Data.instance.Face.select.getPetNeedItemNum()){
							if(Data.getStone()>=Data.instance.Face.select.getPetNeedGoldNum()){
								redState[i] = 1;
							}
						}
					}
				}
				break;
			}
		}
		refreshRedData();
		if (isFreeStart && isRenderEnd) {
			FreeImage();
		}
	}
	/**
	 * Promotes achievement and daily-task entries from 0 to 1 once their conditions hold. Any
	 * nonzero value is left untouched, so nothing here ever sets an entry back to 0.
	 */
	private void refreshRedData(){
		for(int i = 0;i<9;i++){
			if (Data.titleReward[i] == 0) {
				switch (i) {
				case 0:
					// Chapter entries complete once MaxLv passes the chapter's last level; for
					// example, MaxLv 6 or more completes entry 0.
					if (Data.MaxLv > 5) {
						Data.titleReward[i] = 1;
					}
					break;
				case 1:
					if (Data.MaxLv > 10) {
						Data.titleReward[i] = 1;
					}
					break;
				case 2:
					if (Data.MaxLv > 15) {
						Data.titleReward[i] = 1;
					}
					break;
				case 3:
					if (Data.MaxLv > 20) {
						Data.titleReward[i] = 1;
					}
					break;
				case 4:
					if (Data.MaxLv > 25) {
						Data.titleReward[i] = 1;
					}
					break;
				case 5:
					// The final chapter has no following level to unlock, so it instead requires
					// level 30 (starLv[29]) to have at least one star.
					if (Data.MaxLv >= 30 && Data.starLv[29] > 0) {//最终章
						Data.titleReward[i] = 1;
					}
					break;
				case 6:
					if(getEquip()){
						Data.titleReward[i] = 1;
					}
					break;
				case 7:
					if(getSkill()){
						Data.titleReward[i] = 1;
					}
					break;
				case 8:
					if(getPet()){
						Data.titleReward[i] = 1;
					}
					break;
				}
			}
		}
		for(int i = 0;i<5;i++){
			if (Data.taskRewardData[i] == 0) {
				switch (i) {
				case 0:
					if (Data.gameDayWinNum >= 1) {
						Data.taskRewardData[i] = 1;
					}
					break;
				case 1:
					if(Data.gameDayKillNum>=20){//打败了20个NPC
						Data.taskRewardData[i] = 1;
					}
					break;
				case 2:
					if(Data.LuckTime>=1){//开启一次神秘宝盒1次
						Data.taskRewardData[i] = 1;
					}
					break;
				case 3:
					if(Data.gameDayUseGoldNum>=6000){//使用了6000钱币
						Data.taskRewardData[i] = 1;
					}
					break;
				case 4:
					if (Data.gameDayUseItemNum >= 3) {
						Data.taskRewardData[i] = 1;
					}
					break;
				}
			}
		}
	}
	/**
	 * 检查装备获得情况
	 */
	private boolean getEquip(){
		// Returns true only when no entry is 0, so an empty array also counts as complete;
		// getSkill and getPet use the same rule on their arrays.
		boolean flg = true;
		for(int i = 0;i<Data.playerEquipStateData.length;i++){
			if(Data.playerEquipStateData[i]==0){
				flg = false;
				break;
			}
		}
		return flg;
	}
	/**
	 * 检查武将获得情况
	 */
	private boolean getSkill(){
		boolean flg = true;
		for(int i = 0;i<Data.playerSkillData.length;i++){
			if(Data.playerSkillData[i]==0){
				flg = false;
				break;
			}
		}
		return flg;
	}
	/**
	 * 检查宠物获得情况
	 */
	private boolean getPet(){
		boolean flg = true;
		for(int i = 0;i<Data.playerPetData.length;i++){
			if(Data.playerPetData[i]==0){
				flg = false;
				break;
			}
		}
		return flg;
	}
	
	public void ComeFace(MC Mc,int type){
		// Intype is read later by InitImage, where 1 opens the luck popup on arrival. InitDatas
		// reacts only to Time 1, and InitImage only to Time 2.
		Intype = type;
		eFace = FaceManager.CanvasIndex;
		Mc.Face.GotoFace(new int[]{1,1,1,2},FaceManager.Face_DIALOG);
	}
	
	public void keyPressed(int KeyValue,MC Mc){
		
	}
	public void keyRelease(int KeyValue,MC Mc){
		
		// Up and down move between the three rows (top 0-3, levels 4-8, bottom 9-18) in
		// opposite directions, wrapping around. Left and right step within a row. Enter
		// activates the current button.
		switch (KeyValue) {
		 case KEY.MY_KEY_UP:
			 switch(Option){
			 case 0:
				 Option = 9;
				 break;
			 case 1:
				 Option = 9;
				 break;
			 case 2:
				 Option = 9;
				 break;
			 case 3:
				 Option = 9;
				 break;
			 case 4:
				 Option = 0;
				 break;
			case 5:
				Option = 0;
				break;
			case 6:
				Option = 0;
				break;
			case 7:
				Option = 0;
				break;
			case 8:
				Option = 0;
				break;
			case 9:
				Option = 4;
				break;
			case 10:
				Option = 4;
				break;
			case 11:
				Option = 4;
				break;
			case 12:
				Option = 4;
				break;
			case 13:
				Option = 4;
				break;
			case 14:
				Option = 4;
				break;
			case 15:
				Option = 4;
				break;
			case 16:
				Option = 4;
				break;
			case 17:
				Option = 4;
				break;
			case 18:
				Option = 4;
				break;
			}
			break;
		case KEY.MY_KEY_DOWN:
			 switch(Option){
			 case 0:
				 Option = 4;
				 break;
			 case 1:
				 Option = 4;
				 break;
			 case 2:
				 Option = 4;
				 break;
			 case 3:
				 Option = 4;
				 break;
			 case 4:
				 Option = 9;
				 break;
			case 5:
				Option = 9;
				break;
			case 6:
				Option = 9;
				break;
			case 7:
				Option = 9;
				break;
			case 8:
				Option = 9;
				break;
			case 9:
				Option = 0;
				break;
			case 10:
				Option = 0;
				break;
			case 11:
				Option = 0;
				break;
			case 12:
				Option = 0;
				break;
			case 13:
				Option = 0;
				break;
			case 14:
				Option = 0;
				break;
			case 15:
				Option = 0;
				break;
			case 16:
				Option = 0;
				break;
			case 17:
				Option = 0;
				break;
			case 18:
				Option = 0;
				break;
			}
			break;
		case KEY.MY_KEY_LEFT:
			 switch(Option){
			 // Left wraps within the top and bottom rows (0 to 3, 9 to 18). On the first marker it
			 // turns to the previous page, which focuses marker 8; on page 0 it does nothing.
			 case 0:
				 Option = 3;
				 break;
			 case 1:
				 Option = 0;
				 break;
			 case 2:
				 Option = 1;
				 break;
			 case 3:
				 Option = 2;
				 break;
			 case 4:
				 setPage(-1);
				 break;
				case 5:
					Option = 4;
					break;
				case 6:
					Option = 5;
					break;
				case 7:
					Option = 6;
					break;
				case 8:
					Option = 7;
					break;
			case 9:
				Option = 18;
				break;
			case 10:
				Option = 9;
				break;
			case 11:
				Option = 10;
				break;
			case 12:
				Option = 11;
				break;
			case 13:
				Option = 12;
				break;
			case 14:
				Option = 13;
				break;
			case 15:
				Option = 14;
				break;
			case 16:
				Option = 15;
				break;
			case 17:
				Option = 16;
				break;
			case 18:
				Option = 17;
				break;
			}
			break;
		case KEY.MY_KEY_RIGHT:
			 switch(Option){
			 case 0:
				 Option = 1;
				 break;
			 case 1:
				 Option = 2;
				 break;
			 case 2:
				 Option = 3;
				 break;
			 case 3:
				 Option = 0;
				 break;
			 case 4:
			case 5:
			case 6:
			case 7:
				// Slot Option shows level curPage*5+Option-3, so focus moves right only if the
				// next level is unlocked. Example: page 1, Option 5 is level 7 and needs MaxLv 8
				// or more.
				if(Data.MaxLv>curPage*5+Option-3){
					Option++;
				}
				break;
			case 8:
				if(Data.MaxLv>curPage*5+Option-3){
					// From the last marker, the same test flips to the next page with focus on its
					// first marker. On the last page, setPage keeps the page and only moves focus
					// to marker 4.
					setPage(1);
				}
				break;
			case 9:
				Option = 10;
				break;
			case 10:
				Option = 11;
				break;
			case 11:
				Option = 12;
				break;
			case 12:
				Option = 13;
				break;
			case 13:
				Option = 14;
				break;
			case 14:
				Option = 15;
				break;
			case 15:
				Option = 16;
				break;
			case 16:
				Option = 17;
				break;
			case 17:
				Option = 18;
				break;
			case 18:
				Option = 9;
				break;
			}
			break;
		case KEY.MY_KEY_ENTER:
			enterFun(Option);
			break;
		}
	}
	public void onTouchDown(float x,float y){
		downX = x;
		// downOption stays -1 when the press hits no box, so the following release cannot fire an
		// action.
		downOption = -1;
		// The first matching box wins: focus jumps there, and its btn_sf entry is set to 0.9f.
		for(int i = 0;i<btnPositionData.length;i++){
			if(TOOL.hitTestPoint1(x,y,
					btnPositionData[i][0],btnPositionData[i][1],
					btnPositionData[i][2],btnPositionData[i][3])){
				Option = i;
				btn_sf[i] = 0.9f;
				SoundUtil.getDis().play(SoundUtil.sound_click,0, 0, 1);
				downOption = Option;
				break;
			}
		}
	}
	public void onTouchUp(float x,float y){
		downX = x;
		for(int i = 0;i<btnPositionData.length;i++){
			if(TOOL.hitTestPoint1(x,y,
					btnPositionData[i][0],btnPositionData[i][1],
					btnPositionData[i][2],btnPositionData[i][3])){
				Option = i;
				upOption = Option;
				// An action fires only when the release lands on the same box as the press.
				if(downOption==upOption){
					enterFun(Option);
				}
				break;
			}
		}
	}
	public void onTouchMove(float x,float y){
		// Only drags inside the map area flip pages. A drag of 500 px or more from downX flips
		// once, with a left drag going forward; downX then resets, so another 500 px is needed for
		// a further flip.
		if(x>201&&x<1080){
			if(y>147&&y<588){
				if(MathUtils.abs((int)downX, (int)x)>=500){
					// Option 3 stays only when setPage changes nothing, which happens only when
					// dragging right on page 0.
					Option = 3;
					if(downX>x){
						setPage(1);
					}else{
						setPage(-1);
					}
					downX = (int)x;
				}
			}
		}
	}
	public void enterFun(int Option){
		if(slideOffsetY>0)return;
		this.Option = Option;
		switch (Option) {
		case 0:
			exitFun();
			break;
		case 1:
			Data.instance.Face.Pays.ComeFace(Data.instance,0);
			break;
		case 2:
			Data.instance.twosLuck.ComeFace();
			break;
		case 3:
			Data.instance.twosTips.ComeFace("在线奖励", "", 10, 0);
			break;
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
			// Level number from the slot: page 2 with Option 6 gives 2*5+6-3 = 13.
			int i = curPage*5+Option-3;//关卡ID;
			// The story plays first when the chosen level is the highest unlocked one, has no
			// stars yet, and is a chapter's first (n%5 == 1) or last (n%5 == 0) level.
			if(i==Data.MaxLv && (i%5==0 || i%5 ==1) && Data.starLv[i-1]==0){
				//未通关的新章节关卡先播放剧情
				GameData.curLv = i;
				Data.instance.twosStory.ShowView(i);
			}else{
				GameData.curLv = i;
				// For levels that goldLv marks, entry also requires rewardLvTime above 0.
				if(GameData.goldLv()){
					if(Data.rewardLvTime>0){
						//进入关卡
						if(Data.MaxLv>=i){
							GameData.curLv = i;
							Data.instance.twosLv.ComeFace();
						}else{
							Data.instance.twosWarn.ComeFace("请先挑战上一关卡", 2, 300, 0);
						}	
					}else{
						Data.instance.twosWarn.ComeFace("今日进入奖励关卡次数已达上限", 2, 300, 0);
					}
				}else{
					//进入关卡
					if(Data.MaxLv>=i){
						GameData.curLv = i;
						Data.instance.twosLv.ComeFace();
					}else{
						Data.instance.twosWarn.ComeFace("请先挑战上一关卡", 2, 300, 0);
					}	
				}
			}
			break;
		case 9://成就
			Data.instance.Face.Achieve.ComeFace(Data.instance, 0);
			break;
		case 10:
			Data.instance.Face.Task.ComeFace(Data.instance,0);
			break;
		case 11://超值礼包
			Data.instance.twosTips.ComeFace("超值礼包","是否马上获得超值礼包", 5, 0);
			break;
		case 12://幸运礼包
			Data.instance.twosLuck.ComeFace();
			break;
		case 13://抽卡
			Data.instance.twosCard.ComeFace();
			break;
		case 14:
			Data.instance.Face.Shop.ComeFace(Data.instance,0);
			break;
		case 15:
			Data.instance.Face.ChooseMode.ComeFace(Data.instance,0);
			break;
		case 16:
			Data.instance.Face.PetShop.ComeFace(Data.instance,0);
			break;
		case 17:
			Data.instance.Face.Rank.ComeFace(Data.instance,0);
			break;
		case 18:
			Data.instance.Face.select.ComeFace(Data.instance,0);
			break;
		}
	}
	private void setPage(int p){
		// Going back from page 0 is ignored. Going forward past the last page is clamped, but
		// still refocuses and rebuilds. Forward focuses the first marker (4), back the last (8).
		if(!(p<0&&curPage==0)){
			curPage+=p;
			if(p>0){
				Option = 4;
			}else{
				Option = 8;
			}
			if(curPage>totalPage-1){
				curPage = totalPage-1;
			}
			if(curPage<0){
				curPage = 0;
			}
			setBtnPositionData();
		}
	}
	/**
	 * Opens the menu face before leaving this one.
	 */
	public void exitFun(){
		Data.instance.Face.Menu.ComeFace(Data.instance, 0);
		ExitFace(Data.instance);
	}
}
