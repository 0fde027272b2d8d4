/*
 * Defines an enemy with two facings that hurts the player both by touch and by firing a volley of
 * three bullets. The constructor fills two integer tables, tilesData and fm, and then calls setFs
 * to build the frame sequences for the current direction. The counters fi and actFi come from the
 * base class. actPhysics and actSkill both call detectionDir first. They act only when fi equals
 * actFi. Both reach the shared player and nBulletM through Data.instance.
 */
package com.hl.GameNpc;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.commdata.Data;

public class GameNpc32 extends GameBasicNpc {

    public GameNpc32(int id, int x, int y, int width, int height, int speed, int totalHp, int act, int direction, int type, int other) {
        super(id, x, y, width, height, speed, totalHp, act, direction, type, other);
        // Holds 32 rows of four ints. In fm, the first value of every four-int group falls in
        // 0–31, the same range as the row indices of this table.
        tilesData = new int[][] {
                new int[] {284, 0, 345, 266},
                new int[] {629, 0, 341, 266},
                new int[] {969, 0, 346, 267},
                new int[] {1313, 0, 355, 270},
                new int[] {1667, 0, 281, 375},
                new int[] {1959, 158, 332, 104},
                new int[] {1750, 263, 539, 345},
                new int[] {1781, 608, 517, 313},
                new int[] {1556, 722, 220, 181},
                new int[] {1551, 593, 107, 98},
                new int[] {1542, 467, 133, 119},
                new int[] {1391, 449, 151, 159},
                new int[] {1406, 284, 222, 165},
                new int[] {1403, 619, 145, 282},
                new int[] {684, 568, 378, 342},
                new int[] {294, 577, 384, 330},
                new int[] {0, 576, 293, 326},
                new int[] {0, 291, 352, 292},
                new int[] {352, 284, 146, 225},
                new int[] {498, 283, 136, 231},
                new int[] {636, 282, 118, 235},
                new int[] {754, 285, 154, 217},
                new int[] {908, 285, 166, 214},
                new int[] {1078, 284, 162, 161},
                new int[] {1240, 284, 163, 160},
                new int[] {1236, 447, 154, 139},
                new int[] {1076, 444, 160, 143},
                new int[] {1241, 594, 158, 309},
                new int[] {0, 0, 283, 291},
                new int[] {1953, 0, 342, 157},
                new int[] {1066, 589, 175, 332},
                new int[] {2295, 7, 382, 363}
        };
        // Holds 36 rows, each a multiple of four long. The fourth value of every group is 0 in
        // rows 0–16 and 34, and 2 in rows 17–33 and 35. Rows 17–33 repeat the first values of rows
        // 0–16 in the same order, but with different offsets.
        fm = new int[][]{
                new int[]{18, -155, -237, 0, 23, -70, -156, 0, 28, -154, -349, 0, 0, -271, -262, 0},
                new int[]{19, -143, -248, 0, 24, -70, -154, 0, 28, -154, -353, 0, 1, -272, -269, 0},
                new int[]{20, -126, -244, 0, 12, -79, -156, 0, 28, -154, -357, 0, 2, -276, -272, 0},
                new int[]{21, -151, -248, 0, 26, -68, -144, 0, 28, -154, -353, 0, 3, -266, -264, 0},
                new int[]{22, -159, -268, 0, 25, -65, -139, 0, 28, -154, -357, 0, 17, -253, -275, 0},
                new int[]{22, -144, -295, 0, 23, -70, -156, 0, 16, -146, -372, 0, 15, -116, -482, 0},
                new int[]{18, -155, -237, 0, 23, -70, -156, 0, 28, -154, -349, 0, 14, -262, -281, 0, 30, -355, -300, 0},
                new int[]{18, -155, -237, 0, 23, -70, -156, 0, 28, -154, -349, 0, 14, -262, -281, 0, 27, -341, -296, 0},
                new int[]{18, -155, -237, 0, 23, -70, -156, 0, 28, -154, -349, 0, 14, -262, -281, 0, 13, -342, -266, 0},
                new int[]{22, -144, -295, 0, 23, -70, -156, 0, 16, -146, -372, 0, 15, -116, -482, 0, 11, -300, -331, 0, 11, -300, -177, 0},
                new int[]{22, -144, -295, 0, 23, -70, -156, 0, 16, -146, -372, 0, 15, -116, -482, 0, 10, -281, -306, 0, 10, -279, -163, 0},
                new int[]{22, -144, -295, 0, 23, -70, -156, 0, 16, -146, -372, 0, 15, -116, -482, 0, 9, -272, -282, 0, 9, -273, -142, 0},
                new int[]{6, -407, -299, 0},
                new int[]{7, -429, -265, 0},
                new int[]{29, -171, -157, 0},
                new int[]{8, -180, -159, 0},
                new int[]{5, -254, -141, 0},
                new int[]{18, -14, -237, 2, 23, -115, -156, 2, 28, -152, -349, 2, 0, -97, -262, 2},
                new int[]{19, -16, -248, 2, 24, -116, -154, 2, 28, -152, -353, 2, 1, -92, -269, 2},
                new int[]{20, -15, -244, 2, 12, -166, -156, 2, 28, -152, -357, 2, 2, -93, -272, 2},
                new int[]{21, -26, -248, 2, 26, -115, -144, 2, 28, -152, -353, 2, 3, -112, -264, 2},
                new int[]{22, -30, -268, 2, 25, -112, -139, 2, 28, -152, -357, 2, 17, -122, -275, 2},
                new int[]{22, -21, -295, 2, 23, -91, -156, 2, 16, -146, -372, 2, 15, -267, -482, 2},
                new int[]{18, 8, -237, 2, 23, -93, -156, 2, 28, -130, -349, 2, 14, -117, -281, 2, 30, 179, -300, 2},
                new int[]{18, 8, -237, 2, 23, -93, -156, 2, 28, -130, -349, 2, 14, -117, -281, 2, 27, 182, -296, 2},
                new int[]{18, 8, -237, 2, 23, -93, -156, 2, 28, -130, -349, 2, 14, -117, -281, 2, 13, 196, -266, 2},
                new int[]{22, -21, -295, 2, 23, -91, -156, 2, 16, -146, -372, 2, 15, -267, -482, 2, 11, 150, -331, 2, 11, 150, -177, 2},
                new int[]{22, -21, -295, 2, 23, -91, -156, 2, 16, -146, -372, 2, 15, -267, -482, 2, 10, 149, -306, 2, 10, 147, -163, 2},
                new int[]{22, -21, -295, 2, 23, -91, -156, 2, 16, -146, -372, 2, 15, -267, -482, 2, 9, 166, -282, 2, 9, 167, -142, 2},
                new int[]{6, -146, -299, 2},
                new int[]{7, -79, -265, 2},
                new int[]{29, -168, -157, 2},
                new int[]{8, -36, -159, 2},
                new int[]{5, -74, -141, 2},
                new int[]{31, -223, -347, 0},
                new int[]{31, -158, -347, 2},
        };
        // Must run after super because setFs reads direction. Calling setFs again rebuilds the
        // whole fs table for whatever direction is current.
        setFs();
        fi = 0;
        // actPhysics and actSkill test fi against this value for exact equality. A fi that goes
        // past 6 without equalling it triggers neither the contact hit nor the volley.
        actFi = 6;
        actSkillFi = 6;
    }

