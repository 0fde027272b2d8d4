/*
 * Defines one NPC kind on top of GameBasicNpc by supplying its sprite tables and its attack. The
 * constructor fills tilesData with 25 four-int rectangles and fm with 52 frame rows, then calls
 * setFs to choose the per-action frame sequences for the current direction. It also sets attack
 * timing and range values. Both attack hooks first update the direction; then, on the call where
 * fi equals actFi, they play the attack sound and ask the game's bullet manager for bullet 16
 * beside the NPC.
 */
package com.hl.GameNpc;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.MathUtils;
import com.hl.commdata.Data;

public class GameNpc31 extends GameBasicNpc {

    /**
     * All eleven arguments go straight to the base constructor, and the tables below must be
     * filled before setFs, which reads direction and stores indices into fm.
     */
    public GameNpc31(int id, int x, int y, int w, int h, int speed, int totalHp, int act, int direction, int type, int other) {
        super(id, x, y, w, h, speed, totalHp, act, direction, type, other);

        //tilesData
        tilesData = new int[][]{
                {0, 0, 100, 130}, {103, 0, 58, 76}, {102, 76, 88, 75}, {0, 147, 207, 98}, {0, 248, 164, 193}, {302, 534, 168, 149},//0-5身体
                {198, 241, 218, 285}, {203, 0, 160, 224}, {362, 0, 159, 224}, {521, 0, 163, 223}, {684, 0, 164, 225},//6-10靴子
                {839, 0, 83, 74}, {850, 73, 58, 93},//11-12刀鞘与2号刀鞘
                {862, 261, 228, 270}, {632, 247, 230, 284}, {425, 231, 207, 304}, {473, 536, 191, 184},//13-16 右刀 右臂 左刀 左臂
                {668, 593, 366, 127}, {0, 450, 272, 270},//17-18左右大拇指
                {710, 538, 50, 47}, {766, 534, 48, 48}, {818, 537, 51, 49}, {873, 541, 55, 45},//19-22 左右大拇指被勾住了
                {919, 1, 139, 231}, {1081, 7, 273, 321},//23-24左右大拇指被勾拉起来了
        };

        //frmData
        fm = new int[][]{
                //stand
                {2, -120, -212, 0, 7, -73, -223, 0, 3, -178, -221, 0, 1, -16, -210, 0, 0, -64, -338, 0},
                //run
                {2, -120, -214, 0, 8, -72, -225, 0, 3, -178, -223, 0, 1, -16, -212, 0, 0, -64, -340, 0},
                {2, -120, -216, 0, 9, -72, -227, 0, 3, -178, -225, 0, 1, -16, -214, 0, 0, -64, -342, 0},
                {2, -120, -214, 0, 10, -75, -225, 0, 3, -178, -223, 0, 1, -16, -212, 0, 0, -64, -340, 0},
                {2, -120, -212, 0, 7, -73, -223, 0, 3, -178, -221, 0, 0, -64, -338, 0, 11, -29, -212, 0},
                {2, -120, -212, 0, 8, -72, -223, 0, 3, -178, -221, 0, 0, -64, -338, 0, 12, -22, -217, 0},
                {2, -120, -212, 0, 9, -72, -223, 0, 3, -178, -221, 0, 0, -64, -338, 0, 12, -22, -217, 0},
                {2, -120, -212, 0, 10, -75, -223, 0, 3, -178, -221, 0, 0, -64, -338, 0, 11, -28, -212, 0},
                {2, -120, -212, 0, 7, -73, -223, 0, 3, -178, -221, 0, 0, -64, -338, 0, 11, -29, -212, 0, 19, -27, -193, 0},
                {2, -120, -212, 0, 8, -72, -223, 0, 3, -178, -221, 0, 0, -64, -338, 0, 11, -29, -212, 0, 20, -26, -194, 0},
                {2, -120, -212, 0, 9, -72, -223, 0, 3, -178, -221, 0, 0, -64, -338, 0, 11, -29, -212, 0, 21, -29, -193, 0},
                {2, -120, -212, 0, 10, -75, -223, 0, 3, -178, -221, 0, 0, -64, -338, 0, 11, -29, -212, 0, 22, -27, -191, 0},
                {2, -120, -212, 0, 8, -72, -223, 0, 3, -178, -221, 0, 0, -64, -338, 0, 12, -22, -217, 0},
                {2, -120, -212, 0, 9, -72, -223, 0, 3, -178, -221, 0, 0, -64, -338, 0, 12, -22, -217, 0},
                {2, -120, -212, 0, 10, -75, -223, 0, 3, -178, -221, 0, 0, -64, -338, 0, 11, -28, -212, 0},
                //attack
                {18, -190, -269, 0},
                {17, -270, -101, 0},
                {4, -82, -193, 0},
                {5, -84, -149, 0},
                {16, -94, -168, 0},
                {6, -99, -218, 2},
                {15, -81, -236, 0},
                {14, -99, -219, 0},
                {13, -101, -206, 0},
                {23, -99, -188, 0},
                //-------------------------------------左边图
                //stand
                {2, 14, -212, 2, 7, -105, -223, 2, 3, -47, -221, 2, 1, -60, -210, 2, 0, -54, -338, 2},
                //run
                {2, 14, -214, 2, 8, -105, -225, 2, 3, -47, -223, 2, 1, -60, -212, 2, 0, -54, -340, 2},
                {2, 14, -216, 2, 9, -109, -227, 2, 3, -47, -225, 2, 1, -60, -214, 2, 0, -54, -342, 2},
                {2, 14, -214, 2, 10, -107, -225, 2, 3, -47, -223, 2, 1, -60, -212, 2, 0, -54, -340, 2},
                {2, 14, -212, 2, 7, -105, -223, 2, 3, -47, -221, 2, 0, -54, -338, 2, 11, -72, -212, 2},
                {2, 14, -212, 2, 8, -105, -223, 2, 3, -47, -221, 2, 0, -54, -338, 2, 12, -54, -217, 2},
                {2, 14, -212, 2, 9, -109, -223, 2, 3, -47, -221, 2, 0, -54, -338, 2, 12, -54, -217, 2},
                {2, 14, -212, 2, 10, -107, -223, 2, 3, -47, -221, 2, 0, -54, -338, 2, 11, -73, -212, 2},
                {2, 14, -212, 2, 7, -105, -223, 2, 3, -47, -221, 2, 0, -54, -338, 2, 11, -72, -212, 2, 19, -41, -193, 2},
                {2, 14, -212, 2, 8, -105, -223, 2, 3, -47, -221, 2, 0, -54, -338, 2, 11, -72, -212, 2, 20, -40, -194, 2},
                {2, 14, -212, 2, 9, -109, -223, 2, 3, -47, -221, 2, 0, -54, -338, 2, 11, -72, -212, 2, 21, -40, -193, 2},
                {2, 14, -212, 2, 10, -107, -223, 2, 3, -47, -221, 2, 0, -54, -338, 2, 11, -72, -212, 2, 22, -46, -191, 2},
                {2, 14, -212, 2, 8, -105, -223, 2, 3, -47, -221, 2, 0, -54, -338, 2, 12, -54, -217, 2},
                {2, 14, -212, 2, 9, -109, -223, 2, 3, -47, -221, 2, 0, -54, -338, 2, 12, -54, -217, 2},
                {2, 14, -212, 2, 10, -107, -223, 2, 3, -47, -221, 2, 0, -54, -338, 2, 11, -73, -212, 2},
                //attack
                {18, -63, -269, 2},
                {17, -91, -101, 2},
                {4, -82, -193, 2},
                {5, -84, -149, 2},
                {16, -94, -168, 2},
                {6, -114, -218, 0},
                {15, -119, -236, 2},
                {14, -123, -219, 2},
                {13, -119, -206, 2},
                {23, -32, -187, 2},
                {24, -143, -310, 0},
                {24, -146, -310, 2},
        };
        // fs holds indices into fm, so fm must be built first. Each fm row is a run of four-int
        // groups: a tilesData index, two signed coordinates and a flag. Row 0, for example, starts
        // {2, -120, -212, 0}: tilesData[2] = {102, 76, 88, 75} at -120, -212. Rows 0-24 carry flag
        // 0 in almost every group, and rows 25-51 carry flag 2. The run rows cycle their second
        // group through tiles 7-10 and add tiles 11, 12 and 19-22.
        setFs();

        // The attack hooks act only when fi reaches actFi, so starting at 0 means no bullet on the
        // first call.
        fi = 0;

        // Both attack hooks compare fi with actFi, and actSkillFi gets the same value, 6.
        actFi = 6;
        actSkillFi = 6;
        actDistance = 600;
        actSkillDistance = 600;
        actHeight = 283;
        // Drawn per instance from MathUtils.ranNumInt(3, 6), so two NPCs of this kind can hold
        // different values.
        disBei = MathUtils.ranNumInt(3, 6);
    }

