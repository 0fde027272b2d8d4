/*
 * Shows a screen where the player browses one of five pets and one of six pieces of equipment.
 * Here pets are unlocked and switched in or out of battle, and equipment is unlocked and levelled
 * up, paid for with the stone count and two item counters held in the shared Data class.
 * InitDatas(1) sets up focus, the button table and the animation tables. InitImage(2) then loads
 * every bitmap, starts looping music and enables drawing. render draws the whole screen each
 * frame, upData advances the pet animation, and key releases move the focus index Option or act on
 * it through enterFun.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.KEY;
import com.hl.Util.MediaUtil;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.dsgldb.MC;

public class FaceSelect extends FaceBase{
	/**
	 * Position inside frameSequence, not a pose number; upData wraps it over 0..9.
	 */
	private int frameIndex;
	/**
	 * Selected pet, kept in 0..4 by the left/right wrap in keyRelease. It indexes the pet bitmaps,
	 * petFrames, Data.playerPetData and the pay-token lookup in getPetNeedGoldNum.
	 */
	private int curPetIndex;
	/**
	 * Selected equipment, kept in 0..5 by the left/right wrap, matching the six bitmaps loaded in
	 * InitImage.
	 */
	private int curEquipID;
	
	/**
	 * Indexed [pet][pose][field], with six fields per pose: the source x, y, width and height
	 * inside the pet sheet, then the offset added to the anchor (370, 420) when drawing. For pet
	 * 1, pose 0, the 117x139 cut from (19,11) is drawn at (293, 281), so its bottom edge sits on
	 * y=420.
	 */
	private int[][][] petFrames;
	/**
	 * Maps frameIndex to a pose. Each pose appears twice, so each pose stays on screen for two
	 * upData ticks.
	 */
	private int[] frameSequence;
	private int[][] petNameWH;
	/**
	 * Width and height of each big equipment icon, passed to the draw call so the icon is drawn at
	 * its own size.
	 */
	private int[][] equipWH;
	
	private Bitmap imMcBigBack;//编队大背景
	private Bitmap imMcRectBig1;//操作面板
	private Bitmap imMcTitleBack;//标题板背景
	private Bitmap imTextTitleTest;//编辑板
	private Bitmap imMcRectCloud;//详情云背景

	private Bitmap imBtnAdd;//增加符
	private Bitmap imMcEquipJ;//简介背景
	private Bitmap imBtnLvBack;//升级按钮背景
	
	private Bitmap imTextUpLv;//升级文字
	private Bitmap imTextLockOpen;//解锁文字
	
	private Bitmap imMcHand;//手
	private Bitmap imMcInfoBack;//阴影
	private Bitmap imBtnBack;//返回按钮
	private Bitmap imMcGoldBack;//金币背景
	
	private Bitmap imIconGold;//金币符
	private Bitmap imIconTl;//体力符

	
	private Bitmap imTextFight;//出战
	private Bitmap imTextRest;//休息
	private Bitmap imMcNum;//大数字
	private Bitmap imTextMaxLv;//满级
	
	private Bitmap[] imIconEquipBig;//装备图标
	private Bitmap[] imTextEquip;//装备名称
	
	private Bitmap[] imMcFacePet;//精灵图像
	private Bitmap[] imTextPetName;//精灵名称
	private Bitmap imIconItems0;//升级石材料符
	private Bitmap imIconItems1;//升级石材料符
	@Override
	public void InitDatas(byte time) {
		switch(time)
		{
			case 1:
			{
				// Focus starts on the pet button (row 5). In btnPositionData, each row Option
				// selects holds x, y, width and height. render uses the x and y to place the
				// pointing hand.
				Option=5;
				//按钮位置信息
				btnPositionData=new int[][]
						  {
						  	{80,38, 100,71},//返回按钮
						  	{820,43,62,62},//2点数加加
						  	{1138,43,62,62},//3数值加加
						  	{371,360,300,300},//精灵区域
						  	{880,360,300,300},//装备区域
						  	{371,578,216,59},//精灵升级按钮区域
						  	{886,578,216,59},//装备升级区域
						  };
				initSfArrData();
				// Both selections reset to the first pet and first equipment each time the data is
				// initialised.
				curPetIndex=0;
				curEquipID=0;
				//每帧: 图中x, 图中y, 宽, 高, 绘制偏移x, 绘制偏移y
				petFrames = new int[][][]{
						{//0
						{5,0,176,176,-120,-176},
						{202,63,181,111,-125,-111},
						{410,86,175,87,-119,-87},
						{667,87,120,167,-64,-81},
						{869,92,120,81,-64,-81},
						},
						
						{//1
							{19,11,117,139,-77,-139},
							{153,8,132,139,-92,-139},
							{311,7,123,146,-84,-138},
							{485,2,103,182,-57,-141},
							{615,7,122,159,-76,-139},
							},
							{//2
								{0,10,203,162,-139,-139},
								{205,22,201,150,-137,-127},
								{418,3,191,147,-127,-146},
								{612,19,200,130,-136,-130},
								{815,23,200,131,-136,-126},
								},
								{//3
									{5,1,128,155,-80,-149},
									{144,37,132,117,-84,-111},
									{302,55,117,98,-69,-92},
									{445,48,117,158,-69,-92},
									{588,54,117,111,-69,-91},
								},
								{//4
									{12,4,99,134,-51,-134},
									{127,2,99,136,-51,-134},
									{242,1,99,137,-51,-134},
									{357,0,99,138,-51,-134},
									{357,0,99,138,-51,-134},
								},
				};
				// Ten entries, so frameIndex runs 0..9 before upData wraps it.
				frameSequence=new int[]{0,0,1,1,2,2,3,3,4,4};
				frameIndex=0;
				
				// Clearing every render and free flag keeps render from drawing until InitImage
				// has loaded the bitmaps again.
				isFreeEnd=false;
				isFreeStart=false;
				isRenderEnd=false;
				isRenderStart=false;
				show=false;
				break;
			}
		}
	}

	@Override
	public void InitImage(byte time) {
		// Only time value 2 loads anything; other values do nothing.
		switch(time)
		{
			case 2:
			{
				imMcBigBack=TOOL.readBitmapFromAssetFile("function/imMcBigBack.jpg");
				imMcRectBig1= TOOL.readBitmapFromAssetFile("function/imMcRectBig1.png");
				imMcTitleBack= TOOL.readBitmapFromAssetFile("function/imMcTitleBack.png");
				imTextTitleTest=TOOL.readBitmapFromAssetFile("function/imTextTitleTest.png");
				imMcRectCloud=TOOL.readBitmapFromAssetFile("function/imMcRectCloud.png");
				imBtnAdd=TOOL.readBitmapFromAssetFile("function/imBtnAdd.png");
				imMcEquipJ=TOOL.readBitmapFromAssetFile("function/imMcEquipJ.png");
				
				imBtnLvBack= TOOL.readBitmapFromAssetFile("function/imBtnLvBack.png");
				imTextUpLv=TOOL.readBitmapFromAssetFile("function/imTextUpLv.png");
				imTextLockOpen=TOOL.readBitmapFromAssetFile("function/imTextLockOpen.png");
				imTextRest=TOOL.readBitmapFromAssetFile("function/imTextRest.png");
				imTextFight= TOOL.readBitmapFromAssetFile("function/imTextFight.png");
				// The count 6 must match the wrap of curEquipID at 5, or render would index past
				// these arrays.
				imIconEquipBig=new Bitmap[6];
				imTextEquip=new Bitmap[6];
				equipWH=new int[6][2];
				for(int i=0;i<6;i++)
				{
					imIconEquipBig[i]=TOOL.readBitmapFromAssetFile("function/imIconEquipBig"+i+".png");
					imTextEquip[i]=TOOL.readBitmapFromAssetFile("function/imTextEquip"+i+".png");
					equipWH[i][0]=imIconEquipBig[i].getWidth();
					equipWH[i][1]=imIconEquipBig[i].getHeight();
				}
				imMcFacePet=new Bitmap[5];
				imTextPetName=new Bitmap[5];
				petNameWH=new int[5][2];
				// Five pets, matching the wrap of curPetIndex at 4 and the five pose tables in
				// petFrames.
				for(int i=0;i<imMcFacePet.length;i++)
				{
					imMcFacePet[i]=TOOL.readBitmapFromAssetFile("pet/imMcFacePet"+i+".png");
					imTextPetName[i]= TOOL.readBitmapFromAssetFile("pet/imTextPetName"+i+".png");
					// petNameWH holds the size of the name label, not of the pet sprite. Only its
					// width is used when the name is drawn.
					petNameWH[i][0]=imTextPetName[i].getWidth();
					petNameWH[i][1]=imTextPetName[i].getHeight();
				}
				
				imMcHand=TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");//手
				imMcInfoBack=TOOL.readBitmapFromAssetFile("function/imMcInfoBack.png");//阴影
				
				imBtnBack=TOOL.readBitmapFromAssetFile("function/imBtnBack.png");//返回按钮
				imMcGoldBack=TOOL.readBitmapFromAssetFile("function/imMcGoldBack.png");//金币背景
				imIconGold=TOOL.readBitmapFromAssetFile("function/imIconGold.png");//金币符
				imIconTl=TOOL.readBitmapFromAssetFile("function/imIconTl.png");//体力符
				imMcNum=TOOL.readBitmapFromAssetFile("function/imMcNum.png");
				imTextMaxLv=TOOL.readBitmapFromAssetFile("function/imTextMaxLv.png");
				 imIconItems0=TOOL.readBitmapFromAssetFile("function/imIconItems0.png");
				 imIconItems1=TOOL.readBitmapFromAssetFile("function/imIconItems1.png");
				// The second argument true starts the background track on loop.
				MediaUtil.getDis().play(MediaUtil.music_back, true);
				// These two flags are set only after every bitmap above is loaded, so render never
				// draws a bitmap that is still null.
				isRenderStart=true;
				show=true;
				
				break;
			}
		}
	}

	@Override
	public void FreeImage() {
		// Release happens only after a render has set isRenderEnd. isFreeStart makes the release
		// run once, and isFreeEnd marks that it has finished.
		if(isRenderEnd)
		{
			if(!isFreeStart)
			{
				isFreeStart=true;
				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
				TOOL.releaseImg(imMcBigBack);
				TOOL.releaseImg(imMcRectBig1);
				TOOL.releaseImg(imMcTitleBack);
				TOOL.releaseImg(imTextTitleTest);
				TOOL.releaseImg(imMcRectCloud);
				TOOL.releaseImg(imBtnAdd);
				TOOL.releaseImg(imMcEquipJ);
				
				TOOL.releaseImg(imBtnLvBack);
				TOOL.releaseImg(imTextUpLv);
				TOOL.releaseImg(imTextLockOpen);
				TOOL.releaseImg(imMcHand);
				TOOL.releaseImg(imMcInfoBack);
				TOOL.releaseImg(imBtnBack);
				TOOL.releaseImg(imMcGoldBack);
				TOOL.releaseImg(imIconGold);
				TOOL.releaseImg(imIconTl);
				TOOL.releaseImg(imTextFight);
				TOOL.releaseImg(imTextRest);
				TOOL.releaseImg(imMcNum);
				
				TOOL.releaseImg(imTextMaxLv);
				TOOL.releaseImg(imIconItems0);
				TOOL.releaseImg(imIconItems1);
				TOOL.releaseImgArr(imIconEquipBig);
				TOOL.releaseImgArr(imTextEquip);
				
				TOOL.releaseImgArr(imMcFacePet);
				TOOL.releaseImgArr(imTextPetName);
				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
				isFreeEnd=true;
			}
		}
		else
		{
			show=false;//用于标记如果对象暂不渲染也不销毁，如果不要例如东西画完就没有使用了，可以销毁
		}
	}

	@Override
	public void render(Canvas g, Paint paint, MC Mc) {
		
		// isRenderEnd is false while the frame is drawn and true once it completes; FreeImage
		// checks this before releasing images.
		if(show)
		{
			if(isRenderStart)
			{
				isRenderEnd=false;
				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
				TOOL.drawBitmap(g,imMcBigBack, 0, 0, paint);
				TOOL.drawBitmap(g, imBtnBack, 30, 10, paint);
				
				TOOL.drawBitmap(g, imMcGoldBack, 567, 7, paint);
				TOOL.drawBitmap(g, imIconGold, 540, 2, paint);
				// The stone balance shown here is the same value that the pet and equipment
				// purchases check and spend.
				TOOL.paintNums(g,imMcNum, Data.getStone(), 782, 39,(byte)2,paint);	
				TOOL.drawBitmap(g, imBtnAdd, 789, 8, paint);
				
				TOOL.drawBitmap(g, imMcGoldBack, 884, 7, paint);
				TOOL.drawBitmap(g, imIconTl, 876, 10, paint);
				// Second counter in the top bar, drawn next to the stamina icon.
				TOOL.paintNums(g,imMcNum, Data.getSaoDqNum(), 1100, 39,(byte)2,paint);	
				TOOL.drawBitmap(g, imBtnAdd, 1107, 8, paint);
				
				
				
				TOOL.drawBitmap(g, imMcRectBig1, 97,87, paint);
	
				TOOL.drawBitmap(g, imMcTitleBack, 453, 78, paint);
						
				TOOL.drawBitmap(g, imTextTitleTest, 601, 90, paint);
				
				TOOL.drawBitmap(g, imMcInfoBack, 167, 182, paint);//左阴影
				TOOL.drawBitmap(g, imMcRectCloud, 256, 244, paint);//左详情
				TOOL.drawBitmap(g, imMcInfoBack, 659, 182, paint);//右阴影
				TOOL.drawBitmap(g, imMcRectCloud, 762, 244, paint);//右详情
				
				////////////////////////////////////////////////精灵页
				TOOL.drawBitmap(g, imTextPetName[curPetIndex], 371, 213, petNameWH[curPetIndex][0],0,paint);//精灵名称
				TOOL.drawBitmap(g, imMcEquipJ, 194, 346, paint);//左阴影
				TOOL.drawBitmapScale(g, imMcEquipJ, 519, 346, -1, 1, paint);//右阴影
				// The cost panel appears only for a locked pet (value 0). It shows item 1 owned
				// over the fixed need of 5, plus the gold price.
				if(Data.playerPetData[curPetIndex]==0)
				{
					TOOL.drawText(g,"需要:",200,513,25,Paint.Align.LEFT,0xff8e3708,255,paint);
					TOOL.drawRoundRect(g, 263, 491, 128, 31, 5, 5, 0xffc6b08d, 255, 0, paint);
					TOOL.drawRoundRect(g, 430, 491, 128, 31, 5, 5, 0xffc6b08d, 255, 0, paint);
					TOOL.drawBitmapSF(g,imIconItems1,290,520,59,69,0.5f,paint);
					TOOL.drawBitmapSF(g,imIconGold,450,525,59,69, 0.5f,paint);
					TOOL.drawText(g,Data.playerItemData[1]+"/"+getPetNeedItemNum(),381,515,25,Paint.Align.RIGHT,0xff8e3708,255,paint);
					TOOL.drawText(g,getPetNeedGoldNum()+"",550,515,25,Paint.Align.RIGHT,0xff8e3708,255,paint);
				}
				
				
				TOOL.drawBitmap(g,imBtnLvBack, 263, 549, paint);//精灵
				 
				// The button label follows the same three cases enterFun acts on: locked shows
				// unlock, the current fighter shows rest, and any other unlocked pet shows fight.
				if(Data.playerPetData[curPetIndex]==0)
					TOOL.drawBitmap(g, imTextLockOpen, 336, 563, paint);
				else if(Data.CurFightPetID==curPetIndex)
					TOOL.drawBitmap(g, imTextRest, 336, 563, paint);
				else
					TOOL.drawBitmap(g, imTextFight, 336, 563, paint);
				//精灵动画
				TOOL.paintImage(g, imMcFacePet[curPetIndex], petFrames[curPetIndex][frameSequence[frameIndex]][4]+370,petFrames[curPetIndex][frameSequence[frameIndex]][5]+420, petFrames[curPetIndex][frameSequence[frameIndex]][0], petFrames[curPetIndex][frameSequence[frameIndex]][1],
								petFrames[curPetIndex][frameSequence[frameIndex]][2], petFrames[curPetIndex][frameSequence[frameIndex]][3],paint);
				/////////////////////////////////////////////////////////////////////////////装备页
				TOOL.drawBitmap(g, imTextEquip[curEquipID], 805, 213, paint);//装备名称
		
				// Drawn at the icon's stored width and height.
				TOOL.drawBitmap(g, imIconEquipBig[curEquipID],880, 358, equipWH[curEquipID][0],equipWH[curEquipID][1],paint);
				TOOL.drawBitmap(g, imMcEquipJ, 703, 346, paint);//左阴影
				TOOL.drawBitmapScale(g, imMcEquipJ, 1028, 346, -1, 1, paint);//右阴影
				TOOL.drawText(g,"等级:"+Data.playerEquipData[curEquipID],886,513,20,Paint.Align.LEFT,0xff8e3708,255,paint);
				
				// Unlike the pet side, the equipment cost panel is drawn in every state, including
				// at maximum level.
				TOOL.drawText(g,"需要:",705,513,25,Paint.Align.LEFT,0xff8e3708,255,paint);
				TOOL.drawRoundRect(g, 778, 491, 128, 31, 5, 5, 0xffc6b08d, 255, 0, paint);
				TOOL.drawRoundRect(g, 945, 491, 128, 31, 5, 5, 0xffc6b08d, 255, 0, paint);
				TOOL.drawBitmapSF(g,imIconItems0,795,525,59,69,0.5f,paint);
				TOOL.drawBitmapSF(g,imIconGold,955,525,59,69, 0.5f,paint);
				TOOL.drawText(g,Data.playerItemData[0]+"/"+getEquipNeedItemNum(),896,515,25,Paint.Align.RIGHT,0xff8e3708,255,paint);
				TOOL.drawText(g,getEquipNeedGoldNum()+"",1065,515,25,Paint.Align.RIGHT,0xff8e3708,255,paint);
				TOOL.drawBitmap(g,imBtnLvBack, 778, 549, paint);//装备
				 
				// State 0 means locked; otherwise levels below 10 show upgrade and level 10 or
				// more shows the max-level label. This is the same cap enterFun uses.
				if(Data.playerEquipStateData[curEquipID]==0)
					TOOL.drawBitmap(g, imTextLockOpen, 851, 563, paint);
				else
				if(Data.playerEquipData[curEquipID]<10)
					TOOL.drawBitmap(g, imTextUpLv, 851, 563, paint);
				else
					TOOL.drawBitmap(g, imTextMaxLv, 845, 563, paint);
				////////////////////////////////////////////////////////////////////手
				if(!Data.instance.twosWindow.show&&!Data.instance.twosTips.show&&!Data.instance.twosCard.show
					&&!Data.instance.twosBuild.show&&!Data.instance.twosBox.show&&!Data.instance.twosLuck.show
					&&!Data.instance.twosLv.show&&!Data.instance.twosModel.show){
					// The hand is hidden while any of the listed overlay windows is showing.
					// Data.instance.offsetY is added to both the x and the y of the focused row.
					TOOL.drawBitmap(g, imMcHand, btnPositionData[Option][0]+Data.instance.offsetY, btnPositionData[Option][1]+Data.instance.offsetY,paint);
				}
				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
				// Marks the frame as fully drawn, which is the condition FreeImage waits for.
				isRenderEnd=true;
			}
		}
	}

	@Override
	public void upData(MC Mc) {
		// Wraps after the last entry: from 9 it becomes 10, which is greater than 9, so it resets
		// to 0.
		frameIndex++;
		if(frameIndex>frameSequence.length-1)
		{
			frameIndex=0;
		}
		// Calls FreeImage only once freeing has already begun and the latest render has finished.
		if(isFreeStart)
		{
			if(isRenderEnd)
			{
				FreeImage();
			}
		}
	}

	@Override
	public void keyRelease(int pkey, MC Mc) {
		// Enter runs the focused option and back leaves the screen. Other codes are ignored.
		switch(pkey)
		{
			case KEY.MY_KEY_ENTER:
			{
				enterFun(Option);
				break;
			}
			case KEY.MY_KEY_BACK:
			{
				exitFun();
				break;
			}
			case KEY.MY_KEY_UP:
			{
				// Up and down move focus between the top bar, the two display areas and the two
				// buttons, following a fixed table.
				switch(Option)
				{
					
					case 0:
					{
						Option=3;
						break;
					}
					case 1:
					{
						Option=5;
						break;
					}
					case 2:
					{
						Option=5;
						break;
					}
					case 3:
					{
						Option=0;
						break;
					}
					case 4:
					{
						Option=0;
						break;
					}
					case 5:
					{
						Option=3;
						break;
					}
					case 6:
					{
						Option=4;
						break;
					}
				}
				break;
			}
			case KEY.MY_KEY_DOWN:
			{
				// Down moves from the back button to the pet area, from the two top-bar pluses to
				// the equipment area, from each area to its button, and from either button back to
				// 0.
				switch(Option)
				{
					
					case 0:
					{
						Option=3;
						break;
					}
					case 1:
					{
						Option=4;
						break;
					}
					case 2:
					{
						Option=4;
						break;
					}
					case 3:
					{
						Option=5;
						break;
					}
					case 4:
					{
						Option=6;
						break;
					}
					case 5:
					{
						Option=0;
						break;
					}
					case 6:
					{
						Option=0;
						break;
					}
				}
				break;
			}
			case KEY.MY_KEY_LEFT:
			{
				// On the top bar, left cycles 0 to 2 to 1 to 0 and right goes the other way; on
				// the two buttons, either key swaps 5 and 6.
				switch(Option)
				{
					
					case 0:
					{
						Option=2;
						break;
					}
					case 1:
					{
						Option=0;
						break;
					}
					case 2:
					{
						Option=1;
						break;
					}
					// On the display areas, left and right change the shown pet or equipment
					// instead of moving focus.
					case 3:
					{
						// Wraps below zero to the last pet, for example 0 becomes -1 and then 4.
						curPetIndex--;
						if(curPetIndex<0)
							curPetIndex=4;
						break;
					}
					case 4:
					{
						curEquipID--;
						if(curEquipID<0)
							curEquipID=5;
						break;
					}
					case 5:
					{
						Option=6;
						break;
					}
					case 6:
					{
						Option=5;
						break;
					}
				}
				break;
			}
			case KEY.MY_KEY_RIGHT:
			{
				switch(Option)
				{
					
					case 0:
					{
						Option=1;
						break;
					}
					case 1:
					{
						Option=2;
						break;
					}
					case 2:
					{
						Option=0;
						break;
					}
					case 3:
					{
						curPetIndex++;
						if(curPetIndex>4)
							curPetIndex=0;
						break;
					}
					case 4:
					{
						// Wraps past the last equipment, for example 5 becomes 6 and then 0.
						curEquipID++;
						if(curEquipID>5)
							curEquipID=0;
						break;
					}
					case 5:
					{
						Option=6;
						break;
					}
					case 6:
					{
						Option=5;
						break;
					}
				}
				break;
			}
		}
	}

	@Override
	public void enterFun(int _option) {
		// The given option is stored as the focus before acting, so the hand moves to whatever was
		// triggered.
		Option=_option;
		switch(Option)
		{
			case 0:
			{
				 exitFun();
				 break;
			}
			case 1:
			{
				 Data.instance.Face.Pays.ComeFace(Data.instance,0);
				 break;
			}
			case 2:
			{
				Data.instance.twosLuck.ComeFace();
				
				break;
			}
			// The pet display area (3) and the pet button (5) share one action.
			case 3://精灵升级按钮
			case 5:
			{
				if(Data.playerPetData[curPetIndex]==0)
				{
					// Unlocking needs at least 5 of item 1 and a stone balance of at least the
					// pet's gold price. The item count drops by 5 and Data.setStone is given the
					// negated price.
					if(Data.playerItemData[1]>=getPetNeedItemNum()&&Data.getStone()>=getPetNeedGoldNum())
					{
						Data.playerItemData[1]-=getPetNeedItemNum();
						Data.setStone(-getPetNeedGoldNum());
						// Value 1 marks the pet unlocked, which switches its button to the
						// fight/rest toggle.
						Data.playerPetData[curPetIndex]=1;
						Data.instance.twosWarn.ComeFace("系统提示：恭喜您获得神宠"+GameData.getPetName(curPetIndex),2,300,0);
									
					}
					else
					{
						Data.instance.twosTips.ComeFace("系统提示","材料不足，是否马上获得材料？",12,0);	
					}
				
				}
				else//出战
				{
					// Choosing the pet that is already fighting sets the id to -1. That matches no
					// pet index, so every unlocked pet then shows the fight label.
					if(Data.CurFightPetID==curPetIndex)
					{
						Data.CurFightPetID=-1;
						Data.instance.twosWarn.ComeFace("系统提示：神宠开始休息",2,300,0);
					}
					else
					{
						Data.CurFightPetID=curPetIndex;
						Data.instance.twosWarn.ComeFace("系统提示：神宠成功出战",2,300,0);
					}
				}
				break;
			}
			case 4://神器升级按钮
			case 6:
			{
				// Nothing is spent at level 10 or above. Below that, a paid press on locked
				// equipment only unlocks it without raising its level; later presses raise the
				// level by one. For example, level 9 becomes 10, and after that presses show the
				// max-level message.
				if(Data.playerEquipData[curEquipID]<10)
				{
					if(Data.playerItemData[0]>=this.getEquipNeedItemNum()&&Data.getStone()>=getEquipNeedGoldNum())
					{
						Data.playerItemData[0]-=this.getEquipNeedItemNum();
						Data.setStone(-getEquipNeedGoldNum());
						// Which branch runs also decides the price, because getEquipNeedGoldNum
						// uses token 6 for locked equipment and token 7 otherwise.
						if(Data.playerEquipStateData[curEquipID]==0)
						{
							Data.playerEquipStateData[curEquipID]=1;
							Data.instance.twosWarn.ComeFace("恭喜您成功解锁神器",2,300,0);
						}
						else
						{
							Data.playerEquipData[curEquipID]++;
							Data.instance.twosWarn.ComeFace("恭喜您成功升级神器",2,300,0);
						}
					}
					else
					{
						Data.instance.twosWarn.ComeFace("系统提示：材料不足",2,300,0);
					}
				}
				else
				{
					Data.instance.twosWarn.ComeFace("系统提示：已经满级",2,300,0);
				}
				 
				break;
			}
		}
	}

	@Override
	public void exitFun() {
		Data.instance.Face.Dialog.ComeFace(Data.instance,0);
	}

	@Override
	public void ComeFace(MC Mc, int _intype) {
		Intype=_intype;
		// Remembers the face index that was current before switching, in eFace.
		eFace=FaceManager.CanvasIndex;
		Mc.Face.GotoFace(new int[]{1,1,1,2}, FaceManager.Face_Select);
	}

	@Override
	public void keyPressed(int pkey, MC Mc) {
		
	}
	/**
	 * The item cost is a fixed 5, whichever pet is selected.
	 */
	public int getPetNeedItemNum()
	{
		
		return 5;
	}
	public int getPetNeedGoldNum()
	{
		// Pets read pay tokens 8 to 12 (curPetIndex + 8), and the price is half of token times
		// 1000. For example, a token of 6 gives 6000 / 2 = 3000, and a token of 3 gives 1500.
		int token=GameData.getPayToken(curPetIndex+8);
		int num=token*1000/2;
		return num;
	}
	public int getEquipNeedItemNum()
	{
		
		return 5;
	}
	public int getEquipNeedGoldNum()
	{
		// One price applies for unlocking (token 6) and another for every upgrade (token 7); the
		// current level does not change either.
		int token;
		if(Data.playerEquipStateData[curEquipID]==0)
		{
			token=GameData.getPayToken(6);
		}
		else
		{
			token=GameData.getPayToken(7);
		}
		// Integer arithmetic: a token of 4 gives 4000, which is returned halved as 2000.
		int num=token*1000;
		return num/2;
	}
}