    @Override
    public void setFs() {
        /* frame sequences per action, depending on facing direction */
        fs = new int[9][];
        // Direction 0 uses fm rows 0–16 and 34. Any other direction uses rows 17–28 and 35.
        if (direction == 0) {
            // Each fm row appears twice, so 16 entries cover 8 steps: 0, 1, 2, 1, 0, 3, 4, 3.
            // fs[0] and fs[1] are the same sequence.
            fs[0] = new int[]{0, 0, 1, 1, 2, 2, 1, 1, 0, 0, 3, 3, 4, 4, 3, 3};
            fs[1] = new int[]{0, 0, 1, 1, 2, 2, 1, 1, 0, 0, 3, 3, 4, 4, 3, 3};
            // Steps through fm rows 5 to 8, holding each one for two entries.
            fs[2] = new int[]{5, 5, 6, 6, 7, 7, 8, 8};
            // fs[3] to fs[5] alternate between row 0 and row 34. Row 34 is a one-group row.
            fs[3] = new int[]{0, 0, 34, 34};
            fs[4] = new int[]{0, 0, 34, 34};
            fs[5] = new int[]{0, 0, 34, 34};
            // A single entry, so this action shows one fixed row, row 2. fs[8] does the same.
            fs[6] = new int[]{2};
            // Plays rows 9 to 11 and then the same rows 5 to 8 that fs[2] uses, 14 entries in all.
            fs[7] = new int[]{9, 9, 10, 10, 11, 11, 5, 5, 6, 6, 7, 7, 8, 8};
            fs[8] = new int[]{2};
        } else {
            // For fs[0] to fs[5] and fs[7], each value is the matching direction-0 value plus 17,
            // with 34 becoming 35. For example, row 3 becomes 20.
            fs[0] = new int[]{17, 17, 18, 18, 19, 19, 18, 18, 17, 17, 20, 20, 21, 21, 20, 20};
            fs[1] = new int[]{17, 17, 18, 18, 19, 19, 18, 18, 17, 17, 20, 20, 21, 21, 20, 20};
            fs[2] = new int[]{22, 22, 23, 23, 24, 24, 25, 25};
            fs[3] = new int[]{17, 17, 35, 35};
            fs[4] = new int[]{17, 17, 35, 35};
            fs[5] = new int[]{17, 17, 35, 35};
            fs[6] = new int[]{18};
            fs[7] = new int[]{26, 26, 27, 27, 28, 28, 22, 22, 23, 23, 24, 24, 25, 25};
            fs[8] = new int[]{18};
        }
    }

