/*
 * Level-selection screen that shows four pages of seven levels. It draws each level slot with its
 * number and earned stars, or with a lock, based on Data.MaxLv and Data.starLv. Option is the
 * shared selection index: 0 to 2 are the top buttons, 3 to 9 are the level slots of curPage, and
 * 10 is the package box. keyRelease, the touch handlers, render and enterFun all read or write
 * Option against the rectangles in btnPositionData. InitDatas picks the opening page and slot,
 * InitImage loads bitmaps and enables drawing, upData reveals the slots one per tick, and
 * FreeImage releases the bitmaps only after a complete render pass.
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

/**
 * 选关界面
 */
public class FaceChooseLv extends FaceBase {
	// 图片
	private Bitmap imBtnBack;
	private Bitmap imBtnChoose;
	private Bitmap imIconGold;
	private Bitmap imIconMp;
	private Bitmap imMcLock;
	private Bitmap imMcChooseJ;
	private Bitmap imMcChoosePb;
	/**
	 * One map background per page, picked by curPage in render.
	 */
	private Bitmap[] imMcChoose;
	private Bitmap imMcGoldBack;
	private Bitmap imMcChooseRect;
	private Bitmap imMcChooseNum;
	private Bitmap imMcGoldNum;
	private Bitmap imTextChooseMs;
	private Bitmap imTextChooseTitle;
	private Bitmap imMcHand;
	private Bitmap imBtnAdd;
	private Bitmap imMcChoosePackage;
	private Bitmap imMcChooseBack;
	private Bitmap imMcChooseStar0;
	private Bitmap imMcChooseStar1;
	// 数据
	private int downX;
	/**
	 * The page on screen, kept in 0..3 by setPage. Its levels run from curPage*7+1 to curPage*7+7.
	 */
	private int curPage;
	/**
	 * Offsets of the left, middle and right star from a slot rectangle's origin. The middle star
	 * sits 10 pixels higher than the other two.
	 */
	private int[][] star;
	/**
	 * Number of level slots that render draws. resetBtnPositionData sets it to 0 and upData raises
	 * it by one per tick up to 7, so a page's slots appear one after another.
	 */
	private int num;

	@Override
	public void InitClass(byte time) {
	}

	@Override
	public void InitDatas(byte time) {
		switch (time) {
		case 1:
			// With Intype 0 the screen opens on the highest unlocked level, otherwise on level
			// Intype. For MaxLv 10: page (10-1)/7 = 1 and Option (10-1)%7+3 = 5, which enterFun
			// maps back to 5+7*1-2 = 10.
			if (Intype == 0) {
				this.Option = (Data.MaxLv - 1) % 7 + 3;
				curPage = (Data.MaxLv - 1) / 7;
			} else {
				this.Option = (Intype - 1) % 7 + 3;
				curPage = (Intype - 1) / 7;
				Data.instance.twosLv.ComeFace();
			}

			// Slot rectangles depend on curPage, so they are built only after the page is chosen.
			resetBtnPositionData();
			star = new int[3][];
			star[0] = new int[] { -35, -33 };
			star[1] = new int[] { 0, -43 };
			star[2] = new int[] { 36, -33 };

			// The level popup opens on entry unless the current level is 1 or the previous face
			// was the dialog. A nonzero Intype has already called it once above.
			if (GameData.curLv == 1 || eFace == FaceManager.Face_DIALOG)
				;
			else
				Data.instance.twosLv.ComeFace();

			// These flags stay false until InitImage sets isRenderStart and show, so render draws
			// nothing before the bitmaps exist.
			isFreeEnd = false;
			isFreeStart = false;
			isRenderEnd = false;
			isRenderStart = false;
			show = false;
			break;
		}
	}

