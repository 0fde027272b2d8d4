/*
 * Checks, along the real launch path through Host, that the game reaches its logo face and that
 * the Home broadcast pauses a level in play. It also checks that each ad activity builds one
 * content view and closes, and that the pay screen's answer decides whether the VIP level rises.
 * Every test except the ad one uses startStepped, so the test runs each frame itself and results
 * do not depend on timing.
 */
package com.hl.dsgldb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import com.hl.Face.FaceGame;
import com.hl.Face.FaceManager;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The start path, the Home key, and the ad and pay stand-ins as the app uses them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	@Test
	public void launcherStartsGameAndEntersFirstFace() {
		Host.startStepped();
		assertNotNull(MID.mc);
		assertEquals(MID.mc, Data.instance);
		// The loop stops once CanvasIndex passes Face_Gaps, or after 200 frames. The first face
		// past Face_Gaps must be Face_Logo for the check to pass.
		for (int i = 0; i < 200 && FaceManager.CanvasIndex <= FaceManager.Face_Gaps; i++) Host.step(1);
		assertEquals(FaceManager.Face_Logo, FaceManager.CanvasIndex);
	}

	@Test
	public void homeKeyPausesLevelBeingPlayed() {
		Host.startStepped();
		Host.step(20);
		// Sets mode 0 and level 3 directly and enters the game face with ComeFace, skipping the
		// menus. The next 120 frames must bring it to gameIng.
		GameData.curMode = 0;
		GameData.curLv = 3;
		MID.mc.Face.Game.ComeFace(MID.mc, 0);
		Host.step(120);
		assertEquals(FaceManager.Face_Game, FaceManager.CanvasIndex);
		assertEquals(FaceGame.gameIng, MID.mc.Face.Game.gameState);

		// This is the broadcast sent for the Home key, with reason homekey. Idling the main looper
		// delivers it to the registered receiver before the check.
		Intent home = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey");
		RuntimeEnvironment.getApplication().sendBroadcast(home);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(FaceGame.gamePause, MID.mc.Face.Game.gameState);
	}

	@Test
	public void adScreensOpenWithTheirLayoutAndClose() {
		Class<?>[] screens = {ScreenAdActivity.class, PlayAdActivity.class, PauseAdActivity.class, TitleAdActivity.class};
		for (Class<?> screen : screens) {
			@SuppressWarnings("unchecked")
			ActivityController<? extends Activity> c = Robolectric.buildActivity((Class<? extends Activity>) screen).setup();
			ViewGroup root = c.get().findViewById(android.R.id.content);
			// Each screen must put exactly one view under the content root. The class name labels
			// a failure.
			assertEquals(screen.getSimpleName(), 1, root.getChildCount());
			View button = c.get().findViewById(R.id.bt);
			// Not every layout has a bt view; where one exists, the click must run without error.
			if (button != null) button.performClick();
			// Full teardown, so each screen's close path runs before the next one is built.
			c.pause().stop().destroy();
		}
	}

	@Test
	public void payWindowComesBackUnpaidAndPaidGrantsItem() {
		Host.startStepped();
		Host.step(20);
		// Read first, so the checks compare against whatever VIP level was already there.
		int vip = Data.playerVipLv;
		TOOL.showTwosWindow(GameData.PAY_ID_VIP, 0);
		Host.step(5);
		// Confirms the window. press runs the pay activity, which answers unpaid by default.
		Host.press(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(vip, Data.playerVipLv);
		// After an unpaid answer, the game must allow another purchase and keep running.
		assertTrue(DangBeiPort.getInstance().isCanPay);
		assertTrue(GameData.GameRuning);

		// The finally block puts the default answer back, so a failed check cannot leave later
		// tests in this process answered paid.
		DangBeiPayActivity.setAnswerPaid(true);
		try {
			TOOL.showTwosWindow(GameData.PAY_ID_VIP, 0);
			Host.step(5);
			Host.press(KeyEvent.KEYCODE_DPAD_CENTER);
		} finally {
			DangBeiPayActivity.setAnswerPaid(false);
		}
		// A paid answer raises the VIP level by exactly one.
		assertEquals(vip + 1, Data.playerVipLv);
	}
}
