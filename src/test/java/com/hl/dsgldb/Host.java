/*
 * Drives the game under Robolectric from a test. start builds the launcher activity, follows the
 * intent it starts to MID, and records MID.mc so stopLoops can end that loop's thread later. Keys
 * go in through down, up and press, and each of these runs any pay activity MID opened through
 * payScreen and hands its result back into MID. Game time passes either by sleeping through real
 * frames or, after startStepped, by step, which repeats the frame's work on the test thread. All
 * state here is static and shared, and resetStatics must run before a new MID is built so that
 * each test sees the game's statics as first recorded.
 */
package com.hl.dsgldb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;

import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import com.hl.Face.FaceBase;
import com.hl.Face.FaceManager;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.commdata.Global;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The host's part, as Android does it for the game: starts the launcher activity and follows it
 * to MID, hands keys to MID, runs the pay screen MID starts and hands its result back.
 */
public class Host {
	/**
	 * These are public fields of MC that overlay looks up by reflection, in the order it checks
	 * them. A name that is not a public field of MC makes overlay throw IllegalStateException.
	 */
	public static final String[] OVERLAYS = {"twosStory", "twosEffect", "twosTips", "twosWindow",
			"twosWrite", "twosCard", "twosBuild", "twosBox", "twosLuck", "twosLv", "twosModel"};

	/**
	 * start sets this, and payScreen uses it to pause and resume MID around the pay screen.
	 */
	public static ActivityController<MID> controller;
	/**
	 * down, up and payScreen act on this, so start must run before any of them, or they throw
	 * NullPointerException.
	 */
	public static MID mid;
	/** True when the test moves the game on with step instead of the real-time loop. */
	public static boolean stepped;

	/**
	 * Builds the launcher activity (App runs first) and the MID its ad callback starts; the game
	 * loop runs in real time on its own thread.
	 */
	public static MID start() {
		// Stops any loop an earlier test left running, so no old game thread is still writing the
		// static fields while they are put back.
		stopLoops();
		resetStatics();
		stepped = false;
		// Makes every media source the game sets known to the shadow player. Each source reports a
		// 1000 ms length and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// setup drives the splash screen to resumed, and by then its callback has asked to start
		// the next activity. Robolectric records that intent instead of launching it.
		Activity splash = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
		Intent next = shadowOf(splash).getNextStartedActivity();
		// MID is built from the recorded intent, so it gets whatever extras the splash screen put
		// in it.
		controller = Robolectric.buildActivity(MID.class, next).setup();
		mid = controller.get();
		// Recorded so that stopLoops can take this loop's holder away.
		loops.add(MID.mc);
		return mid;
	}

	/**
	 * As start, but the game loop's thread is stopped at once, so that a test moves the game on
	 * with step alone.
	 */
	public static MID startStepped() {
		start();
		// stopLoops joins the loop's thread, so when this returns no frame is in progress and step
		// has the game to itself.
		stopLoops();
		stepped = true;
		return mid;
	}

	/** The game's classes that keep state in static fields. */
	static final Class<?>[] STATEFUL = {Data.class, GameData.class, FaceManager.class, Global.class,
			DangBeiPort.class, MC.class, MID.class, com.hl.Util.MediaUtil.class, com.hl.Util.SoundUtil.class,
			com.hl.Util.MyEvent.class, com.hl.Tooltip.FaceTwosEffect.class, com.hl.Tooltip.FaceTwosGuide.class};
	/**
	 * Maps each field to its value as first recorded. Arrays are kept as deep copies, so the
	 * game's later writes into them leave the record unchanged.
	 */
	private static Map<Field, Object> pristine;

