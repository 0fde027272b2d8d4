/*
 * Configures one NPC type by filling the inherited tilesData, fm and fs tables in the constructor
 * and creating bullets through the shared Data.instance bullet manager. The constructor builds
 * tilesData and fm before calling setFs, and setFs picks which fm indices the fs rows list
 * according to direction. actSkill and actPhysics run the same steps. After detectionDir, a bullet
 * is created only when fi equals actFi, placed 107 units to the left for direction 0 and 107 units
 * to the right otherwise.
 */
package com.hl.GameNpc;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.MathUtils;
import com.hl.commdata.Data;

public class GameNpc3 extends GameBasicNpc{
	public GameNpc3(int _id,int _x, int _y, int _w, int _h,int _speed,int _totalHp,int _act,int _direction,int _type,int _other)
	{
		super(_id, _x, _y, _w, _h, _speed,_totalHp,_act,_direction,_type,_other);
		// Each of the 12 rows holds four numbers. The first value of every four-number group in fm
		// lies in 0–11, matching the rows built here.
		tilesData = new int[12][];
        tilesData[0] = new int[]{13,8,172,171};
        tilesData[1] = new int[]{184,7,165,177};
        tilesData[2] = new int[]{351,9,208,135};
        tilesData[3] = new int[]{559,9,215,137};
        tilesData[4] = new int[]{531,150,83,85};
        tilesData[5] = new int[]{444,157,67,72};
        tilesData[6] = new int[]{364,167,66,67};
        tilesData[7] = new int[]{280,185,71,49};
        tilesData[8] = new int[]{196,185,67,48};
        tilesData[9] = new int[]{109,184,76,48};
        tilesData[10] = new int[]{15,184,74,47};
        tilesData[11] = new int[]{779,10,135,228};
		
        // Rows 0–11 and rows 12–23 list the same tilesData indices in the same order but with
        // different offsets, and their fourth value is 0 versus 2. Rows 24 and 25 form the same
        // kind of pair for index 11. Eight-value rows hold two groups of four.
        fm=new int[26][];
        fm[0] = new int[]{3,-105,-132,0};
        fm[1] = new int[]{2,-106,-126,0};
        fm[2] = new int[]{1,-107,-131,0};
        fm[3] = new int[]{0,-110,-132,0};
        fm[4] = new int[]{1,-36,-137,0,4,-64,-145,0};
        fm[5] = new int[]{0,-29,-157,0,5,-51,-159,0};
        fm[6] = new int[]{3,12,-177,0,6,-10,-177,0};
        fm[7] = new int[]{2,-52,-141,0,5,-80,-142,0};
        fm[8] = new int[]{10,-37,-47,0};
        fm[9] = new int[]{9,-38,-48,0};
        fm[10] = new int[]{8,-36,-48,0};
        fm[11] = new int[]{7,-37,-47,0};
        fm[12] = new int[]{3,-105,-132,2};
        fm[13] = new int[]{2,-97,-126,2};
        fm[14] = new int[]{1,-53,-131,2};
        fm[15] = new int[]{0,-57,-132,2};
        fm[16] = new int[]{1,-54,-137,2,4,56,-145,2};
        fm[17] = new int[]{0,-89,-157,2,5,38,-159,2};
        fm[18] = new int[]{3,-211,-177,2,6,-40,-177,2};
        fm[19] = new int[]{2,-94,-141,2,5,75,-142,2};
        fm[20] = new int[]{10,-37,-47,2};
        fm[21] = new int[]{9,-38,-48,2};
        fm[22] = new int[]{8,-30,-48,2};
        fm[23] = new int[]{7,-33,-47,2};
        fm[24] = new int[]{11,-72,-142,0};
        fm[25] = new int[]{11,-61,-142,2};
        
        // setFs branches on direction and lists only fm indices 0–25, so it must run after fm is
        // filled above.
        setFs();
        fi = 0;
        
        // actSkill and actPhysics both compare fi against actFi, so both fire on the value 5.
        actSkillFi = actFi = 5;
        // The value is drawn once in the constructor, so separate instances of this type can hold
        // different disBei values.
        disBei = MathUtils.ranNumInt(3,6);
	}
	
	@Override
	public void setFs()
	{
		// With direction 0 every row uses only fm entries 0–11 and 24, all with fourth value 0.
		// Any other direction value, not just one specific value, selects entries 12–23 and 25.
		if (direction == 0)
        {
            fs = new int[][]{{2}, {0, 0, 1, 1, 2, 2, 3, 3}, {4, 4, 5, 5, 6, 6, 7, 7, 2, 2, 2, 2, 2, 2, 2, 2}, 
                    {0, 0, 24, 24}, {0, 0, 24, 24}, {0, 0, 24, 24}, {2}, {4, 4, 5, 5, 6, 6, 7, 7, 2, 2, 2, 2, 2, 2, 2, 2}, 
                    {2}};
        }
        else
        {
            fs = new int[][]{{12}, {12, 12, 13, 13, 14, 14, 15, 15}, {16, 16, 17, 17, 18, 18, 19, 19, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12}, 
                    {12, 12, 25, 25}, {12, 12, 25, 25}, {12, 12, 25, 25}, {12}, {16, 16, 17, 17, 18, 18, 19, 19, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12}, 
                    {12}};
        }
		
	}
	
	@Override
	public void render(Canvas g, Paint paint) {
		
	}
	@Override
	public void actSkill() {
		detectionDir();
		// A single call creates at most one bullet, and only when fi equals actFi exactly.
		// Example: x = 500, y = 300 and direction 0 spawns at (393, 216); any other direction
		// spawns at (607, 216).
		if (fi == actFi) {
			 if(direction ==0)
	         { 
	         	  Data.instance.Face.Game.nBulletM.create(1, x-107, y-5-79,direction,act,0,0);
	         }
	         else
	         {
	         	  Data.instance.Face.Game.nBulletM.create(1, x+107, y-5-79,direction,act,0,0);
	         }
		}

	}
	@Override
	public void actPhysics() {
		// These are the same steps as actSkill, so both attack paths spawn identical bullets at
		// identical points.
		detectionDir();
		if (fi == actFi) {
			 if(direction ==0)
	         { 
	         	  Data.instance.Face.Game.nBulletM.create(1, x-107, y-5-79,direction,act,0,0);
	         }
	         else
	         {
	         	  Data.instance.Face.Game.nBulletM.create(1, x+107, y-5-79,direction,act,0,0);
	         }
		}

	}
	@Override
	public void update() {
		
	}

}