	/**
	 * Rebuilds the 11 hit rectangles {x, y, width, height}, indexed by Option. Entries 0-2 are the
	 * top buttons, 3-9 are this page's level slots and 10 is the package box. Only the slot
	 * positions differ from page to page, and a curPage outside 0..3 keeps the previous array.
	 */
	public void resetBtnPositionData() {
		switch (curPage) {
		case 0:
			btnPositionData = new int[][] {
					new int[] { 236, 34, 54, 58 },
					new int[] { 508, 34, 54, 58 },
					new int[] { 1242, 35, 59, 61 },

					new int[] { 276, 315, 72, 55 },
					new int[] { 433, 346, 72, 55 },
					new int[] { 377, 496, 72, 55 },
					new int[] { 605, 467, 72, 55 },
					new int[] { 817, 368, 72, 55 },
					new int[] { 779, 500, 72, 55 },
					new int[] { 963, 529, 72, 55 },

					new int[] { 247, 530, 143, 141 }, };
			break;
		case 1:
			btnPositionData = new int[][] {
					new int[] { 236, 34, 54, 58 },
					new int[] { 508, 34, 54, 58 },
					new int[] { 1242, 35, 59, 61 },

					new int[] { 291, 396, 72, 55 },
					new int[] { 489, 475, 72, 55 },
					new int[] { 666, 538, 72, 55 },
					new int[] { 865, 520, 72, 55 },
					new int[] { 783, 361, 72, 55 },
					new int[] { 603, 257, 72, 55 },
					new int[] { 956, 219, 72, 55 },

					new int[] { 247, 530, 143, 141 }, };
			break;
		case 2:
			btnPositionData = new int[][] {
					new int[] { 236, 34, 54, 58 },
					new int[] { 508, 34, 54, 58 },
					new int[] { 1242, 35, 59, 61 },

					new int[] { 898, 250, 72, 55 },
					new int[] { 746, 315, 72, 55 },
					new int[] { 538, 305, 72, 55 },
					new int[] { 377, 405, 72, 55 },
					new int[] { 484, 531, 72, 55 },
					new int[] { 673, 484, 72, 55 },
					new int[] { 874, 537, 72, 55 },

					new int[] { 247, 530, 143, 141 }, };
			break;
		case 3:
			btnPositionData = new int[][] {
					new int[] { 236, 34, 54, 58 },
					new int[] { 508, 34, 54, 58 },
					new int[] { 1242, 35, 59, 61 },

					new int[] { 281, 419, 72, 55 },
					new int[] { 490, 463, 72, 55 },
					new int[] { 641, 387, 72, 55 },
					new int[] { 584, 257, 72, 55 },
					new int[] { 769, 324, 72, 55 },
					new int[] { 812, 461, 72, 55 },
					new int[] { 979, 494, 72, 55 },

					new int[] { 247, 530, 143, 141 }, };
			break;
		}
		// Calls initSfArrData, as onTouchUp also does, and sets num to 0 so the new page replays
		// its slot reveal.
		initSfArrData();
		num = 0;
	}