    @Override
    public void setFs() {
        // Direction 0 takes rows 0-3, 8-16 and 50 of fm, and any other direction takes rows 25-28,
        // 33-41 and 51. Most entries in the else table are the matching entry plus 25 (0 to 25, 8
        // to 33, 15 to 40). The exceptions are the attack lists, which use 50 or 51, and the death
        // lists, which use 2 or 25.
        if (direction == 0) {
            // Each pose index appears twice in a row, so it fills two consecutive steps. The run
            // lists play rows 8-14 once and rows 0-3 twice, 30 steps in all.
            fs = new int[][]{
                    {0, 0, 1, 1, 2, 2, 3, 3},//站立[0]
                    {0, 0, 1, 1, 2, 2, 3, 3},//行走[1]
                    {8, 8, 9, 9, 10, 10, 11, 11, 12, 12, 13, 13, 14, 14, 0, 0, 1, 1, 2, 2, 3, 3, 0, 0, 1, 1, 2, 2, 3, 3},//跑步[2]
                    {0, 0, 50, 50},//攻击[3]
                    {0, 0, 50, 50},//攻击[4]
                    {15, 15, 16, 16},//站立3[5]
                    {2},//死[6]
                    {8, 8, 9, 9, 10, 10, 11, 11, 12, 12, 13, 13, 14, 14, 0, 0, 1, 1, 2, 2, 3, 3, 0, 0, 1, 1, 2, 2, 3, 3},//跑步[7]
                    {2},//死[8]
            };
        } else {
            // Same action order as the direction-0 table, with indices pointing into the second
            // half of fm.
            fs = new int[][]{
                    {25, 25, 26, 26, 27, 27, 28, 28},//站立[0]
                    {25, 25, 26, 26, 27, 27, 28, 28},//行走[1]
                    {33, 33, 34, 34, 35, 35, 36, 36, 37, 37, 38, 38, 39, 39, 25, 25, 26, 26, 27, 27, 28, 28, 25, 25, 26, 26, 27, 27, 28, 28},//跑步[2]
                    {25, 25, 51, 51},//攻击[3]
                    {25, 25, 51, 51},//攻击[4]
                    {40, 40, 41, 41},//站立3[5]
                    {25},//死[6]
                    {33, 33, 34, 34, 35, 35, 36, 36, 37, 37, 38, 38, 39, 39, 25, 25, 26, 26, 27, 27, 28, 28, 25, 25, 26, 26, 27, 27, 28, 28},//跑步[7]
                    {25},//死[8]
            };
        }
    }

