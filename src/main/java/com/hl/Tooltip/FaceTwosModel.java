/*
 * A tower-challenge selection panel: nine floor tiles in a 3x3 grid plus a close button, drawn
 * over a dimmed screen with a hand cursor moved by the arrow keys. LoadFace runs InitClass,
 * InitDatas and InitImage in that order; InitDatas builds the layout tables and clears the
 * lifecycle flags, and InitImage loads the bitmaps and then sets isRenderStart and show. render
 * draws only while both are set, clearing isRenderEnd at the start of a frame and setting it at
 * the end, and FreeImage releases bitmaps only once a frame has finished. Enter on an unlocked
 * floor stores the choice in GameData and switches to the Game face; on a locked floor it shows a
 * warning instead.
 */
package com.hl.Tooltip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceBase;
import com.hl.Face.FaceManager;
import com.hl.Util.KEY;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.dsgldb.MC;

public class FaceTwosModel extends FaceBase {
    private Bitmap imMcRectBig1;
    private Bitmap imMcTitleBack;
    private Bitmap imBtnClose;
    private Bitmap imMcLv0;
    private Bitmap imTextTitleSky;
    private Bitmap imMcTBack;
    private Bitmap imMcHand;
    private Bitmap imMcLv1;
    private Bitmap imMcTaBack;
    private Bitmap imIconWin;
    private Bitmap imMcTaskInfoBack;
    /**
     * Nine boss icons, indexed by floor, loaded from imIconBossT0 to imIconBossT8.
     */
    private Bitmap[] imIconBossT;

    private String[] name;
    /**
     * Top-left corner of each floor tile, in the same row-major order as the first nine rows of
     * btnPositionData; render places the icon, name, level text and win badge at fixed offsets
     * from these points.
     */
    private int[][]pointXY;
    /**
     * Suggested level shown under each floor; the index matches name and pointXY.
     */
    private int[] canLv;
    /**
     * Highest floor shown as open, counted from 1: playerChallengeNum + 1, capped at 9.
     */
    private int maxCen;

    @Override
    public void InitClass(byte inInitType) {
    }

    @Override
    public void InitDatas(byte inInitType) {

        TOOL.OutPut(">>>>>>>>>>>>option = "+Option);
        TOOL.OutPut(">>>>>>>>>>>>Data.playerChallengeNum = "+Data.playerChallengeNum);
        // The cursor starts on the first uncleared floor: with three floors cleared, Option is 3,
        // the first tile of the second row.
        Option = Data.playerChallengeNum;

        // Rows 0 to 8 follow the grid left to right, top to bottom, and row 9 is the close button.
        // render draws the hand at the first two values of row Option. The arrow-key tables in
        // keyRelease assume this order.
        btnPositionData = new int[][]{
                {312, 237, 301, 95},
                {640, 237, 301, 95},
                {962, 237, 301, 95},
                {312, 343, 301, 95},
                {640, 343, 301, 95},
                {962, 343, 301, 95},
                {312, 447, 301, 95},
                {640, 447, 301, 95},
                {962, 447, 301, 95},
                {1086, 124, 70, 62},
        };
        //初始化动画数据
        initSfArrData();

        pointXY = new int[][]{
                {160+2, 190},
                {490, 190},
                {812, 190},
                {160+2, 296},
                {490, 296},
                {812, 296},
                {160+2, 400},
                {490, 400},
                {812, 400}
        };

        canLv = new int[]{20, 25, 30, 35, 40, 45, 50, 55, 60};

        name = new String[]{
                "第一层:狂暴狮王",
                "第二层:双刃兽",
                "第三层:琵琶精",
                "第四层:龟大师",
                "第五层:乌贼王",
                "第六层:诡变龙",
                "第七层:万年树精",
                "第八层:巨石怪",
                "第九层:牛魔王"
        };

        // The lifecycle flags are cleared so a reopened panel neither draws nor frees before
        // InitImage has reloaded the bitmaps.
        isFreeEnd = false;
        isFreeStart = false;
        isRenderEnd = false;
        isRenderStart = false;
        show=false;

        // Example: four floors cleared gives maxCen 5; nine or more cleared stays at 9.
        maxCen = Data.playerChallengeNum+1;

        if(maxCen>9){
            maxCen=9;
        }
    }

