/*
 * Holds the position, size and lifecycle flags shared by every pickup. The manager creates
 * pickups, calls update and render each frame, and drops a pickup once destroy is set. World
 * coordinates are turned into screen coordinates through GameData's scroll offset, and map
 * collision is queried from the current game's tile map.
 */
package com.hl.GameReward;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;

public abstract class GameRewardBase
{
	public int[][]	fm;
	public int[]	fs;
	public int		fi;
	public int		id;
	public int		num;
	public int		createX;
	/**
	 * When this is true the manager clears the slot on its next update pass.
	 */
	public boolean	destroy;
	public int		x;
	public int		y;
	public int		width;
	public int		height;
	public int		time;
	public boolean	isDown;
	public int		vy;
	public int		state;

	public GameRewardBase(int _id, int _x, int _y, int _width, int _height, int _num)
	{
		this.id = _id;
		this.x = _x;
		this.y = _y;
		this.width = _width;
		this.height = _height;
		this.num = _num;
		this.destroy = false;
		// state starts at its default 0, so this call changes nothing. It is kept so construction
		// goes through the same path as later state changes.
		setState(0);
		this.createX = this.x;
		this.time = 0;
		this.isDown = true;
	}

	public void setState(int _state)
	{
		// The field is only written when the value differs.
		if(state != _state)
		{
			state = _state;
		}
	}

	public abstract void render(Canvas g, Bitmap im, Paint paint);

	public abstract void update(FaceGame game);

	public void release()
	{
		// 720 is the screen height used elsewhere in this code, so a pickup that has fallen below
		// it is flagged for removal.
		if(y > 720)
		{
			destroy = true;
		}
	}

	public void downEnable()
	{
		// Both probes sit on the bottom edge, inset 2 px from each side, so a neighbouring tile
		// touching only the side does not count as floor.
		int deviationX = 2;
		boolean point0 = Data.instance.Face.Game.mapTitle.getMapIndexEnabled(getX() - width / 2 + deviationX, getY() + height / 2);
		boolean point1 = Data.instance.Face.Game.mapTitle.getMapIndexEnabled(getX() + width / 2 - deviationX, getY() + height / 2);
		// Falling stops as soon as either bottom corner hits a cell that is not enabled.
		if(point0 == false || point1 == false)
		{
			isDown = false;
		}
	}

	public int getX()
	{
		return x;
	}

	public int getY()
	{
		return y;
	}

	/**
	 * @return the screenX
	 */
	public int getScreenX()
	{
		return x + GameData.getScreenX();
	}

	/**
	 * @return the screenY
	 */
	public int getScreenY()
	{
		return y + GameData.getScreenY();
	}

	/**
	 * @return the result
	 */
	public boolean inScreen()
	{
		boolean result = false;
		// A 60 px margin around the 1280x720 screen. A pickup at screen x = -59 still counts as
		// visible, while one at x = -60 does not.
		int screenValide = 60;
		if(getScreenX() > -screenValide && getScreenX() < 1280 + screenValide)
		{
			if(getScreenY() > -screenValide && getScreenY() < 720 + screenValide)
			{
				result = true;
			}
		}
		return result;
	}
}
