/*
 * Every test starts from hub, which boots the game through Host, gives the player stone and opens
 * the map. The remote's keys then go through Host.press, and keys adds 60 frames wherever a face
 * switch must settle. Shop buttons on the map's bottom bar are reached with Down followed by a
 * count of Rights, and each screen is identified by its FaceManager.CanvasIndex number. Pay
 * windows answer unpaid unless DangBeiPayActivity.setAnswerPaid(true) is in force, so most of them
 * close without changing what the player owns.
 */
package com.hl.Face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.KeyEvent;

import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import com.hl.Tooltip.FaceTwosWindow;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.dsgldb.Host;
import com.hl.dsgldb.MC;
import com.hl.dsgldb.MID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;

/**
 * The chapter map's bars and the shops they open, driven with the remote's keys: each test enters
 * the map, walks to a button, and reads back the face, the overlays and what the player owns.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HubJobsTest {
	/**
	 * These are the Android D-pad and Back key codes, the remote's buttons as Host.press sends
	 * them.
	 */
	static final int OK = KeyEvent.KEYCODE_DPAD_CENTER, UP = KeyEvent.KEYCODE_DPAD_UP, DOWN = KeyEvent.KEYCODE_DPAD_DOWN,
			LEFT = KeyEvent.KEYCODE_DPAD_LEFT, RIGHT = KeyEvent.KEYCODE_DPAD_RIGHT, BACK = KeyEvent.KEYCODE_BACK;

	MC mc;

	/** Starts the game, lets the save load, gives the player stone, and opens the chapter map. */
	void hub(int stone) {
		Host.startStepped();
		Host.step(20);
		mc = MID.mc;
		Data.setStone(stone);
		mc.Face.Dialog.ComeFace(mc, 0);
		Host.step(60);
		assertEquals(FaceManager.Face_DIALOG, FaceManager.CanvasIndex);
	}

	/** Presses the keys, then lets a face switch finish. */
	void keys(int... codes) {
		for (int code : codes) Host.press(code);
		Host.step(60);
	}

	/** From the map's level row: down to the bottom bar's first button, right n times, OK. */
	void bottomBar(int n, int face) {
		Host.press(DOWN);
		for (int i = 0; i < n; i++) Host.press(RIGHT);
		// Only the last OK waits the 60 frames, because the moves before it stay on the map.
		keys(OK);
		assertEquals(face, FaceManager.CanvasIndex);
	}

	FaceTwosWindow window() {
		return (FaceTwosWindow) mc.twosWindow;
	}

	@Test
	public void rechargeScreenPayWindowComesBackUnpaidAndBackReturnsToMap() {
		hub(500);
		// Up from the level row reaches the top buttons; one Right then lands on the recharge
		// button, face 10.
		keys(UP, RIGHT, OK);
		assertEquals(10, FaceManager.CanvasIndex);
		Host.press(OK);
		assertTrue(window().show);
		assertEquals(GameData.PAY_ID_PAY0, window().id);
		// The second OK answers the pay window unpaid: the stone stays at 500 and the game keeps
		// running.
		Host.press(OK);
		assertFalse(window().show);
		assertEquals(500, Data.getStone());
		assertTrue(GameData.GameRuning);
		keys(BACK);
		assertEquals(FaceManager.Face_DIALOG, FaceManager.CanvasIndex);
	}

	@Test
	public void luckyDrawFirstSpinIsFreeThenNeedsStone() {
		hub(0);
		Host.press(DOWN);
		// Three Rights from the bar's first button reach the lucky draw; Left then moves the
		// draw's own cursor before the spin.
		for (int i = 0; i < 3; i++) Host.press(RIGHT);
		Host.press(OK);
		assertTrue(mc.twosLuck.show);
		Host.press(LEFT);
		Host.press(OK);
		Host.step(80);
		assertEquals("the spin granted its prize", 1, Data.LuckTime);
		// Passing minus the balance leaves no stone, so the second spin must ask for more.
		Data.setStone(-Data.getStone());
		Host.press(OK);
		assertTrue("not enough stone offers more", mc.twosTips.show);
		assertEquals(1, Data.LuckTime);
		assertEquals(0, Data.getStone());
		// The first Back closes the offer and the second closes the draw.
		Host.press(BACK);
		Host.press(BACK);
		assertFalse(mc.twosLuck.show);
	}

	@Test
	public void vipOffersActivationOnlyWithoutVip() {
		hub(0);
		Host.press(DOWN);
		for (int i = 0; i < 4; i++) Host.press(RIGHT);
		Host.press(OK);
		assertTrue(mc.twosCard.show);
		Host.press(OK);
		assertEquals(GameData.PAY_ID_VIP, window().id);
		Host.press(BACK);
		Host.press(BACK);
		assertFalse(mc.twosCard.show);

		// With VIP held, the same two OKs on the card's button open no pay window.
		Data.playerVipLv = 1;
		Host.press(OK);
		Host.press(OK);
		assertFalse("VIP already held", window().show);
	}

	@Test
	public void supremePackOffersItsPayWindowAndBackGrantsNothing() {
		hub(0);
		Host.press(DOWN);
		Host.press(RIGHT);
		Host.press(RIGHT);
		Host.press(OK);
		assertTrue(mc.twosTips.show);
		Host.press(OK);
		assertEquals(GameData.PAY_ID_PACKAGE, window().id);
		Host.press(BACK);
		assertFalse(window().show);
		assertEquals(0, Data.playerItemData[5]);
		assertEquals(0, Data.getStone());
	}

	@Test
	public void dailyTaskPaysOnceWhenReached() {
		hub(0);
		// One spin reaches the daily task at index 2, which is two rows below the first task.
		Data.LuckTime = 1;
		bottomBar(1, 24);
		Host.press(OK);
		assertEquals("task 0 not reached", 0, Data.getStone());
		Host.press(DOWN);
		Host.press(DOWN);
		Host.press(OK);
		assertEquals(800, Data.getStone());
		// taskRewardData[2] becomes 2 once the reward is claimed, and that blocks the later OK.
		assertEquals(2, Data.taskRewardData[2]);
		Host.press(BACK);
		Host.press(OK);
		assertEquals("already claimed", 800, Data.getStone());
	}

	@Test
	public void achievementPaysOnceWhenReached() {
		hub(0);
		// MaxLv 6 means chapter one is cleared, which reaches the first achievement.
		Data.MaxLv = 6;
		bottomBar(0, 28);
		Host.press(OK);
		assertEquals(1000, Data.getStone());
		assertEquals(2, Data.titleReward[0]);
		Host.press(BACK);
		Host.press(DOWN);
		Host.press(OK);
		assertEquals("chapter 2 not cleared", 1000, Data.getStone());
		keys(BACK);
		assertEquals(FaceManager.Face_DIALOG, FaceManager.CanvasIndex);
	}

	@Test
	public void equipmentShopUnlockPaysAndLevelUpSpendsStone() {
		hub(1000);
		// Bottom bar button 5 is the equipment screen, face 9, and its first piece is locked
		// behind a payment.
		bottomBar(5, 9);
		Host.press(OK);
		assertEquals(GameData.PAY_ID_EQUIP_OPEN, window().id);
		Host.press(BACK);
		assertEquals(0, Data.playerEquipStateData[0]);

		// Left moves to a piece that can be levelled: the first OK asks, and the second spends the
		// 1000 stone.
		Host.press(LEFT);
		Host.press(OK);
		assertTrue(mc.twosTips.show);
		Host.press(OK);
		assertEquals(0, Data.getStone());
		int exp = Data.getPlayerExp();
		assertTrue(exp > 0);
		// Two more OKs try again with no stone: the tips come up and the exp stays where it was.
		Host.press(OK);
		Host.press(OK);
		assertTrue("not enough stone offers more", mc.twosTips.show);
		assertEquals(exp, Data.getPlayerExp());
	}

	@Test
	public void skillUnlockSpendsStoneOrOffersMore() {
		// 6000 is exactly what the first skill costs, so the unlock leaves zero.
		hub(6000);
		bottomBar(6, 4);
		Host.press(OK);
		assertEquals(1, Data.playerSkillData[0]);
		assertEquals(0, Data.getStone());
		Host.press(RIGHT);
		Host.press(OK);
		assertTrue(mc.twosTips.show);
		assertEquals(0, Data.playerSkillData[1]);
	}

	@Test
	public void petShopBuysDeploysAndRests() {
		hub(0);
		bottomBar(7, 26);
		// Pay answers come back paid only inside the try; the finally resets the flag so a failing
		// press cannot leave later tests paying.
		DangBeiPayActivity.setAnswerPaid(true);
		try {
			Host.press(OK);
			Host.press(OK);
		} finally {
			DangBeiPayActivity.setAnswerPaid(false);
		}
		assertEquals(1, Data.playerPetData[0]);
		assertEquals(0, Data.CurFightPetID);
		Host.press(BACK);
		// After Back, each OK on the bought pet switches it between resting (-1) and fighting (0).
		Host.press(OK);
		assertEquals("rest", -1, Data.CurFightPetID);
		Host.press(OK);
		assertEquals("deploy", 0, Data.CurFightPetID);
	}

	@Test
	public void petShopRightMovesAlongTheTopButtons() {
		hub(0);
		bottomBar(7, 26);
		// down to the back button, then right to the recharge button
		Host.press(DOWN);
		Host.press(RIGHT);
		keys(OK);
		assertEquals(10, FaceManager.CanvasIndex);
	}

	@Test
	public void skillScreenAndItemShopFreeTheirImagesOnEveryExit() throws Exception {
		hub(0);
		// every skill is still locked, which puts the cursor on the first one
		for (FaceBase face : new FaceBase[] { mc.Face.ChooseMode, mc.Face.Rank }) {
			// The second visit loads the images again, so the check proves they are freed on every
			// exit, not only the first.
			for (int visit = 0; visit < 2; visit++) {
				face.ComeFace(mc, 0);
				Host.step(60);
				// Back closes the map's gift or lucky draw offer if it came up, then the face
				for (int i = 0; i < 2 && FaceManager.CanvasIndex != FaceManager.Face_DIALOG; i++) keys(BACK);
				assertEquals(FaceManager.Face_DIALOG, FaceManager.CanvasIndex);
				// getDeclaredField looks only in the face's own class, so imMcBigBack must be
				// declared there rather than inherited.
				Field back = face.getClass().getDeclaredField("imMcBigBack");
				back.setAccessible(true);
				assertTrue("visit " + visit, ((Bitmap) back.get(face)).isRecycled());
			}
		}
	}

	@Test
	public void itemShopBuysWhileStoneLasts() {
		// 1500 stone covers one item at 1000 and leaves 500, which is too little for a second.
		hub(1500);
		Host.press(DOWN);
		Host.press(LEFT);
		// Down then two Lefts reach the item shop, face 15; a single Left reaches the forge, face
		// 25.
		keys(LEFT, OK);
		assertEquals(15, FaceManager.CanvasIndex);
		Host.press(OK);
		assertEquals(1, Data.playerItemData[0]);
		assertEquals(500, Data.getStone());
		Host.press(BACK);
		Host.press(OK);
		assertTrue(mc.twosTips.show);
		assertEquals(1, Data.playerItemData[0]);
		assertEquals(500, Data.getStone());
	}

	@Test
	public void forgeTakesMaterialsAndStoneOrChangesNothing() {
		hub(5000);
		// The forge takes five of item 1 and 5000 stone for pet 0, and uses up both.
		Data.playerItemData[1] = 5;
		Host.press(DOWN);
		keys(LEFT, OK);
		assertEquals(25, FaceManager.CanvasIndex);
		Host.press(OK);
		assertEquals(1, Data.playerPetData[0]);
		assertEquals(0, Data.playerItemData[1]);
		assertEquals(0, Data.getStone());
		Host.press(OK);
		assertEquals("forged pet deploys", 0, Data.CurFightPetID);
		// Right then OK tries the next recipe with no stone left, so nothing is forged.
		Host.press(RIGHT);
		Host.press(OK);
		assertEquals(0, Data.playerEquipStateData[0]);
		assertEquals(0, Data.getStone());
	}
}
