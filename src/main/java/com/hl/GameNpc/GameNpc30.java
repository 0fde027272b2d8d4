/*
 * Configures a larger NPC type. The constructor fills the inherited tilesData table with 31 rows
 * and the fm table with 38 rows, then calls setFs to choose the fs rows by direction. It then sets
 * actFi, actSkillFi, actWidth, actHeight and a random disBei. Unlike GameNpc3, this class
 * overrides neither actSkill nor actPhysics, so the base class's handling of those values applies
 * unchanged. render and update are overridden with empty bodies.
 */
package com.hl.GameNpc;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.MathUtils;

public class GameNpc30 extends GameBasicNpc{

	public GameNpc30(int _id, int _x, int _y, int _w, int _h, int _speed,
			int _totalHp, int _act, int _direction,int _type,int _other) {
		super(_id, _x, _y, _w, _h, _speed, _totalHp, _act, _direction,_type,_other);
		
		 // Each of the 31 rows holds four numbers. The first value of every four-number group in
		 // fm lies in 0–30, so no fm reference points past this array.
		 tilesData = new int[31][];
	        tilesData[0] = new int[]{0,0,256,241};
	        tilesData[1] = new int[]{256,0,277,264};
	        tilesData[2] = new int[]{533,0,255,279};
	        tilesData[3] = new int[]{788,0,233,292};
	        tilesData[4] = new int[]{1021,0,170,139};
	        tilesData[5] = new int[]{1201,0,270,255};
	        tilesData[6] = new int[]{1471,0,172,295};
	        tilesData[7] = new int[]{1643,0,278,233};
	        tilesData[8] = new int[]{1921,0,305,233};
	        tilesData[9] = new int[]{2004,233,338,348};
	        tilesData[10] = new int[]{1662,277,342,248};
	        tilesData[11] = new int[]{1411,295,251,248};
	        tilesData[12] = new int[]{1116,266,295,211};
	        tilesData[13] = new int[]{850,292,266,242};
	        tilesData[14] = new int[]{607,279,243,259};
	        tilesData[15] = new int[]{298,279,309,220};
	        tilesData[16] = new int[]{0,241,298,246};
	        tilesData[17] = new int[]{0,487,278,227};
	        tilesData[18] = new int[]{278,496,236,272};
	        tilesData[19] = new int[]{514,511,221,282};
	        tilesData[20] = new int[]{735,538,198,119};
	        tilesData[21] = new int[]{735,657,169,118};
	        tilesData[22] = new int[]{933,534,165,121};
	        tilesData[23] = new int[]{1130,504,141,322};
	        tilesData[24] = new int[]{1296,555,349,366};
	        tilesData[25] = new int[]{1668,552,277,351};
	        tilesData[26] = new int[]{927,832,370,297};
	        tilesData[27] = new int[]{651,776,275,353};
	        tilesData[28] = new int[]{0,786,604,265};
	        tilesData[29] = new int[]{1021,150,181,113};
	        tilesData[30] = new int[]{1948,767,394,308};
	        
	        // Rows hold one to six groups of four numbers, with fm[7] and fm[25] having six. Rows
	        // 18–35 repeat the tilesData indices of rows 0–17 in the same order with different
	        // offsets. Most groups carry a fourth value of 0 in rows 0–17 and 2 in rows 18–35, but
	        // a few use 4, 5, 6 or 7 instead; for example, fm[9]'s first group ends in 5 and
	        // fm[27]'s ends in 4. Rows 36 and 37 are a one-group pair for tilesData index 30.
	        fm = new int[38][];
	        fm[0] = new int[]{4,-75,-128,0,14,-208,-291,0,0,-134,-283,0,1,-222,-285,0};
	        fm[1] = new int[]{13,-236,-273,0,29,-85,-107,0,0,-134,-285,0,2,-210,-307,0};
	        fm[2] = new int[]{17,-264,-245,0,20,-99,-105,0,0,-134,-287,0,3,-196,-332,0};
	        fm[3] = new int[]{18,-203,-308,0,22,-67,-116,0,0,-134,-285,0,16,-241,-257,0};
	        fm[4] = new int[]{19,-178,-317,0,21,-72,-114,0,0,-134,-287,0,15,-248,-232,0};
	        fm[5] = new int[]{6,-141,-446,0,4,-75,-128,0,5,-108,-296,0,8,-118,-348,0};
	        fm[6] = new int[]{7,-153,-378,0,4,-75,-128,0,11,-145,-293,0,10,-285,-224,0,9,-363,-278,0};
	        fm[7] = new int[]{12,-268,-212,0,4,-75,-128,0,11,-145,-293,0,9,-349,-301,0,10,-285,-224,0,23,-357,-294,0};
	        fm[8] = new int[]{12,-268,-212,0,4,-75,-128,0,11,-145,-293,0,23,-338,-319,0,10,-285,-224,0};
	        fm[9] = new int[]{6,-62,-372,5,4,-75,-128,0,5,-108,-296,0,8,-118,-348,0};
	        fm[10] = new int[]{12,-268,-212,0,4,-75,-128,0,11,-145,-293,0,9,-349,-301,0,10,-285,-224,0};
	        fm[11] = new int[]{12,-268,-212,0,4,-75,-128,0,11,-145,-293,0,23,-338,-319,0,10,-285,-224,0};
	        fm[12] = new int[]{12,-268,-212,0,4,-75,-128,0,11,-145,-293,0,10,-285,-224,0};
	        fm[13] = new int[]{24,-255,-363,0};
	        fm[14] = new int[]{28,-550,-205,0};
	        fm[15] = new int[]{27,-138,-353,0};
	        fm[16] = new int[]{26,-120,-375,6};
	        fm[17] = new int[]{25,-139,-351,0};
	        fm[18] = new int[]{4,-101,-128,2,14,-41,-291,2,0,-128,-283,2,1,-61,-285,2};
	        fm[19] = new int[]{13,-36,-273,2,29,-102,-107,2,0,-128,-285,2,2,-51,-307,2};
	        fm[20] = new int[]{17,-20,-245,2,20,-105,-105,2,0,-128,-287,2,3,-43,-332,2};
	        fm[21] = new int[]{18,-39,-308,2,22,-104,-116,2,0,-128,-285,2,16,-63,-257,2};
	        fm[22] = new int[]{19,-49,-317,2,21,-103,-114,2,0,-128,-287,2,15,-67,-232,2};
	        fm[23] = new int[]{6,-37,-446,2,4,-101,-128,2,5,-168,-296,2,8,-193,-348,2};
	        fm[24] = new int[]{7,-131,-378,2,4,-101,-128,2,11,-112,-293,2,10,-63,-224,2,9,19,-278,2};
	        fm[25] = new int[]{12,-33,-212,2,4,-101,-128,2,11,-112,-293,2,9,5,-301,2,10,-63,-224,2,23,210,-294,2};
	        fm[26] = new int[]{12,-33,-212,2,4,-101,-128,2,11,-112,-293,2,23,191,-319,2,10,-63,-224,2};
	        fm[27] = new int[]{6,-239,-372,4,4,-101,-128,2,5,-168,-296,2,8,-193,-348,2};
	        fm[28] = new int[]{12,-33,-212,2,4,-101,-128,2,11,-112,-293,2,9,5,-301,2,10,-63,-224,2};
	        fm[29] = new int[]{12,-33,-212,2,4,-101,-128,2,11,-112,-293,2,23,191,-319,2,10,-63,-224,2};
	        fm[30] = new int[]{12,-33,-212,2,4,-101,-128,2,11,-112,-293,2,10,-63,-224,2};
	        fm[31] = new int[]{24,-59,-363,2};
	        fm[32] = new int[]{28,-30,-205,2};
	        fm[33] = new int[]{27,-138,-353,2};
	        fm[34] = new int[]{26,-169,-375,7};
	        fm[35] = new int[]{25,-139,-351,2};
	        fm[36] = new int[]{30,-184,-301,0};
	        fm[37] = new int[]{30,-216,-301,2};

	        
	        /****************数据初始化************************/
	        setFs();
	        fi = 0;
	        
	        // actFi and actSkillFi hold different values here (4 and 6), whereas GameNpc3 sets
	        // both to 5.
	        actFi = 4;
	        actSkillFi = 6;
	        actWidth = 600;
	        actHeight = 283;
	        // disBei is drawn once per instance, so two NPCs of this type can differ in it.
	        disBei = MathUtils.ranNumInt(3,6);
	}
	