	/**
	 * The sandbox keeps static fields from test to test: the first start notes them, each later
	 * start puts them back, as a fresh process would have them.
	 */
	static void resetStatics() {
		try {
			// Only the first call records. Reading a field initializes its class, so the record
			// holds what the static initializers set. Final fields are left out because set cannot
			// write them.
			if (pristine == null) {
				pristine = new HashMap<>();
				for (Class<?> c : STATEFUL)
					for (Field f : c.getDeclaredFields())
						if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
							f.setAccessible(true);
							pristine.put(f, copy(f.get(null)));
						}
			} else {
				// Each restore hands out a fresh copy, so the next test's writes never reach the
				// recorded arrays.
				for (Map.Entry<Field, Object> e : pristine.entrySet())
					e.getKey().set(null, copy(e.getValue()));
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Copies arrays at every depth: an int[3][4] becomes a new outer array holding three new
	 * int[4] rows. Any other value, objects and collections included, is returned as the same
	 * reference and stays shared with the record.
	 */
	private static Object copy(Object value) {
		if (value == null || !value.getClass().isArray()) return value;
		int n = Array.getLength(value);
		Object copy = Array.newInstance(value.getClass().getComponentType(), n);
		for (int i = 0; i < n; i++) Array.set(copy, i, copy(Array.get(value, i)));
		return copy;
	}

	private static final List<MC> loops = new ArrayList<>();

	/**
	 * Ends every game loop this host started: MC.run never returns by itself, so its surface
	 * holder is taken away and the loop ends on its next lockCanvas, between two frames.
	 */
	public static void stopLoops() {
		// A thread counts as a game loop when MC.run is on its stack at this moment, because no
		// Thread reference to the loops is kept.
		List<Thread> threads = new ArrayList<>();
		for (Thread t : Thread.getAllStackTraces().keySet())
			for (StackTraceElement e : t.getStackTrace())
				if (e.getClassName().equals(MC.class.getName()) && e.getMethodName().equals("run")) {
					// Swallows whatever the thread dies of once its holder is gone, so that
					// expected end is not reported as an uncaught error.
					t.setUncaughtExceptionHandler((thread, error) -> {});
					threads.add(t);
					break;
				}
		try {
			Field holder = MC.class.getDeclaredField("holder");
			holder.setAccessible(true);
			// Clearing the holder is what ends each loop. The join then waits up to 20 seconds per
			// thread.
			for (MC mc : loops) holder.set(mc, null);
			loops.clear();
			for (Thread t : threads) t.join(20000);
		} catch (ReflectiveOperationException | InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Runs n frames as MC.run does: draw every layer, then update the face and the overlays. */
	public static void step(int n) {
		MC mc = MID.mc;
		// The frame is drawn onto a throwaway 1280x720 bitmap. Only the state that drawing and
		// updating change matters.
		Canvas canvas = new Canvas(Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888));
		for (int i = 0; i < n; i++) {
			mc.Panit(canvas);
			// The face updates only while GameData.GameRuning is true. The overlays update every
			// frame regardless, always in this fixed order.
			if (GameData.GameRuning) mc.Face.upData(mc);
			mc.twosCard.upData(mc);
			mc.twosBuild.upData(mc);
			mc.twosBox.upData(mc);
			mc.twosLuck.upData(mc);
			mc.twosLv.upData(mc);
			mc.twosModel.upData(mc);
			mc.twosWrite.upData(mc);
			mc.twosWindow.upData(mc);
			mc.twosTips.upData(mc);
			mc.twosEffect.upData(mc);
			mc.twosWarn.upData();
			mc.twosStory.upData(mc);
		}
	}

	/** Lets n frames of the game loop pass in real time. */
	public static void frames(int n) {
		try {
			// Sleeps n times the frame wait, so n = 40 sleeps 40 * Global.WAITING_TIME ms. The
			// long cast keeps the product from overflowing int.
			Thread.sleep((long) n * Global.WAITING_TIME);
		} catch (InterruptedException e) {
			// Puts the interrupt flag back rather than dropping it, so the caller can still see
			// it.
			Thread.currentThread().interrupt();
		}
	}

	/** A key-down; true when it started the pay screen, which then gets the key's release. */
	public static boolean down(int keyCode) {
		// The check runs straight after the key-down, so a pay screen this key opened has finished
		// and delivered its result before any release.
		mid.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		return payScreen();
	}

	public static void up(int keyCode) {
		mid.onKeyUp(keyCode, new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		// A release can open the pay screen too, so it is checked here as well; the answer is not
		// needed.
		payScreen();
	}

	/** A press and release, then one frame for the game to act on it. */
	public static void press(int keyCode) {
		// When the key-down opened the pay screen, MID never gets the key-up.
		if (!down(keyCode)) up(keyCode);
		if (stepped) step(1);
		else frames(1);
	}

	/** Runs the pay screen MID started, if any, and hands its result back, as Android would. */
	public static boolean payScreen() {
		// The queue is peeked first because the entry's intent is read directly. Taking the entry
		// removes it, so each started activity is handled once.
		Intent intent = shadowOf(mid).peekNextStartedActivityForResult() == null ? null
				: shadowOf(mid).getNextStartedActivityForResult().intent;
		// Any other activity started for a result has already been taken off the queue, and it is
		// dropped here.
		if (intent == null || !DangBeiPayActivity.class.getName().equals(intent.getComponent().getClassName()))
			return false;
		// MID is paused while the pay activity is in front and resumed afterwards, as when another
		// activity covers it.
		controller.pause();
		// The pay activity answers in onCreate, so once setup returns, its result code and data
		// are already on its shadow.
		Activity pay = Robolectric.buildActivity(DangBeiPayActivity.class, intent).setup().get();
		// Delivers the result to MID's onActivityResult along with the request code MID used.
		shadowOf(mid).receiveResult(intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
		controller.resume();
		return true;
	}

	/** The shown overlay's field name in MC, or "-". */
	public static String overlay() {
		// The first shown overlay in OVERLAYS order wins, so when two are shown only the earlier
		// one is reported.
		for (String name : OVERLAYS) {
			try {
				Field f = MC.class.getField(name);
				if (((FaceBase) f.get(MID.mc)).show) return name;
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
		return "-";
	}

	/**
	 * Reads statics and, through overlay, MID.mc, so start must have run first.
	 */
	public static String state() {
		return "face=" + FaceManager.CanvasIndex + " overlay=" + overlay() + " curLv=" + GameData.curLv
				+ " MaxLv=" + Data.MaxLv + " stone=" + Data.getStone();
	}

	/** The 1280x720 frame the game draws through MC.Panit, as a PNG. */
	public static void screenshot(String path) throws Exception {
		// Draws one extra frame on the calling thread with the game's own Panit, apart from the
		// loop's surface. PNG is lossless, so the quality value has no effect.
		Bitmap bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
		MID.mc.Panit(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
