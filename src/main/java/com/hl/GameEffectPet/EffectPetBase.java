/*
 * Holds the shared state of a pet effect: world position, size, a frame table fm, a play order fs
 * and an index fi into fs. getScreenX and getScreenY add the game's screen offset to the world
 * position. getRect builds a box centred on x,y from width and height, which the manager uses for
 * hit tests.
 */
package com.hl.GameEffectPet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.commdata.GameData;

public abstract class EffectPetBase {
	public int id;
	public int x, y;
	public int width, height;
	public int time;
	public boolean destroy;// 删除标志
	public int[][] fm;// 节点X,Y,W,H,CX,CY
	public int fi;// 当前显示哪帧
	public int[] fs;// 播放顺序
	public int num;// 效果的值

	public EffectPetBase(int _id, int _x, int _y, int _width, int _height,
			int _num) {
		this.id = _id;
		this.x = _x;
		this.y = _y;
		this.width = _width;
		this.height = _height;
		this.num = _num;
		this.fi = 0;
		this.time = 0;
	}

	public int getScreenX() {
		return x + GameData.getScreenX();
	}

	public int getScreenY() {
		return y + GameData.getScreenY();
	}

	/**
	 * Plays fs once: after the last entry, fi wraps to 0 so fs[fi] stays in range, and the effect
	 * is marked for removal.
	 */
	public void play() {
		fi++;
		if (fi > fs.length - 1) {
			fi = 0;
			destroy = true;
		}
	}

	public int[] getRect() {
		int[] rect = { x - this.width / 2, y - this.height / 2,
				x + this.width / 2, y + this.height / 2 };
		return rect;
	}

	public abstract void render(Canvas g, Bitmap im, Paint paint);

	public abstract void update();
}
