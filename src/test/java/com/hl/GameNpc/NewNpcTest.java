/*
 * Puts each new enemy through a full fight on its own level by driving FaceGame directly: with the
 * game thread paused, the test loads the level, closes the briefing, spawns or finds the boss,
 * then runs frames through update, which advances and draws one frame, until the enemy has moved,
 * attacked and, if it shoots, fired. A knock-back blow and then a kill follow, and the level must
 * end won with one boss killed. The second test checks that setDirection(1) installs frame rows
 * equal to the facing-left rows shifted by a fixed offset.
 */
package com.hl.GameNpc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;

import com.hl.Face.FaceGame;
import com.hl.GameNBullet.BasicNBullet;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.dsgldb.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Each of the enemies GameNpc18, 20, 22, 23, 24, 25, 29 and 35 on a level that uses it: it is
 * spawned as the level spawns its boss, moves, attacks (a shooter fires its bullet), takes a blow,
 * is drawn every update, and its death ends the level. An enemy facing right plays the mirror of
 * its facing-left frames.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewNpcTest {
	/** mode, curLv (mode 0) or curGameLoft (mode 1), npc id, the bullet it fires or -1 */
	private static final int[][] CASES = {
			{0, 5, 18, -1},
			{0, 10, 20, 5},
			{0, 15, 22, 9},
			{0, 16, 23, 10},
			{0, 20, 24, 11},
			{0, 21, 25, -1},
			{1, 0, 29, 6},
			{1, 6, 35, -1},
	};

	@Test
	public void eachEnemyFightsAndItsDeathEndsTheLevel() {
		Host.start();
		// As when the app leaves the screen, the game thread stops advancing its faces (the intro
		// would go on to the menu and its pop-ups); the test drives the game face itself.
		Host.controller.pause();
		FaceGame game = Data.instance.Face.Game;
		Canvas canvas = new Canvas(Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888));
		Paint paint = new Paint();
		for (int[] c : CASES) {
			String name = "GameNpc" + c[2];
			// Mode 0 chooses a story level by curLv and mode 1 a challenge floor by curGameLoft;
			// loading reads these statics.
			GameData.curMode = c[0];
			if (c[0] == 0) {
				GameData.curLv = c[1];
			} else {
				GameData.curGameLoft = c[1];
			}
			// The load steps FaceGaps runs for Game.ComeFace(view, 0).
			game.Intype = 0;
			// Load steps 1 to 15 run in order, as the loading face runs them.
			for (byte t = 1; t <= 15; t++) {
				game.LoadFace(t);
			}
			// The first update shows the task briefing; OK closes it and spawns the first wave,
			// which on a challenge floor is the floor's enemy.
			game.upData(Data.instance);
			Host.down(KeyEvent.KEYCODE_DPAD_CENTER);
			if (c[0] == 0) {
				// The boss, as createZl spawns it after the level's last stop.
				game.npcM.create(c[2], 0, 0, 0, 2, 55);
			}
			GameBasicNpc npc = boss(game);
			assertEquals(name, npc.getClass().getSimpleName());
			// It falls in at a random x; this one comes down 500 right of the player, so that its
			// shots start in front of the player and are seen before they leave the screen.
			npc.x = game.player.getX() + 500;

			// The three behaviours are tracked separately; an enemy with no bullet (-1) counts as
			// having fired, and the loop stops once all three are seen or after 600 frames.
			int x0 = npc.x;
			boolean moved = false, attacked = false, fired = c[3] < 0;
			for (int i = 0; i < 600 && !(moved && attacked && fired); i++) {
				update(game, canvas, paint);
				moved |= npc.x != x0;
				// Either the plain attack state or the skill state counts as an attack.
				attacked |= npc.state == GameBasicNpc.STATE_ACT || npc.state == GameBasicNpc.STATE_SKILL;
				fired |= hasBullet(game, c[3]);
			}
			assertTrue(name + " moves", moved);
			assertTrue(name + " attacks", attacked);
			assertTrue(name + " fires bullet " + c[3], fired);

			// A blow as Player.hitNpc deals it knocks the enemy back for the length of its row.
			npc.setState(GameBasicNpc.STATE_HIT_BACK);
			// setHp takes a change, not a value, so -totalHp/2 takes half away; an enemy with 100
			// of 100 is left with 50.
			npc.setHp(-npc.totalHp / 2);
			// Up to 50 frames for the knock-back row to play out.
			for (int i = 0; i < 50 && npc.state == GameBasicNpc.STATE_HIT_BACK; i++) {
				update(game, canvas, paint);
			}
			assertTrue(name + " takes the blow", npc.hp < npc.totalHp && npc.state != GameBasicNpc.STATE_HIT_BACK);

			// Passing -hp brings hp to exactly 0.
			npc.setHp(-npc.hp);
			// Stops as soon as the level is won or the story pop-up opens, whichever comes first.
			for (int i = 0; i < 300 && game.gameState != FaceGame.gameWin && !Data.instance.twosStory.show; i++) {
				update(game, canvas, paint);
			}
			// A chapter's last level tells the end of its story first; OK pages through it.
			for (int i = 0; i < 20 && Data.instance.twosStory.show; i++) {
				Host.down(KeyEvent.KEYCODE_DPAD_CENTER);
			}
			assertEquals(name + " killed as the boss", 1, GameData.curGameKillBoss);
			assertEquals(name + " ends the level", FaceGame.gameWin, game.gameState);
		}
	}

	@Test
	public void facingRightPlaysTheMirrorOfEachFacingLeftRow() {
		// the enemy facing left, the offset of its mirrored fm rows, the action rows compared
		mirrors(new GameNpc17(17, 0, 0, 220, 220, 5, 100, 1, 0, 0, 0), 18, 0, 1, 2, 3, 4, 5, 6, 7, 8);
		mirrors(new GameNpc27(27, 0, 0, 220, 220, 5, 100, 1, 0, 0, 0), 20, GameBasicNpc.STATE_SKILL);
		// GameNpc32's rows 17 and 35 mirror its rows 0 and 34
		GameNpc32 npc32 = new GameNpc32(32, 0, 0, 220, 220, 5, 100, 1, 1, 0, 0);
		for (int row = 3; row <= 5; row++)
			assertArrayEquals("GameNpc32 row " + row, new int[] {17, 17, 35, 35}, npc32.fs[row]);
	}

	private static void mirrors(GameBasicNpc npc, int offset, int... rows) {
		// The facing-left array is kept before turning; the check only passes if setDirection puts
		// a different array in fs instead of changing this one in place.
		int[][] left = npc.fs;
		npc.setDirection(1);
		for (int row : rows) {
			// The clone keeps the offset from changing the enemy's own row.
			int[] mirrored = left[row].clone();
			for (int k = 0; k < mirrored.length; k++) mirrored[k] += offset;
			assertArrayEquals(npc.getClass().getSimpleName() + " row " + row, mirrored, npc.fs[row]);
		}
	}

	private static void update(FaceGame game, Canvas canvas, Paint paint) {
		// A potion at half hp keeps the player, and so the level, alive while the enemies fight.
		if (game.player.getCurHp() < game.player.getTotalHp() / 2) {
			game.player.setCurHp(game.player.getTotalHp());
		}
		game.upData(Data.instance);
		game.render(canvas, paint, Data.instance);
	}

	/**
	 * The boss is the enemy whose type is 2; the first one in the array is returned.
	 */
	private static GameBasicNpc boss(FaceGame game) {
		for (GameBasicNpc npc : game.npcM.npc) {
			if (npc != null && npc.type == 2) {
				return npc;
			}
		}
		throw new AssertionError("no boss spawned");
	}

	/**
	 * Any enemy bullet with the case's id counts, whichever enemy fired it.
	 */
	private static boolean hasBullet(FaceGame game, int id) {
		for (BasicNBullet b : game.nBulletM.bullet) {
			if (b != null && b.id == id) {
				return true;
			}
		}
		return false;
	}
}
