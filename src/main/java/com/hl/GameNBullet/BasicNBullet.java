/*
 * Shared state and helpers for every bullet type: world position x, y with velocity vx, vy, a box
 * of width and height centred on that position, frame tables fm and fs with cursor fi, and flags
 * for hits and removal. Subclasses implement update() and render(). Their update() moves the
 * bullet, may step frames with play(), and may call release(), which sets destroy once the screen
 * position leaves the bounds. Screen position is the world position plus GameData's screen offset.
 * The edge tests probe two map points on one side of the box.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;

/**
 * 子弹基类
 */
public abstract class BasicNBullet {
	// 子弹的坐标
	public int	x, y, vx, vy;
	// 子弹的宽和高
	public int	width, height;
	// 子弹的速度
	public int	speed;
	// 子弹移动的方向
	public int	direction;
	// 状态标志(动作标志)
	public int	act;
	// 子弹产生时的角度
	public float	angle;
	public int	other;
	// 运行时间
	public int	time;
	// 检测子弹是否销毁
	public boolean destroy;
	// 是否跳跃
	public boolean isJump;
	// 跳跃状态
	public int	jumpState;
	// 动画序列
	public int[] fs;
	// 当前帧
	public int	fi;
	// 帧坐标数值
	public int[][] fm;
	// 子弹的方向
	public boolean isLeft;
	public boolean isRight;
	// 子弹是否碰撞
	public boolean	isHurt;
	// 子弹每次是否有效
	public boolean	canHurt;
	// 记录上一次屏幕的坐标
	public int	oldScreenX, oldScreenY;
	// 标记是否碰撞
	public boolean isHit;
	// 状态
	public int	state;
	public int		id;
	/**
	 * Holds GameData's horizontal screen offset at creation, not the bullet's own x.
	 */
	public int	createX;

	/**
	 * Upper bound applied by setVy(), which keeps vy within 0 to 15.
	 */
	public final int maxvY = 15;
	public final int G = 5;

	/**
	 * Records the current screen offset in oldScreenX, oldScreenY and createX; destroy and isHit
	 * start false, isHurt and canHurt true.
	 */
	public BasicNBullet(int _id, int _x, int _y, int _w, int _h, int _speed, int _direction, int _actVal, float _angle,
			int _other) {
		id = _id;
		x = _x;
		y = _y;
		width = _w;
		height = _h;
		speed = _speed;
		direction = _direction;
		act = _actVal;
		angle = _angle;
		other = _other;
		destroy = false;
		isHurt = true;
		canHurt = true;
		setIsJump(false);
		oldScreenX = GameData.getScreenX();
		oldScreenY = GameData.getScreenY();
		isHit = false;
		createX = GameData.getScreenX();
	}
	
	
	public void renderRect(Canvas g, Paint paint) {
		/** 画子弹矩形 */
		TOOL.drawRect(g, getScreenX() - width / 2, getScreenY() - height / 2, width, height, Color.YELLOW, 255, 0, paint);
	}

	public abstract void render(Canvas g, Bitmap im, Paint paint);

	public abstract void update();

	/**
	 * Advances fi and wraps it to 0 after the last entry of fs, so fs must be set before the first
	 * call; with four entries fi runs 0, 1, 2, 3, 0.
	 */
	public void play() {
		fi++;
		if (fi > fs.length - 1) {
			fi = 0;
		}
	}

	/**
	 * Only the left, right and lower bounds are tested, so a bullet above the top is not marked
	 * for removal here.
	 */
	public void release() {
		if (getScreenX() > 1280) {
			destroy = true;
		} else if (getScreenX() < 0) {
			destroy = true;
		} else if (getScreenY() > 720) {
			destroy = true;
		}

	}

	/** 子弹是否碰撞 */
	public void setIshurt(boolean _isHurt) {
		if (!isHurt) {
			isHurt = _isHurt;
		}
	}

	public void setState(int _state) {
		if (state != _state) {
			state = _state;
		}
	}

	public int getX() {
		return x;
	}

	public void setX(int value) {
		x += value;
	}

	public int getY() {
		return y;
	}

	public void setY(int value) {

	}

	public int getScreenX() {
		return x + GameData.getScreenX();
	}

