/*
 * Runs the victory screen shown after a stage is cleared. When its data is set up, it records the
 * win: three stars, the rank total, stone and experience rewards by mode, level or challenge
 * progress, and a save. A panel then slides down from above the screen, after which three stars
 * shrink into place one after another, each with a sound. The player may open one of three boxes
 * for free, and the others lead to a paid window or to getAllBox. The render and free flags let
 * the images be released only after a render pass has ended.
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

public class FaceWin extends FaceBase {
	/**
	 * Set once the free box has been opened; from then on, the other closed boxes lead to the paid
	 * window.
	 */
	private boolean hasFan;
	private int curLevelStar;
	/**
	 * Counts the star sounds played so far (0 to 3), so each star sounds only once.
	 */
	private int soundPlayerTimes;
	private int[] cardData;
	private int[] cardGold;
	/**
	 * The two amounts shown by getAllBox, which always add up to 20000.
	 */
	private int[] stoneArr;
	/**
	 * Scale of each star, which starts at 7 and drops by 2 per tick to 1.
	 */
	private float[] starSf;

	private int curY;
	public float sf;
	public int interval;

	private Bitmap imMcLastBack;
	private Bitmap imMcLastBag0;
	private Bitmap imMcLastBag1;
	private Bitmap imMcLastBlack;
	private Bitmap imMcLastCicle;
	private Bitmap imMcLastS;
	private Bitmap imTextGoon;
	private Bitmap imTextWin;
	private Bitmap imMcNumEquip;
	private Bitmap imIconExp;
	private Bitmap imIconGold;
	private Bitmap imBtnBackBig;
	private Bitmap imMcWukong;
	private Bitmap imMcHand;

	@Override
	public void InitClass(byte time) {
		switch (time) {
		case 0:
			break;
		}
	}

	@Override
	public void InitDatas(byte time) {
		switch (time) {
		case 1:
			MediaUtil.getDis().pauseAll();
			Option = 0;

			// Entries 0 to 2 are the boxes and entry 3 is the continue button; the hand pointer is
			// drawn from the first two values.
			btnPositionData = new int[][] {
					new int[] { 794, 420, 164, 173 },
					new int[] { 960, 420, 164, 173 },
					new int[] { 1126, 420, 164, 173 },
					new int[]{956,580,339,94}};
			initSfArrData();

			Data.gameDayWinNum++;

			// The panel starts one full screen height (720) above its rest position.
			curY = -720;
			sf = 0.7f;
			starSf = new float[] { 7, 7, 7 };
			curLevelStar = 3;

			// curLv is 1-based, so level 1 stores its stars at index 0.
			Data.starLv[GameData.curLv - 1] = 3;
			int v = 0;
			for (int i = 0; i < Data.scoreLv.length; i++) {
				v += Data.scoreLv[i];
			}
			// The sum of the scores of all levels is passed in, and RankPackage grows only when
			// refreshRankScore returns true.
			if(Data.refreshRankScore(v))
			{
				Data.RankPackage++;
			}

			if (GameData.curMode == 0) {
				Data.setStone(GameData.getGold(GameData.curLv));
				Data.setPlayerExp(GameData.getExp(GameData.curLv));

			} else {
				Data.setStone(GameData.getGoldMode1(GameData.curGameLoft));
				Data.setPlayerExp(GameData.getExpMode1(GameData.curGameLoft));
			}

			// 宝箱
			cardGold = new int[3];
			cardData = new int[3]; // 是否打开宝箱1启用 0不启用
			hasFan = false;

			// Random split of 20000, e.g. 8000 and 12000.
			stoneArr = new int[2];
			stoneArr[0] = MathUtils.ranNumInt(7000, 9000);
			stoneArr[1] = 20000 - stoneArr[0];

			if (GameData.goldLv()) {
				Data.rewardLvTime--;
			}

			soundPlayerTimes = 0;

			if (GameData.curMode == 0) {
				// curLevelStar was set to 3 above, so only the MaxLv test decides; progress is
				// capped at 30.
				if (Data.MaxLv <= GameData.curLv && curLevelStar >= 3) {
					Data.MaxLv++;
					if (Data.MaxLv > 30) {
						Data.MaxLv = 30;
					}
				}
			} else {
				// Progress only moves on when the stage just won is the newest one, so replaying
				// an older stage adds nothing.
				if (GameData.curGameLoft == Data.playerChallengeNum) {
					Data.playerChallengeNum++;
				}
			}

			// Saves once, after every reward and progress change above.
			Data.SaveData();

			// start flag
			isFreeEnd = false;
			isFreeStart = false;
			isRenderEnd = false;
			isRenderStart = false;
			show = false;

			break;
		}
	}

	@Override
	public void InitImage(byte time) {
		switch (time) {
		case 2:
			imMcLastBack = TOOL.readBitmapFromAssetFile("imLast/imMcLastBack.png");
			imMcLastBag0 = TOOL.readBitmapFromAssetFile("imLast/imMcLastBag0.png");
			imMcLastBag1 = TOOL.readBitmapFromAssetFile("imLast/imMcLastBag1.png");
			imMcLastBlack = TOOL.readBitmapFromAssetFile("imLast/imMcLastBlack.png");
			imMcLastCicle = TOOL.readBitmapFromAssetFile("imLast/imMcLastCicle.png");
			imMcLastS = TOOL.readBitmapFromAssetFile("imLast/imMcLastS.png");
			imTextGoon = TOOL.readBitmapFromAssetFile("imLast/imTextGoon.png");
			imTextWin = TOOL.readBitmapFromAssetFile("imLast/imTextWin.png");
			imMcNumEquip = TOOL.readBitmapFromAssetFile("function/imMcNumEquip.png");
			imIconGold = TOOL.readBitmapFromAssetFile("function/imIconGold.png");
			imIconExp = TOOL.readBitmapFromAssetFile("function/imIconExp.png");
			imBtnBackBig = TOOL.readBitmapFromAssetFile("uiMenu/imBtnBackBig.png");
			imMcWukong = TOOL.readBitmapFromAssetFile("uiMenu/imMcWukong.png");
			imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
			SoundUtil.getDis().play(SoundUtil.sound_win, 0, 0, 1);

			isRenderStart = true;
			show = true;
			break;
		}
	}

	@Override
	public void FreeClass() {
	}
	@Override
	public void FreeDatas() {
	}
	@Override
	public void FreeImage() {
		// A call made while a render is still under way only hides the screen. The first call
		// after a finished render sets isFreeStart and releases the images, and later calls return
		// at once.
		if (!isRenderEnd) {
			show = false;
			return;
		}

		if (!isFreeStart) {
			isFreeStart = true;
		} else {
			return;
		}

		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
		TOOL.releaseImg(imMcLastBack);
		TOOL.releaseImg(imMcLastBag0);
		TOOL.releaseImg(imMcLastBag1);
		TOOL.releaseImg(imMcLastBlack);
		TOOL.releaseImg(imMcLastCicle);
		TOOL.releaseImg(imMcLastS);
		TOOL.releaseImg(imTextGoon);
		TOOL.releaseImg(imTextWin);
		TOOL.releaseImg(imMcNumEquip);
		TOOL.releaseImg(imIconGold);
		TOOL.releaseImg(imIconExp);
		TOOL.releaseImg(imBtnBackBig);
		TOOL.releaseImg(imMcWukong);
		TOOL.releaseImg(imMcHand);
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
		isFreeEnd = true;
	}
	@Override
	public void render(Canvas g, Paint paint, MC Mc) {/*渲染层*/

		if (!show || !isRenderStart) {
			return;
		} else {
			// Cleared for the whole pass, so FreeImage cannot release bitmaps during drawing.
			isRenderEnd = false;
		}

		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");

		TOOL.paintRect(g, 0, 0, 1280, 720, 0xFF000000, 200, paint);

		TOOL.drawBitmap(g, imMcLastBack, 0, curY + 262, paint);

		TOOL.drawBitmap(g, imMcLastCicle, 214, curY + 83, paint);

		TOOL.drawBitmap(g, imMcWukong, 41, curY + 127, paint);

		// The stars appear only once the panel has settled. Each star is drawn only when the one
		// before it has reached scale 1.
		if (curY >= 0) {
			TOOL.drawBitmapSF(g, imMcLastS, 347, 291, 74, 120,starSf[0], paint);
			if (starSf[0] <= 1) {
				TOOL.drawBitmapSF(g, imMcLastS, 421, 291, 74, 120, starSf[1],paint);
			}

			if (starSf[1] <= 1) {
				TOOL.drawBitmapSF(g,imMcLastS, 489, 291, 74, 120, starSf[2],paint);
			}
		}

		TOOL.drawBitmap(g, imTextWin, 705, curY + 59, paint); // 胜利
		TOOL.drawBitmap(g, imMcLastBlack, 710, curY + 231, paint);
		TOOL.drawBitmap(g, imIconGold, 698, curY + 222, paint);
		TOOL.paintNums(g, imMcNumEquip, GameData.curMode == 0 ? GameData.getGold(GameData.curLv)
				: GameData.getGoldMode1(GameData.curGameLoft), 894, curY + 254,
				(byte) 2, paint); // 数字

		TOOL.drawBitmap(g, imMcLastBlack, 1007, curY + 231, paint);
		TOOL.drawBitmap(g, imIconExp, 978, curY + 215, paint);
		TOOL.paintNums(g, imMcNumEquip, GameData.curMode == 0 ? GameData.getExp(GameData.curLv)
				: GameData.getExpMode1(GameData.curGameLoft),
				1180,
				curY + 254, (byte) 2, paint); // 数字

		int x, y;

		for (int i = 0; i < 3; i++) {
			// An opened box is drawn unscaled in the open layout. A closed one is drawn scaled by
			// the pulsing sf.
			if (cardData[i] == 1) {
				TOOL.drawBitmap(g, imMcLastBag0, i * 166 + 712, curY + 324,paint); // 背包
				TOOL.drawBitmap(g, imMcLastBag1, i * 166 + 712 + 30, curY + 324 + 70, paint); // 背包
			} else {
				x = i * 166 + 794;
				y = curY + 410;
				TOOL.drawBitmapSF(g, imMcLastBag0, x, y,
						imMcLastBag0.getWidth() / 2, imMcLastBag0.getHeight() / 2, sf, paint);
			}
		}

		TOOL.drawBitmap(g, imBtnBackBig, 787, curY + 533, paint); // 继续游戏
		TOOL.drawBitmap(g, imTextGoon, 868, curY + 557, paint);

		// Before the free pick the hint offers a free box. After it, the price of the rest is
		// shown, using the same index 16 that enterFun passes to showTwosWindow, unless all boxes
		// were already taken.
		if (!hasFan) {
			TOOL.drawText(g, "挑战成功可免费开启礼包一个", 956, curY + 530, 20,
					Paint.Align.CENTER,0xffffff00,255, paint);
		} else {
			if(!GameData.hasGetAllCard) TOOL.drawText(g, "打开剩余礼包需" + GameData.getPayToken(16) +"元", 956, curY + 530, 20,
					Paint.Align.CENTER,0xffffff00, 255, paint);

		}

		// 只有在没有弹窗时才绘制手指
		if (curY <0 || Data.instance.twosWindow.show
    				||Data.instance.twosTips.show
    				||Data.instance.twosCard.show
    				||Data.instance.twosBuild.show
    				||Data.instance.twosBox.show
    				||Data.instance.twosLuck.show
    				||Data.instance.twosLv.show
    				||Data.instance.twosModel.show)
        	{
        		
        	}
        	else
        	{
        		// Reached only once the panel is at rest and no popup is showing.
        		TOOL.drawBitmap(g, imMcHand, btnPositionData[Option][0]+Data.instance.offsetY,
        				btnPositionData[Option][1]+Data.instance.offsetY, paint);
        	}

		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
		isRenderEnd = true;
	}
	@Override
	public void upData(MC Mc) {

		// Moving 50 per tick, the panel goes from -720 past 0 to 30 on the 15th tick, and this
		// branch pulls it back to 0.
		if (curY >= 0) {
			curY = 0;

			if (soundPlayerTimes < 3) {
				// Only one star animates at a time. With starting scale 7, each star takes three
				// ticks (7, 5, 3, 1) before the next one starts, and its sound plays once.
				if (starSf[0] > 1) {
					starSf[0] -= 2;
				} else if (starSf[1] > 1) {
					if (soundPlayerTimes == 0) {
						SoundUtil.getDis().play(SoundUtil.sound_sss, 0, 0, 1);
						soundPlayerTimes = 1;
					}
					starSf[0] = 1;
					starSf[1] -= 2;
				} else if (starSf[2] > 1) {
					if (soundPlayerTimes == 1) {
						SoundUtil.getDis().play(SoundUtil.sound_sss, 0, 0, 1);
						soundPlayerTimes = 2;
					}
					starSf[1] = 1;
					starSf[2] -= 2;
				} else {
					if (soundPlayerTimes == 2) {
						SoundUtil.getDis().play(SoundUtil.sound_sss, 0, 0, 1);
						soundPlayerTimes = 3;
					}

					starSf[2] = 1;
				}
			}
		} else {
			curY += 50;
		}

		interval ++;

		// sf grows for the first quarter second and shrinks until the half second ends, then
		// interval restarts. For example, with Global.FPS at 40 it grows on ticks 1 to 10 and
		// shrinks on ticks 11 to 20.
		if (interval <= Global.FPS / 4) {
			sf += 0.03f;
		} else {
			sf -= 0.03f;
		}

		if (interval >= Global.FPS / 2) {
			interval = 0;
		}

		if (isFreeStart && isRenderEnd) {
			FreeImage();
		}

	}

	@Override
	public void ComeFace(MC Mc,int intype) {
		// Remembers the current face so the screen can go back to it. Stages 1 and 2 in the array
		// match the cases handled by InitDatas and InitImage.
		Intype = intype;
		eFace = FaceManager.CanvasIndex;
		Mc.Face.GotoFace(new int[] { 1, 1, 1, 2 }, FaceManager.Face_Past);
	}

	@Override
	public void keyPressed(int pkey,MC Mc) {
	}

	@Override
	public void keyRelease(int pkey,MC Mc) {
		
		// Keys are ignored while the panel is still sliding in.
		if (curY >= 0) {
			switch (pkey) {
			case KEY.MY_KEY_LEFT:
				Option--;
				if (Option < 0) {
					Option = btnPositionData.length - 1;
				}
				break;
			case KEY.MY_KEY_RIGHT:
				Option++;
				if (Option >= btnPositionData.length) {
					Option = 0;
				}
				break;
			case KEY.MY_KEY_UP:
			case KEY.MY_KEY_DOWN:
				// Up and down switch between the continue button and the first box.
				Option = Option != 3 ? 3 : 0;
				break;
			case KEY.MY_KEY_ENTER:
				enterFun(Option);
				break;
			}
		}
	}

	@Override
	public void enterFun(int option) {
		if (curY >= 0) {
			// The switch reads the Option field, not the parameter.
			switch (Option) {
			case 0:
			case 1:
			case 2:
				if (!hasFan) {
					hasFan = true;
					cardData[Option] = 1;
					// Cases 0 to 3 give either 200 to 500 stone or 1 to 3 of one of the three
					// items, and show the reward in twosEffect.
					int ranType = MathUtils.ranNumInt(0, 3);
					int ranG;
					switch (ranType) {
					case 0:
						ranG = MathUtils.ranNumInt(200, 500);
						cardGold[Option] = ranG;
						Data.setStone(ranG);
						Data.instance.twosEffect.ComeFace(0,"恭喜您获得以下物品",new String[]{ranG+"通宝"},new String[]{"function/imIconGold.png"});
						break;
					case 1:
						ranG = MathUtils.ranNumInt(1, 3);
						cardGold[Option] = ranG;
						Data.playerItemData[0] = Data.playerItemData[0] + ranG;
						Data.instance.twosEffect.ComeFace(0,"恭喜您获得以下物品",new String[]{GameData.getItemName(0)+"X"+ranG},new String[]{"function/imIconItems0.png"});
						break;
					case 2:
						ranG = MathUtils.ranNumInt(1, 3);
						cardGold[Option] = ranG;
						Data.playerItemData[1] = Data.playerItemData[1] + ranG;
						Data.instance.twosEffect.ComeFace(0,"恭喜您获得以下物品",new String[]{GameData.getItemName(1)+"X"+ranG},new String[]{"function/imIconItems1.png"});
						break;
					case 3:
						ranG = MathUtils.ranNumInt(1, 3);
						cardGold[Option] = ranG;
						Data.playerItemData[2] = Data.playerItemData[2] + ranG;
						Data.instance.twosEffect.ComeFace(0,"恭喜您获得以下物品",new String[]{GameData.getItemName(2)+"X"+ranG},new String[]{"function/imIconItems2.png"});
						break;
					}
					
					// Moves the selection to the next box, wrapping from 2 back to 0.
					if(Option==2)Option = 0;
					else Option++;
				} else {
					if (cardData[Option] == 0) { // 未打开宝箱
						TOOL.showTwosWindow(16, 0);
					} else {
						Data.instance.twosWarn.ComeFace("系统提示:当前宝箱已经打开",0,0,0);
					}
				}
				break;
			case 3:
				if (GameData.curMode == 0) {
					Data.instance.Face.Dialog.ComeFace(Data.instance,0);
				} else {
					Data.instance.Face.Menu.ComeFace(Data.instance,3);
				}
				break;
			}
		}
	}

	public void getAllBox() {
		GameData.hasGetAllCard = true;
		cardData = new int[] { 1, 1, 1 };
		// Credits the full 20000 at once, while the popup shows the two stoneArr parts.
		Data.setStone(20000);
		Data.instance.twosEffect.ComeFace(0,"恭喜您获得以下物品",new String[]{stoneArr[0]+"通宝",stoneArr[1]+"通宝"},
				new String[]{"function/imIconGold.png","function/imIconGold.png"});
		// Moves the selection to the continue button once every box is open.
		Option = 3;
	}

	@Override
	public void exitFun() {
		// Back always returns to Dialog, while the continue button goes to Menu outside mode 0.
		Data.instance.Face.Dialog.ComeFace(Data.instance,0);
	}

}
