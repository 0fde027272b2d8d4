/*
 * Runs the switch between two pages as a sequence counted in frames. FaceGoto turns a four-entry
 * step array into phase end frames. LoadFace records the page being left and the page being
 * entered, and loads the loading-screen bitmaps. Each upData call adds one to runTime and runs the
 * phase named by EXEID: save or load game data, call the old page's ExitFace, run garbage
 * collection, feed the new page's LoadFace a step counter, then make the new page current. Each
 * phase sets the next EXEID on its own end frame, so the next phase starts one frame later.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.MathUtils;
import com.hl.Util.MediaUtil;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.commdata.Global;
import com.hl.dsgldb.MC;

/**
 * 页面与页面之间的缝隙
 */
public class FaceGaps {
    /**
     * Frame at which the switch may finish. InitTimes sets it to the sum of the four step counts,
     * and InitDatas then adds waitTime. render also uses it as the full length of the progress
     * bar.
     */
    public int totalTime;
    private Bitmap imMcPeople, imMcLoadBack, imMcLoadUp, imMcLoadLight, imMcLoadTextBack, imTextLoading, imMcLoadingBack;
    /**
     * Page IDs for the page being left and the page being entered. A negative FaceExitID makes the
     * save phase load data instead of saving, and stops render from drawing.
     */
    private byte FaceIntoID, FaceExitID;
    /**
     * End frames of the save, free, garbage-collection and load phases, worked out by InitTimes.
     * Each phase hands over on the frame equal to its value.
     */
    private int sTime, fTime, pTime, lTime;
    /**
     * Current phase: 0 idle, 1 save, 2 free, 3 garbage collection, 4 load, 5 switch page.
     */
    private int EXEID;
    /**
     * Frames counted since InitDatas reset it to 0. It goes up by one on each upData.
     */
    private int runTime;
    /**
     * Extra frames added to totalTime so that upDataInto waits longer before the switch. For the
     * game page this is 3 * Global.FPS.
     */
    private int waitTime;
    private String Talk;

    public void InitClass() {

    }

    public void InitDatas(byte eFace, byte iFace) {
        FaceExitID = eFace;
        FaceIntoID = iFace;
        runTime = 0;
        EXEID = 0;
        switch (FaceIntoID) {
            case FaceManager.Face_Logo:
                waitTime = 0;
                break;
            case FaceManager.Face_Menu:
                if (FaceExitID == FaceManager.Face_Logo) {
                    waitTime = 2 * Global.FPS;
                } else {
                    waitTime = 3 * Global.FPS;
                    waitTime = 0;
                }
                break;
            case FaceManager.Face_Game:
                waitTime = 3 * Global.FPS;
                break;
            default:
                waitTime = 3 * Global.FPS;
                waitTime = 0;
                break;
        }
        // Adds instead of assigning, so the step sum that InitTimes stored first is kept.
        totalTime += waitTime;

        String[] talkStr = new String[]{
                "游戏中按下键可以切换技能/道具,按确认键使用技能/道具",
                "使用经验丹可以提升角色等级，角色等级提升可以提升角色战斗力",
                "每日登录游戏免费签到可获得超值奖品（激活VIP后可获得双倍奖励）",
                "寻宝有概率获得极品道具，每日首次免费哦",
                "解锁并升级神器可以提升角色综合战斗力，过关打怪更轻松！",
                "锻造中可以获得神器和神宠，锻造材料可以在游戏中获得"
        };

        // Picks one of the six tips, using MathUtils.ranNumInt(0, 5) as the index. render draws it
        // on the game loading screen.
        Talk = talkStr[MathUtils.ranNumInt(0, 5)];

        // Clears the shared twosWarn show flag each time a switch starts.
        Data.instance.twosWarn.show = false;
    }

    public void InitImage() {
        imMcPeople = TOOL
                .readBitmapFromAssetFile("game/imMcPeople.png");
        imMcLoadBack = TOOL
                .readBitmapFromAssetFile("uiMenu/imMcLoadBack.png");
        imMcLoadUp = TOOL
                .readBitmapFromAssetFile("uiMenu/imMcLoadUp.png");
        imMcLoadLight = TOOL
                .readBitmapFromAssetFile("uiMenu/imMcLoadLight.png");
        imMcLoadTextBack = TOOL
                .readBitmapFromAssetFile("uiMenu/imMcLoadTextBack.png");
        imTextLoading = TOOL
                .readBitmapFromAssetFile("uiMenu/imTextLoading.png");
        imMcLoadingBack = TOOL
                .readBitmapFromAssetFile("uiMenu/imMcLoadingBack.jpg");
    }