	public int getScreenY() {
		return y + GameData.getScreenY();
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setIsJump(boolean newIsJump) {
		if (isJump != newIsJump) {
			isJump = newIsJump;
		}
	}

	public void setJumpState(int newJumpState) {
		if (jumpState != newJumpState) {
			jumpState = newJumpState;
		}
	}

	/**
	 * Adds value to vy, then clamps: 0 or below becomes 0 and sets jumpState 1, 15 or above
	 * becomes 15; for example vy 12 plus 6 gives 15.
	 */
	public void setVy(int value) {
		vy += value;
		if (vy <= 0) {
			vy = 0;
			setJumpState(1);
		}
		if (vy >= maxvY) {
			vy = maxvY;
		}
	}

	/**
	 * Returns left, top, right and bottom in world coordinates; integer halving narrows odd sizes,
	 * e.g. x 10 and width 5 give 8 to 12.
	 */
	public int[] getRect() {
		int[] rect = { x - width / 2, y - height / 2, x + width / 2, y + height / 2 };
		return rect;
	}

	/**
	 * Probes the left edge 2 pixels inside the top and bottom corners; if either point is not
	 * enabled it sets isHit and returns false.
	 */
	public boolean leftEnable() {
		boolean ret = true;
		int deviationY = 2;
		boolean yl0 = Data.instance.Face.Game.mapTitle.getMapIndexEnabled(getX() - getWidth() / 2,
				getY() - getHeight() / 2 + deviationY);
		boolean yl1 = Data.instance.Face.Game.mapTitle.getMapIndexEnabled(getX() - getWidth() / 2,
				getY() + getHeight() / 2 - deviationY);
		if (!yl0 || !yl1) {
			isHit = true;
			ret = false;
		}
		return ret;
	}

	public boolean rightEnable() {
		boolean ret = true;
		int deviationY = 2;
		boolean yl0 = Data.instance.Face.Game.mapTitle.getMapIndexEnabled(getX() + getWidth() / 2,
				getY() - getHeight() / 2 + deviationY);
		boolean yl1 = Data.instance.Face.Game.mapTitle.getMapIndexEnabled(getX() + getWidth() / 2,
				getY() + getHeight() / 2 - deviationY);
		if (!yl0 || !yl1) {
			isHit = true;
			ret = false;
		}
		return ret;
	}

	/**
	 * Probes the top edge 2 pixels in from each side; when blocked it calls correctXY(0), which
	 * moves y down by vy and sets jumpState 1.
	 */
	public boolean upEnable() {
		boolean ret = false;
		int deviationX = 2;
		boolean yl0 = Data.instance.Face.Game.mapTitle.getMapIndexEnabled(getX() - getWidth() / 2 + deviationX,
				getY() - getHeight() / 2);
		boolean yl1 = Data.instance.Face.Game.mapTitle.getMapIndexEnabled(getX() + getWidth() / 2 - deviationX,
				getY() - getHeight() / 2);
		if (yl0 && yl1) {
			ret = true;
		} else {
			correctXY(0);
		}
		return ret;
	}

	/**
	 * When either bottom probe is blocked it lifts y by vy through correctXY(1), sets jumpState 0
	 * and returns false.
	 */
	public boolean downEnable() {
		boolean ret = true;
		int deviationX = 2;
		boolean yl0 = Data.instance.Face.Game.mapTitle.getMapIndexEnabled(getX() - getWidth() / 2 + deviationX,
				getY() + getHeight() / 2);
		boolean yl1 = Data.instance.Face.Game.mapTitle.getMapIndexEnabled(getX() + getWidth() / 2 - deviationX,
				getY() + getHeight() / 2);
		if (!yl0 || !yl1) {
			correctXY(1);
			ret = false;
		}
		return ret;
	}

	/**
	 * Cases 0 and 1 shift y by vy; 2 and 3 pass vx or -vx to setX(), which adds to x; any other
	 * value does nothing.
	 */
	public void correctXY(int direction) {
		switch (direction) {
		case 0:
			y += vy;
			setJumpState(1);
			break;
		case 1:
			y -= vy;
			setJumpState(0);
			break;
		case 2:
			setX(vx);
			break;
		case 3:
			setX(-vx);
			break;
		}
	}
}