	@Override
	public void InitImage(byte time) {
		// Loading happens only on step 2. The step ends by looping the background music and
		// setting isRenderStart and show, both of which render checks.
		switch (time) {
		case 2:
			imBtnBack = TOOL.readBitmapFromAssetFile("uiChoose/imBtnBack.png");
			imBtnChoose = TOOL
					.readBitmapFromAssetFile("uiChoose/imBtnChoose.png");
			imIconGold = TOOL.readBitmapFromAssetFile("uiChoose/imIconGold.png");
			imIconMp = TOOL.readBitmapFromAssetFile("uiChoose/imIconMp.png");
			imMcChoose = new Bitmap[4];
			imMcChoose[0] = TOOL
					.readBitmapFromAssetFile("uiChoose/imMcChoose0.png");
			imMcChoose[1] = TOOL
					.readBitmapFromAssetFile("uiChoose/imMcChoose1.png");
			imMcChoose[2] = TOOL
					.readBitmapFromAssetFile("uiChoose/imMcChoose2.png");
			imMcChoose[3] = TOOL
					.readBitmapFromAssetFile("uiChoose/imMcChoose3.png");
			imMcChooseJ = TOOL
					.readBitmapFromAssetFile("uiChoose/imMcChooseJ.png");
			imMcChooseNum = TOOL
					.readBitmapFromAssetFile("uiChoose/imMcChooseNum.png");
			imMcChoosePackage = TOOL
					.readBitmapFromAssetFile("uiChoose/imMcChoosePackage.png");
			imMcChoosePb = TOOL
					.readBitmapFromAssetFile("uiChoose/imMcChoosePb.png");
			imMcLock = TOOL.readBitmapFromAssetFile("uiChoose/imMcLock.png");
			imMcChooseRect = TOOL
					.readBitmapFromAssetFile("uiChoose/imMcChooseRect.png");
			imTextChooseMs = TOOL
					.readBitmapFromAssetFile("uiChoose/imTextChooseMs.png");
			imTextChooseTitle = TOOL
					.readBitmapFromAssetFile("uiChoose/imTextChooseTitle.png");
			imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
			imMcGoldBack = TOOL
					.readBitmapFromAssetFile("uiChoose/imMcGoldBack.png");
			imBtnAdd = TOOL.readBitmapFromAssetFile("uiChoose/imBtnAdd.png");
			imMcGoldNum = TOOL
					.readBitmapFromAssetFile("uiChoose/imMcGoldNum.png");
			imMcChooseBack = TOOL
					.readBitmapFromAssetFile("uiChoose/imMcChooseBack.jpg");
			imMcChooseStar0 = TOOL
					.readBitmapFromAssetFile("uiChoose/imMcChooseStar0.png");
			imMcChooseStar1 = TOOL
					.readBitmapFromAssetFile("uiChoose/imMcChooseStar1.png");

			MediaUtil.getDis().play(MediaUtil.music_back, true);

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
	public void keyPressed(int pkey, MC gameView) {
	}

	@Override
	public void keyRelease(int pkey, MC gameView) {
		// Left and right step backward and forward through the top buttons and the level slots.
		// Stepping past slot 3 or slot 9 turns the page instead. Up and down jump between rows,
		// and enter activates the current option.
		switch (pkey) {
		// The top row wraps (0 to 2). The package box (10) goes back to slot 3.
		case KEY.MY_KEY_LEFT:
			switch (Option) {
			case 0:
				Option = 2;
				break;
			case 1:
				Option = 0;
				break;
			case 2:
				Option = 1;
				break;

			case 3:
				setPage(-1);
				break;
			case 4:
				Option = 3;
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
				Option = 8;
				break;
			case 10:
				Option = 3;
				break;

			default:
				break;
			}
			break;
		case KEY.MY_KEY_RIGHT:
			switch (Option) {
			case 0:
				Option = 1;
				break;
			case 1:
				Option = 2;
				break;
			case 2:
				Option = 0;
				break;

			case 3:
				Option = 4;
				break;
			case 4:
				Option = 5;
				break;
			case 5:
				Option = 6;
				break;
			case 6:
				Option = 7;
				break;
			case 7:
				Option = 8;
				break;
			case 8:
				Option = 9;
				break;
			case 9:
				setPage(1);
				break;
			case 10:
				Option = 3;
				break;

			default:
				break;
			}
			break;
		// Down moves the top row to the first slot, any slot to the package box, and the box to
		// top button 0. Up mirrors this, except that the box returns to slot 3.
		case KEY.MY_KEY_DOWN:
			switch (Option) {
			case 0:
				Option = 3;
				break;
			case 1:
				Option = 3;
				break;
			case 2:
				Option = 3;
				break;

			case 3:
				Option = 10;
				break;
			case 4:
				Option = 10;
				break;
			case 5:
				Option = 10;
				break;
			case 6:
				Option = 10;
				break;
			case 7:
				Option = 10;
				break;
			case 8:
				Option = 10;
				break;
			case 9:
				Option = 10;
				break;
			case 10:
				Option = 0;
				break;

			default:
				break;
			}
			break;
		case KEY.MY_KEY_UP:
			switch (Option) {
			case 0:
				Option = 3;
				break;
			case 1:
				Option = 3;
				break;
			case 2:
				Option = 3;
				break;

			case 3:
				Option = 0;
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
				Option = 0;
				break;
			case 10:
				Option = 3;
				break;

			default:
				break;
			}
			break;
		case KEY.MY_KEY_ENTER:
			enterFun(Option);
			break;
		}
	}

	@Override
	public void onTouchDown(float tx, float ty) {
		// downX is stored before any other check so that onTouchMove can measure a drag even when
		// no button was hit.
		downX = (int) tx;
		if (btnPositionData == null || btn_sf == null) {

		} else {

			// The first rectangle containing the point wins. It is scaled to 0.9 as press
			// feedback, a click plays, and downOption keeps its index. downOption stays -1 when
			// nothing is hit.
			downOption = -1;
			for (int i = 0; i < btnPositionData.length; i++) {
				if (TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0],
						btnPositionData[i][1], btnPositionData[i][2],
						btnPositionData[i][3])) {
					Option = i;
					btn_sf[Option] = 0.9f;
					SoundUtil.getDis().play(SoundUtil.sound_click, 0, 0, 1);
					downOption = Option;
					break;
				}
			}
		}
	}

