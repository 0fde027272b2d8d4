/*
 * Shows a full-screen story dialogue between the player's hero and one opponent, one line per
 * step, with the lines chosen by a story ID. ShowView stores the ID and, if no story is active,
 * runs InitDatas to pick the lines and clear the render and free flags, then InitImage to load the
 * portraits and turn drawing on. Each frame, render draws the current line. A key release or touch
 * calls enterFun, which moves to the next step; after the last line it runs the follow-up for that
 * ID and closes the view. FreeImage releases the bitmaps once a frame has finished drawing.
 */
package com.hl.Tooltip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.hl.Face.FaceBase;
import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.dsgldb.MC;

public class FaceTwosStory extends FaceBase{
    //剧情ID
    /**
     * 花果山遇挑战1
     */
    public static final int Story_lv11 = 1;
    /**
     * 花果山战黑熊怪151
     */
    public static final int Story_lv151 = 5;
    /**
     * 花果山战黑熊怪赢155
     */
    public static final int Story_lv155 = 7;
    /**
     * 找牛魔王之前21
     */
    public static final int Story_lv21 = 6;
    /**
     * 东海龙王切磋251
     */
    public static final int Story_lv251 = 10;
    /**
     * 东海龙王切磋赢255
     */
    public static final int Story_lv255 = 12;
    /**
     * 访铁扇公主31
     */
    public static final int Story_lv31 = 11;
    /**
     * 铁扇公主交手351
     */
    public static final int Story_lv351 = 15;
    /**
     * 访铁扇公主赢355
     */
    public static final int Story_lv355 = 17;
    /**
     * 闯天庭41
     */
    public static final int Story_lv41 = 16;
    /**
     * 玉帝宫殿451
     */
    public static final int Story_lv451 = 20;
    /**
     * 玉帝宫殿赢455
     */
    public static final int Story_lv455 = 22;
    /**
     * 见如来51
     */
    public static final int Story_lv51 = 21;
    /**
     * 如来交手551
     */
    public static final int Story_lv551 = 25;
    /**
     * 如来交手赢555
     */
    public static final int Story_lv555 = 27;
    /**
     * 重遇紫霞61
     */
    public static final int Story_lv61 = 26;
    /**
     * 终极大战651
     */
    public static final int Story_lv651 = 30;
    /**
     * 紫霞遇险652
     */
    public static final int Story_lv652 = 35;
    /**
     * 观音劝归顺655
     */
    public static final int Story_lv655 = 32;
    /**
     * -1 means no story is active; ShowView only accepts a new ID while it holds -1.
     */
    public int TaskID=-1;
    /**
     * Index of the row in info that render draws, from 0 to info.length - 1.
     */
    public int curStep;
    /**
     * Each row holds a speaker name at index 0 and that speaker's line at index 1.
     */
    private String[][] info;
    /**
     * Title position and text colour are chosen again by render on every frame, according to the
     * speaker.
     */
    private int textTitleX;
    private int textColor;
    /**
     * Loaded by InitImage and released together by FreeImage.
     */
    private Bitmap imMcPlayer,imMcNpc,imMcBackRect;
    /**
     * Kept so render can anchor the NPC portrait by its bottom-right corner.
     */
    private int npcW,npcH;
    /**
     * The call is ignored while another story is active, because only exitFun sets TaskID back to
     * -1. InitDatas must run before InitImage: InitImage reads TaskID and ends by setting the
     * flags that InitDatas clears.
     */
    public void ShowView(int _taskID){
        if(TaskID==-1) {
            System.out.println("start show>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
            System.out.println("story>>>>>>>>>>>>>>>>>>>>>>>>>>>>Start show" + show);
            System.out.println("story>>>>>>>>>>>>>>>>>>>>>>>>>>>>Start isRenderStart" + isRenderStart);
            TaskID = _taskID;
            InitDatas((byte) 0);
            InitImage((byte) 0);
        }
    }
    @Override
    public void ComeFace(MC gameView, int _intype) {
    }

    @Override
    public void InitDatas(byte time) {
        // Each story starts at its first line. An ID with no case leaves info as it was.
        curStep=0;
        switch(TaskID){
            case Story_lv11:
                info=new String[][]{{"孙悟空", "哪里来的黑熊？胆敢占领我花果山，还不速速滚出来受死！"},
                        {"黑熊怪", "你是孙悟空？！你怎么会出现？你不是已经被打下凡间了吗？"},
                        {"孙悟空", "嘿嘿...你孙爷爷又回来了，废话少说！要么滚出我花果山，要么吃俺老孙一棒！"},
                        {"黑熊怪", "哼！先让我试试你的真假，小的们，一起上，给我教训教训这只泼猴..."}};
                break;
            case Story_lv151:
                info=new String[][]{{"孙悟空", "这下你该相信我是齐天大圣了吧，不过你的这些小的们也太不经打了，哈哈哈..."},
                        {"黑熊怪", "孙悟空！没想到还真是你，500年前你被打下凡间，没想到你今天还能活着回来，我黑熊今天就跟孙大圣过上两招！！！"},
                        {"孙悟空", "哈哈哈，尽管来吧，俺老孙刚回来正好用你练练筋骨。"}};
                break;
            case Story_lv155:
                info=new String[][]{{"黑熊怪", "大圣饶命，我现在就离开花果山，永远不再回来。"},
                        {"孙悟空", "饶你可以，告诉我牛魔王现在在哪。"},
                        {"黑熊怪", "大圣，我只知牛魔王经常在火焰山出没，你可以去火焰山找找看。"},
                        {"孙悟空", "火焰山？你没骗我吧？"},
                        {"黑熊怪", "大圣，小的哪敢骗大圣您啊！您去一看便知。"},
                        {"孙悟空", "好吧，看在你告诉我情报的份上，饶你一命，赶紧走吧，以后别让我在花果山看见你。"},
                        {"黑熊怪", "谢大圣饶命，小的马上走...."}};
                break;
            case Story_lv21:
                info=new String[][]{{"孙悟空", "找牛魔王之前有必要先去龙王那取回我的兵器啊，现在的兵器用着太不顺手了。"},
                        {"东海龙王", "怎么突然有种不好的预感，难道有哪个杀星要来了？"},
                        {"孙悟空", "老龙王，几百年不见，你的直觉越来越准了啊，俺老孙才刚到你的地界你就有了预感。"},
                        {"东海龙王", "孙悟空！你不是被打入凡间了吗？"},
                        {"孙悟空", "此事说来话长，以后再跟你细说，我这次前来拜访是为了取回我的兵器金箍棒的。"},
                        {"东海龙王", "果然是为了定海神针而来，500年前你被打入凡间，天庭已经将定海神针归还与我东海，这次说什么也不会让你拿走，来人啊，速速给我捉住这个泼猴。"}};
                break;
            case Story_lv251:
                info=new String[][]{{"孙悟空", "老龙王，交出兵器吧，再不交出来你的这些虾兵蟹将就全去阎王殿了。"},
                        {"东海龙王", "大圣手下留情！大圣你看这样如何：你我切磋一局，如果你赢了，定海神针你拿走便是；如果我赢了，就让着定海神针继续留在我东海龙宫如何？"},
                        {"孙悟空", "念在咱俩之前的交情上，这次就依你，接下来咱们就切磋切磋！"}};
                break;
            case Story_lv255:
                info=new String[][]{{"东海龙王", "五百年未见，大圣法力更胜过从前啊，本王败的心服口服！"},
                        {"孙悟空", "哈哈哈，老龙王过奖了！现在该把金箍棒还我了吧。"},
                        {"东海龙王", "那是当然，大圣取走便是，现在不会有人阻拦了。"},
                        {"孙悟空", "好，俺老孙取完便走，告辞！"}};
                break;
            case Story_lv31:
                info=new String[][]{{"孙悟空", "牛魔王！速速出来，俺老孙过来找你了，赶紧交出紫霞。"},
                        {"铁扇公主", "孙悟空！你还敢出现在我眼前，我儿的事我还没找你算账。"},
                        {"孙悟空", "今日不提旧事，俺老孙是来找牛魔王要紫霞的。"},
                        {"铁扇公主", "那个没良心的不再这里，你赶紧走吧，这里不欢迎你。"},
                        {"孙悟空", "既然不在这里，不知可否告诉我他们现在在哪？"},
                        {"铁扇公主", "我是不会告诉你的，来人啊，给我打出去！"}};
                break;
            case Story_lv351:
                info=new String[][]{{"孙悟空", "嫂嫂还是告诉我他们的去处吧，否则您恐怕是送不走我的。"},
                        {"铁扇公主", "好一个孙悟空，敬酒不吃吃罚酒，今天就让我来教训教训你！"}};
                break;
            case Story_lv355:
                info=new String[][]{{"铁扇公主", "大圣饶命，我告诉你他们的去处，他们去了天庭。"},
                        {"孙悟空", "天庭？他们去天庭干什么？"},
                        {"铁扇公主", "牛魔王早已归顺天庭，现在他已经是天庭的人了。"},
                        {"孙悟空", "多谢嫂嫂告知，俺老孙告辞！"}};
                break;
            case Story_lv41:
                info=new String[][]{{"玉帝", "孙悟空，如来佛祖将你打下凡间500年，现在你又擅闯天庭！来人啊给我拿下！"}};
                break;
            case Story_lv451:
                info=new String[][]{{"孙悟空", "赶紧让玉帝老儿交出牛魔王，否则我让这天庭鸡犬不宁。"},
                        {"玉帝", "本想饶你这次，既然你不知悔改，就让本帝收了你这泼猴"}};
                break;
            case Story_lv51:
                info=new String[][]{{"孙悟空", "如来，赶紧交出牛魔王和紫霞。"},
                        {"如来", "紫霞触犯天规，罪不容赦，你既然来了，也就别走了，来人，给我拿下这泼猴。"}};
                break;
            case Story_lv455:
                info=new String[][]{{"孙悟空", "快快交出牛魔王和紫霞！"},
                        {"玉帝", "牛魔王不在天庭，你让我交出什么?"},
                        {"孙悟空", "不可能，已经有人告诉我他就在天庭。"},
                        {"玉帝", "如来佛祖因为紫霞的事情已经召他们去了大雷音寺，不信你可以去看看。"},
                        {"孙悟空", "又是如来搞的鬼，这次我绝不会饶了他。"}};
                break;
            case Story_lv551:
                info=new String[][]{{"如来", "五百年不见，没想到你法力不减反增，既然如此，让我来领教领教吧。"},
                        {"孙悟空", "废话少说！吃俺老孙一棒！"}};
                break;
            case Story_lv61:
                info=new String[][]{{"孙悟空", "紫霞，终于找到你了，等我等我教训了牛魔王就带你回花果山。"},
                        {"紫霞", "500年了，我们又见面了，看到你能来我真的很高兴。"},
                        {"孙悟空", "是啊，500年了，多亏了你用月光宝盒把我召唤回来，我们才得以重聚"},
                        {"紫霞", "牛魔王最近收了很多小弟，你等下可要小心。"},
                        {"孙悟空", "放心吧，牛魔王我都不放在眼里，更别说它的小弟。"}};
                break;
            case Story_lv555:
                info=new String[][]{{"如来", "孙悟空，今日比试就到此为止，牛魔王和紫霞在凌绝殿，你去那了结你们的因果吧。"},
                        {"孙悟空", "哼！等俺救回紫霞再找你算账。俺老孙走也！"}};
                break;
            case Story_lv651:
                info=new String[][]{{"孙悟空", "牛魔王，还是你亲自上吧，顺便让我送你见阎王。"},
                        {"牛魔王", "口出狂言，你以为你还是当年那个叱咤风云的齐天大圣吗，今天我让你知道知道我的厉害！"}};
                break;
            case Story_lv655:
                info=new String[][]{{"观音","孙悟空，你现在赢了又得到了什么，红尘事因果循环，苦海无边，回头是岸。放下屠刀，立地成佛。现在你可愿意放下红尘事，一心一意保护唐三藏求取真经。"},
                        {"孙悟空","我愿意。"}};
                break;
            case Story_lv652:
                info=new String [][]{{"紫霞", "至尊宝，小心！"},
                        {"孙悟空","紫霞！你没事吧？你坚持住，我马上带你回家。"},
                        {"紫霞","至尊宝，我不行了，有缘的话，我们来世再见吧。"},
                        {"孙悟空","紫霞，你别离开我啊......啊！牛魔王，拿命来！"}};
                break;
        }
        // All flags and show are cleared, so render draws nothing until InitImage has loaded the
        // bitmaps and sets isRenderStart and show.
        isFreeEnd=false;
        isFreeStart=false;
        isRenderEnd=false;
        isRenderStart=false;
        show=false;
    }

    @Override
    public void InitImage(byte time){
        // The player's portrait is the same for every story.
        imMcPlayer= TOOL.readBitmapFromAssetFile("game/imIconSwk.png");
        //npc头像图片加载，按剧情ID取头像编号
        int[] npcIcons=new int[36];
        // Each entry maps a story ID to a boss head number. Entries that are never set stay 0, so
        // Story_lv11, Story_lv151 and Story_lv155 load imIconBossHead0.png. The length 36 covers
        // the largest ID, Story_lv652 = 35.
        npcIcons[Story_lv21]=1;
        npcIcons[Story_lv251]=1;
        npcIcons[Story_lv31]=2;
        npcIcons[Story_lv255]=1;
        npcIcons[Story_lv351]=2;
        npcIcons[Story_lv41]=3;
        npcIcons[Story_lv355]=2;
        npcIcons[Story_lv451]=3;
        npcIcons[Story_lv51]=4;
        npcIcons[Story_lv455]=3;
        npcIcons[Story_lv551]=4;
        npcIcons[Story_lv61]=5;
        npcIcons[Story_lv555]=4;
        npcIcons[Story_lv651]=7;
        npcIcons[Story_lv655]=6;
        npcIcons[Story_lv652]=7;
        // TaskID is used directly as the index, so here it must lie between 0 and 35.
        int npcIcon=npcIcons[TaskID];
        imMcNpc=TOOL.readBitmapFromAssetFile("game/imIconBossHead"+npcIcon+".png");
        npcW=imMcNpc.getWidth();
        npcH=imMcNpc.getHeight();
        imMcBackRect=TOOL.readBitmapFromAssetFile("game/imMcStoryBack.png");

        //开始渲染
        isRenderStart=true;
        // Drawing starts only now, after every bitmap that render uses has been loaded.
        show=true;
    }
    //有的剧情有后续步骤
    private void DoFollowUp(){
        // Stories that lead into a fight return to the game face. Stories after a win set game
        // state gameWin instead. Story_lv652 has no case, so finishing it only closes the view.
        switch(TaskID) {
            case Story_lv11:
            case Story_lv151:
            case Story_lv21:
            case Story_lv251:
            case Story_lv31:
            case Story_lv351:
            case Story_lv41:
            case Story_lv451:
            case Story_lv51:
            case Story_lv551:
            case Story_lv61:
            case Story_lv651:
                Data.instance.Face.Game.ComeFace(Data.instance, 0);
                break;
            case Story_lv155:
            case Story_lv255:
            case Story_lv355:
            case Story_lv455:
            case Story_lv555:
            case Story_lv655:
                Data.instance.Face.Game.setGameState(FaceGame.gameWin);
                break;
        }
    }
    @Override
    public void render(Canvas canvas, Paint paint, MC gameView) {
        // Both flags are set only by InitImage, so nothing is drawn before the bitmaps are loaded
        // or after exitFun clears show.
        if(show&&isRenderStart) {
            // isRenderEnd stays false while this frame draws; FreeImage checks it before it
            // releases any bitmap.
            isRenderEnd = false;
            System.out.println("story>>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start show" + show);
            System.out.println("story>>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start isRenderStart" + isRenderStart);
            System.out.println("story>>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
            // Dims the whole 1280 by 720 screen behind the dialogue with a black layer at alpha
            // 200.
            TOOL.drawRect(canvas, 0, 0, 1280, 720, Color.BLACK, 200, 1, paint);
            // The speaker's name decides the side. The player's lines show his portrait at (29,
            // 238) with the title at x 55. Every other speaker shows the NPC portrait on the right
            // with the title at x 1035.
            if(TOOL.equalString(info[curStep][0],"孙悟空")){
                TOOL.drawBitmap(canvas,imMcPlayer,29,238,paint);
                textColor=-8834304;
                textTitleX=55;
            }else{
                // Example: a portrait 200 wide and 250 high is drawn at (1037, 223), so its
                // bottom-right corner sits at (1237, 473) whatever its size.
                TOOL.drawBitmap(canvas,imMcNpc,1237-npcW,473-npcH,paint);
                textColor=-13816495;
                textTitleX=1035;
            }
            // The dialogue box is drawn after the portrait, so it is painted over it where the two
            // meet.
            TOOL.drawBitmap(canvas,imMcBackRect,0,460,paint);
            TOOL.drawText(canvas,"【"+info[curStep][0]+"】",textTitleX,560,25, Paint.Align.LEFT,textColor,255,paint);
            TOOL.paintString(canvas,info[curStep][1],74,610,1020,textColor,25,255, Paint.Align.LEFT,5,paint);
            TOOL.drawText(canvas,"按OK键继续",1220,675,18, Paint.Align.RIGHT, Color.RED,255,paint);
            System.out.println("story>>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
            // Marks this frame as complete, which lets upData and FreeImage go ahead with
            // releasing the bitmaps.
            isRenderEnd=true;
        }
    }

    @Override
    public void upData(MC gameView) {
        if(isFreeStart&&isRenderEnd){
            FreeImage();
        }
    }
    @Override
    public void keyPressed(int pkey, MC gameView) {
    }

    @Override
    public void keyRelease(int pkey, MC gameView) {
        // Any released key advances the dialogue; pkey is not checked.
        if(show){
            enterFun(Option);
        }
    }

    @Override
    public void onTouchDown(float tx, float ty) {
        if(show) {
            // The touch position is not checked, so a tap anywhere advances the dialogue.
            enterFun(Option);
        }
    }
    /**
     * _option is not read; the step and TaskID alone decide what happens.
     */
    @Override
    public void enterFun(int _option) {
        if(show) {
            // Example: with four lines, presses on steps 0 to 2 only advance. The press on step 3
            // runs the follow-up and closes the view.
            if (curStep < info.length - 1) {
                curStep++;
            } else {
                // curStep stays on the last valid row, so a render before show is cleared still
                // finds a line to draw.
                curStep= info.length-1;
                // DoFollowUp must run before exitFun, because exitFun sets TaskID back to -1 and
                // DoFollowUp picks its follow-up by TaskID; swapping them would make it match no
                // case.
                DoFollowUp();
                exitFun();
            }
        }
    }
    @Override
    public void exitFun() {
        // show is cleared first, so further key or touch input is ignored and render stops
        // drawing.
        show=false;
        ExitFace(Data.instance);
        // Resetting TaskID lets the next ShowView call start a new story.
        TaskID=-1;
    }
    @Override
    public void FreeImage() {
        // If no frame has finished drawing, the view is only hidden and the bitmaps stay loaded.
        if(!isRenderEnd){
            show=false;
        }else {
            // isFreeStart makes sure the same bitmaps are not freed twice. isFreeEnd records that
            // the release has finished.
            if(!isFreeStart) {
                isFreeStart=true;
                System.out.println("story>>>>>>>>>>>>>>>>>>>free Start");
                TOOL.freeImg(imMcBackRect);
                TOOL.freeImg(imMcNpc);
                TOOL.freeImg(imMcPlayer);
                System.out.println("story>>>>>>>>>>>>>>>>>>>free End");
                isFreeEnd=true;
            }
        }
    }
}