    /**
     * Turns the step counts into cumulative end frames. The +2 keeps sTime at 2 or more for
     * non-negative counts, because the save phase first runs on frame 2; otherwise its runTime ==
     * sTime check could never match. Each +1 is the hand-over frame. Example: {1,1,1,2} gives
     * sTime 3, fTime 5, pTime 7, lTime 10 and totalTime 5.
     */
    private void InitTimes(int[] time) {
        sTime = time[0] + 2;
        fTime = time[1] + sTime + 1;
        pTime = time[2] + fTime + 1;
        lTime = time[3] + pTime + 1;
        totalTime = time[0] + time[1] + time[2] + time[3];
    }

    private void FreeClass() {
    }

    private void FreeDatas() {
    }

    private void FreeImage() {
        TOOL.freeImg(imMcPeople);
        TOOL.freeImg(imMcLoadBack);
        TOOL.freeImg(imMcLoadUp);
        TOOL.freeImg(imMcLoadLight);
        TOOL.freeImg(imMcLoadTextBack);
        TOOL.freeImg(imTextLoading);
        TOOL.freeImg(imMcLoadingBack);
    }

    /**
     * 渲染模块
     */
    public void render(Canvas g, Paint paint, MC Mc) {
        // The loading screen is drawn only when a page is being left, neither page is the logo
        // page, and the target is the game page. Every other switch draws nothing here.
        if (FaceExitID >= 0) {
            if (FaceIntoID != FaceManager.Face_Logo) {
                if (FaceExitID != FaceManager.Face_Logo) {
                    //渲染Game页面
                    if (FaceIntoID == FaceManager.Face_Game) {
                        TOOL.drawRect(g, 0, 0, 1280, 720, 0xff000000,
                                255, 1, paint);
                        TOOL.drawBitmap(g, imMcLoadingBack, 0, 0, paint);
                        TOOL.drawBitmap(g, imMcPeople, 392, 117, paint);

                        TOOL.drawBitmap(g, imMcLoadBack, 360, 460, paint);
                        // The filled width comes from TOOL.getCurHpWidth, fed runTime against
                        // totalTime, and is used to crop imMcLoadUp. The glow bitmap sits at 415 +
                        // wid so it follows the edge of the bar.
                        int wid = TOOL.getCurHpWidth(runTime, totalTime, imMcLoadUp.getWidth());
                        TOOL.paintImage(g, imMcLoadUp, 459, 470, 0, 0, wid, imMcLoadUp.getHeight(), paint);

                        TOOL.drawBitmap(g, imMcLoadLight, 415 + wid, 461, paint);


                        //tip提示
                        TOOL.drawBitmap(g, imMcLoadTextBack, 624, 228, paint);
                        TOOL.paintString(g, Talk, 644, 300, 250,
                                0xfff2ddd7, 18, 0xff, Paint.Align.LEFT, 10, paint);

                        //loading
                        TOOL.drawBitmap(g, imTextLoading, 210, 694, paint);
                    }
                }
            }
        }
    }

    /**
     * Advances the frame counter first, then runs the current phase. Traced with {1,1,1,2}: data
     * is saved on frame 2, ExitFace runs on frame 4, garbage collection on frame 6, LoadFace on
     * frames 8 and 9 with steps 1 and 2, and the page switch happens from frame 11.
     */
    public void upData(MC Mc) {
        upDataTime(Mc);
        switch (EXEID) {
            case 1:
                //保存数据
                TOOL.OutPut("保存数据开始-------------------->" + runTime);
                upDataSave(Mc);
                TOOL.OutPut("保存数据结束<---->" + runTime);

                break;
            case 2:
                TOOL.OutPut("释放资源开始-------------------->" + runTime);
                //释放页面资源
                upDataFree(Mc);
                TOOL.OutPut("释放资源结束<---->" + runTime);
                break;
            case 3:
                TOOL.OutPut("垃圾回收开始-------------------->" + runTime);
                //垃圾回收
                upDataPure(Mc);
                TOOL.OutPut("垃圾回收结束<---->" + runTime);
                break;
            case 4:
                //加载数据
                TOOL.OutPut("加载数据开始-------------------->" + runTime);
                upDataLoad(Mc);
                TOOL.OutPut("加载数据结束<---->" + runTime);
                break;
            case 5:
                //跳转界面
                TOOL.OutPut("跳转界面开始-------------------->" + runTime);
                upDataInto(Mc);
                TOOL.OutPut("跳转界面结束<---->" + runTime);
                break;
        }
    }