    @Override
    public void InitImage(byte inInitType) {
        imMcRectBig1 = TOOL.readBitmapFromAssetFile("function/imMcRectBig1.png");
        imMcTitleBack = TOOL.readBitmapFromAssetFile("function/imMcTitleBack.png");
        imBtnClose = TOOL.readBitmapFromAssetFile("function/imBtnClose.png");
        imMcLv0 = TOOL.readBitmapFromAssetFile("function/imMcLv0.png");
        imTextTitleSky = TOOL.readBitmapFromAssetFile("uiMenu/imTextTitleSky.png");
        imMcTBack = TOOL.readBitmapFromAssetFile("uiMenu/imMcTBack.png");
        imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
        imMcTaBack = TOOL.readBitmapFromAssetFile("uiMenu/imMcTaBack.png");
        imIconWin = TOOL.readBitmapFromAssetFile("uiMenu/imIconWin.png");
        imMcTaskInfoBack = TOOL.readBitmapFromAssetFile("function/imMcTaskInfoBack.png");
        imMcLv1 = TOOL.readBitmapFromAssetFile("function/imMcLv1.png");

        // One icon per floor; render indexes this array with the same i as pointXY and name.
        imIconBossT = new Bitmap[9];
        for(int i=0; i<imIconBossT.length; i++){
            imIconBossT[i] = TOOL.readBitmapFromAssetFile("uiMenu/imIconBossT"+i+".png");
        }

        // These flags are set only after every bitmap has loaded, so render never draws a bitmap
        // that has not been read yet.
        isRenderStart = true;
        show = true;
    }

    @Override
    public void FreeImage() {
        // If no frame has finished since drawing began, this call only hides the panel and leaves
        // every bitmap loaded.
        if(!isRenderEnd){
            show = false;
        }
        else{
            // isFreeStart makes the release run at most once per load; a repeated call while
            // isRenderEnd is true does nothing.
            if (!isFreeStart) {
                isFreeStart = true;
                TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");

                //释放主要图片对象
                TOOL.freeImg(imMcRectBig1);
                TOOL.freeImg(imMcTitleBack);
                TOOL.freeImg(imBtnClose);
                TOOL.freeImg(imMcLv0);
                TOOL.freeImg(imTextTitleSky);
                TOOL.freeImg(imMcTBack);
                TOOL.freeImg(imMcHand);
                TOOL.freeImg(imMcTaBack);
                TOOL.freeImg(imIconWin);
                TOOL.freeImg(imMcTaskInfoBack);
                TOOL.freeImg(imMcLv1);
                TOOL.freeImgArr(imIconBossT);

                TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
                // isFreeEnd is set only after every bitmap and the boss icon array have been
                // passed to the free helpers.
                isFreeEnd = true;
            }
        }
    }

