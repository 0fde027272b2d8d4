/*
 * Drives the whole game under Robolectric one frame at a time through Host, as a player would, and
 * checks what the title menu does: the logo and intro on a first login, saving and loading
 * progress with the daily reset, pausing when the app leaves the screen or a call rings, the exit
 * prompt, the music toggle, sign-in, the online reward, help, story mode and touch input. The
 * helpers until and toMenu step frames until FaceManager.CanvasIndex names the wanted face, and
 * stop at a fixed cap. Results are read from static fields in Data, GameData and FaceManager, and
 * the music state is read from MediaUtil's players by reflection.
 */
package com.hl.Face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.hl.Tooltip.FaceTwosTips;
import com.hl.Util.MathUtils;
import com.hl.Util.MediaUtil;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.commdata.Global;
import com.hl.dsgldb.Host;
import com.hl.dsgldb.MID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.security.Permission;

/**
 * The title-menu jobs as a player reaches them: intro, save, pause, exit, music, sign-in, online
 * reward, help, story mode, touch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuJobsTest {
	/**
	 * D-pad and back key codes shared by the tests, so each press reads as the player's move.
	 */
	static final int OK = KeyEvent.KEYCODE_DPAD_CENTER, BACK = KeyEvent.KEYCODE_BACK, LEFT = KeyEvent.KEYCODE_DPAD_LEFT,
			RIGHT = KeyEvent.KEYCODE_DPAD_RIGHT, DOWN = KeyEvent.KEYCODE_DPAD_DOWN;

	/** Steps until the face is current, at most n frames. */
	static boolean until(int face, int n) {
		// The face is checked before each step, so no step is taken when it is already current;
		// the method returns false instead of failing, which leaves the caller free to assert or
		// branch on the result.
		for (int i = 0; i < n && FaceManager.CanvasIndex != face; i++) Host.step(1);
		return FaceManager.CanvasIndex == face;
	}

	/** Steps to the title menu as a player does, OK through the intro on a first login; settle lets its entrance end. */
	static void toMenu(boolean settle) {
		// Up to 100 frames for either the intro (Face_Story, which only a first login shows) or
		// the menu, since later logins skip the intro.
		for (int i = 0; i < 100 && FaceManager.CanvasIndex != FaceManager.Face_Story && FaceManager.CanvasIndex != FaceManager.Face_Menu; i++)
			Host.step(1);
		// Each OK is followed by 10 frames so the intro can page on; after at most 20 presses, the
		// face that follows must turn into the menu within 80 frames.
		for (int i = 0; i < 20 && FaceManager.CanvasIndex == FaceManager.Face_Story; i++) {
			Host.press(OK);
			Host.step(10);
		}
		assertTrue(until(FaceManager.Face_Menu, 80));
		// The 40 extra frames let the menu's entrance finish;
		// okOpensChapterMapOnceTheMenuHasSettled shows that OK is ignored before then.
		if (settle) Host.step(40);
	}

	static void startToMenu() {
		Host.startStepped();
		toMenu(true);
	}

	/**
	 * Reads MediaUtil's private mediaP array from the instance getDis returns and asks the player
	 * at index music_back whether it is playing; renaming that field breaks every test that calls
	 * this.
	 */
	static boolean musicPlaying() throws Exception {
		Field players = MediaUtil.class.getDeclaredField("mediaP");
		players.setAccessible(true);
		return ((MediaPlayer[]) players.get(MediaUtil.getDis()))[MediaUtil.music_back].isPlaying();
	}

	static void tap(float x, float y) {
		long t = SystemClock.uptimeMillis();
		// A down and an up at the same point and time go straight into onTouchEvent, then one
		// frame lets the game act on the tap.
		MID.mc.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		MID.mc.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
		Host.step(1);
	}

	@Test
	public void firstLoginShowsLogoThenIntroLaterLoginsGoStraightToMenu() {
		Host.startStepped();
		assertTrue(until(FaceManager.Face_Logo, 40));
		assertTrue(until(FaceManager.Face_Story, 40));
		assertEquals(1, Data.LoginGameTime);
		toMenu(false);

		// The second start reads the stored login count, so it runs from the logo to the menu
		// without a single intro frame and LoginGameTime becomes 2.
		Host.startStepped();
		assertTrue(until(FaceManager.Face_Logo, 40));
		for (int i = 0; i < 100 && FaceManager.CanvasIndex != FaceManager.Face_Menu; i++) {
			Host.step(1);
			assertFalse(FaceManager.CanvasIndex == FaceManager.Face_Story);
		}
		assertEquals(FaceManager.Face_Menu, FaceManager.CanvasIndex);
		assertEquals(2, Data.LoginGameTime);
	}

	@Test
	public void progressIsSavedOnFaceSwitchAndLoadedWithDailyReset() {
		startToMenu();
		// Progress and the day-bound counters are set, with a login date long past so the next
		// load counts as a new day.
		Data.setStone(777);
		Data.MaxLv = 4;
		Data.LuckTime = 2;
		Data.gameDayWinNum = 3;
		Data.SignInTime = 16;
		Data.loginTimePerDay = "20000101";
		// BACK closes the sign-in pop-up and OK leaves the menu for the chapter map; the progress
		// is saved while the face switches, so the stored string can be read once the map shows.
		Host.press(BACK);
		Host.press(OK);
		assertTrue(until(FaceManager.Face_DIALOG, 80));
		// The save is one string split on |, with the login date in field 1 and the stone count in
		// field 4.
		String[] saved = TOOL.splitString(TOOL.readString(Data.context), "|");
		assertEquals("20000101", saved[1]);
		assertEquals("777", saved[4]);

		// A new start keeps the stones and MaxLv, but because the stored date is not today it
		// stamps today's date and reads LuckTime, gameDayWinNum and SignInTime as 0.
		startToMenu();
		assertEquals(777, Data.getStone());
		assertEquals(4, Data.MaxLv);
		assertEquals(MathUtils.getCurrentDate(), Data.loginTimePerDay);
		assertEquals(0, Data.LuckTime);
		assertEquals(0, Data.gameDayWinNum);
		assertEquals(0, Data.SignInTime);

		// a save cut short keeps the fields read before the gap, and the day still resets
		TOOL.SaveStr("5|20000101|x|3|", Data.context);
		// The string holds login count 5, an old date, a non-number in field 2 and SignInTime 3,
		// and nothing after that.
		Data.LoadData();
		assertEquals(5, Data.LoginGameTime);
		// SignInTime stays 3 even though the day changed, so the 0 seen above came from reaching
		// 16, which begins a new cycle, not from the new day.
		assertEquals(3, Data.SignInTime);
		assertEquals(777, Data.getStone());
		assertEquals(MathUtils.getCurrentDate(), Data.loginTimePerDay);
	}

	@Test
	public void leavingTheScreenOrACallPausesAndComingBackResumes() throws Exception {
		startToMenu();
		// BACK clears the sign-in pop-up and OK moves from the menu to the loading face,
		// Face_Gaps.
		Host.press(BACK);
		Host.press(OK);
		assertEquals(FaceManager.Face_Gaps, FaceManager.CanvasIndex);
		// Pausing the activity records 70 in Data.canvasIndex, clears GameRuning and stops the
		// music; 80 frames later the face has not changed, so no loading happens while paused.
		Host.controller.pause();
		assertEquals(70, Data.canvasIndex);
		assertFalse(GameData.GameRuning);
		assertFalse(musicPlaying());
		Host.step(80);
		assertEquals(FaceManager.Face_Gaps, FaceManager.CanvasIndex);
		// Resuming sets both going again, and the loading then reaches the chapter map.
		Host.controller.resume();
		assertTrue(GameData.GameRuning);
		assertTrue(musicPlaying());
		assertTrue(until(FaceManager.Face_DIALOG, 80));

		// A ringing call on the shadowed telephony service, once the main looper runs its queued
		// work, pauses in the same way and keeps the chapter map in savedCanvasIndex as the face
		// to return to.
		TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(70, Data.canvasIndex);
		assertEquals(FaceManager.Face_DIALOG, Host.mid.savedCanvasIndex);
	}

	@SuppressWarnings("removal")
	@Test
	public void backOnMenuAsksAndOkExits() {
		startToMenu();
		// The first BACK closes the sign-in pop-up; after that, each BACK opens or closes the exit
		// prompt in turn, so the fourth press leaves it open.
		Host.press(BACK);
		assertFalse(Data.instance.twosWrite.show);
		Host.press(BACK);
		assertTrue(Data.instance.twosTips.show);
		Host.press(BACK);
		assertFalse(Data.instance.twosTips.show);
		Host.press(BACK);
		assertTrue(Data.instance.twosTips.show);

		int[] status = {-1};
		SecurityManager before = System.getSecurityManager();
		// For the length of the try, System.exit raises a SecurityException that carries the exit
		// code, so the JVM keeps running; checkPermission is empty, so no other check fails.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException("exit " + code);
			}
		});
		try {
			// down sends only the key press, and the exit happens while it is handled; the finally
			// puts the earlier manager back even when an assertion fails.
			Host.down(OK);
			fail("OK on the exit dialog did not exit");
		} catch (SecurityException e) {
			assertEquals(0, status[0]);
		} finally {
			System.setSecurityManager(before);
		}
		// GameRuning is already cleared by the time exit is called.
		assertFalse(GameData.GameRuning);
	}

	@Test
	public void leftThenOkTurnsMusicAndSoundOffAndOn() throws Exception {
		startToMenu();
		Host.press(BACK);
		assertTrue(musicPlaying());
		// LEFT moves to the sound button; each OK switches music and sound together and stops or
		// starts the background player.
		Host.press(LEFT);
		Host.press(OK);
		assertEquals(0, Data.isMusic);
		assertEquals(0, Data.isSound);
		assertFalse(musicPlaying());
		Host.press(OK);
		assertEquals(1, Data.isMusic);
		assertEquals(1, Data.isSound);
		assertTrue(musicPlaying());
	}

	@Test
	public void musicStoppedThenTurnedOnPlaysAgain() throws Exception {
		startToMenu();
		Host.press(BACK);
		Field players = MediaUtil.class.getDeclaredField("mediaP");
		players.setAccessible(true);
		// as a device does: start on a player in a wrong state puts it in its error state
		shadowOf(((MediaPlayer[]) players.get(MediaUtil.getDis()))[MediaUtil.music_back])
				.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		// With the player set to behave as a device does, a bare start after stopAll would leave
		// it in the error state, so musicPlaying returning true shows that switching sound back on
		// does more than call start on a stopped player.
		MediaUtil.getDis().stopAll();
		Host.press(LEFT);
		Host.press(OK);
		Host.press(OK);
		assertTrue(musicPlaying());
	}

	@Test
	public void signInPopsUpOnceADayAndOkClaims() {
		// On a day with no sign-in yet, the menu opens the sign-in pop-up; BACK closes it without
		// claiming, so the stones stay at 0.
		startToMenu();
		assertTrue(Data.instance.twosWrite.show);
		Host.press(BACK);
		assertFalse(Data.instance.twosWrite.show);
		assertEquals(0, Data.getStone());
		Data.instance.twosWrite.ComeFace();
		assertTrue(Data.instance.twosWrite.show);
		// OK claims the day: 500 stones, SignInTime 1, today's SignInDate, and the effect pop-up
		// opens.
		Host.press(OK);
		assertFalse(Data.instance.twosWrite.show);
		assertTrue(Data.instance.twosEffect.show);
		assertEquals(500, Data.getStone());
		assertEquals(1, Data.SignInTime);
		assertEquals(MathUtils.getCurrentDate(), Data.SignInDate);

		// Once today's date is stored, ComeFace leaves the pop-up hidden.
		Data.instance.twosWrite.ComeFace();
		assertFalse(Data.instance.twosWrite.show);
	}

	/** The sign-in panel's 4x4 grid of cells as drawn now, once its slide-in has ended. */
	static Bitmap signInGrid() {
		// The 10 frames let the slide-in end; only the sign-in panel is drawn onto a blank
		// 1280x720 frame, and the 500x480 area at (150,170) that holds the grid is cut out.
		Host.step(10);
		Bitmap frame = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
		Data.instance.twosWrite.render(new Canvas(frame), new Paint(), MID.mc);
		return Bitmap.createBitmap(frame, 150, 170, 500, 480);
	}

	@Test
	public void signInGridStartsAFreshCycleAfterSixteen() {
		startToMenu();
		// A fresh run has SignInTime 0, so its grid is the one with no cell checked; the grid
		// drawn after setting 16 must match it pixel for pixel.
		Bitmap first = signInGrid();
		Host.press(BACK);
		Data.SignInTime = 16;
		Data.instance.twosWrite.ComeFace();
		assertTrue("no cell checked at the cycle's start", first.sameAs(signInGrid()));
	}

	@Test
	public void onlineRewardOffersAfterTenMinutesAndOkClaimsOnce() {
		startToMenu();
		Host.press(OK); // claims the sign-in, 500
		Host.step(60);
		// Moves loginTime back 601 seconds, counted in nanoseconds, just past ten minutes.
		MID.mc.loginTime = System.nanoTime() - 601_000_000_000L;
		// OK opens the chapter map and BACK returns to the menu, which on its return offers the
		// online reward once it has settled.
		Host.press(OK);
		assertTrue(until(FaceManager.Face_DIALOG, 80));
		Host.press(BACK);
		assertTrue(until(FaceManager.Face_Menu, 80));
		Host.step(40);
		assertTrue(Data.instance.twosTips.show);
		Host.press(OK);
		// 500 from sign-in plus 1000 + 100 from this reward makes 1600, and onLineGetRewardTime
		// moves to 2.
		assertEquals(500 + 1000 + 100, Data.getStone());
		assertEquals(2, Data.onLineGetRewardTime);
		Host.step(60);

		// the next reward needs twenty minutes online
		Data.instance.twosTips.ComeFace("", "", FaceTwosTips.TipsID_OnLineReward, 0);
		// With only about ten minutes online, OK on the forced reward tip pays nothing, so the
		// stones stay at 1600 and a warning shows.
		Host.press(OK);
		assertEquals(1600, Data.getStone());
		assertTrue(Data.instance.twosWarn.show);
	}

	@Test
	public void rightRightOkOpensHelpAndAnyKeyClosesIt() {
		startToMenu();
		Host.press(BACK);
		// Two RIGHTs reach the help button; while help shows, any key only closes it, so DOWN
		// leaves Option at 3 instead of moving, and BACK does not open the exit prompt.
		Host.press(RIGHT);
		Host.press(RIGHT);
		Host.press(OK);
		assertTrue(Data.instance.Face.Menu.showHelp);
		Host.press(DOWN);
		assertFalse(Data.instance.Face.Menu.showHelp);
		assertEquals(3, Data.instance.Face.Menu.Option);

		Host.press(OK);
		assertTrue(Data.instance.Face.Menu.showHelp);
		Host.press(BACK);
		assertFalse(Data.instance.Face.Menu.showHelp);
		assertFalse(Data.instance.twosTips.show);
	}

	@Test
	public void okOpensChapterMapOnceTheMenuHasSettled() {
		Host.startStepped();
		toMenu(false);
		// Without the 40-frame settle, OK is ignored and the menu stays; after it, BACK clears the
		// sign-in pop-up and OK opens the chapter map in story mode, curMode 0.
		Host.press(OK);
		assertEquals(FaceManager.Face_Menu, FaceManager.CanvasIndex);
		Host.step(40);
		Host.press(BACK);
		Host.press(OK);
		assertTrue(until(FaceManager.Face_DIALOG, 80));
		assertEquals(0, GameData.curMode);
	}

	@Test
	public void tapsRouteLikeKeysOnlyOnTouchDevices() {
		startToMenu();
		// On device type 1, a tap on the sign-in button at (898,495) is ignored and the pop-up
		// stays open; type 0 routes it as OK and claims 500 stones.
		Global.setDeviceType(1);
		tap(898, 495);
		assertTrue(Data.instance.twosWrite.show);
		Global.setDeviceType(0);
		tap(898, 495);
		assertEquals(500, Data.getStone());
		Host.step(60);
		// After 60 frames for the effect to pass, a tap at (1181,649) opens help and a tap at the
		// screen centre closes it.
		tap(1181, 649);
		assertTrue(Data.instance.Face.Menu.showHelp);
		tap(640, 360);
		assertFalse(Data.instance.Face.Menu.showHelp);
	}
}
