/*
 * Draws a static pickup as one whole bitmap centred on its world position, with no per-frame
 * animation.
 */
package com.hl.GameReward;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;

public class GameReward1 extends GameRewardBase
{

	public GameReward1(int _id, int _x, int _y, int _width, int _height, int _num)
	{
		super(_id, _x, _y, _width, _height, _num);
	}

	/* (non-Javadoc)
	 * @see com.hl.GameReward.GameRewardBase#render(android.graphics.Canvas, android.graphics.Bitmap, android.graphics.Paint)
	 */
	@Override
	public void render(Canvas g, Bitmap im, Paint paint)
	{
		// The bitmap is drawn centred on the pickup's position by subtracting half its width and
		// height from the screen coordinates.
		TOOL.drawBitmap(g, im, getScreenX() - width / 2, getScreenY() - height / 2, paint);
	}

	/* (non-Javadoc)
	 * @see com.hl.GameReward.GameRewardBase#update(com.hl.Face.FaceGame)
	 */
	@Override
	public void update(FaceGame game)
	{
	}

}
