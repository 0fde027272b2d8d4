/*
 * Checks the level-info pop-up on the chapter map: start enters the level, and skip unlocks the
 * next level only once the payment answers paid. openLevel2 reaches the pop-up as a player does,
 * with today's sign-in already stored so no sign-in pop-up takes the keys; okUntil and waitFace
 * step frames until a condition or a face holds, and fail with Host.state() after a cap.
 */
package com.hl.Tooltip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import com.hl.Face.FaceManager;
import com.hl.Util.MathUtils;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.dsgldb.Host;
import com.hl.dsgldb.MC;
import com.hl.dsgldb.MID;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceTwosLvInfoTest {

	/** Level 1 won, then menu OK to the chapter map and OK on its cursor, which sits on level 2. */
	private static MC openLevel2() {
		Host.start();
		Data.MaxLv = 2;
		Data.starLv[0] = 3;
		// Today's date as SignInDate keeps the menu from opening the sign-in pop-up.
		Data.SignInDate = MathUtils.getCurrentDate();
		// through the first-login story, if it shows, to the title menu
		okUntil(() -> FaceManager.CanvasIndex == FaceManager.Face_Menu);
		// OK is pressed until the menu leaves, then up to 1200 frames for the chapter map.
		okUntil(() -> FaceManager.CanvasIndex != FaceManager.Face_Menu);
		waitFace(FaceManager.Face_DIALOG);
		okUntil(() -> MID.mc.twosLv.show);
		assertEquals(2, GameData.curLv);
		return MID.mc;
	}

	private static void waitFace(byte face) {
		for (int i = 0; i < 1200 && FaceManager.CanvasIndex != face; i++) Host.frames(1);
		assertEquals(Host.state(), face, FaceManager.CanvasIndex);
	}

	/** The faces ignore keys while their intros run, so OK is pressed until it takes. */
	private static void okUntil(BooleanSupplier done) {
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			Host.press(KeyEvent.KEYCODE_DPAD_CENTER);
			Host.frames(4);
		}
		assertTrue(Host.state(), done.getAsBoolean());
	}

	@Test
	public void startEntersTheLevel() {
		MC mc = openLevel2();
		Host.press(KeyEvent.KEYCODE_DPAD_CENTER);
		assertFalse(mc.twosLv.show);
		assertEquals(0, GameData.curMode);
		waitFace(FaceManager.Face_Game);
	}

	@Test
	public void skipUnpaidChangesNothingAndPaidUnlocksTheNextLevel() {
		MC mc = openLevel2();
		int stone = Data.getStone();
		int exp = Data.getPlayerExp();
		// RIGHT moves to the skip button, and OK opens the pay window instead of skipping straight
		// away.
		Host.press(KeyEvent.KEYCODE_DPAD_RIGHT);
		Host.press(KeyEvent.KEYCODE_DPAD_CENTER);
		assertTrue(mc.twosWindow.show);
		// The stand-in answers unpaid: back to the popup, nothing changed.
		Host.press(KeyEvent.KEYCODE_DPAD_CENTER);
		assertTrue(mc.twosLv.show);
		assertEquals(2, Data.MaxLv);
		assertEquals(0, Data.starLv[1]);
		// The answer goes back to unpaid in finally so that later tests see the default.
		try {
			DangBeiPayActivity.setAnswerPaid(true);
			Host.press(KeyEvent.KEYCODE_DPAD_CENTER);
			Host.press(KeyEvent.KEYCODE_DPAD_CENTER);
		} finally {
			DangBeiPayActivity.setAnswerPaid(false);
		}
		// A paid skip raises MaxLv by one and gives level 2 three stars without touching stones or
		// exp, then swaps the pop-up for the effect pop-up.
		assertEquals(3, Data.MaxLv);
		assertEquals(3, Data.starLv[1]);
		assertEquals(stone, Data.getStone());
		assertEquals(exp, Data.getPlayerExp());
		assertFalse(mc.twosLv.show);
		assertTrue(mc.twosEffect.show);
	}

	@Test
	public void skipUnlocksOnlyFromTheFurthestLevelAndNotPastTheLast() {
		Host.start();
		MC mc = MID.mc;
		Data.MaxLv = 5;
		GameData.curLv = 2;
		// With curLv 2 below MaxLv 5, jumpFun only gives level 2 (starLv[1]) three stars and
		// leaves MaxLv as it is; at GAME_MAX_LV, MaxLv does not go past the last level.
		mc.twosLv.jumpFun();
		assertEquals(5, Data.MaxLv);
		assertEquals(3, Data.starLv[1]);
		Data.MaxLv = GameData.GAME_MAX_LV;
		GameData.curLv = GameData.GAME_MAX_LV;
		mc.twosLv.jumpFun();
		assertEquals(GameData.GAME_MAX_LV, Data.MaxLv);
	}
}