    /**
     * The only place that starts the sequence. Frame 1 does nothing, and frame 2 moves into the
     * save phase.
     */
    public void upDataTime(MC Mc) {
        runTime++;
        TOOL.OutPut("Gaps-->runTime-->" + runTime);
        switch (runTime) {
            case 2:

                EXEID = 1;
                break;
        }
    }

    /**
     * Does its work only on frame 2, which needs runTime < sTime, so time[0] must be at least 1.
     * With a negative exit ID it loads stored data; otherwise it saves.
     */
    public void upDataSave(MC Mc) {
        if (runTime < sTime) {
            switch (runTime) {
                case 2:
                    TOOL.logMsg("Faceexitid 1 = " + FaceExitID);
                    if (FaceExitID < 0) {
                        Data.LoadData();

                    } else {
                        Data.SaveData();

                    }
                    break;
            }
        }
        if (runTime == sTime) {
            EXEID = 2;
        }
    }

    /**
     * Calls the old page's ExitFace once per frame from sTime + 1 to fTime - 1, which is time[1]
     * calls. An exit ID with no case here is skipped.
     */
    public void upDataFree(MC Mc) {
        if (runTime < fTime) {
            switch (FaceExitID) {
                case FaceManager.Face_Logo:
                    Mc.Face.Logo.ExitFace(Mc);
                    break;
                case FaceManager.Face_Menu:
                    Mc.Face.Menu.ExitFace(Mc);
                    break;
                case FaceManager.Face_Help:
                    Mc.Face.Help.ExitFace(Mc);
                    break;
                case FaceManager.Face_ChooseMode:
                    Mc.Face.ChooseMode.ExitFace(Mc);
                    break;
                case FaceManager.Face_ChooseLv:
                    Mc.Face.ChooseLv.ExitFace(Mc);
                    break;
                case FaceManager.Face_Game:
                    Mc.Face.Game.ExitFace(Mc);
                    break;
                case FaceManager.Face_Past:
                    Mc.Face.Past.ExitFace(Mc);
                    break;
                case FaceManager.Face_Fail:
                    Mc.Face.lose.ExitFace(Mc);
                    break;
                case FaceManager.Face_Shop:
                    Mc.Face.Shop.ExitFace(Mc);
                    break;
                case FaceManager.Face_Pays:
                    Mc.Face.Pays.ExitFace(Mc);
                    break;
                case FaceManager.Face_Pause:
                    Mc.Face.Pass.ExitFace(Mc);
                    break;
                case FaceManager.Face_DIALOG:
                    Mc.Face.Dialog.ExitFace(Mc);
                    break;
                case FaceManager.Face_Rank:
                    Mc.Face.Rank.ExitFace(Mc);
                    break;
                case FaceManager.Face_Task:
                    Mc.Face.Task.ExitFace(Mc);
                    break;
                case FaceManager.Face_Select:
                    Mc.Face.select.ExitFace(Mc);
                    break;
                case FaceManager.Face_PetShop:
                    Mc.Face.PetShop.ExitFace(Mc);
                    break;
                case FaceManager.Face_Story:
                    Mc.Face.Story.ExitFace(Mc);
                    break;
                case FaceManager.Face_Achieve:
                    Mc.Face.Achieve.ExitFace(Mc);
                    break;
            }
        }
        if (runTime == fTime) {
            EXEID = 3;
        }
    }

    /**
     * Asks for garbage collection once per frame, time[2] times in all, between freeing the old
     * page and loading the new one.
     */
    public void upDataPure(MC Mc) {
        if (runTime < pTime) {

            System.gc();
        }
        if (runTime == pTime) {
            EXEID = 4;
        }
    }