    @Override
    public void render(Canvas canvas, Paint paint, MC view) {
        // Once hidden, nothing is drawn, and isRenderEnd keeps its last value for FreeImage to
        // check.
        if (!show) {
            return;
        }
        if (!isRenderStart) {}
        else {
            // isRenderEnd is cleared while drawing so that FreeImage, which tests it, cannot
            // release bitmaps partway through a frame.
            isRenderEnd = false;
            TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");

            // A black rectangle with alpha 200 dims the whole 1280x720 screen behind the panel.
            TOOL.drawRect(canvas, 0, 0, 1280, 720, 0xff000000, 200, 1, paint);
            TOOL.drawBitmap(canvas, imMcRectBig1, 97, 87, paint);
            TOOL.drawBitmap(canvas, imMcTitleBack, 453, 78, paint);
            TOOL.drawBitmap(canvas, imTextTitleSky, 583, 90, paint);
            TOOL.drawBitmap(canvas, imBtnClose, 1051, 93, paint);

            TOOL.drawBitmap(canvas, imMcLv0, 245, 152, paint);
            // The same ornament is drawn again with an x-scale of -1, giving a mirrored copy on
            // the other side of the title text.
            TOOL.drawBitmapScale(canvas, imMcLv0, 755, 152, -1, 1, paint);

            TOOL.drawText(canvas, "当前可挑战最高层数"+(maxCen), 640, 165, 20, Paint.Align.CENTER, 0xFFFE7D3E, 255, paint);

            TOOL.drawBitmap(canvas, imMcTBack, 157, 185, paint);

            // The loop draws all nine tiles; each element is offset from the tile corner, for
            // example the icon at +7,+7 and the name at +96,+36.
            for(int i=0; i<9; i++){
                TOOL.drawBitmap(canvas, imMcTaBack, pointXY[i][0], pointXY[i][1], paint);
                TOOL.drawBitmap(canvas, imIconBossT[i], pointXY[i][0]+5+2, pointXY[i][1]+5+2, paint);
                TOOL.drawText(canvas, name[i], pointXY[i][0]+6+90, pointXY[i][1]+3+0+33, 20, Paint.Align.LEFT, 0xFF000000, 255, paint);
                TOOL.drawText(canvas, "建议挑战等级:"+canLv[i], pointXY[i][0]+3+90, pointXY[i][1]+3+64, 18, Paint.Align.LEFT, 0xFFFF0000, 255, paint);

                // A win badge marks each cleared floor: with playerChallengeNum 3, tiles 0, 1 and
                // 2 get one.
                if(Data.playerChallengeNum>i){
                    TOOL.drawBitmap(canvas, imIconWin, pointXY[i][0]+229+4, pointXY[i][1]+21+3, paint);
                }
            }

            TOOL.drawBitmap(canvas, imMcLv1, 143, 511, paint);
            TOOL.drawBitmapScale(canvas, imMcLv1, 640, 511, -1, 1, paint);
            TOOL.drawBitmap(canvas, imMcTaskInfoBack, 166, 543, paint);
            TOOL.drawText(canvas, "通天塔：直达天庭之塔，共九层，每层均有妖兽镇守，挑战需从第一层开始，挑战成功即可挑战下一层。",
                    640, 589, 20, Paint.Align.CENTER, 0xFFD14A10, 255, paint);

            // The hand follows the selection because its position is read from the btnPositionData
            // row of the current Option.
            TOOL.drawBitmap(canvas, imMcHand, btnPositionData[Option][0]+Data.instance.offsetY, btnPositionData[Option][1]+Data.instance.offsetY, paint);
            TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
            isRenderEnd = true;
        }
    }

    @Override
    public void upData(MC view) {
        if (isFreeStart && isRenderEnd) {
            FreeImage();
        }
    }

    /**
     * InitImage must run after InitDatas, since InitDatas clears show and isRenderStart and
     * InitImage sets them again.
     */
    public void LoadFace(){
        InitClass((byte) 1);
        InitDatas((byte)1);
        InitImage((byte)1);
    }

    /**
     * The panel loads only while it is hidden, so a second call while it is showing does not
     * reload bitmaps or reset the cursor. eFace records the FaceManager.CanvasIndex that was
     * current when the panel opened.
     */
    public void ComeFace(){
        if (!show) {
            eFace=FaceManager.CanvasIndex;
            LoadFace();
            show = true;
        }
    }

    @Override
    public void ComeFace(MC view, int inType) {

    }

    @Override
    public void keyPressed(int pkey, MC view) {

    }