	@Override
	public void setFs()
	{
		// Direction 0 draws only on fm indices 0–14 and 36, and any other direction draws only on
		// 18–32 and 37. The single-entry rows use 2 on the first side and 18 on the other.
		if (direction == 0)
        {
            // Row 1 walks its fm indices forward and back (0, 1, 2, 1, 0, 3, 4, 3), with each
            // index listed twice in a row, giving 16 entries. Rows 2 and 7 list four indices in
            // pairs and then pad with index 2.
            fs = new int[][]{{2}, {0, 0, 1, 1, 2, 2, 1, 1, 0, 0, 3, 3, 4, 4, 3, 3}, {5, 5, 6, 6, 7, 7, 8, 8, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2}, 
                    {0, 0, 36, 36}, {0, 0, 36, 36}, {13, 13, 14, 14}, {2}, {9, 9, 10, 10, 11, 11, 12, 12, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2}, 
                    {2}};
        }
        else
        {
            fs = new int[][]{{18}, {18, 18, 19, 19, 20, 20, 19, 19, 18, 18, 21, 21, 22, 22, 21, 21}, {23, 23, 24, 24, 25, 25, 26, 26, 18, 18, 18, 18, 18, 18, 18, 18, 18, 18}, 
                    {18, 18, 37, 37}, {18, 18, 37, 37}, {31, 31, 32, 32}, {18}, {27, 27, 28, 28, 29, 29, 30, 30, 18, 18, 18, 18, 18, 18, 18, 18, 18, 18}, 
                    {18}};
        }
		
	}

	@Override
	public void render(Canvas g, Paint paint) {
		
	}

	@Override
	public void update() {
		
	}

}
