/*
 * Defines one enemy type's sprite data and its ranged skill on top of GameBasicNpc. The
 * constructor fills three tables. tilesData holds rectangles from the sprite sheet. fm holds
 * frames that stack several of those rectangles at offsets. fs, filled through setFs, holds
 * per-action sequences of fm rows, with one set for each facing. The constructor then sets attack
 * timing and ranges. actSkill reads the inherited fi and direction fields and, on one frame,
 * spawns three bullets through the global bullet manager.
 */
package com.hl.GameNpc;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.commdata.Data;

/**
 * The tables index into each other. Each fs entry picks an fm row, and the first value of each fm
 * group picks a tilesData row. fm has 35 rows (0-34) and tilesData has 42 (0-41), and every value
 * used here stays inside those ranges.
 */
public class GameNpc27 extends GameBasicNpc {

    /**
     * All placement and stat arguments pass unchanged to the superclass. setFs below reads the
     * direction field, so the sequence set chosen at construction depends on what that field holds
     * once super returns.
     */
    public GameNpc27(int _id, int _x, int _y, int _w, int _h, int _speed,
                     int _totalHp, int _act, int _direction, int _type, int _other) {
        super(_id, _x, _y, _w, _h, _speed, _totalHp, _act, _direction, _type,
                _other);
        // source rectangles in the sprite sheet: x, y, width, height
        tilesData = new int[][]{
                {0, 0, 187, 180},
                {195, 2, 140, 211},
                {623, 1, 123, 116},
                {751, 12, 208, 207},
                {961, 6, 209, 204},
                {1177, 3, 151, 211},
                {1479, 4, 344, 271},
                {1729, 289, 168, 197},
                {1425, 278, 291, 332},
                {1216, 218, 206, 199},
                {912, 222, 300, 300},
                {605, 250, 303, 322},
                {302, 244, 299, 319},
                {3, 221, 298, 304},
                {4, 530, 297, 292},
                {306, 563, 206, 207},
                {518, 573, 208, 200},
                {732, 575, 206, 208},
                {940, 529, 326, 308},
                {1269, 529, 160, 215},
                {1477, 621, 214, 223},
                {1664, 853, 206, 79},
                {1436, 853, 216, 74},
                {1665, 943, 208, 75},
                {1434, 947, 217, 80},
                {1428, 1058, 476, 365},
                {873, 1158, 554, 267},
                {1039, 835, 379, 285},
                {733, 841, 302, 276},
                {523, 785, 208, 206},
                {325, 775, 193, 161},
                {11, 828, 275, 350},
                {304, 940, 146, 217},
                {10, 1182, 263, 236},
                {448, 1102, 126, 349},
                {573, 1124, 301, 328},
                {1736, 506, 163, 221},
                {335, 0, 148, 119},
                {490, 0, 130, 118},
                {337, 120, 144, 123},
                {483, 124, 161, 122},
                {1334, 3, 145, 131}

        };
        // frames: groups of tile index, x offset, y offset, flag
        fm = new int[][]{
                {13, -309, -298, 0, 37, -75, -120, 0, 1, -62, -266, 0, 3, 0, -271, 0, 0, -93, -354, 0},
                {12, -307, -317, 0, 38, -68, -117, 0, 1, -62, -268, 0, 4, 3, -275, 0, 0, -93,
                        -356, 0},
                {2, -62, -116, 0, 11, -309, -331, 0, 1, -62, -270, 0, 16, 1, -277, 0, 0, -93, -358, 0},
                {10, -315, -292, 0, 39, -73, -122, 0, 1, -62, -268, 0, 17, -2, -272, 0, 0, -93, -356, 0},
                {40, -81, -124, 0, 14, -316, -287, 0, 1, -62, -270, 0, 15, -1, -273, 0, 0, -93, -358, 0},
                {6, -173, -449, 0, 41, -67, -129, 0, 5, -50, -265, 0, 9, 19, -268, 0, 0, -56, -373, 0},
                {8, -281, -351, 0, 37, -75, -120, 0, 1, -62, -266, 0, 3, 0, -271, 0, 0, -93, -354, 0},
                {18, -318, -250, 0, 37, -75, -120, 0, 19, -90, -260, 0, 3, -29, -259, 0, 0, -116, -339, 0,
                        35, -350, -316, 0},
                {18, -318, -250, 0, 37, -75, -120, 0, 19, -90, -260, 0, 3, -29, -259, 0, 0, -116, -339, 0,
                        33, -379, -251, 6},
                {18, -318, -250, 0, 37, -75, -120, 0, 19, -90, -260, 0, 3, -29, -259, 0, 0, -116, -339, 0,
                        34, -340, -364, 0},
                {18, -318, -250, 0, 37, -75, -120, 0, 19, -90, -260, 0, 3, -29, -259, 0, 0, -116, -339, 0,
                        34, -340, -364, 0},
                {31, -277, -388, 0, 37, -75, -120, 0, 36, -86, -268, 0, 20, -72, -280, 5, 7, -120, -354, 0},
                {28, -305, -262, 0, 37, -75, -120, 0, 32, -70, -267, 0, 29, -11, -258, 0, 30, -74, -357, 0},
                {25, -345, -305, 0},
                {26, -481, -218, 0},
                {27, -190, -285, 0},
                {22, -108, -74, 0},
                {21, -100, -78, 0},
                {24, -109, -80, 0},
                {23, -103, -74, 0},
                {13, 14, -298, 2, 37, -70, -120, 2, 1, -75, -266, 2, 3, -205, -271, 2, 0, -91, -354, 2},
                {12, 11, -317, 2, 38, -59, -117, 2, 1, -75, -268, 2, 4, -209, -275, 2, 0, -91, -356, 2},
                {2, -58, -116, 2, 11, 9, -331, 2, 1, -75, -270, 2, 16, -206, -277, 2, 0, -91, -358, 2},
                {10, 18, -292, 2, 39, -68, -122, 2, 1, -75, -268, 2, 17, -201, -272, 2, 0, -91, -356, 2},
                {40, -77, -124, 2, 14, 22, -287, 2, 1, -75, -270, 2, 15, -202, -273, 2, 0, -91, -358, 2},
                {6, -171, -449, 2, 41, -78, -129, 2, 5, -101, -265, 2, 9, -225, -268, 2, 0, -131, -373, 2},
                {8, -10, -351, 2, 37, -73, -120, 2, 1, -78, -266, 2, 3, -208, -271, 2, 0, -94, -354, 2},
                {18, -8, -250, 2, 37, -73, -120, 2, 19, -70, -260, 2, 3, -179, -259, 2, 0, -71, -339, 2, 35,
                        49, -316, 2},
                {18, -8, -250, 2, 37, -73, -120, 2, 19, -70, -260, 2, 3, -179, -259, 2, 0, -71, -339, 2, 33,
                        143, -251, 7},
                {18, -8, -250, 2, 37, -73, -120, 2, 19, -70, -260, 2, 3, -179, -259, 2, 0, -71, -339, 2, 34,
                        214, -364, 2},
                {18, -8, -250, 2, 37, -73, -120, 2, 19, -70, -260, 2, 3, -179, -259, 2, 0, -71, -339, 2, 34,
                        214, -364, 2},
                {31, 2, -388, 2, 37, -73, -120, 2, 36, -77, -268, 2, 20, -151, -280, 4, 7, -48, -354, 2},
                {28, 3, -262, 2, 37, -73, -120, 2, 32, -76, -267, 2, 29, -197, -258, 2, 30, -119, -357, 2},
                {25, -133, -305, 2},
                {26, -42, -218, 2}};
        // Runs after the tables are built and fills fs for the current direction. Nothing else in
        // this class calls it, so fs is only rebuilt when setFs is called again. fm rows 20-34
        // repeat rows 0-14 with flag 2 instead of 0 and different x offsets. The exceptions are
        // the sixth group of rows 8 and 28, with flags 6 and 7, and one group in rows 11 and 31,
        // with flags 5 and 4.
        setFs();
        fi = 0;
        actFi = 7;
        // actSkillFi is the fi value on which actSkill releases its bullets.
        actSkillFi = 3;
        // Both ranges follow the inherited actWidth. For example, an actWidth of 200 gives
        // actDistance 150 and actSkillDistance 400.
        actDistance = actWidth - 50;
        actSkillDistance = actWidth * 2;
    }