    @Override
    public void render(Canvas g, Paint paint) {


    }


    @Override
    public void actPhysics() {
        // Runs on every call, before the fi check, so the facing test happens even on frames that
        // do no damage.
        detectionDir();
        if (fi == actFi) {
            if (hitPlayer()){
                playActSound();
                // Passes the negated attack value. For example, act 15 calls setCurHp(-15).
                Data.instance.Face.Game.player.setCurHp(-(act));
            }
        }

    }

    @Override
    public void actSkill() {
        detectionDir();
        if (fi == actFi) {
            // Direction 0 spawns the bullets at x-100. Any other direction spawns them at x+100.
            if (direction == 0) {
                // The three bullets, all created with 17 as the first argument, share one x and
                // stack 100 apart at y, y-100 and y-200. Each one gets act*2, so act 15 gives 30
                // per bullet.
                Data.instance.Face.Game.nBulletM.create(17,x-100,y,direction,act*2,0,0);
                Data.instance.Face.Game.nBulletM.create(17,x-100,y-100,direction,act*2,0,0);
                Data.instance.Face.Game.nBulletM.create(17,x-100,y-200,direction,act*2,0,0);
            }else {
                Data.instance.Face.Game.nBulletM.create(17,x+100,y,direction,act*2,0,0);
                Data.instance.Face.Game.nBulletM.create(17,x+100,y-100,direction,act*2,0,0);
                Data.instance.Face.Game.nBulletM.create(17,x+100,y-200,direction,act*2,0,0);
            }
            // The skill also applies the same contact hit as actPhysics on the same fi.
            if (hitPlayer()){
                playActSound();
                Data.instance.Face.Game.player.setCurHp(-(act));
            }
        }

    }

    @Override
    public void update() {


    }

}
