/*
 * Shows an equipment upgrade screen. The left side holds the player's currencies, level,
 * experience bar and four stats derived from the level. The right side holds six equipment slots,
 * plus the selected item's level, bonus and unlock or upgrade price. InitDatas resets the cursor
 * and selection, InitImage loads the bitmaps and starts music, render draws everything from the
 * shared Data and GameData values, and upData animates the character scale and completes a pending
 * image release. Keys move Option across six button entries, or cycle curEquipID while Option is
 * 4, and enterFun turns the chosen entry into a payment, tip or warning window.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import com.hl.Util.KEY;
import com.hl.Util.MathUtils;
import com.hl.Util.MediaUtil;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.dsgldb.MC;

public class FaceShop extends FaceBase{
	private Bitmap imMcBigBack;//背景
	private Bitmap imMcRectBig1;//大框1
	private Bitmap imMcTitleBack;//标题框
	private Bitmap imTextArmament;//装备
	private Bitmap imMcRectCloud;//文本框
	private Bitmap imMcWukong;//悟空
	private Bitmap imIconBack;//框
	private Bitmap[] imIconEquip;//装备
	private Bitmap[] imIconEquipBig;//大装备
	private Bitmap[] imTextEquip;//装备名
	private Bitmap imTextLv;//【等级】
	private Bitmap imMcNumEquip;//数字
	private Bitmap imBtnAdd;//加
	private Bitmap imMcTypeBack;//属性
	private Bitmap imMcType0;//hpup
	private Bitmap imMcType1;//phyup
	private Bitmap imMcType2;//magup
	private Bitmap imMcType3;//dateup
	private Bitmap imMcEquipJ;//角
	private Bitmap imBtnLvBack;//升级框
	private Bitmap imTextUpLv;//【升级】
	private Bitmap imMcLock;//锁
	private Bitmap imTextLockOpen;//【开启】
	private Bitmap imTextMaxLv;//【满级】
	private Bitmap imMcTipsItem;//tips
	/**
	 * Top-left corner of each of the six slot frames: indices 0 to 2 form the column at x 199 and
	 * 3 to 5 the column at x 519, with rows at y 244, 323 and 402.
	 */
	private int[][] iconXY;//icon的位置
	/**
	 * Index into the six equipment arrays and into Data.playerEquipData and playerEquipStateData;
	 * the left and right keys keep it within 0 to 5 by wrapping.
	 */
	private int curEquipID;//当前选择要升级的
	/**
	 * Scale factor for the character drawing, grown by upData from 0.1 toward a cap of 1.
	 */
	private float sfWK;
	private Bitmap imMcHand;
	private Bitmap imMcInfoBack;//角色经验框
	private Bitmap imIconVipBlue;//vip图标暗
	private Bitmap imIconVipLight;//vip图标明
	private Bitmap imMcRectExpBack;//经验背景
	private Bitmap imMcRectExpUp;//经验条
	/**
	 * Width and height of each big equipment bitmap, cached at load so render can pass an explicit
	 * size.
	 */
	private int[][] equipWH;//装备的宽高
	private Bitmap imBtnBack;//返回
	
	private Bitmap imMcGoldBack;//【金币】
	private Bitmap imIconGold;//图标
	private Bitmap imIconTl;
	private Bitmap imMcNum;
	
	@Override
	public void InitDatas(byte time) {
		// Only the value 1 does anything here; any other stage value leaves the state untouched.
		switch(time)
		{
		case 1:
			// The cursor starts on entry 5, the unlock or upgrade button.
			Option = 5;
			// One row per Option value, in the same order as enterFun's cases; this file reads
			// only columns 0 and 1, as the hand cursor's position.
			btnPositionData = new int[][]
			{
				{80,38,100,71},//第0个坐标--返回
				{820,43,62,62},//第1个坐标--加钻石
				{1138,43,62,62},//第2个坐标--加体币
				{545,506,150,150},//第3个坐标--升级按钮
				{880,360,300,300},//第4个坐标--大装备
				{886,578,216,59},//第5个坐标--升级解锁
			};
			initSfArrData();
			
			iconXY = new int[][]
			{
					{199,244},
					{199,323},
					{199,402},
					{519,244},
					{519,323},
					{519,402},
			};
			curEquipID = 0;//当前选择要升级的
			// Resetting the scale replays the character's grow-in animation each time the screen
			// is entered.
			sfWK = 0.1f;
			
			// All four lifecycle flags are cleared, so render stays idle until InitImage sets
			// isRenderStart and show.
			isFreeEnd = false;isFreeStart = false;
			isRenderEnd = false;isRenderStart = false;
			show = false;
			break;
		}
	}

	@Override
	public void InitImage(byte time) {
		// Only stage 2 loads images, so this runs after InitDatas has set up positions during
		// stage 1.
		switch(time)
		{
		case 2:
			imMcBigBack = TOOL.readBitmapFromAssetFile("function/imMcBigBack.jpg");//背景
			imMcRectBig1 = TOOL.readBitmapFromAssetFile("function/imMcRectBig1.png");//大框1
			imMcTitleBack = TOOL.readBitmapFromAssetFile("function/imMcTitleBack.png");//标题框
			imTextArmament = TOOL.readBitmapFromAssetFile("function/imTextArmament.png");//装备
			imMcRectCloud = TOOL.readBitmapFromAssetFile("function/imMcRectCloud.png");//文本框
			imMcWukong = TOOL.readBitmapFromAssetFile("uiMenu/imMcWukong.png");//悟空
			imIconBack = TOOL.readBitmapFromAssetFile("function/imIconBack.png");//框
			imTextLv = TOOL.readBitmapFromAssetFile("function/imTextLv.png");//【等级】
			imMcNumEquip = TOOL.readBitmapFromAssetFile("function/imMcNumEquip.png");//数字
			imBtnAdd = TOOL.readBitmapFromAssetFile("function/imBtnAdd.png");//加
			imMcTypeBack = TOOL.readBitmapFromAssetFile("function/imMcTypeBack.png");//属性
			imMcType0 = TOOL.readBitmapFromAssetFile("function/imMcType0.png");
			imMcType1 = TOOL.readBitmapFromAssetFile("function/imMcType1.png");
			imMcType2 = TOOL.readBitmapFromAssetFile("function/imMcType2.png");
			imMcType3 = TOOL.readBitmapFromAssetFile("function/imMcType3.png");
			imMcEquipJ = TOOL.readBitmapFromAssetFile("function/imMcEquipJ.png");
			imBtnLvBack = TOOL.readBitmapFromAssetFile("function/imBtnLvBack.png");//升级框
			imTextUpLv = TOOL.readBitmapFromAssetFile("function/imTextUpLv.png");//【升级】
			imTextLockOpen = TOOL.readBitmapFromAssetFile("function/imTextLockOpen.png");//【开启】
			imMcTipsItem = TOOL.readBitmapFromAssetFile("function/imMcTipsItem.png");//tips
			imIconEquip = new Bitmap[6];imIconEquipBig = new Bitmap[6];imTextEquip = new Bitmap[6];
			equipWH = new int[6][2];
			// Loads the small icon, big picture and name image for each of the six items from
			// files numbered 0 to 5; for example, i = 3 loads imIconEquip3.png,
			// imIconEquipBig3.png and imTextEquip3.png.
			for(int i=0;i<6;i++)
			{//装备
				imIconEquip[i] = TOOL.readBitmapFromAssetFile("function/imIconEquip"+i+".png");//装备
				imIconEquipBig[i] = TOOL.readBitmapFromAssetFile("function/imIconEquipBig"+i+".png");//大装备
				imTextEquip[i] = TOOL.readBitmapFromAssetFile("function/imTextEquip"+i+".png");//装备名
				equipWH[i][0] = imIconEquipBig[i].getWidth();
				equipWH[i][1] = imIconEquipBig[i].getHeight();
			}
			imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");//手
			imMcInfoBack = TOOL.readBitmapFromAssetFile("function/imMcInfoBack.png");//角色经验框
			
			imMcLock = TOOL.readBitmapFromAssetFile("function/imMcLock.png");//锁
			imIconVipLight = TOOL.readBitmapFromAssetFile("function/imIconVipLight.png");//vip图标明
			imIconVipBlue = TOOL.readBitmapFromAssetFile("function/imIconVipBlue.png");//vip图标暗
			imMcRectExpBack = TOOL.readBitmapFromAssetFile("function/imMcRectExpBack.png");//经验背景
			imMcRectExpUp = TOOL.readBitmapFromAssetFile("function/imMcRectExpUp.png");//经验条
			imBtnBack = TOOL.readBitmapFromAssetFile("function/imBtnBack.png");//返回
			
			imMcGoldBack = TOOL.readBitmapFromAssetFile("function/imMcGoldBack.png");
			imIconGold = TOOL.readBitmapFromAssetFile("function/imIconGold.png");
			imIconTl = TOOL.readBitmapFromAssetFile("function/imIconTl.png");
			imMcNum = TOOL.readBitmapFromAssetFile("function/imMcNum.png");
			imTextMaxLv = TOOL.readBitmapFromAssetFile("function/imTextMaxLv.png");//【满级】
			
			// The background music loops; setting isRenderStart and show only after every bitmap
			// is loaded keeps render from drawing a null image.
			MediaUtil.getDis().play(MediaUtil.music_back,true);
			isRenderStart = true;
			show = true;
			break;
		}
	}

	@Override
	public void FreeImage() {
		// If a render pass has not finished, this call only hides the screen, so the next render
		// returns at once; the bitmaps are released by a call made while isRenderEnd is true.
		if (!isRenderEnd) {
			show = false;
		} else if (!isFreeStart) {
			// Set before releasing, so later calls skip the release block; isFreeEnd is set only
			// after every bitmap and array has been passed to TOOL.
			isFreeStart = true;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
			TOOL.releaseImg(imMcBigBack);//背景
			TOOL.releaseImg(imMcRectBig1);//大框1
			TOOL.releaseImg(imMcTitleBack);//标题框
			TOOL.releaseImg(imTextArmament);//装备
			TOOL.releaseImg(imMcRectCloud);//文本框
			TOOL.releaseImg(imMcWukong);//悟空
			TOOL.releaseImg(imIconBack);//框
			TOOL.releaseImg(imTextLv);//【等级】
			TOOL.releaseImg(imMcNumEquip);//数字
			TOOL.releaseImg(imBtnAdd);//加
			TOOL.releaseImg(imMcTypeBack);//属性
			TOOL.releaseImg(imMcType0);
			TOOL.releaseImg(imMcType1);
			TOOL.releaseImg(imMcType2);
			TOOL.releaseImg(imMcType3);
			TOOL.releaseImg(imMcEquipJ);
			TOOL.releaseImg(imBtnLvBack);//升级框
			TOOL.releaseImg(imTextUpLv);//【升级】
			TOOL.releaseImg(imTextLockOpen);//【开启】
			TOOL.releaseImg(imMcHand);//手
			TOOL.releaseImg(imMcInfoBack);//角色经验框
			TOOL.releaseImg(imMcLock);//锁
			TOOL.releaseImg(imIconVipLight);//vip图标明
			TOOL.releaseImg(imIconVipBlue);//vip图标暗
			TOOL.releaseImg(imMcRectExpBack);//经验背景
			TOOL.releaseImg(imMcRectExpUp);//经验条
			TOOL.releaseImg(imBtnBack);//返回
			
			TOOL.releaseImg(imMcGoldBack);
			TOOL.releaseImg(imIconGold);
			TOOL.releaseImg(imIconTl);
			TOOL.releaseImg(imMcNum);
			TOOL.releaseImg(imTextMaxLv);//【满级】
			
			TOOL.releaseImgArr(imIconEquip);//装备
			TOOL.releaseImgArr(imIconEquipBig);//大装备
			TOOL.releaseImgArr(imTextEquip);//装备名
			TOOL.releaseImg(imMcTipsItem);//tips
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
			isFreeEnd = true;
		}
	}

	@Override
	public void render(Canvas g, Paint pg,MC gameView) {
		if(!show)return;
		if(!isRenderStart)return;
		// isRenderEnd stays false for the whole pass, and FreeImage checks it so that images are
		// not released while this method still draws them.
		isRenderEnd = false;
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
		TOOL.drawBitmap(g,imMcBigBack,0,0,pg);//背景
		TOOL.drawBitmap(g,imBtnBack,30,10,pg);//返回
		TOOL.drawBitmap(g,imMcGoldBack,567,7,pg);//金币框
		TOOL.drawBitmap(g,imIconGold,540,2,pg);//金币
		// The gem count and, below, the stamina count are right-aligned against the add buttons at
		// x 789 and 1107.
		TOOL.paintNums(g,imMcNum,Data.getStone(),782,39,(byte) 2,pg);
		TOOL.drawBitmap(g,imBtnAdd,789,8,pg);//增加
		TOOL.drawBitmap(g,imMcGoldBack,884,7,pg);//体力框
		TOOL.drawBitmap(g,imIconTl,876,10,pg);//体力
		TOOL.paintNums(g,imMcNum,Data.getSaoDqNum(),1100,39,(byte) 2,pg);
		TOOL.drawBitmap(g,imBtnAdd,1107,8,pg);//增加
		TOOL.drawBitmap(g,imMcRectBig1,97,87,pg);//大框1
		TOOL.drawBitmap(g,imMcTitleBack,453,78,pg);//标题框
		TOOL.drawBitmap(g,imTextArmament,601,90,pg);//神器
		TOOL.drawBitmap(g,imMcInfoBack,167,182,pg);//角色经验框
		TOOL.drawBitmap(g,imMcRectCloud,275,233,pg);//文本框
		TOOL.drawBitmap(g,imMcInfoBack,659,182,pg);//角色经验框
		TOOL.drawBitmap(g,imMcRectCloud,762,244,pg);//文本框
		// A VIP level of 0 picks the dark icon; any other value picks the lit one.
		if(Data.playerVipLv==0)
			TOOL.drawBitmap(g,imIconVipBlue,271,201,pg);//vip暗
		else
			TOOL.drawBitmap(g,imIconVipLight,271,201,pg);//vip明
		// Each slot draws its frame, its icon inset by (8, 9), and a lock inset by (21, 18) when
		// the item's state is 0.
		for(int i=0;i<6;i++)
		{
			TOOL.drawBitmap(g,imIconBack,iconXY[i][0],iconXY[i][1],pg);//框
			TOOL.drawBitmap(g,imIconEquip[i],iconXY[i][0]+8,iconXY[i][1]+9,pg);//装备
			if(Data.playerEquipStateData[i]==0)
				TOOL.drawBitmap(g,imMcLock,iconXY[i][0]+21,iconXY[i][1]+18,pg);//锁
		}
		TOOL.drawBitmapSF(g,imMcWukong,460,372,180,212,sfWK,pg);//悟空
		TOOL.drawBitmap(g,imTextLv,209,499,pg);//【等级】
		TOOL.paintNums(g,imMcNumEquip,Data.playerLevel,258,509,(byte) 1,pg);//等级
		TOOL.drawBitmap(g,imMcRectExpBack,281,499,pg);//【经验】
		// The bar width comes from the current-level experience, the level's total and the full
		// bar width; paintImage then copies only that many pixels from the left edge of the bar
		// image.
		int wid = TOOL.getCurHpWidth(Data.getPlayerCurLvExp(), GameData.getPlayerCurLvTotalExp(Data.playerLevel), imMcRectExpUp.getWidth());
		TOOL.paintImage(g,imMcRectExpUp,284,502,0,0,wid,imMcRectExpUp.getHeight(),pg);
		TOOL.drawText(g,"EXP:"+Data.getPlayerCurLvExp() +"/"+GameData.getPlayerCurLvTotalExp(Data.playerLevel),412,513,13,Align.CENTER,-0x6fbc00,255,pg);
		TOOL.drawBitmapSF(g,imBtnAdd,545,507,31,31,0.4f,pg);//+
		TOOL.drawBitmap(g,imMcTypeBack,199,537,pg);//属性框
		TOOL.drawBitmap(g,imMcTypeBack,199,578,pg);//属性框
		TOOL.drawBitmap(g,imMcTypeBack,405,537,pg);//属性框
		TOOL.drawBitmap(g,imMcTypeBack,405,578,pg);//属性框
		TOOL.drawBitmap(g,imMcType0,207,542,pg);
		TOOL.drawBitmap(g,imMcType1,207,583,pg);
		TOOL.drawBitmap(g,imMcType2,413,542,pg);
		TOOL.drawBitmap(g,imMcType3,413,583,pg);
		// All four stat values are looked up from the player level, right-aligned at x 368 or 575
		// in the two rows of stat boxes.
		TOOL.drawText(g,GameData.getPlayerHpNum(Data.playerLevel)+"",368,560,20,Align.RIGHT,-0x74cdf9,255,pg);
		TOOL.drawText(g,GameData.getPlayerActPhysicsNum(Data.playerLevel)+"",575,560,20,Align.RIGHT,-0x74cdf9,255,pg);
		TOOL.drawText(g,GameData.getPlayerActMagicNum(Data.playerLevel)+"",368,600,20,Align.RIGHT,-0x74cdf9,255,pg);
		TOOL.drawText(g,GameData.getPlayerSaveNum(Data.playerLevel)+"",575,600,20,Align.RIGHT,-0x74cdf9,255,pg);
		
		TOOL.drawBitmap(g,imTextEquip[curEquipID],805,213,pg);//装备名
		TOOL.drawBitmap(g,imIconEquipBig[curEquipID],880,358,equipWH[curEquipID][0],equipWH[curEquipID][1],pg);//大装备
		// The two corner pieces use the same shared offset with opposite signs, and the second is
		// mirrored with a horizontal scale of -1, so they move toward or away from each other
		// symmetrically.
		TOOL.drawBitmap(g,imMcEquipJ,703+Data.instance.offsetY,346,pg);//角
		TOOL.drawBitmapScale(g,imMcEquipJ,1028-Data.instance.offsetY,346,-1,1,pg);//角
		TOOL.drawRoundRect(g,708,491,356,31, 5, 5, -0x394f73, 255, 0, pg);
		// The info line joins the selected item's level, its bonus description and its bonus
		// amount at that level.
		TOOL.drawText(g,"等级:"+Data.playerEquipData[curEquipID]+"；"+GameData.getEquipAddInfo(curEquipID)+GameData.getEquipAddSxNum(curEquipID,Data.playerEquipData[curEquipID]),886,513,20,Align.CENTER,-0x71c8f8,255,pg);
		// A state of 0 means locked and shows the unlock price from token 6; unlocked items below
		// level 10 show the upgrade price from token 7, and level 10 or above shows no price.
		if(Data.playerEquipStateData[curEquipID]==0)
		{
			TOOL.drawText(g,"解锁:"+GameData.getPayToken(6)+"元",886,543,20,Align.CENTER,-0x71c8f8,255,pg);
		}else
		{
			if(Data.playerEquipData[curEquipID]<10)
				TOOL.drawText(g,"升级:"+GameData.getPayToken(7)+"元",886,543,20,Align.CENTER,-0x71c8f8,255,pg);
		}
		
		TOOL.drawBitmap(g,imBtnLvBack,778,549,pg);//升级解锁
		// The button label follows the same three cases: open when locked, upgrade below level 10,
		// max level otherwise.
		if(Data.playerEquipStateData[curEquipID]==0)
		{
			TOOL.drawBitmap(g,imTextLockOpen,851,563,pg);//解锁
		}else
		{
			if(Data.playerEquipData[curEquipID]<10)
				TOOL.drawBitmap(g,imTextUpLv,851,563,pg);//升级
			else
				TOOL.drawBitmap(g,imTextMaxLv,845,563,pg);//满级
		}
		// The tip appears only while the cursor is on the level-up button and the player is below
		// the level 60 cap that enterFun also checks.
		if(Option==3&&Data.playerLevel<60)
			TOOL.drawBitmap(g,imMcTipsItem,419,400,pg);//tips
		// The hand cursor is hidden while any of these popup windows is showing, so it does not
		// draw over them.
		if(!Data.instance.twosWindow.show&&!Data.instance.twosTips.show&&!Data.instance.twosCard.show
				&&!Data.instance.twosBuild.show&&!Data.instance.twosBox.show
				&&!Data.instance.twosLuck.show&&!Data.instance.twosLv.show&&!Data.instance.twosModel.show)
		{
			// The shared offset is added to both x and y of the selected button's position.
			TOOL.drawBitmap(g,imMcHand,btnPositionData[Option][0]+ Data.instance.offsetY,btnPositionData[Option][1]+Data.instance.offsetY,pg);//手
		}
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
		isRenderEnd = true;
	}

	@Override
	public void upData(MC gameView) {
		// Each update adds 0.1 until the scale reaches 1, which takes about nine updates from the
		// reset value; the update that crosses 1 plays one of five sound ids picked by a random
		// index, and the cap stops it from playing again.
		if(sfWK>=1)
			sfWK = 1;
		else{
			sfWK+=0.1f;
			if(sfWK>=1)
				SoundUtil.getDis().play(new int[]{9,10,11,12,13}[MathUtils.ranNumInt(0,4)],0, 0, 1);
		}
		// Runs FreeImage once a release has started and the last render pass has completed.
		if (isFreeStart&&isRenderEnd) {
			FreeImage();
		}
	}

	@Override
	public void ComeFace(MC gameView,int inType) {
		Intype=inType;
		// The screen that was active is stored before switching, and the array passed to GotoFace
		// is handed over unchanged.
		eFace = FaceManager.CanvasIndex;
		gameView.Face.GotoFace(new int[] { 1, 1, 1, 2 }, FaceManager.Face_Shop);
	}

	/**
	 * Left empty: this screen acts only on key release.
	 */
	@Override
	public void keyPressed(int pkey,MC gameView) {

	}

	@Override
	public void keyRelease(int pkey,MC gameView) {
		switch(pkey)
		{
		case KEY.MY_KEY_ENTER://确定
			enterFun(Option);
			break;
		case KEY.MY_KEY_BACK://返回
			exitFun();
			break;
		case KEY.MY_KEY_UP://上
			// Up and down move between the back button (0) and level-up (3), and along the column
			// 1, 4, 5; up from 5 goes to 4, then 1, then 5, and down runs the reverse.
			switch(Option)
			{
			case 0:Option = 3;break;
			case 1:Option = 5;break;
			case 2:Option = 5;break;
			case 3:Option = 0;break;
			case 4:Option = 1;break;
			case 5:Option = 4;break;
			}
			break;
		case KEY.MY_KEY_DOWN://下
			switch(Option)
			{
			case 0:Option = 3;break;
			case 1:Option = 4;break;
			case 2:Option = 4;break;
			case 3:Option = 0;break;
			case 4:Option = 5;break;
			case 5:Option = 1;break;
			}
			break;
		case KEY.MY_KEY_LEFT://左
			// Left and right cycle the top bar 0, 1, 2; 3 and 5 swap with each other; with the big
			// item (4) selected they change curEquipID instead of Option, wrapping 0 to 5 and 5 to
			// 0.
			switch(Option)
			{
			case 0:Option = 2;break;
			case 1:Option = 0;break;
			case 2:Option = 1;break;
			case 3:Option = 5;break;
			case 5:Option = 3;break;
			case 4:curEquipID--;
			if(curEquipID<0)//超0出去装备5
				curEquipID = 5;
			break;
			}
			break;
		case KEY.MY_KEY_RIGHT://右
			switch(Option)
			{
			case 0:Option = 1;break;
			case 1:Option = 2;break;
			case 2:Option = 0;break;
			case 3:Option = 5;break;
			case 5:Option = 3;break;
			case 4:curEquipID++;
			if(curEquipID>5)//超了回到装备0
				curEquipID = 0;
			break;
			}
			break;
		}
	}

	@Override
	public void enterFun(int option) {
		// Option is assigned first, so a caller passing an entry also moves the cursor there.
		Option = option;
		switch(Option)
		{
		case 0://返回
			exitFun();
			break;
		case 1://加钻石
			Data.instance.Face.Pays.ComeFace(Data.instance,0);
			break;
		case 2://加体币
			Data.instance.twosLuck.ComeFace();
			break;
		case 3://升级
			// Below level 60 a level-up tip window opens; at 60 or above only a warning is shown.
			if(Data.playerLevel<60)
				Data.instance.twosTips.ComeFace("角色升级","",11,0);
			else
				Data.instance.twosWarn.ComeFace("玩家等级已经是最高级", 2, 300, 0);
			break;
		// The big item and the button under it share one action: locked items open window type 6
		// and items below level 10 open type 7, with the same codes render uses for the prices;
		// level 10 only warns.
		case 5:
		case 4://神器
			if(Data.playerEquipStateData[curEquipID]==0)//解锁
				TOOL.showTwosWindow(6,curEquipID);
			else
			{
				if(Data.playerEquipData[curEquipID]<10)//升级
					TOOL.showTwosWindow(7,curEquipID);
				else
					Data.instance.twosWarn.ComeFace("神器已经满级", 2, 300, 0);
			}
			break;
		}
	}
	@Override
	public void exitFun() {
		// Leaving opens the dialog screen with type 0.
		Data.instance.Face.Dialog.ComeFace(Data.instance,0);
	}
}