    public void upDataLoad(MC Mc) {
        if (runTime < lTime) {
            // Step counter that starts at 1 on the first load frame and reaches time[3] on the
            // last. Each page's LoadFace can do a different piece of work per step. The byte cast
            // wraps values above 127.
            byte cTime = (byte) (runTime - pTime);
            switch (FaceIntoID) {
                case FaceManager.Face_Logo:
                    Mc.Face.Logo.LoadFace(cTime);
                    break;
                case FaceManager.Face_Menu:
                    Mc.Face.Menu.LoadFace(cTime);
                    break;
                case FaceManager.Face_Help:
                    Mc.Face.Help.LoadFace(cTime);
                    break;
                case FaceManager.Face_ChooseMode:
                    Mc.Face.ChooseMode.LoadFace(cTime);
                    break;
                case FaceManager.Face_ChooseLv:
                    Mc.Face.ChooseLv.LoadFace(cTime);
                    break;
                case FaceManager.Face_Game:
                    Mc.Face.Game.LoadFace(cTime);
                    break;
                case FaceManager.Face_Past:
                    Mc.Face.Past.LoadFace(cTime);
                    break;
                case FaceManager.Face_Fail:
                    Mc.Face.lose.LoadFace(cTime);
                    break;
                case FaceManager.Face_Shop:
                    Mc.Face.Shop.LoadFace(cTime);
                    break;
                case FaceManager.Face_Pays:
                    Mc.Face.Pays.LoadFace(cTime);
                    break;
                case FaceManager.Face_Pause:
                    Mc.Face.Pass.LoadFace(cTime);
                    break;
                case FaceManager.Face_DIALOG:
                    Mc.Face.Dialog.LoadFace(cTime);
                    break;
                case FaceManager.Face_Rank:
                    Mc.Face.Rank.LoadFace(cTime);
                    break;
                case FaceManager.Face_Task:
                    Mc.Face.Task.LoadFace(cTime);
                    break;
                case FaceManager.Face_Select:
                    Mc.Face.select.LoadFace(cTime);
                    break;
                case FaceManager.Face_PetShop:
                    Mc.Face.PetShop.LoadFace(cTime);
                    break;
                case FaceManager.Face_Story:
                    Mc.Face.Story.LoadFace(cTime);
                    break;
                case FaceManager.Face_Achieve:
                    Mc.Face.Achieve.LoadFace(cTime);
                    break;
            }
        }
        if (runTime == lTime) {
            EXEID = 5;
        }
    }

    /**
     * Keeps returning until runTime reaches totalTime, which gives the waitTime frames for the
     * progress bar. When waitTime is 0 this already holds, since lTime lies five frames past the
     * step sum. It then releases this class's bitmaps and makes the target page current.
     */
    public void upDataInto(MC Mc) {
        if (runTime >= totalTime) {
            ExitFace();
            FaceManager.CanvasIndex = FaceIntoID;
            //切换到游戏界面，播放游戏音乐
            if (FaceManager.CanvasIndex == FaceManager.Face_Game) {
                // Game mode 0 plays music_game; any other mode plays music_game_fuben.
                if (GameData.curMode == 0) {
                    MediaUtil.getDis().play(MediaUtil.music_game, true);
                } else {
                    MediaUtil.getDis().play(MediaUtil.music_game_fuben, true);
                }
            }
        }
    }

    public void keyPressed(int pkey, MC Mc) {
    }

    public void LoadFace(byte eFace, byte iFace) {
        InitClass();
        InitDatas(eFace, iFace);
        InitImage();
    }

    /**
     * Starting point for a page change. InitTimes must run before LoadFace, because InitDatas adds
     * waitTime onto the totalTime that InitTimes assigns. CanvasIndex is set to 0 until upDataInto
     * sets it to the target page.
     */
    public void FaceGoto(byte eFace, int[] time, byte iFace) {
        TOOL.OutPut("==============================GAPS-Start================================");
        InitTimes(time);
        LoadFace(eFace, iFace);
        FaceManager.CanvasIndex = 0;
    }

    public void ExitFace() {
        FreeImage();
        FreeDatas();
        FreeClass();
    }
}
