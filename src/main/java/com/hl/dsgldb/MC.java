/*
 * Runs the game screen on its own thread. Each frame it draws the face manager and a stack of
 * overlay panels into an off-screen bitmap at the design size, scales that bitmap onto the surface
 * at the device size, and then advances each component's state. Touches are converted to design
 * coordinates and go to the first overlay whose show flag is set, or to the face manager when none
 * is open. initAndroid runs first in the constructor because it stores this view and the context
 * in Data, which InitDatas then reads.
 */
package com.hl.dsgldb;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.hl.Face.FaceManager;
import com.hl.Tooltip.FaceTwosBox;
import com.hl.Tooltip.FaceTwosBuild;
import com.hl.Tooltip.FaceTwosEffect;
import com.hl.Tooltip.FaceTwosLuck;
import com.hl.Tooltip.FaceTwosLvInfo;
import com.hl.Tooltip.FaceTwosModel;
import com.hl.Tooltip.FaceTwosSignin;
import com.hl.Tooltip.FaceTwosStory;
import com.hl.Tooltip.FaceTwosTips;
import com.hl.Tooltip.FaceTwosVip;
import com.hl.Tooltip.FaceTwosWarn;
import com.hl.Tooltip.FaceTwosWindow;
import com.hl.Util.MediaUtil;
import com.hl.Util.SoundUtil;
import com.hl.Util.SysFps;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.commdata.Global;

public class MC extends SurfaceView implements Runnable {
	
	public static MID mid;

	/**
	 * Frames left before clearing() calls System.gc(); counting down from 40 to below zero takes
	 * 41 frames per collection.
	 */
	private byte Gc_Time = 40;
	
	public FaceManager 		Face;
	
	public FaceTwosEffect	twosEffect;
	public FaceTwosTips		twosTips;
	public FaceTwosWindow	twosWindow;
	public FaceTwosVip		twosCard;
	public FaceTwosBuild	twosBuild;
	public FaceTwosSignin	twosWrite;
	public FaceTwosBox		twosBox;
	public FaceTwosLuck		twosLuck;
	public FaceTwosLvInfo	twosLv;
	public FaceTwosModel	twosModel;
	public FaceTwosWarn		twosWarn;
	public FaceTwosStory	twosStory;
	
	private Bitmap buffer;
	private Canvas bufferCanvas;
	private SurfaceHolder holder;
	private Canvas canvas;
	private SysFps fps;
	int tempCanvasIndex;

	/**
	 * The render thread is started last, so the components, buffer and media exist before the
	 * first frame is drawn.
	 */
	public MC(Context _context) {
		super(_context);
		initAndroid(_context);
		fps = new SysFps();
		fps.setNowFPS(System.nanoTime());
		InitClass();
		InitDatas();
		InitImage();
		MediaUtil.getDis().initMedia();
		SoundUtil.getDis().initSound();
		new Thread(this).start();
	}

	/**
	 * The overlays are created before Face.InitClass(this), so they already exist when Face
	 * receives this view.
	 */
	public void InitClass() {
		Face = new FaceManager();
		twosEffect 	= new FaceTwosEffect();
		twosWindow 	= new FaceTwosWindow();
		twosCard 	= new FaceTwosVip();
		twosBuild 	= new FaceTwosBuild();
		twosTips  	= new FaceTwosTips();
		twosBox	 	= new FaceTwosBox();
		twosLuck 	= new FaceTwosLuck();
		twosLv 		= new FaceTwosLvInfo();
		twosModel 	= new FaceTwosModel();
		twosWarn 	= new FaceTwosWarn();
		twosStory 	= new FaceTwosStory();
		twosWrite 	= new FaceTwosSignin();
		
		Face.InitClass(this);
		
		fps = new SysFps();
		fps.setNowFPS(System.nanoTime());
	}

	/**
	 * loginTime set here is the base that gamePlayTime measures from.
	 */
	public void InitDatas() {
		Global.VERSION = TOOL.getVersionName(Data.context);
		loginTime = System.nanoTime();
	}

	public void InitImage() {

	}

	private void initAndroid(Context _context) {
		Data.instance = this;
		Data.context = _context;
		holder = getHolder();
		setFocusable(true);
		setKeepScreenOn(true);
		// off-screen buffer at the fixed design resolution
		buffer = Bitmap.createBitmap(Global.KF_SW, Global.KF_SH,
				Bitmap.Config.ARGB_8888);
		bufferCanvas = new Canvas(buffer);
	}
	
