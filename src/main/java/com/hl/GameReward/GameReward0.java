/*
 * Drives an animated pickup by stepping through eight frames of a horizontal sprite strip, one
 * frame per update. The frame shown is the strip cell at index fs[fi].
 */
package com.hl.GameReward;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;

public class GameReward0 extends GameRewardBase
{

	/**
	 * The width passed in is one frame's width. For example, the manager passes the strip width
	 * divided by 8, so that render can offset into the strip by width * fs[fi].
	 */
	public GameReward0(int _id, int _x, int _y, int _width, int _height, int _num)
	{
		super(_id, _x, _y, _width, _height, _num);
		fs = new int[8];
		// fs[0] keeps its default 0, so the sequence is 0..7.
		fs[1] = 1;
		fs[2] = 2;
		fs[3] = 3;
		fs[4] = 4;
		fs[5] = 5;
		fs[6] = 6;
		fs[7] = 7;
		fi = 0;
	}

	/* (non-Javadoc)
	 * @see com.hl.GameReward.GameRewardBase#render(android.graphics.Canvas, android.graphics.Bitmap, android.graphics.Paint)
	 */
	@Override
	public void render(Canvas g, Bitmap im, Paint paint)
	{
		TOOL.paintImage(g, im, getScreenX() - width / 2, getScreenY() - height / 2, width * fs[fi], 0, width, height, paint);
	}

	/* (non-Javadoc)
	 * @see com.hl.GameReward.GameRewardBase#update(com.hl.Face.FaceGame)
	 */
	@Override
	public void update(FaceGame game)
	{
		// This wraps from 7 back to 0. A new fs of a different length changes the cycle without
		// touching this code.
		fi++;
		if(fi > fs.length - 1)
		{
			fi = 0;
		}
	}
}
