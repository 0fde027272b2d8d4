/*
 * Tests reach a level either through the chapter map with hub or directly with level, which sets
 * curMode and curLv and calls the game face's ComeFace. Helpers then drive the player with keys
 * that Host holds or presses, finish enemies by lowering their HP, and wait with bounded step
 * loops such as entered, untilState and killAll, each followed by an assert on the state it waited
 * for. The game clock, mainUI.gameLvTime, runs at 20 ticks a second: 600 ticks is 30 s, and 2 * 60
 * * 20 is the two-minute limit. Results are read from GameData, Data, the save string and, for the
 * win rewards, from the digits the win screen draws.
 */
package com.hl.Face;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import com.hl.GameEffectPet.EffectPetBase;
import com.hl.GameMain.Player;
import com.hl.GameNpc.GameBasicNpc;
import com.hl.Tooltip.FaceTwosGuide;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;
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

import java.util.Arrays;

/**
 * The in-level jobs as a player reaches them: choosing a level on the chapter map, the challenge
 * tower, running and fighting, gold and timed levels, skills and items, pets, the guide, pause,
 * the win and lose screens and the chapter stories; then the rules they rest on: view stops and
 * waves, progress on a win, revive.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LevelJobsTest {
	/**
	 * ONE is the 1 key, which moves the item focus during a level.
	 */
	static final int OK = KeyEvent.KEYCODE_DPAD_CENTER, BACK = KeyEvent.KEYCODE_BACK, UP = KeyEvent.KEYCODE_DPAD_UP,
			DOWN = KeyEvent.KEYCODE_DPAD_DOWN, LEFT = KeyEvent.KEYCODE_DPAD_LEFT, RIGHT = KeyEvent.KEYCODE_DPAD_RIGHT,
			ONE = KeyEvent.KEYCODE_1;

	MC mc;
	FaceGame game;

	/** Starts the game and lets the save load; the first levels up to maxLv are cleared. */
	void start(int maxLv) {
		Host.startStepped();
		Host.step(20);
		mc = MID.mc;
		game = mc.Face.Game;
		Data.MaxLv = maxLv;
		// With maxLv 3, starLv[0] and starLv[1] get three stars, and level 3 is left new.
		for (int i = 0; i < maxLv - 1; i++) Data.starLv[i] = 3;
	}

	/** Opens the chapter map; its cursor sits on the newest level. */
	void hub(int maxLv) {
		start(maxLv);
		mc.Face.Dialog.ComeFace(mc, 0);
		Host.step(60);
		assertEquals(FaceManager.Face_DIALOG, FaceManager.CanvasIndex);
	}

	/** Steps until the level runs its first update (the guide or the task briefing shows). */
	void entered() {
		// Waits at most 200 frames; the asserts after the loop then report a level that never
		// started.
		for (int i = 0; i < 200 && !(FaceManager.CanvasIndex == FaceManager.Face_Game
				&& (mc.twosTips.show || FaceTwosGuide.getDis().show)); i++)
			Host.step(1);
		assertEquals(FaceManager.Face_Game, FaceManager.CanvasIndex);
		assertEquals(FaceGame.gameIng, game.gameState);
	}

	/** Enters a story level directly, lets the briefing close itself and its first wave come in. */
	void level(int lv, int maxLv) {
		start(maxLv);
		GameData.curMode = 0;
		GameData.curLv = lv;
		game.ComeFace(mc, 0);
		entered();
		Host.step(45);
		assertFalse(mc.twosTips.show);
	}

	Player player() {
		return game.player;
	}

	/** Kills every enemy and steps until all are gone. */
	void killAll() {
		kill();
		// Allows at most 120 frames for the dying enemies to leave.
		for (int i = 0; i < 120 && game.npcM.npcNum > 0; i++) Host.step(1);
		assertEquals(0, game.npcM.npcNum);
	}

	/** Kills every enemy through its own HP. */
	void kill() {
		// Null slots are skipped, and each live enemy is given minus its own hp.
		for (GameBasicNpc npc : game.npcM.npc)
			if (npc != null) npc.setHp(-npc.hp);
	}

	/** Steps until the state changes from playing, at most n frames. */
	void untilState(int n) {
		for (int i = 0; i < n && game.gameState == FaceGame.gameIng; i++) Host.step(1);
	}

	/** Holds Right, hopping now and then as a player does, until the view stops. */
	void runToStop() {
		Host.down(RIGHT);
		// Runs at most 400 frames: every tenth one presses Up to hop and holds Right again, and
		// the others just step.
		for (int i = 0; i < 400 && !GameData.curGameStop; i++) {
			if (i % 10 == 0) {
				Host.press(UP);
				Host.down(RIGHT);
			} else {
				Host.step(1);
			}
		}
		Host.up(RIGHT);
		assertTrue(GameData.curGameStop);
	}

	/** The boss as createZl spawns it after the level's last stop. */
	GameBasicNpc boss(int id) {
		// The 55 passed last becomes the npc's other value, which is how the loop picks the boss
		// out from the rest.
		game.npcM.create(id, 600, 0, 0, 2, 55);
		for (GameBasicNpc npc : game.npcM.npc)
			if (npc != null && npc.other == 55) return npc;
		throw new AssertionError("no boss");
	}

	/** The saved game's field n. */
	String saved(int n) {
		// The save string is split on '|'; these tests read field 6 for MaxLv and field 18 for the
		// tower floor.
		return TOOL.splitString(TOOL.readString(Data.context), "|")[n];
	}

	/** The gold and exp the win screen shows, read from the digits it draws. */
	String[] winRewards() {
		// Loaded only for its size: the win screen draws a different bitmap object, so digits are
		// matched by width and height, not by identity.
		final Bitmap strip = TOOL.readBitmapFromAssetFile("function/imMcNumEquip.png");
		final String[] shown = { "", "" };
		// Holds the left edge of the latest clip, which selects the digit cell being drawn.
		final int[] clipX = new int[1];
		Canvas canvas = new Canvas(Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888)) {
			@Override
			public boolean clipRect(int left, int top, int right, int bottom) {
				clipX[0] = left;
				return super.clipRect(left, top, right, bottom);
			}

			@Override
			public void drawBitmap(Bitmap bitmap, float x, float y, Paint paint) {
				// a digit is drawn as the whole strip, clipped to one cell; gold ends at x 894
				if (bitmap.getWidth() == strip.getWidth() && bitmap.getHeight() == strip.getHeight())
					shown[clipX[0] < 900 ? 0 : 1] += (clipX[0] - (int) x) / (strip.getWidth() / 10);
				super.drawBitmap(bitmap, x, y, paint);
			}
		};
		// Renders the win screen once onto the 1280 by 720 bitmap.
		game.win.render(canvas, new Paint(), mc);
		return shown;
	}

	/** Steps until the revive question's pay window is open after OK. */
	void reviveQuestion() {
		// Waits at most 60 frames for the question; its OK must then open the revive pay window.
		for (int i = 0; i < 60 && !mc.twosTips.show; i++) Host.step(1);
		assertTrue("revive question", mc.twosTips.show);
		Host.press(OK);
		assertTrue(mc.twosWindow.show);
		assertEquals(GameData.PAY_ID_RELIVE, mc.twosWindow.id);
	}

	@Test
	public void hubChoosesAnUnlockedLevelAndStartsIt() {
		hub(3);
		Host.press(RIGHT);
		Host.press(OK);
		assertEquals("level 4 is locked, the cursor stays on 3", 3, GameData.curLv);
		assertTrue(mc.twosLv.show);
		Host.press(BACK);
		assertFalse(mc.twosLv.show);
		Host.press(LEFT);
		Host.press(OK);
		assertEquals(2, GameData.curLv);
		// OK on the popup's first button, start, enters the level.
		Host.press(OK);
		entered();
		assertEquals(0, GameData.curMode);
		// Level 2 is also the entry marked -1 in the level popup's task table.
		assertTrue("gold level 2", GameData.goldLv());
	}

	@Test
	public void towerOpensAfterChapterOneAndStartsAnOpenFloor() {
		start(5);
		Data.playerChallengeNum = 1;
		Data.SignInDate = MathUtils.getCurrentDate();
		mc.Face.Menu.ComeFace(mc, 0);
		Host.step(80);
		// Right then OK on the menu is the tower button; with MaxLv 5 it only shows a warning.
		Host.press(RIGHT);
		Host.press(OK);
		assertFalse("chapter one not cleared", mc.twosModel.show);
		assertTrue(mc.twosWarn.show);
		// MaxLv 6 clears chapter one; after the warning's 60 frames, OK opens the floor list.
		Data.MaxLv = 6;
		Host.step(60);
		Host.press(OK);
		assertTrue(mc.twosModel.show);
		assertEquals("cursor on the next floor", 1, mc.twosModel.Option);
		// Down adds 3 to Option, so the list holds three floors per row.
		Host.press(DOWN);
		assertEquals("down a row", 4, mc.twosModel.Option);
		Host.press(UP);
		Host.press(RIGHT);
		Host.press(OK);
		assertTrue("floor 3 is locked", mc.twosModel.show);
		Host.press(LEFT);
		// Left returns to Option 1, which starts curGameLoft 1 in mode 1.
		Host.press(OK);
		assertFalse(mc.twosModel.show);
		entered();
		assertEquals(1, GameData.curMode);
		assertEquals(1, GameData.curGameLoft);
		assertEquals(30, game.npcM.imgIdArr[0]);
	}

	@Test
	public void runJumpAndAutoAttackClearTheFirstWave() {
		level(3, 3);
		player().setSaveTime(100000);
		// Killed enemies count in curGameKillNpc, so live plus killed always gives the wave's
		// size.
		assertEquals("the first wave", 4, game.npcM.npcNum + GameData.curGameKillNpc);
		int x = player().getX();
		Host.down(RIGHT);
		Host.step(10);
		assertTrue(player().getX() > x);
		Host.press(UP);
		assertTrue(player().getIsJump());
		Host.up(RIGHT);
		// Runs at most 200 rounds of 10 frames each.
		for (int i = 0; i < 200 && game.npcM.npcNum > 0; i++) {
			// walks up to an enemy that keeps its distance, then lets the auto-attack work
			int key = 0;
			for (GameBasicNpc npc : game.npcM.npc)
				if (npc != null && Math.abs(npc.getX() - player().getX()) > 200) key = npc.getX() > player().getX() ? RIGHT : LEFT;
			if (key != 0) Host.down(key);
			Host.step(5);
			if (key != 0) Host.up(key);
			Host.step(5);
		}
		assertEquals("auto-attack cleared the wave", 4, GameData.curGameKillNpc);
		// Clearing the first wave counts as the view's first stop.
		assertEquals(1, GameData.curGameStopTimes);
	}

	@Test
	public void enemiesFollowTheLevelNotThePlayersEquipment() {
		level(6, 6);
		// Index 1 asks for the HP and index 0 for the attack of enemy 0.
		int hp = game.npcM.getActOrHp(0, 1), act = game.npcM.getActOrHp(0, 0);
		Arrays.fill(Data.playerEquipData, 5);
		assertEquals(hp, game.npcM.getActOrHp(0, 1));
		assertEquals(act, game.npcM.getActOrHp(0, 0));
	}

	@Test
	public void touchRunStopsWhenTheFingerSlidesOffTheButton() {
		level(3, 3);
		player().setSaveTime(100000);
		// x 230, y 650 is the run-right button; sliding to y 500 before lifting must still stop
		// the run.
		touch(MotionEvent.ACTION_DOWN, 230, 650);
		Host.step(5);
		assertTrue(player().isRight);
		touch(MotionEvent.ACTION_UP, 230, 500);
		assertFalse("the run stops", player().isRight);
		touch(MotionEvent.ACTION_DOWN, 230, 650);
		// Pressing the run button and lifting over the skill button at x 1210 neither keeps the
		// run going nor casts a skill.
		touch(MotionEvent.ACTION_UP, 1210, 650);
		assertFalse(player().isRight);
		assertFalse("lifted over the skill button, no skill", mc.twosTips.show);
	}

	static void touch(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		MID.mc.onTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	@Test
	public void goldLevelCollectsCoinsAndPeachesThenWins() {
		hub(3);
		// With no gold level entries left today, the map only shows a warning.
		Data.rewardLvTime = 0;
		Host.press(LEFT);
		Host.press(OK);
		assertFalse("no entries left today", mc.twosLv.show);
		assertTrue(mc.twosWarn.show);

		// level enters through the game face directly, so the gold level runs anyway.
		level(2, 3);
		assertEquals("no enemies", 0, game.npcM.npcNum);
		assertTrue(game.rewardM.starNum > 0 && game.rewardM.taoNum > 0);
		int left = Data.rewardLvTime;
		Host.down(RIGHT);
		Host.step(60);
		Host.up(RIGHT);
		assertTrue("coins on the way", GameData.curGameGetStar > 0);
		assertFalse("a gold level never stops the view", GameData.curGameStop);
		// Setting the collected counts to the totals ends the level within 40 frames.
		GameData.curGameGetStar = game.rewardM.starNum;
		GameData.curGameGetTao = game.rewardM.taoNum;
		untilState(40);
		assertEquals(FaceGame.gameWin, game.gameState);
		assertEquals(left - 1, Data.rewardLvTime);
		assertEquals("a replay leaves the furthest level", 3, Data.MaxLv);
	}

	@Test
	public void timedLevelSendsWavesAndIsWonBySurviving() {
		level(4, 4);
		player().setSaveTime(100000);
		assertEquals(4, game.npcM.npcNum + GameData.curGameKillNpc);
		Host.down(RIGHT);
		Host.step(60);
		Host.up(RIGHT);
		assertTrue("the view scrolls on", GameData.getScreenX() < -200);
		assertFalse(GameData.curGameStop);
		// 165 ticks is just past 8 s (160 ticks), by which time the second wave of 4 has come in.
		for (int i = 0; i < 200 && game.mainUI.gameLvTime < 165; i++) Host.step(1);
		assertEquals("a new wave every 8 s", 8, game.npcM.npcNum + GameData.curGameKillNpc);
		untilState(600);
		assertEquals("30 s survived", FaceGame.gameWin, game.gameState);
		assertEquals(600, game.mainUI.gameLvTime);
	}

	@Test
	public void skillsAndItemsAreBoughtAndUsedFromTheFocusedSlot() {
		level(3, 3);
		player().setSaveTime(100000);
		// These two calls leave the player with zero stone.
		Data.setStone(-Data.getStone());
		Host.press(OK);
		assertTrue("skill 0 locked, not enough stone", mc.twosTips.show);
		assertEquals(0, Data.playerSkillData[0]);
		Host.press(BACK);
		// 7000 stone buys skill 0 for 6000, leaving 1000, and the next OK casts it.
		Data.setStone(7000);
		Host.press(OK);
		assertEquals(1, Data.playerSkillData[0]);
		assertEquals(1000, Data.getStone());
		Host.press(OK);
		assertEquals(Player.SHAPE_SKILL0, player().getShapeState());

		// Items 3 and 5 are given once each; the item keys move the focus from slot to slot.
		Data.playerItemData[3] = 1;
		Data.playerItemData[5] = 1;
		Host.press(ONE);
		Host.press(OK);
		assertEquals("key 1 wraps the focus to slot 5", 0, Data.playerItemData[5]);
		// HP is cut by 300 with save time at 0, so that item 3's heal can show as a rise.
		player().setSaveTime(0);
		player().setCurHp(-300);
		player().setSaveTime(100000);
		int hp = player().getCurHp();
		Host.press(ONE);
		Host.press(ONE);
		Host.press(DOWN);
		Host.press(ONE);
		Host.press(OK);
		assertEquals(0, Data.playerItemData[3]);
		assertTrue(player().getCurHp() > hp);
	}

	@Test
	public void deployedPetJoinsTheFightEvery20Seconds() {
		start(3);
		Data.CurFightPetID = 1;
		GameData.curMode = 0;
		GameData.curLv = 3;
		game.ComeFace(mc, 0);
		entered();
		player().setSaveTime(100000);
		// 399 ticks is just under 20 s; within 40 more frames, pet 1 joins the fight.
		for (int i = 0; i < 500 && game.mainUI.gameLvTime < 399; i++) Host.step(1);
		assertEquals(0, pets());
		Host.step(40);
		assertTrue(pets() > 0);
	}

	int pets() {
		int n = 0;
		for (EffectPetBase e : game.effectPetM.effect)
			if (e != null) n++;
		return n;
	}

	@Test
	public void guideOnLevel1ThenTheBriefingStartsTheFirstWave() {
		start(1);
		GameData.curMode = 0;
		GameData.curLv = 1;
		game.ComeFace(mc, 0);
		entered();
		assertTrue(FaceTwosGuide.getDis().show);
		// Ten OKs are not enough to close the guide; the eleventh closes it.
		for (int i = 0; i < 10; i++) Host.press(OK);
		assertTrue(FaceTwosGuide.getDis().show);
		assertEquals("the level waits", 0, game.mainUI.gameLvTime);
		Host.press(OK);
		assertFalse(FaceTwosGuide.getDis().show);
		assertTrue("task briefing", mc.twosTips.show);
		assertEquals(0, game.npcM.npcNum);
		Host.step(45);
		assertFalse(mc.twosTips.show);
		// Level 1's first wave has 3 enemies.
		assertEquals(3, game.npcM.npcNum + GameData.curGameKillNpc);
	}

	@Test
	public void pauseResumeRestartAndQuit() {
		level(3, 3);
		player().setSaveTime(100000);
		// Back pauses; for 20 frames the clock must not move; a second Back resumes.
		Host.press(BACK);
		assertEquals(FaceGame.gamePause, game.gameState);
		int t = game.mainUI.gameLvTime;
		Host.step(20);
		assertEquals(t, game.mainUI.gameLvTime);
		Host.press(BACK);
		assertEquals(FaceGame.gameIng, game.gameState);
		Host.step(5);
		assertTrue(game.mainUI.gameLvTime > t);

		Host.press(BACK);
		// In the pause menu, Right then OK restarts the level, and the clock starts again from 1.
		Host.press(RIGHT);
		Host.press(OK);
		entered();
		assertEquals("restarted", 1, game.mainUI.gameLvTime);
		Host.step(45);
		Host.press(BACK);
		// Left then OK in the pause menu quits to the map.
		Host.press(LEFT);
		Host.press(OK);
		Host.step(60);
		assertEquals(FaceManager.Face_DIALOG, FaceManager.CanvasIndex);
	}

	@Test
	public void winScreenFirstBoxFreeOthersPayThenBackToMap() {
		level(3, 3);
		player().setSaveTime(100000);
		// Boss 17 dies at once, and the level is won within 100 frames.
		boss(17).setHp(-100000000);
		untilState(100);
		assertEquals(FaceGame.gameWin, game.gameState);
		assertEquals(4, Data.MaxLv);
		// Field 6 of the save already holds the new MaxLv at the moment of the win.
		assertEquals("saved with the next level open", "4", saved(6));
		assertEquals(3, Data.starLv[2]);
		Host.step(20);
		int stone = Data.getStone();
		int[] items = Data.playerItemData.clone();
		// The first box is free, so either the stone or an item count goes up.
		Host.press(OK);
		assertTrue(mc.twosEffect.show);
		assertTrue("a prize", Data.getStone() > stone || !Arrays.equals(items, Data.playerItemData));
		Host.press(BACK);
		stone = Data.getStone();
		// The next box asks for the BOXOPEN payment; it is answered unpaid, so the stone stays the
		// same.
		Host.press(OK);
		assertEquals(GameData.PAY_ID_BOXOPEN, mc.twosWindow.id);
		Host.press(OK);
		assertFalse(mc.twosWindow.show);
		assertEquals("unpaid", stone, Data.getStone());
		// Down then OK leaves the win screen for the map.
		Host.press(DOWN);
		Host.press(OK);
		Host.step(60);
		assertEquals(FaceManager.Face_DIALOG, FaceManager.CanvasIndex);
	}

	@Test
	public void noHpRevivePayUnpaidLoseScreenBackToMap() {
		level(3, 3);
		// Passing minus the HP leaves none, which brings up the revive question.
		player().setCurHp(-player().getCurHp());
		reviveQuestion();
		// OK on the pay window answers unpaid, so the level is lost with 0 HP.
		Host.press(OK);
		assertEquals(FaceGame.gameLose, game.gameState);
		assertEquals(0, player().getCurHp());
		Host.step(20);
		Host.press(OK);
		assertEquals("no free box on a loss", GameData.PAY_ID_BOXOPEN, mc.twosWindow.id);
		Host.press(BACK);
		// On the lose screen, Up then OK goes back to the map, and MaxLv stays at 3.
		Host.press(UP);
		Host.press(OK);
		Host.step(60);
		assertEquals(FaceManager.Face_DIALOG, FaceManager.CanvasIndex);
		assertEquals(3, Data.MaxLv);
	}

	@Test
	public void chapterStoryBeforeTheFightAndAfterTheBoss() {
		hub(5);
		// Level 5 opens with a chapter story of three pages before the fight.
		Host.press(OK);
		assertTrue(mc.twosStory.show);
		assertEquals(5, GameData.curLv);
		for (int i = 0; i < 3; i++) Host.press(OK);
		assertFalse(mc.twosStory.show);
		entered();
		Host.step(45);
		player().setSaveTime(100000);
		boss(17).setHp(-100000000);
		// Waits at most 100 frames; the story comes while the state is still playing, and the win
		// follows only once its 7 pages close.
		for (int i = 0; i < 100 && !mc.twosStory.show; i++) Host.step(1);
		assertTrue("story after the boss", mc.twosStory.show);
		assertEquals(FaceGame.gameIng, game.gameState);
		for (int i = 0; i < 7; i++) Host.press(OK);
		assertFalse(mc.twosStory.show);
		assertEquals(FaceGame.gameWin, game.gameState);
		assertEquals(6, Data.MaxLv);
	}

	@Test
	public void viewStopsAtEachWaveAndTheBossComesAtTheFourth() {
		level(3, 3);
		player().setSaveTime(100000);
		// These are the screen offsets where the view stops; getScreenX returns them negated.
		int[] stops = {175, 975, 1975, 3175};
		for (int stop = 0; stop < 4; stop++) {
			runToStop();
			assertEquals(-stops[stop], GameData.getScreenX());
			Host.down(RIGHT);
			Host.step(20);
			Host.up(RIGHT);
			// Holding Right for 20 frames at a stop must not move the view while enemies still
			// live.
			assertEquals("the view holds", -stops[stop], GameData.getScreenX());
			assertTrue(game.npcM.npcNum > 0);
			boolean boss = false;
			for (GameBasicNpc npc : game.npcM.npc)
				if (npc != null && npc.type == 2) boss = true;
			assertEquals(stop == 3, boss);
			if (stop < 3) {
				killAll();
				assertEquals(stop + 1, GameData.curGameStopTimes);
			}
		}
		// The last wave, boss included, is killed, and untilState then waits for the win.
		kill();
		untilState(150);
		assertEquals(FaceGame.gameWin, game.gameState);
		assertEquals(1, GameData.curGameKillBoss);
	}

	@Test
	public void towerFloorWonOpensTheNextAndReturnsToTheFloorList() {
		start(6);
		Data.playerChallengeNum = 1;
		GameData.curMode = 1;
		GameData.curGameLoft = 1;
		game.ComeFace(mc, 0);
		entered();
		// curLv is still 1 after a start, so the level-1 guide may show here too
		if (FaceTwosGuide.getDis().show) Host.press(BACK);
		Host.step(45);
		// A tower floor sends a single enemy.
		assertEquals(1, game.npcM.npcNum);
		killAll();
		untilState(100);
		assertEquals(FaceGame.gameWin, game.gameState);
		// Winning floor 1 opens floor 2, which is saved in field 18.
		assertEquals(2, Data.playerChallengeNum);
		assertEquals("saved with the next floor open", "2", saved(18));
		Host.step(20);
		// The rewards come from the mode 1 tables for the floor, not from curLv.
		assertArrayEquals("the floor's rewards", new String[] { "" + GameData.getGoldMode1(1), "" + GameData.getExpMode1(1) },
				winRewards());
		// Down then OK leaves for the menu, with the floor list open after 90 frames.
		Host.press(DOWN);
		Host.press(OK);
		Host.step(90);
		assertEquals(FaceManager.Face_Menu, FaceManager.CanvasIndex);
		assertTrue("back on the floor list", mc.twosModel.show);
	}

	@Test
	public void timeUpAsksToReviveAPaidReviveRestartsTheClockAndBackLoses() {
		level(3, 3);
		player().setSaveTime(100000);
		// 2399 ticks is one frame before the two-minute limit at 20 ticks a second.
		game.mainUI.gameLvTime = 2 * 60 * 20 - 1;
		Host.step(1);
		// The revive payment is answered paid only within the try.
		DangBeiPayActivity.setAnswerPaid(true);
		try {
			reviveQuestion();
			Host.press(OK);
		} finally {
			DangBeiPayActivity.setAnswerPaid(false);
		}
		// Waits at most 60 frames for the game to update again after the revive.
		for (int i = 0; i < 60 && !game.gameUpdate; i++) Host.step(1);
		assertEquals(FaceGame.gameIng, game.gameState);
		// The clock restarts near 0, one revive is counted and the HP is full.
		assertTrue(game.mainUI.gameLvTime < 60);
		assertEquals(1, GameData.curGameReliveTime);
		assertEquals(player().getTotalHp(), player().getCurHp());

		player().setSaveTime(0);
		// HP at 0 brings the revive question again, and Back on it loses the level.
		player().setCurHp(-player().getCurHp());
		for (int i = 0; i < 60 && !mc.twosTips.show; i++) Host.step(1);
		Host.press(BACK);
		assertEquals(FaceGame.gameLose, game.gameState);
	}
}
