/*
 * Holds the shared state of a short-lived game effect: world position, a frame table fm, a play
 * order fs with index fi, a lifetime counter and a value num. Subclasses drive it through update
 * and draw it through render with the shared bitmap. getRect builds a box centred on x,y from w
 * and h.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.commdata.GameData;

public abstract class BasicEffect {
	public int id;
	public int x, y;
	public int time;
	public boolean destroy;// 删除标志
	public int[][] fm;// 节点X,Y,W,H,CX,CY
	public int fi;// 当前显示哪帧
	public int[] fs;// 播放顺序
	public int num;// 效果的值
	public int w, h;// 节点--图片宽高
	public int actFi;// 记录的那一帧

	public BasicEffect(int _id, int _x, int _y, int _num) {
		this.id = _id;
		this.x = _x;
		this.y = _y;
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
	 * After the last entry of fs, fi resets to 0 so fs[fi] stays a valid index, and destroy asks
	 * the owner to remove the effect.
	 */
	public void play() {
		fi++;
		if (fi > fs.length - 1) {
			fi = 0;
			destroy = true;
			return;
		}
	}

	public int[] getRect() {
		int[] rect = { x - this.w / 2, y - this.h / 2,
				x + this.w / 2, y + this.h / 2 };
		return rect;
	}

	public abstract void render(Canvas g, Bitmap im, Paint paint);

	public abstract void update();
}
