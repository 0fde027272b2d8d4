/*
 * Shows a pay screen with six packages in a grid of two columns and three rows, a top bar with the
 * counters from Data.getStone and Data.getSaoDqNum, and a pointer that moves over nine buttons.
 * InitDatas with life 1 builds the button table and three parallel package arrays indexed 0 to 5.
 * InitImage with life 2 loads the bitmaps and sets show and isRenderStart so that render draws.
 * keyRelease moves Option through the table and enterFun acts on it: a package opens
 * TOOL.showTwosWindow with its package index, and the back button returns to the face stored in
 * eFace on entry. getPay credits a package by index and opens a reward popup.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.hl.Util.KEY;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.dsgldb.MC;

public class FacePays extends FaceBase{
    // 资源
    private Bitmap imMcBigBack, imMcRectBig1, imMcTitleBack, imBtnBack, imBtnAdd;
    private Bitmap imMcGoldBack, imIconTl, imIconGold, imMcNum, imMcTwocIconBack;
    private Bitmap imIconShopGold;
    private Bitmap imMcHand, imTextTitlePay, imMcPayInfoBack;
    /**
     * Four package icons, chosen by the values in typeArr.
     */
    private Bitmap[] imIconShop;
    /**
     * Parallel to typeArr and indexed by package 0 to 5: stoneArr is the main amount drawn on each
     * card, and rewardArr is the bonus shown after 赠送.
     */
    private int[] stoneArr, rewardArr;
    /**
     * Each entry is an index into imIconShop, or -1 for a package without a bonus, which render
     * draws as 无活动.
     */
    private int[] typeArr;

    @Override
    public void InitDatas(byte life) {
        // 初始化数据
        switch (life) {
            case 1:
                // Option 3 is the first package, so the pointer starts on the grid rather than on
                // the top bar.
                Option = 3;
                btnPositionData = new int[][] {
                        {81, 39,  100, 71},
                        {820, 44,  62, 62},
                        {1138, 44,  62, 62},
                        {253, 263,  120, 120},
                        {752, 263,  120, 120},
                        {253, 422,  120, 120},
                        {752, 422,  120, 120},
                        {253, 581,  120, 120},
                        {752, 581,  120, 120}};
                initSfArrData();
                stoneArr = new int[] {20000, 15000, 10000, 8000, 6000, 3000};
                typeArr = new int[] {3, 3, 2, 2, 1, -1};
                rewardArr = new int[] {2500, 1800, 1100, 500, 1000, 0};
                // 在加资源跟停止资源的标记
                isFreeEnd = false;
                isFreeStart = false;
                isRenderEnd = false;
                isRenderStart = false;
                show = false;
                break;
            default:
                break;
        }
    }

    @Override
    public void InitClass(byte life) {
        // 初始所需类
    }

    @Override
    public void InitImage(byte life) {
        // 初始化资源
        switch (life) {
            case 2:
                imMcBigBack = TOOL.readBitmapFromAssetFile("function/imMcBigBack.jpg");
                imMcRectBig1 = TOOL.readBitmapFromAssetFile("function/imMcRectBig1.png");
                imMcTitleBack = TOOL.readBitmapFromAssetFile("function/imMcTitleBack.png");
                imBtnBack = TOOL.readBitmapFromAssetFile("function/imBtnBack.png");
                imBtnAdd = TOOL.readBitmapFromAssetFile("function/imBtnAdd.png");
                imMcGoldBack = TOOL.readBitmapFromAssetFile("function/imMcGoldBack.png");
                imIconTl = TOOL.readBitmapFromAssetFile("function/imIconTl.png");
                imIconGold = TOOL.readBitmapFromAssetFile("function/imIconGold.png");
                imMcNum = TOOL.readBitmapFromAssetFile("function/imMcNum.png");
                imMcTwocIconBack = TOOL.readBitmapFromAssetFile("function/imMcTwocIconBack.png");
                imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
                imTextTitlePay = TOOL.readBitmapFromAssetFile("function/imTextTitlePay.png");
                imMcPayInfoBack = TOOL.readBitmapFromAssetFile("function/imMcPayInfoBack.png");
                // Size 4 covers the largest typeArr value, 3.
                imIconShop = new Bitmap[4];
                imIconShop[0] = TOOL.readBitmapFromAssetFile("function/imIconShop0.png");
                imIconShop[1] = TOOL.readBitmapFromAssetFile("function/imIconShop1.png");
                imIconShop[2] = TOOL.readBitmapFromAssetFile("function/imIconShop2.png");
                imIconShop[3] = TOOL.readBitmapFromAssetFile("function/imIconShop3.png");
                imIconShopGold = TOOL.readBitmapFromAssetFile("function/imIconShopGold.png");
                isRenderStart = true;
                show = true;
                break;
            default:
                break;
        }
    }

    @Override
    public void FreeDatas() {
        // 释放数据
    }

    @Override
    public void FreeClass() {
        // 释放所需类

    }

    @Override
    public void FreeImage() {
        // 释放所需资源
        if (!isRenderEnd) {
            show = false;
            return;
        }
        // isFreeStart makes the release run once; isFreeEnd is set only after every bitmap and the
        // icon array are released.
        if (!isFreeStart) {
            isFreeStart = true;
            TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
            TOOL.releaseImg(imMcBigBack);
            TOOL.releaseImg(imMcRectBig1);
            TOOL.releaseImg(imMcTitleBack);
            TOOL.releaseImg(imBtnBack);
            TOOL.releaseImg(imBtnAdd);
            TOOL.releaseImg(imMcGoldBack);
            TOOL.releaseImg(imIconTl);
            TOOL.releaseImg(imIconGold);
            TOOL.releaseImg(imMcNum);
            TOOL.releaseImg(imMcTwocIconBack);
            TOOL.releaseImg(imMcHand);
            TOOL.releaseImg(imTextTitlePay);
            TOOL.releaseImg(imMcPayInfoBack);
            TOOL.releaseImg(imIconShopGold);
            TOOL.releaseImgArr(imIconShop);
            TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
            isFreeEnd = true;
        }
    }

    @Override
    public void render(Canvas g, Paint paint, MC Mc) {
        // 渲染界面
        TOOL.logMsg("!!!!!!!!" + show);
        TOOL.logMsg("@@@@@@@@" + isRenderStart);
        // Both flags are set by InitImage, so nothing is drawn before the bitmaps are loaded.
        if (!show || !isRenderStart)
            return;
        isRenderEnd = false;
        TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
        TOOL.drawBitmap(g, imMcBigBack, 0, 0, paint);
        TOOL.drawBitmap(g, imBtnBack, 30, 10, paint);
        TOOL.drawBitmap(g, imMcGoldBack, 567, 7, paint);
        TOOL.drawBitmap(g, imIconGold, 540, 2, paint);
        // Top bar: the stone count, then the second counter at 1100, each followed by an add
        // button whose position matches button rows 1 and 2.
        TOOL.paintNums(g, imMcNum, Data.getStone(), 782, 39,(byte) 2, paint);
        TOOL.drawBitmap(g, imBtnAdd, 789, 8, paint);
        TOOL.drawBitmap(g, imMcGoldBack, 884, 7, paint);
        TOOL.drawBitmap(g, imIconTl, 876, 10, paint);
        TOOL.paintNums(g, imMcNum, Data.getSaoDqNum(), 1100, 39,(byte) 2, paint);
        TOOL.drawBitmap(g, imBtnAdd, 1107, 8, paint);
        TOOL.drawBitmap(g, imMcRectBig1, 97, 87, paint);
        TOOL.drawBitmap(g, imMcTitleBack, 453, 78, paint);
        TOOL.drawBitmap(g, imTextTitlePay, 602, 90, paint);
        // Package i goes in column i % 2 and row i / 2, with 492 pixels between columns and 159
        // between rows; for i = 3, column 1 and row 1 put its panel at (664, 354), and button row
        // 6 at (752, 422) points at it.
        for (int i = 0;i < 6;i++) {
            int stx = i % 2;
            int sty = i / 2;
            TOOL.drawBitmap(g, imMcPayInfoBack, 172 + stx * 492, 195+ sty * 159, paint);
            // 左边
            TOOL.drawBitmap(g, imMcTwocIconBack, 193 + stx * 492, 203+ sty * 159, paint);
            TOOL.drawBitmap(g, imIconShopGold, 209 + stx * 492, 226+ sty * 159, paint);
            // 通宝数字
            int w = 40, h = 32;
            TOOL.drawRoundRect(g, 348 + stx * 492, 210 + sty * 159, 217, 46, 10, 10, -1591448, 255, 0, paint);
            TOOL.drawRoundRect(g, 350 + stx * 492, 212 + sty * 159, 213, 42, 10, 10, -5597341, 255, 0, paint);
            TOOL.drawBitmapSF(g, imIconGold, 379 + stx * 492, 232 + sty * 159, w, h, 0.5f, paint);
            TOOL.paintNums(g, imMcNum, stoneArr[i], 547 +  stx * 492, 232 + sty * 159, (byte) 2,  paint);
            // A typeArr entry of -1 shows 无活动 in place of an icon and a bonus; any other value
            // must be 0 to 3 to index imIconShop.
            if (typeArr[i] != -1) {
                TOOL.drawBitmap(g, imIconShop[typeArr[i]], 561 + stx * 492, 195 + sty * 159,  paint);
                TOOL.drawText(g, "赠送       " + rewardArr[i], 350 + stx * 492, 286 + sty * 159, 20, Paint.Align.LEFT, -8702718, 255, paint);
                TOOL.drawBitmapSF(g, imIconGold, 409 + stx * 492, 276 + sty * 159, w, h, 0.3f, paint);
            } else {
                TOOL.drawText(g, "无活动", 350 + stx * 492, 286 + sty * 159, 20, Paint.Align.LEFT, -8702718, 255, paint);
            }
            // The price comes from GameData.getPayToken with the package index i.
            TOOL.drawText(g, "价格:" + GameData.getPayToken(i + 0) + "元",  350 + stx * 492, 317 + sty * 159, 20, Paint.Align.LEFT, -8702718, 255, paint);
        }
        TOOL.drawText(g,"仅限三天", 520, 604, 20, Paint.Align.LEFT, Color.RED, 255, paint);
        // The pointer is left out while any of the eight overlays is open; it sits on the button
        // row that Option selects.
        if (! Data.instance.twosWindow.show && ! Data.instance.twosTips.show
                && ! Data.instance.twosCard.show && ! Data.instance.twosBuild.show
                && ! Data.instance.twosBox.show && ! Data.instance.twosLuck.show
                && ! Data.instance.twosLv.show && !Data.instance.twosModel.show) {
            TOOL.drawBitmap(g, imMcHand, btnPositionData[Option][0] + Data.instance.offsetY, btnPositionData[Option][1] + Data.instance.offsetY, paint);
        }
        TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
        // Set after every draw that gets past the show check, so a completed frame always allows
        // FreeImage to release.
        isRenderEnd = true;
    }
    @Override
    public void upData(MC Mc) {
        // 更新界面数据
        if (isFreeStart && isRenderEnd) {
            FreeImage();
        }
    }

    @Override
    public void ComeFace(MC Mc, int intype) {
        // 进入界面
        Intype = intype;
        // eFace stores the face index read at entry; exitFun switches on it to choose where to
        // return.
        eFace = FaceManager.CanvasIndex;
        Mc.Face.GotoFace(new int[]{1, 1, 1, 10}, FaceManager.Face_Pays);
    }

    @Override
    public void keyRelease(int key, MC Mc) {
        // 按键事件
        switch (key) {
            // 上
            case KEY.MY_KEY_UP:
                // Up and down move between package rows: up goes up a row
                // (8→6, 7→5, 6→4, 5→3), down goes down a row (3→5 … 6→8). From the top row of
                // packages, up jumps to back (0). From the bottom row, down wraps to back. From
                // the top-bar buttons, either key jumps to the first package.
                switch (Option) {
                    // Option values outside 0 to 8 are left unchanged by both inner switches.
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
                        Option = 3;
                        break;
                    case 6:
                        Option = 4;
                        break;
                    case 7:
                        Option = 5;
                        break;
                    case 8:
                        Option = 6;
                        break;
                }
                break;
            // 下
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
                        Option = 5;
                        break;
                    case 4:
                        Option = 6;
                        break;
                    case 5:
                        Option = 7;
                        break;
                    case 6:
                        Option = 8;
                        break;
                    case 7:
                        Option = 0;
                        break;
                    case 8:
                        Option = 0;
                        break;
                }
                break;
            // 左
            case KEY.MY_KEY_LEFT:
                // Left and right step through all nine buttons in table order and wrap at both ends.
                Option--;
                if (Option < 0)
                    Option = btnPositionData.length - 1;
                break;
            // 右
            case KEY.MY_KEY_RIGHT:
                Option++;
                if (Option > btnPositionData.length - 1)
                    Option = 0;
                break;
            // 确定
            case KEY.MY_KEY_ENTER:
                enterFun(Option);
                break;
        }
    }

    @Override
    public void keyPressed(int key, MC Mc) {
        // 按键事件
    }

    @Override
    public void enterFun(int option) {
        // 进入下一级按钮
        Option = option;
        // Option 1 has no case, so enter on that button changes nothing; option 2 opens the
        // twosLuck overlay.
        switch (Option) {
            case 0:
                exitFun();
                return;
            case 2:
                Data.instance.twosLuck.ComeFace();
                return;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                // Subtracting 3 turns button rows 3 to 8 into package indexes 0 to 5; for example,
                // row 6 gives package 3.
                TOOL.showTwosWindow(Option - 3, 0);
                return;
        }
    }

    @Override
    public void exitFun() {
        // 退到上一级
        switch (eFace) {
            case FaceManager.Face_DIALOG:
                Data.instance.Face.Dialog.ComeFace(Data.instance, Intype);
                break;
            case FaceManager.Face_ChooseMode:
                Data.instance.Face.ChooseMode.ComeFace(Data.instance, Intype);
                break;
            case FaceManager.Face_ChooseLv:
                Data.instance.Face.ChooseLv.ComeFace(Data.instance, Intype);
                break;
            case FaceManager.Face_Rank:
                Data.instance.Face.Rank.ComeFace(Data.instance, 0);
                break;
            case FaceManager.Face_Game:
                Data.instance.Face.Game.ComeFace(Data.instance, 1);
                break;
            case FaceManager.Face_Task:
                Data.instance.Face.Task.ComeFace(Data.instance, 0);
                break;
            case FaceManager.Face_Achieve:
                Data.instance.Face.Achieve.ComeFace(Data.instance, 0);
                break;
            case FaceManager.Face_Shop:
                Data.instance.Face.Shop.ComeFace(Data.instance, 0);
                break;
            case FaceManager.Face_Select:
                Data.instance.Face.select.ComeFace(Data.instance, 0);
                break;
            case FaceManager.Face_PetShop:
                Data.instance.Face.PetShop.ComeFace(Data.instance, 0);
                break;
            default:
                Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
                break;
        }
    }

    /********************** 自定义方法 *********************/
    public void getPay(int index) {
        // The arrays are rebuilt with the same values InitDatas uses, so getPay works even if
        // InitDatas has not run; index must be 0 to 5, or the array reads throw.
        stoneArr = new int[] {20000, 15000, 10000, 8000, 6000, 3000};
        typeArr = new int[] {3, 3, 2, 2, 1, -1};
        rewardArr = new int[] {2500, 1800, 1100, 500, 1000, 0};
        int shd = stoneArr[index];
        int tl = 0;
        // A reward from 1 to 99 counts as the second counter amount, and any other reward is added
        // to the stone amount; with these tables every reward falls in the second case, so index 0
        // gives 20000 + 2500 = 22500, index 5 gives 3000 + 0 = 3000, and tl stays 0.
        if (rewardArr[index] > 0 && rewardArr[index] < 100) {
            tl = rewardArr[index];
        } else {
            shd += rewardArr[index];
        }
        // Both setters receive the computed amounts, so with these tables setSaoDqNum is called
        // with 0.
        Data.setStone(shd);
        Data.setSaoDqNum(tl);
        // The popup lists only the stone item when tl is 0, and adds a second item with the
        // imIconTl picture when tl is positive.
        if (tl <= 0) {
            Data.instance.twosEffect.ComeFace(0, "恭喜您获得以下物品",  new String[] {"通宝" + shd}, new String[] {"function/imIconPayGold.png"});
        } else {
            Data.instance.twosEffect.ComeFace(0, "恭喜您获得以下物品", new String[] {"通宝" + shd, "体力" + tl}, new String[] {"function/imIconPayGold.png", "function/imIconTl.png"});
        }
    }
}
