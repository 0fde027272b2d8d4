/*
 * Checks single game rules end to end: each test begins a first-login run with Host.startStepped,
 * steps to the story face, then opens the face it needs through that face's ComeFace and steps
 * until FaceManager reports it. Input goes through Host key presses and results are read from Data
 * and GameData statics, so each assertion shows what a player's moves leave behind. enterLevel
 * also waits out the level's task briefing so that key presses reach the game.
 */
package com.hl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;

import com.hl.Face.FaceManager;
import com.hl.GameNBullet.BasicNBullet;
import com.hl.GameNpc.GameBasicNpc;
import com.hl.GameNpc.GameNpc26;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.dsgldb.Host;
import com.hl.dsgldb.MC;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Random;

/** Assorted rules of the game, each through the game as MID and MC join it, moved on frame by frame. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameRulesTest {
	static final int OK = KeyEvent.KEYCODE_DPAD_CENTER, DOWN = KeyEvent.KEYCODE_DPAD_DOWN,
			LEFT = KeyEvent.KEYCODE_DPAD_LEFT, RIGHT = KeyEvent.KEYCODE_DPAD_RIGHT, BACK = KeyEvent.KEYCODE_BACK;

	static void stepTo(int face) {
		// Fails after 300 frames with the face that was reached.
		for (int i = 0; i < 300 && FaceManager.CanvasIndex != face; i++) Host.step(1);
		assertEquals(face, FaceManager.CanvasIndex);
	}

	/** A first login: the logo, then the story, which the tests leave by entering their face. */
	static MC start() {
		Host.startStepped();
		stepTo(FaceManager.Face_Story);
		return Data.instance;
	}

	static MC enterLevel(int lv) {
		MC mc = start();
		GameData.curMode = 0;
		GameData.curLv = lv;
		// Mode 0 with curLv picks the story level; ComeFace starts the switch, which takes frames
		// to reach Face_Game.
		mc.Face.Game.ComeFace(mc, 0);
		stepTo(FaceManager.Face_Game);
		// the task briefing opens on the level's first frame and closes by itself
		Host.step(1);
		// Up to 100 further frames for the briefing to close.
		for (int i = 0; i < 100 && mc.twosTips.show; i++) Host.step(1);
		return mc;
	}

	@Test
	public void firstLoginGoesFromLogoToStory() {
		start();
		assertEquals(1, Data.LoginGameTime);
	}

	@Test
	public void dailyTasksCountKillsAndItemUses() {
		MC mc = enterLevel(3);
		GameBasicNpc npc = null;
		// Waits for any enemy that is not the boss (type 2); if several are present, the last one
		// in the array is kept.
		for (int i = 0; i < 300 && npc == null; i++) {
			Host.step(1);
			for (GameBasicNpc n : mc.Face.Game.npcM.npc) if (n != null && n.type != 2) npc = n;
		}
		// release removes the enemy as a kill; one frame later the level's kill count and the
		// daily kill count are equal.
		npc.release();
		Host.step(1);
		assertTrue(GameData.curGameKillNpc > 0);
		assertEquals(GameData.curGameKillNpc, Data.gameDayKillNum);

		// One of item 3; three DOWNs reach its slot and OK uses it, which drops it to 0 and counts
		// one daily use.
		Data.playerItemData[3] = 1;
		for (int i = 0; i < 3; i++) Host.press(DOWN);
		Host.press(OK);
		assertEquals(0, Data.playerItemData[3]);
		assertEquals(1, Data.gameDayUseItemNum);
	}

	@Test
	public void lastTaskRowClaimsTaskFiveAfterMoreDowns() {
		MC mc = start();
		// Task 5's entry is set to 1; claiming it sets it to 2 and pays 1200 stones.
		Data.taskRewardData[4] = 1;
		mc.Face.Task.ComeFace(mc, 0);
		stepTo(FaceManager.Face_Task);
		// four downs to the last row (task 5), a fifth on it
		for (int i = 0; i < 5; i++) Host.press(DOWN);
		Host.press(OK);
		assertEquals(2, Data.taskRewardData[4]);
		assertEquals(1200, Data.getStone());
	}

	@Test
	public void luckExpPillIsItemTwo() {
		MC mc = start();
		// Every roll is 0, so each of the five draws wins cell 2, 经验丹 x3.
		GameData.ran = new Random() {
			@Override
			public int nextInt() {
				return 0;
			}
		};
		// 12000 stones pay for the five draws; five wins of three pills each give 15 of item 2,
		// while item 0 stays at 0.
		Data.setStone(12000);
		mc.twosLuck.ComeFace();
		Host.press(OK);
		assertEquals(15, Data.playerItemData[2]);
		assertEquals(0, Data.playerItemData[0]);
	}

	@Test
	public void npc7BulletIsDrawnOnLevel11() {
		MC mc = enterLevel(11);
		// Bullet id 2 at the screen centre; drawing it must change at least one pixel of a blank
		// frame.
		mc.Face.Game.nBulletM.create(2, 640, 360, 0, 0, 0.0F, 0);
		Bitmap bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
		mc.Face.Game.nBulletM.render(new Canvas(bitmap), new Paint());
		assertFalse(Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888).sameAs(bitmap));
	}

	@Test
	public void backFromRechargeReturnsToPetShop() {
		MC mc = start();
		mc.Face.PetShop.ComeFace(mc, 0);
		stepTo(FaceManager.Face_PetShop);
		// down to the back button, then left twice to the recharge button
		Host.press(DOWN);
		Host.press(LEFT);
		Host.press(LEFT);
		Host.press(OK);
		// BACK on the recharge face must return to the pet shop it was opened from.
		stepTo(FaceManager.Face_Pays);
		Host.press(BACK);
		stepTo(FaceManager.Face_PetShop);
	}

	@Test
	public void forgeUnlockShowsItsMessage() {
		MC mc = start();
		// equipment 0 starts locked
		Data.playerItemData[0] = 5;
		Data.setStone(100000);
		mc.Face.select.ComeFace(mc, 0);
		stepTo(FaceManager.Face_Select);
		// left from the pet button to the equipment button
		Host.press(LEFT);
		// OK on the equipment button sets playerEquipStateData[0] to 1 and puts the unlock message
		// in the warning pop-up.
		Host.press(OK);
		assertEquals(1, Data.playerEquipStateData[0]);
		assertEquals("恭喜您成功解锁神器", mc.twosWarn.Warn_Info);
	}

	@Test
	public void chapterBossMarkerIsCentredOnItsLevel() {
		MC mc = start();
		// the chapter map opens on chapter 2, whose boss icon is wider than chapter 1's
		Data.MaxLv = 10;
		mc.Face.Dialog.ComeFace(mc, 0);
		stepTo(FaceManager.Face_DIALOG);
		Host.step(5);
		final Bitmap icon = TOOL.readBitmapFromAssetFile("function/imIconNpc1.png");
		final float[] left = {Float.NaN};
		// A Canvas subclass records the x of any bitmap drawn at exactly the icon's size; the last
		// match wins, and NaN stays if none is drawn.
		Canvas canvas = new Canvas(Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawBitmap(Bitmap bitmap, float x, float y, Paint paint) {
				if (bitmap.getWidth() == icon.getWidth() && bitmap.getHeight() == icon.getHeight()) left[0] = x;
				super.drawBitmap(bitmap, x, y, paint);
			}
		};
		// With a 100-pixel-wide icon, for example, the left edge must be 932 - 50 = 882.
		mc.Face.Dialog.render(canvas, new Paint(), mc);
		// on chapter 2 the fifth level's marker stands at x 932
		assertEquals(932 - icon.getWidth() / 2, left[0], 0);
	}

	@Test
	public void skyBulletFallsAtPlayersWorldX() {
		MC mc = enterLevel(3);
		// Thirty frames holding RIGHT scroll the view, so the player's world x and screen x
		// differ.
		Host.down(RIGHT);
		Host.step(30);
		Host.up(RIGHT);
		assertTrue(GameData.getScreenX() != 0);
		// The enemy is built outside the manager; setting fi to actSkillFi puts it on the frame
		// where actSkill releases its bullet.
		GameNpc26 npc = new GameNpc26(26, 1000, 500, 300, 350, 5, 100, 10, 0, 2, 0);
		npc.fi = npc.actSkillFi;
		npc.actSkill();
		BasicNBullet bullet = null;
		for (BasicNBullet b : mc.Face.Game.nBulletM.bullet) if (b != null && b.id == 14) bullet = b;
		// The sky bullet, id 14, must take the player's world x as its own x.
		assertEquals(mc.Face.Game.player.getX(), bullet.getX());
	}
}
