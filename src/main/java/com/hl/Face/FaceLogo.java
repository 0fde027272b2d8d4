/*
 * Shows the logo on a white screen, then on its first update frame moves on to the story page for
 * the first login or to the menu page after that. ComeFace asks for a single load step, which
 * loads the logo and counts the login. Key releases move Option through btnPositionData with
 * wrap-around, while enterFun only stores it.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.KEY;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.dsgldb.MC;

public class FaceLogo extends FaceBase {
    private int waitTime;
    private Bitmap imMcLogo;

    @Override
    public void InitClass(byte time) {

    }

    @Override
    public void InitDatas(byte time) {
        switch (time) {
            case 1:
                // Done in step 1 because ComeFace's {1,1,1,1} asks for only one load step.
                // LoginGameTime goes up once per logo visit, and upData reads it to choose the
                // next page.
                waitTime = 0;
                imMcLogo = TOOL
                        .readBitmapFromAssetFile("uiMenu/imMcLogo.png");
                Data.LoginGameTime++;
                break;
        }
    }

    @Override
    public void InitImage(byte time) {

    }

    @Override
    public void FreeClass() {

    }

    @Override
    public void FreeDatas() {

    }

    @Override
    public void FreeImage() {
        TOOL.releaseImg(imMcLogo);
    }

    @Override
    public void render(Canvas g, Paint paint, MC Mc) {
        paint.setColor(0xffffffff);
        g.drawRect(0, 0, 1280, 720, paint);
        // Centres the logo horizontally: x is 640 minus half the bitmap's width.
        TOOL.drawBitmap(g, imMcLogo, 640 - imMcLogo.getWidth() / 2, 252, paint);
        // Resets the shared Paint after setting it to white, so later drawing does not pick up
        // that colour.
        paint.reset();
    }

    @Override
    public void upData(MC Mc) {
        waitTime++;
        // The equality check makes the switch happen once, even though upData keeps running.
        if (waitTime == 1) {
            // first login shows the story, later logins go straight to the menu
            if (Data.LoginGameTime <= 1) {
                Mc.Face.Story.ComeFace(Data.instance, 0);
            } else {
                Mc.Face.Menu.ComeFace(Mc, 0);
            }

        }
    }

    @Override
    public void ComeFace(MC Mc, int intype) {
        this.Intype = intype;
        Mc.Face.GotoFace(new int[]{1, 1, 1, 1}, FaceManager.Face_Logo);
    }

    @Override
    public void enterFun(int option) {
        Option = option;

    }

    @Override
    public void exitFun() {

    }

    @Override
    public void keyPressed(int pkey, MC Mc) {

    }

    @Override
    public void keyRelease(int pkey, MC Mc) {

        switch (pkey) {
            case KEY.MY_KEY_ENTER:
                enterFun(Option);
                break;

            case KEY.MY_KEY_BACK:
                exitFun();
                break;

            case KEY.MY_KEY_UP:
            case KEY.MY_KEY_LEFT:
                // Wraps around. With three entries, Option 0 moves to 2, and on down or right
                // Option 2 moves back to 0.
                Option--;
                if (Option < 0) {
                    Option = btnPositionData.length - 1;
                }
                break;

            case KEY.MY_KEY_DOWN:
            case KEY.MY_KEY_RIGHT:
                Option++;
                if (Option > btnPositionData.length - 1) {
                    Option = 0;
                }
                break;

        }
    }

    @Override
    public void onTouchMove(float x, float y) {

    }

}