    @Override
    public void actSkill() {
        // Runs before the frame check, so any change it makes to direction decides which side the
        // bullets below spawn on.
        detectionDir();
        // Bullets are created only on calls made while fi equals actSkillFi (3); on every other
        // call this method only runs detectionDir.
        if (fi == actSkillFi) {
            playActSound();
            // Direction 0 spawns the bullets 100 units to the left of x; any other direction
            // spawns them 100 units to the right.
            if (direction == 0) {
                // Three bullets of type 15 are stacked at y, y-150 and y-300. Each is passed twice
                // the act value, so an act of 40 gives 80.
                Data.instance.Face.Game.nBulletM.create(15, x - 100, y,
                        direction, (act * 2), 0.0F, 0);
                Data.instance.Face.Game.nBulletM.create(15, x - 100, y - 150,
                        direction, (act * 2), 0.0F, 0);
                Data.instance.Face.Game.nBulletM.create(15, x - 100, y - 300,
                        direction, (act * 2), 0.0F, 0);
            } else {
                // Mirrors the branch above with the same three heights, only at x+100.
                Data.instance.Face.Game.nBulletM.create(15, x + 100, y,
                        direction, (act * 2), 0.0F, 0);
                Data.instance.Face.Game.nBulletM.create(15, x + 100, y - 150,
                        direction, (act * 2), 0.0F, 0);
                Data.instance.Face.Game.nBulletM.create(15, x + 100, y - 300,
                        direction, (act * 2), 0.0F, 0);
            }
        }
    }

