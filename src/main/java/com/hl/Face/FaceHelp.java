/*
 * Shows a static help page listing the key controls and the version number. The switch sequence
 * loads it in two steps: step 1 resets the state and step 2 loads the bitmaps and turns drawing
 * on. Four flags keep drawing and releasing apart. render marks itself as in progress, and
 * FreeImage releases bitmaps only after a draw has finished; otherwise it just hides the page. Any
 * key release or touch release closes the page.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.Global;
import com.hl.dsgldb.MC;

public class FaceHelp extends FaceBase {
    private Bitmap imMcHelpKey, imTextHelpTitle, imMcBack, imMcBigRect, imMcLv2, imMcTitleBack;

    @Override
    public void InitClass(byte time) {

    }

    @Override
    public void InitDatas(byte time) {
        switch (time) {
            case 1:
                Option = 0;
                // A single button entry covering the full 1280 by 720 screen, so Option stays 0.
                this.btnPositionData = new int[][]{{640, 360, 1280, 720}};
                this.initSfArrData();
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
                imMcHelpKey = TOOL
                        .readBitmapFromAssetFile("uiMenu/imMcHelpKey.png");
                imTextHelpTitle = TOOL
                        .readBitmapFromAssetFile("uiMenu/imTextHelpTitle.png");
                imMcBack = TOOL
                        .readBitmapFromAssetFile("uiMenu/imMcBack.jpg");
                imMcBigRect = TOOL
                        .readBitmapFromAssetFile("function/imMcBigRect.png");
                imMcLv2 = TOOL
                        .readBitmapFromAssetFile("function/imMcLv2.png");
                imMcTitleBack = TOOL
                        .readBitmapFromAssetFile("function/imMcTitleBack.png");
                // Drawing is turned on only after all six bitmaps are loaded, so render never
                // reaches one that is still unset.
                isRenderStart = true;
                show = true;
                break;
            default:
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
        // If render has not finished a draw, this only hides the page so the next render skips
        // drawing. Release happens at most once, guarded by isFreeStart, and isFreeEnd is set when
        // it is done.
        if (!isRenderEnd) {
            this.show = false;
        } else {
            if (!isFreeStart) {
                isFreeStart = true;
                TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
                TOOL.releaseImg(imMcHelpKey);
                TOOL.releaseImg(imTextHelpTitle);
                TOOL.releaseImg(imMcBack);
                TOOL.releaseImg(imMcBigRect);
                TOOL.releaseImg(imMcLv2);
                TOOL.releaseImg(imMcTitleBack);
                TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
                this.isFreeEnd = true;
            }
        }
    }

    @Override
    public void render(Canvas g, Paint paint, MC Mc) {
        if (show && isRenderStart) {
            // Cleared on entry and set after the last draw, so FreeImage can tell whether drawing
            // is in progress.
            isRenderEnd = false;
            TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
            TOOL.drawBitmap(g, imMcBack, 0, 0, paint);

            TOOL.drawBitmap(g, imMcBigRect, 97, 108, paint);
            TOOL.drawBitmap(g, imMcHelpKey, 245, 220, paint);
            TOOL.drawBitmap(g, imMcTitleBack, 453, 98, paint);
            TOOL.drawBitmap(g, imTextHelpTitle, 598, 108, paint);
            TOOL.drawBitmap(g, imMcLv2, 566, 229, paint);
            TOOL.drawText(g, "左右键：切换选项/角色移动", 617, 270, 20, Paint.Align.LEFT, 0xff9a7c44, 0xff, paint);
            TOOL.drawText(g, "上    键：切换选项/角色跳跃", 617, 310, 20, Paint.Align.LEFT, 0xff9a7c44, 0xff, paint);
            TOOL.drawText(g, "下    键：切换选项", 617, 350, 20, Paint.Align.LEFT, 0xff9a7c44, 0xff, paint);
            TOOL.drawText(g, "OK  键：确认/使用道具或技能", 617, 390, 20, Paint.Align.LEFT, 0xff9a7c44, 0xff, paint);
            TOOL.drawText(g, "返回键：返回/游戏暂停", 617, 430, 20, Paint.Align.LEFT, 0xff9a7c44, 0xff, paint);
            TOOL.drawText(g, "1键：游戏中切换技能/道具", 617, 470, 20, Paint.Align.LEFT, 0xff9a7c44, 0xff, paint);
            TOOL.drawText(g, "按OK键关闭本界面", 1140, 572, 13, Paint.Align.RIGHT, 0xff9a7c44, 0xff, paint);

            TOOL.drawText(g, "版本:" + Global.VERSION, 140, 572, 13, Paint.Align.LEFT, 0xff9a7c44, 0xff, paint);
            TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
            isRenderEnd = true;
        }
    }

    @Override
    public void upData(MC Mc) {
        if (isFreeStart) {
            if (isRenderEnd) {
                FreeImage();
            }
        }
    }

    @Override
    public void ComeFace(MC Mc, int intype) {
        this.Intype = intype;

        eFace = FaceManager.CanvasIndex;
        // {1,1,1,2} asks for two load steps, matching InitDatas step 1 and InitImage step 2. eFace
        // keeps the page that was current when help was opened.
        Mc.Face.GotoFace(new int[]{1, 1, 1, 2}, FaceManager.Face_Help);
    }

    @Override
    public void keyPressed(int key, MC Mc) {

    }

    @Override
    public void keyRelease(int key, MC Mc) {
        // Any released key closes the page, whatever its code.
        enterFun(Option);
    }

    @Override
    public void onTouchUp(float x, float y) {
        enterFun(Option);
    }

    @Override
    public void enterFun(int option) {
        exitFun();
    }

    @Override
    public void exitFun() {

        // Closes through ExitFace with the shared Data.instance, then clears the menu's showHelp
        // flag.
        ExitFace(Data.instance);
        Data.instance.Face.Menu.showHelp = false;
    }

}