	/**
	 * Drawing runs back to front: Face first, then each overlay, with twosEffect last so it lands
	 * on top. The draw order differs from the touch priority order in onTouchEvent.
	 */
	public void Panit(Canvas g) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);
		Face.render(g, paint, this);
		twosLv.render(g, paint, this);
		twosCard.render(g, paint, this);
		twosBuild.render(g, paint, this);
		twosWrite.render(g, paint, this);
		twosBox.render(g, paint, this);
		twosLuck.render(g, paint, this);
		twosModel.render(g, paint, this);
		twosWindow.render(g, paint, this);
		twosTips.render(g, paint, this);
		twosStory.render(g, paint, this);
		twosWarn.render(g, paint);
		twosEffect.render(g, paint, this);
		
		paint.reset();
	}

	public int interval;
	public int offsetY;
	
	@Override
	public void run() {
		// frame duration in nanoseconds
		long fpsTime = (long) (1000.0 / Global.FPS * 1E06);
		for (;;) {
			long now = System.nanoTime();
			Panit(bufferCanvas);
			// lockCanvas can return null while the surface is not ready; that frame is then not
			// shown, but the state below still advances.
			canvas = holder.lockCanvas();
			if (canvas != null) {
				// A null source rect takes the whole buffer, and the destination rect stretches it
				// from the KF design size to the SJ screen size.
				canvas.drawBitmap(buffer, null, new Rect(0, 0, Global.SJ_SW, Global.SJ_SH), new Paint());
				holder.unlockCanvasAndPost(canvas);
			}
			clearing();
			// Face only advances while a game is running; the overlays update on every frame.
			if (GameData.GameRuning) {
				Face.upData(this);
			}
			twosCard.upData(this);
			twosBuild.upData(this);
			twosBox.upData(this);
			twosLuck.upData(this);
			twosLv.upData(this);
			twosModel.upData(this);
			twosWrite.upData(this);
			twosWindow.upData(this);
			twosTips.upData(this);
			twosEffect.upData(this);
			twosWarn.upData();
			twosStory.upData(this);
			updateHand();
			try {
				// An over-budget frame skips both the sleep and the spin and starts the next frame
				// at once. The sleep truncates the remaining nanoseconds to whole milliseconds
				// (12.7 ms left sleeps 12), and any exception, including a negative delay when
				// time passes between the two reads, is ignored.
				if (System.nanoTime()-now > fpsTime) continue;
				Thread.sleep((fpsTime - (System.nanoTime()-now)) / 1000000L);
			} catch (Exception e) {}
			// Busy-waits through the sub-millisecond remainder the sleep dropped, so each frame
			// lasts at least fpsTime.
			while (System.nanoTime()-now < fpsTime) {
				System.nanoTime();
			}
		}
	}
	
	public long loginTime;

	/**
	 * Whole seconds since InitDatas, truncated (2.9e9 ns gives 2), with negative values clamped to
	 * 0.
	 */
	public int gamePlayTime() {
		int t = (int)((System.nanoTime()-loginTime) / 1000000000L);
		if (t < 0) t = 0;
		return t;
	}
	
	/**
	 * Pointer 1 is the event's action pointer in design coordinates; pointer 2 is only refreshed
	 * when exactly two pointers are down.
	 */
	private float pointX1;
	private float pointY1;
	private float pointX2;
	private float pointY2;
	
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// Touches are processed only when the device type is 0; otherwise they are consumed and
		// ignored.
		if (Global.getDeviceType() != 0) return true;
		updatePoint(e);
		// ACTION_MASK strips the pointer-index bits so POINTER_DOWN and POINTER_UP match for any
		// finger.
		switch (e.getAction() & MotionEvent.ACTION_MASK) {
		// Only twosCard and twosModel take drags; every other open overlay swallows the move so it
		// never reaches Face.
		case MotionEvent.ACTION_MOVE:
			if (twosStory.show) return true;
			if (twosEffect.show) return true;
			if (twosTips.show) return true;
			if (twosWindow.show) return true;
			if (twosWrite.show) return true;
			if (twosCard.show) {
				twosCard.onTouchMove(pointX1, pointY1);
				return true;
			}
			if (twosBuild.show) return true;
			if (twosBox.show) return true;
			if (twosLuck.show) return true;
			if (twosLv.show) return true;
			if (twosModel.show) {
				twosModel.onTouchMove(pointX1, pointY1);
				return true;
			}
			Face.onTouchMove(pointX1, pointY1);
			break;
		// Priority order is story, effect, tips, window, signin, card, build, box, luck, lv,
		// model; only the first open one gets the press.
		case MotionEvent.ACTION_DOWN:
			if (twosStory.show) {
				twosStory.onTouchDown(pointX1, pointY1);
				return true;
			}
			if (twosEffect.show) {
				twosEffect.onTouchDown(pointX1, pointY1);
				return true;
			}
			if (twosTips.show) {
				twosTips.onTouchDown(pointX1, pointY1);
				return true;
			}
			if (twosWindow.show) {
				twosWindow.onTouchDown(pointX1, pointY1);
				return true;
			}
			if (twosWrite.show) {
				twosWrite.onTouchDown(pointX1, pointY1);
				return true;
			}	
			if (twosCard.show) {
				twosCard.onTouchDown(pointX1, pointY1);
				return true;
			}		
			if (twosBuild.show) {
				twosBuild.onTouchDown(pointX1, pointY1);
				return true;
			}	
			if (twosBox.show) {
				twosBox.onTouchDown(pointX1, pointY1);
				return true;
			}
			if (twosLuck.show) {
				twosLuck.onTouchDown(pointX1, pointY1);
				return true;
			}
			if (twosLv.show) {
				twosLv.onTouchDown(pointX1, pointY1);
				return true;
			}
			if (twosModel.show) {
				twosModel.onTouchDown(pointX1, pointY1);
				return true;
			}
			Face.onTouchDown(pointX1, pointY1);
			break;
		case MotionEvent.ACTION_UP:
			// An open story panel swallows the release without a handler, unlike the press.
			if (twosStory.show) return true;
			if (twosEffect.show) {
				twosEffect.onTouchUp(pointX1, pointY1);
				return true;
			}
			if (twosTips.show) {
				twosTips.onTouchUp(pointX1, pointY1);
				return true;
			}
			if (twosWindow.show) {
				twosWindow.onTouchUp(pointX1, pointY1);
				return true;
			}
			if (twosWrite.show) {
				twosWrite.onTouchUp(pointX1, pointY1);
				return true;
			}	
			if (twosCard.show) {
				twosCard.onTouchUp(pointX1, pointY1);
				return true;
			}	
			if (twosBuild.show) {
				twosBuild.onTouchUp(pointX1, pointY1);
				return true;
			}		
			if (twosBox.show) {
				twosBox.onTouchUp(pointX1, pointY1);
				return true;
			}
			if (twosLuck.show) {
				twosLuck.onTouchUp(pointX1, pointY1);
				return true;
			}
			if (twosLv.show) {
				twosLv.onTouchUp(pointX1, pointY1);
				return true;
			}
			if (twosModel.show) {
				twosModel.onTouchUp(pointX1, pointY1);
				return true;
			}
			Face.onTouchUp(pointX1, pointY1);
			break;
		// A second finger goes to Face as a press only when no overlay is open. With a third
		// finger the pointer count is 3, so pointX2 still holds the previous two-pointer values.
		case MotionEvent.ACTION_POINTER_DOWN: 
			if (twosStory.show) return true;
			if (twosEffect.show) return true;
			if (twosTips.show) return true;
			if (twosCard.show) return true;
			if (twosBuild.show) return true;
			if (twosWindow.show) return true;
			if (twosWrite.show) return true;
			if (twosBox.show) return true;
			if (twosLuck.show) return true;
			if (twosLv.show) return true;
			if (twosModel.show) return true;
			Face.onTouchDown(pointX2, pointY2);
			break;
		case MotionEvent.ACTION_POINTER_UP: 
			if (twosStory.show) return true;
			if (twosEffect.show) return true;
			if (twosTips.show) return true;
			if (twosCard.show) return true;
			if (twosBuild.show) return true;
			if (twosWindow.show) return true;
			if (twosWrite.show) return true;
			if (twosBox.show) return true;
			if (twosLuck.show) return true;
			if (twosLv.show) return true;
			if (twosModel.show) return true;
			Face.onTouchUp(pointX2, pointY2);
			break;
		}
		return true;
	}
	
	// maps screen coordinates to the 1280x720 design resolution
	private void updatePoint(MotionEvent e) {
		// Both points read the same action index, so with two pointers they are equal. For MOVE
		// the index is 0. On a 1920-wide screen with a 1280 design width, x=960 maps to
		// 960*1280/1920 = 640.
		int index = e.getActionIndex();
		if (e.getPointerCount() == 2) {
			pointX2 = e.getX(index);
			pointY2 = e.getY(index);
			pointX2 = pointX2 * Global.KF_SW / Global.SJ_SW;
			pointY2 = pointY2 * Global.KF_SH / Global.SJ_SH;
		}
		pointX1 = e.getX(index);
		pointY1 = e.getY(index);
		pointX1 = pointX1 * Global.KF_SW / Global.SJ_SW;
		pointY1 = pointY1 * Global.KF_SH / Global.SJ_SH;
	}

	private void clearing() {
		Gc_Time--;
		if (Gc_Time < 0) {
			Gc_Time = 40;
			System.gc();
		}
	}
	
	/**
	 * interval cycles up to FPS/2. offsetY rises 2 per frame for the first FPS/4 frames and then
	 * falls. With FPS 20, frames 1..5 add 10 and frames 6..10 subtract 10, and interval resets at
	 * 10.
	 */
	private void updateHand() {
		interval++;
		if (interval <= Global.FPS / 4) {
			offsetY += 2;
		} else {
			offsetY -= 2;
		}
		if (interval >= Global.FPS / 2) interval = 0;
	}
}