    // frame sequences per action, one set for each facing direction
    @Override
    public void setFs() {
        // Each fs row lists fm rows in play order, mostly with each index twice so a frame holds
        // for two entries. Row 2 here plays frames 5-9 once and then the same 0-4 loop as row 0,
        // giving 26 entries.
        if (direction == 0) {
            fs = new int[][]{{0, 0, 1, 1, 2, 2, 1, 1, 0, 0, 3, 3, 4, 4, 3, 3},
                    {0, 0, 1, 1, 2, 2, 1, 1, 0, 0, 3, 3, 4, 4, 3, 3},
                    {5, 5, 6, 6, 7, 7, 8, 8, 9, 9, 0, 0, 1, 1, 2, 2, 1, 1, 0, 0,
                            3, 3, 4, 4, 3, 3},
                    {0, 0, 13, 13},
                    {0, 0, 13, 13},
                    {13, 13, 14, 14},
                    {2},
                    {11, 11, 12, 12, 0, 0, 1, 1, 2, 2, 1, 1, 0, 0, 3, 3, 4, 4,
                            3, 3},
                    {2}};
        } else {
            // The second facing draws only from fm rows 20-34. Row 2 here leads in with six frames
            // (25-30) before the loop, giving 28 entries, and rows 6 and 8 hold the single frame
            // 20.
            fs = new int[][]{{20, 20, 21, 21, 22, 22, 21, 21, 20, 20, 23, 23,
                    24, 24, 23, 23},
                    {20, 20, 21, 21, 22, 22, 21, 21, 20, 20, 23, 23, 24, 24,
                            23, 23},
                    {25, 25, 26, 26, 27, 27, 28, 28, 29, 29, 30, 30, 20, 20,
                            21, 21, 22, 22, 21, 21, 20, 20, 23, 23, 24, 24, 23, 23},
                    {20, 20, 33, 33},
                    {20, 20, 33, 33},
                    {33, 33, 34, 34},
                    {20},
                    {31, 31, 32, 32, 20, 20, 21, 21, 22, 22, 21, 21, 20, 20,
                            23, 23, 24, 24, 23, 23},
                    {20}};
        }
    }

    /**
     * Empty override: render on this type draws nothing and does not call the superclass version.
     */
    @Override
    public void render(Canvas g, Paint p) {

    }

    /**
     * Empty override: update on this type does nothing and does not call the superclass version.
     */
    @Override
    public void update() {

    }
}
