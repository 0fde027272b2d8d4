/*
 * Draws a pause panel over the game that slides down from above, lets the player pick one of three
 * buttons with the keys, and carries out the choice. InitDatas with life 1 resets the selection,
 * the button table, the slide offset and the render and free flags. InitImage with life 2 loads
 * the bitmaps and turns on show and isRenderStart, which render needs before it draws anything.
 * upData moves the shared moveY offset that render adds to every panel element, and keyRelease
 * changes Option, which both render and enterFun read.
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

public class FacePause extends FaceBase{
    /**
     * Vertical offset added to every panel element; it starts at -540 so the panel begins above
     * its resting place, and upData brings it to 0.
     */
    private int moveY;
    // 资源
    private Bitmap imMcTwosBack;
    private Bitmap  imIconGoon, imIconRestart, imIconMenu;
    private Bitmap imMcHand;

    @Override
    public void InitDatas(byte life) {
        // 初始化数据
        switch (life) {
            case 1:
                Option = 0;
                // Rows are x, y, width, height for buttons 0 to 2, drawn with the continue,
                // restart and menu icons; Option indexes this table.
                btnPositionData = new int[][] {
                        {499, 393, 100, 100},
                        {640, 393, 100, 100},
                        {780, 393, 100, 100}};
                initSfArrData();
                moveY = -540;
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
                imMcTwosBack = TOOL.readBitmapFromAssetFile("function/imMcTwosBack.png");
                imIconGoon = TOOL.readBitmapFromAssetFile("function/imIconGoon.png");
                imIconRestart = TOOL.readBitmapFromAssetFile("function/imIconRestart.png");
                imIconMenu = TOOL.readBitmapFromAssetFile("function/imIconMenu.png");
                imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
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
        // isFreeStart makes the release run once, even if FreeImage is called again.
        if (!isFreeStart) {
            isFreeStart = true;
            TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
            TOOL.releaseImg(imMcTwosBack);
            TOOL.releaseImg(imIconGoon);
            TOOL.releaseImg(imIconMenu);
            TOOL.releaseImg(imIconRestart);
            TOOL.releaseImg(imMcHand);
            TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
            isFreeEnd = true;
        }
    }

    @Override
    public void render(Canvas g, Paint paint, MC Mc) {
        // 渲染界面
        if (!show || !isRenderStart)
            return;
        // Cleared first and set again only after a full draw, so FreeImage can tell whether the
        // last frame was completed.
        isRenderEnd = false;
        TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
        // While the window or tips overlay is open, nothing of the panel is drawn and isRenderEnd
        // stays false.
        if (!Data.instance.twosWindow.show && !Data.instance.twosTips.show) {
            // 背景
            TOOL.paintRect(g, 0, 0, 1280, 720, Color.BLACK,
                    180, paint);
            TOOL.drawBitmap(g, imMcTwosBack, 346, 191+ moveY, paint);
            TOOL.drawText(g, "游戏暂停", 640,  260+ moveY, 25, Paint.Align.CENTER,  -8040424, 255, paint);
            TOOL.drawBitmap(g, imIconGoon, btnPositionData[0][0], btnPositionData[0][1]+ moveY, btnPositionData[0][2], btnPositionData[0][3], paint);
            TOOL.drawBitmap(g, imIconRestart, btnPositionData[1][0], btnPositionData[1][1]+ moveY, btnPositionData[1][2], btnPositionData[1][3], paint);
            TOOL.drawBitmap(g, imIconMenu, btnPositionData[2][0], btnPositionData[2][1]+ moveY, btnPositionData[2][2], btnPositionData[2][3], paint);
            // The pointer is left out while any of the eight overlays is open.
            if (! Data.instance.twosWindow.show && ! Data.instance.twosTips.show
                    && ! Data.instance.twosCard.show && ! Data.instance.twosBuild.show
                    && ! Data.instance.twosBox.show && ! Data.instance.twosLuck.show
                    && ! Data.instance.twosLv.show && !Data.instance.twosModel.show) {
                //       指针
                TOOL.drawBitmap(g, imMcHand, btnPositionData[Option][0] + Data.instance.offsetY,
                        btnPositionData[Option][1] + Data.instance.offsetY + moveY, paint);
            }
            TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
            isRenderEnd = true;
        }
    }

    @Override
    public void upData(MC Mc) {
        // 更新界面数据
        if (moveY < 0) {
            // Steps of 108 take -540 to 0 in five updates (-432, -324, -216, -108, 0); after that
            // the else branch holds it at 0.
            moveY += 108;
        } else {
            moveY = 0;
        }

    }

    @Override
    public void ComeFace(MC Mc, int intype) {
        // 进入界面
        Intype = intype;
        eFace = FaceManager.CanvasIndex;
        Mc.Face.GotoFace(new int[]{1, 1, 1, 2}, FaceManager.Face_Pause);
        // FreeImage runs here only when a release has already started and the last render
        // completed.
        if (isFreeStart && isRenderEnd) {
            FreeImage();
        }
    }

    @Override
    public void keyRelease(int key, MC Mc) {
        // 按键事件
        switch (key) {
            // 下、右
            case KEY.MY_KEY_RIGHT:
            case KEY.MY_KEY_DOWN:
                // Option cycles through 0, 1, 2 and wraps: right or down from 2 gives 0, and left
                // or up from 0 gives 2.
                Option++;
                if (Option > 2)
                    Option = 0;
                break;
            // 上、左
            case KEY.MY_KEY_LEFT:
            case KEY.MY_KEY_UP:
                Option--;
                if (Option < 0)
                    Option = 2;
                break;
            // 确定
            case KEY.MY_KEY_ENTER:
                enterFun(Option);
                break;
            // 返回
            case KEY.MY_KEY_BACK:
                exitFun();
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
        switch (Option) {
            case 0:
                // Continue behaves like the back key and goes through exitFun.
                exitFun();
                return;
            case 1:
                // Restart enters the game face with type 0.
                Data.instance.Face.Game.ComeFace(Data.instance, 0);
                return;
            case 2:
                // The menu button goes to the dialog face when GameData.curMode is 0 and to the
                // menu face otherwise.
                if (GameData.curMode == 0){
                    Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
                } else {
                    Data.instance.Face.Menu.ComeFace(Data.instance, 0);
                }
                return;
        }
    }

    @Override
    public void exitFun() {
        // 退到上一级
        Data.instance.Face.Game.setGameState(FaceGame.gameIng);
        ExitFace(Data.instance);
    }

}