	@Override
	public void onTouchUp(float tx, float ty) {
		if (btnPositionData == null || btn_sf == null) {

		} else {
			// Button scales are restored on every release. Option moves to the button under the
			// finger, but enterFun runs only if that is the same button that was pressed, so
			// sliding onto a different button does not activate it.
			initSfArrData();
			for (int i = 0; i < btnPositionData.length; i++) {
				if (TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0],
						btnPositionData[i][1], btnPositionData[i][2],
						btnPositionData[i][3])) {
					Option = i;
					if (downOption == Option) {
						enterFun(Option);
					}
					break;
				}
			}
		}
	}

	@Override
	public void onTouchMove(float tx, float ty) {
		// Drags count only inside the map area. A horizontal travel of at least 500 pixels turns
		// the page, e.g. down at 900 and moved to 390 gives 510, and since downX > tx the next
		// page opens.
		if (tx > 201 && tx < 1080 && ty > 147 && ty < 588) {
			if (MathUtils.abs(downX, (int) tx) >= 500) {
				Option = 3;
				if (downX > tx) {
					setPage(1);
				} else {
					setPage(-1);
				}
				// Resetting downX means a further 500 pixels of travel is needed before the next
				// page turn.
				downX = (int) tx;
			}
		}
	}

	@Override
	public void ComeFace(MC gameView, int intype) {
		// Intype is read by InitDatas on entry to choose the starting level.
		Intype = intype;
		// Records which face was active before this one. InitDatas checks it against Face_DIALOG.
		eFace = FaceManager.CanvasIndex;
		gameView.Face.GotoFace(new int[] { 1, 1, 1, 2 }, FaceManager.Face_ChooseLv);
	}

	@Override
	public void enterFun(int option) {
		Option = option;
		switch (Option) {
		case 0:// 充值
			Data.instance.Face.Pays.ComeFace(Data.instance, 0);
			break;
		case 1:// 幸运转盘
			Data.instance.twosLuck.ComeFace();
			break;
		case 2:// 返回
			exitFun();
			break;
		// The package box has no action here.
		case 10:

			break;
		default:
			// Maps slots 3 to 9 to level numbers: Option 3 on page 0 is level 1, and Option 9 on
			// page 3 is 9+21-2 = 28. A level up to Data.MaxLv is stored in GameData.curLv before
			// the level popup opens. A higher level shows a warning popup instead.
			int curChooseLv = Option + 7 * curPage - 2;
			if (Data.MaxLv >= curChooseLv) {
				GameData.curLv = curChooseLv;
				Data.instance.twosLv.ComeFace();
			} else {
				Data.instance.twosWarn.ComeFace(
						"提示：上一关卡获得三星评价后才能进入",
						2, 0, -1);
			}

			break;
		}
	}

	@Override
	public void exitFun() {
		// Going back opens the dialog face instead of switching screens directly.
		Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
	}

	@Override
	public void render(Canvas g, Paint paint, MC gameView) {
		if (show) {
			// isRenderEnd is false for the whole pass and true only after it, so FreeImage does
			// not release bitmaps while they are being drawn.
			if (isRenderStart) {
				isRenderEnd = false;

				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
				// 绘制背景
				TOOL.drawBitmap(g, imMcChooseBack, 0, 0, paint);
				// 绘制半透明黑色背景
				TOOL.drawRect(g, 0, 0, 1280, 720, 0xff000000, 200, 1, paint);

				// 绘制钱币
				TOOL.drawBitmap(g, imMcGoldBack, 10, 8, paint);
				TOOL.drawBitmap(g, imIconGold, 17, 11, paint);
				TOOL.paintNums(g, imMcGoldNum, Data.getStone(), 209, 33,
						(byte) 2, paint);
				TOOL.drawBitmap(g, imBtnAdd, 208, 5, paint);
				// 绘制体力
				TOOL.drawBitmap(g, imMcGoldBack, 282, 8, paint);
				TOOL.drawBitmap(g, imIconMp, 294, 16, paint);
				TOOL.paintNums(g, imMcGoldNum, Data.getSaoDqNum(), 478, 33,
						(byte) 2, paint);
				TOOL.drawBitmap(g, imBtnAdd, 480, 5, paint);
				// 绘制返回按钮
				TOOL.drawBitmap(g, imBtnBack, 1211, 5, paint);
				// 绘制选关界面

				if (Data.instance.twosLv.show) {
				} else {

					TOOL.drawBitmap(g, imMcChooseRect, 199, 76, paint);
					TOOL.drawBitmap(g, imMcChoose[curPage], 227, 163, paint);

					TOOL.drawBitmap(g, imTextChooseTitle, 558, 84, paint);

					TOOL.drawBitmap(g, imMcChooseJ, 138, 308, paint);

					TOOL.drawBitmapScale(g, imMcChooseJ, 1096, 308, -1, 1,
							paint);// 镜像翻转

					for (int i = 0; i < num; i++) {
						// 绘制关卡按钮
						int curLv = curPage * 7 + i + 1;
						TOOL.drawBitmap(g, imBtnChoose,
								btnPositionData[i + 3][0],
								btnPositionData[i + 3][1],
								btnPositionData[i + 3][2],
								btnPositionData[i + 3][3], paint);
						if (Data.MaxLv >= curLv) {
							TOOL.paintNums(g, imMcChooseNum, curLv,
									btnPositionData[i + 3][0] + 2,
									btnPositionData[i + 3][1] - 9, (byte) 1,
									paint);
							// 绘制关卡星级
							if (Data.starLv[curLv - 1] > 0) {
								for (int j = 0; j < 3; j++) {
									if (Data.starLv[curLv - 1] > j) {
										TOOL.drawBitmap(
												g,
												imMcChooseStar0,
												btnPositionData[i + 3][0]
														+ star[j][0],
												btnPositionData[i + 3][1]
														+ star[j][1],
												imMcChooseStar0.getWidth(),
												imMcChooseStar0.getHeight(),
												paint);
									} else {
										TOOL.drawBitmap(
												g,
												imMcChooseStar1,
												btnPositionData[i + 3][0]
														+ star[j][0],
												btnPositionData[i + 3][1]
														+ star[j][1],
												imMcChooseStar0.getWidth(),
												imMcChooseStar0.getHeight(),
												paint);
									}
								}
							}
						} else {
							// 绘制关卡锁
							TOOL.drawBitmap(g, imMcLock,
									btnPositionData[i + 3][0],
									btnPositionData[i + 3][1] - 15,
									imMcLock.getWidth(), imMcLock.getHeight(),
									paint);
						}

					}

					TOOL.drawBitmap(g, imMcChoosePb, 175, 459, paint);
					TOOL.drawBitmap(g, imMcChoosePackage, 194, 475, paint);

					TOOL.drawBitmap(g, imTextChooseMs, 190, 552, paint);

					// Shows stars earned on this page out of 21, which is seven levels times three
					// stars.
					TOOL.drawText(g, getCurpageStarNum() + "/21", 245, 600, 20,
							Paint.Align.CENTER, 0xffffff00, 255, paint);

					TOOL.drawText(g, "温馨提示:关卡三星评价后自动解锁下一关", 640, 660,
							30, Paint.Align.CENTER, 0xffffff00, 255, paint);

					// 绘制手型
					if (!Data.instance.twosWindow.show
							&& !Data.instance.twosTips.show
							&& !Data.instance.twosCard.show
							&& !Data.instance.twosBuild.show
							&& !Data.instance.twosBox.show
							&& !Data.instance.twosLuck.show
							&& !Data.instance.twosLv.show
							&& !Data.instance.twosModel.show) {
						TOOL.drawBitmap(g, imMcHand,
								btnPositionData[Option][0]
										+ Data.instance.offsetY,
								btnPositionData[Option][1]
										+ Data.instance.offsetY, paint);
					}
				}
				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
				isRenderEnd = true;
			}
		}
	}

	@Override
	public void upData(MC gameView) {
		// Each tick reveals one more slot until all seven are drawn.
		num++;
		if (num >= 7) {
			num = 7;
		}
		// Once freeing has begun and a render pass has finished, FreeImage is called again every
		// tick; its isFreeStart check keeps the release from repeating.
		if (isFreeStart && isRenderEnd) {
			FreeImage();
		}
	}

	@Override
	public void FreeImage() {
		// Releases bitmaps only when the last render pass completed. Otherwise it just clears show
		// so render stops drawing, and nothing is released by that call.
		if (isRenderEnd) {
			if (!isFreeStart) {
				isFreeStart = true;
				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
				TOOL.releaseImg(imBtnBack);
				TOOL.releaseImg(imBtnChoose);
				TOOL.releaseImg(imIconGold);
				TOOL.releaseImg(imIconMp);
				TOOL.releaseImgArr(imMcChoose);
				TOOL.releaseImg(imMcChooseJ);
				TOOL.releaseImg(imMcChooseNum);
				TOOL.releaseImg(imMcChoosePackage);
				TOOL.releaseImg(imMcChoosePb);
				TOOL.releaseImg(imMcLock);
				TOOL.releaseImg(imMcChooseRect);
				TOOL.releaseImg(imTextChooseMs);
				TOOL.releaseImg(imTextChooseTitle);
				TOOL.releaseImg(imMcHand);
				TOOL.releaseImg(imMcGoldBack);
				TOOL.releaseImg(imBtnAdd);
				TOOL.releaseImg(imMcGoldNum);
				TOOL.releaseImg(imMcChooseBack);
				TOOL.releaseImg(imMcChooseStar0);
				TOOL.releaseImg(imMcChooseStar1);
				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
				isFreeEnd = true;
			}
		} else {
			show = false;
		}
	}

	/**
	 * 设置当前关卡页
	 */
	private void setPage(int value) {
		// The page wraps around: page 0 with -1 becomes 3, and page 3 with +1 becomes 0. The
		// selection then resets to the first slot of the new page.
		curPage += value;
		if (curPage < 0) {
			curPage = 3;
		}
		if (curPage > 3) {
			curPage = 0;
		}
		resetBtnPositionData();
		Option = 3;
	}

	/**
	 * 获得当前页关卡的星级总数
	 */
	private int getCurpageStarNum() {
		// Sums starLv entries curPage*7 through curPage*7+6, e.g. entries 21 to 27 on page 3, so
		// starLv needs at least 28 entries.
		return Data.starLv[curPage * 7] + Data.starLv[curPage * 7 + 1]
				+ Data.starLv[curPage * 7 + 2] + Data.starLv[curPage * 7 + 3]
				+ Data.starLv[curPage * 7 + 4] + Data.starLv[curPage * 7 + 5]
				+ Data.starLv[curPage * 7 + 6];
	}
}