    @Override
    public void keyRelease(int pkey, MC view) {
        switch (pkey) {
            // Left steps the cursor back one index, wrapping 0 to 9.
            case KEY.MY_KEY_LEFT:
                switch (Option) {
                    case 0:
                        Option=9;
                        break;
                    case 1:
                        Option=0;
                        break;
                    case 2:
                        Option=1;
                        break;
                    case 3:
                        Option=2;
                        break;
                    case 4:
                        Option=3;
                        break;
                    case 5:
                        Option=4;
                        break;
                    case 6:
                        Option=5;
                        break;
                    case 7:
                        Option=6;
                        break;
                    case 8:
                        Option=7;
                        break;
                    case 9:
                        Option=8;
                        break;

                    default:
                        break;
                }
                break;

            // Right steps the cursor forward one index, wrapping 9 to 0.
            case KEY.MY_KEY_RIGHT:
                switch (Option) {
                    case 0:
                        Option=1;
                        break;
                    case 1:
                        Option=2;
                        break;
                    case 2:
                        Option=3;
                        break;
                    case 3:
                        Option=4;
                        break;
                    case 4:
                        Option=5;
                        break;
                    case 5:
                        Option=6;
                        break;
                    case 6:
                        Option=7;
                        break;
                    case 7:
                        Option=8;
                        break;
                    case 8:
                        Option=9;
                        break;
                    case 9:
                        Option=0;
                        break;

                    default:
                        break;
                }
                break;
            // Down moves toward higher rows. The bottom row (6-8) goes to the close button 9,
            // and 9 goes to 0.
            case KEY.MY_KEY_DOWN:
                switch (Option) {
                    case 0:
                        Option=3;
                        break;
                    case 1:
                        Option=4;
                        break;
                    case 2:
                        Option=5;
                        break;
                    case 3:
                        Option=6;
                        break;
                    case 4:
                        Option=7;
                        break;
                    case 5:
                        Option=8;
                        break;
                    case 6:
                        Option=9;
                        break;
                    case 7:
                        Option=9;
                        break;
                    case 8:
                        Option=9;
                        break;
                    case 9:
                        Option=0;
                        break;

                    default:
                        break;
                }
                break;
            // Up moves up a row (3 to 0, 8 to 5). The top row goes to the close button 9, and
            // 9 goes to 0.
            case KEY.MY_KEY_UP:
                switch (Option) {
                    case 0:
                        Option=9;
                        break;
                    case 1:
                        Option=9;
                        break;
                    case 2:
                        Option=9;
                        break;
                    case 3:
                        Option=0;
                        break;
                    case 4:
                        Option=1;
                        break;
                    case 5:
                        Option=2;
                        break;
                    case 6:
                        Option=3;
                        break;
                    case 7:
                        Option=4;
                        break;
                    case 8:
                        Option=5;
                        break;
                    case 9:
                        Option=0;
                        break;

                    default:
                        break;
                }
                break;
            // Enter confirms whatever the cursor is on.
            case KEY.MY_KEY_ENTER:
                enterFun(Option);
                break;

            default:
                break;
        }
    }

    private void cancelFun(){
    }

    @Override
    public void enterFun(int inOption) {
        // The switch reads the Option field rather than inOption; keyRelease passes Option, so
        // both hold the same value on that path.
        switch (Option) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:{
                // A floor is open when its index is at most playerChallengeNum: with three
                // cleared, floors 0 to 3 start a game and floor 4 shows the warning.
                if( Data.playerChallengeNum >= Option){
                    // curMode and curGameLoft are set before the Game face is entered, and this
                    // panel exits only after that call returns.
                    GameData.curMode = 1;
                    GameData.curGameLoft = Option;
                    Data.instance.Face.Game.ComeFace(Data.instance, 0);
                    ExitFace(Data.instance);
                }else{
                    Data.instance.twosWarn.ComeFace("系统提示：请先挑战成功上一层", 2, 300, 0);
                }
            }
                break;
            case 9:
                exitFun();
                break;

            default:
                break;
        }
    }

    /**
     * Closing runs ExitFace on the shared Data instance and then calls cancelFun, whose body is
     * empty.
     */
    @Override
    public void exitFun() {
        ExitFace(Data.instance);
        cancelFun();
    }
}