    @Override
    public void actPhysics() {
        // Runs before the frame check, so the spawn side chosen below uses whatever direction
        // detectionDir leaves.
        detectionDir();
        int bulletId = 16;
        // Only the call on which fi equals actFi (6) plays the sound and creates a bullet; every
        // other call just updates the direction.
        if (fi == actFi) {
            playActSound();
            if (direction == 0) {
                // For direction 0 the bullet spawns at x - 100 and y - 100, passing act * 2 (act
                // 15 gives 30) and zeros for the last two arguments.
                Data.instance.Face.Game.nBulletM.create(bulletId, x - 100, y - 100, direction, act * 2, 0.0F, 0);
            } else {
                // Any other direction uses x + 100 instead, with the same y offset and arguments.
                Data.instance.Face.Game.nBulletM.create(bulletId, x + 100, y - 100, direction, act * 2, 0.0F, 0);
            }
        }
    }

    @Override
    public void actSkill() {
        // This is the same as actPhysics, so the skill attack and the normal attack create the same
        // bullet.
        detectionDir();
        int bulletId = 16;
        if (fi == actFi) {
            playActSound();
            if (direction == 0) {
                Data.instance.Face.Game.nBulletM.create(bulletId, x - 100, y - 100, direction, act * 2, 0.0F, 0);
            } else {
                Data.instance.Face.Game.nBulletM.create(bulletId, x + 100, y - 100, direction, act * 2, 0.0F, 0);
            }
        }
    }

    /**
     * Empty and without a super.update() call, so calling update on this NPC does nothing.
     */
    @Override
    public void update() {
    }

    /**
     * Likewise empty: nothing is drawn through this method for this NPC.
     */
    @Override
    public void render(Canvas g, Paint paint) {
    }
}
