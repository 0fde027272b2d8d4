/*
 * Checks MapTitle's collision grid without any Android runtime; getMapIndexEnabled takes a point
 * in world pixels and tells whether it is passable. load sets the static GameData.curMode and
 * curLv before initData, because the layout is chosen from them, so each call replaces the
 * previous level's settings.
 */
package com.hl.GameMain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hl.commdata.GameData;

import org.junit.Test;

public class MapTitleTest {

	private static MapTitle load(int lv) {
		GameData.curMode = 0;
		GameData.curLv = lv;
		MapTitle map = new MapTitle();
		map.initData();
		return map;
	}

	@Test
	public void normalLevelBlocksGroundAndRaisedBlock() {
		MapTitle map = load(1);
		// Exactly 12 lines, so Player.setY never scrolls the view vertically.
		assertEquals(720, map.getMapHeight());
		assertTrue(map.getMapWidth() >= 4500);
		assertTrue(map.getMapIndexEnabled(150, 539));
		assertFalse(map.getMapIndexEnabled(150, 540));
		// The raised block over columns 25–48 on line 8; line 7 above it stays open.
		assertFalse(map.getMapIndexEnabled(1500, 480));
		// x 1500 to 2939 covers columns 25 to 48, so 2940 (column 49) and 1499 (column 24) fall
		// just beside the block.
		assertFalse(map.getMapIndexEnabled(2939, 538));
		assertTrue(map.getMapIndexEnabled(2940, 538));
		assertTrue(map.getMapIndexEnabled(1500, 479));
		assertTrue(map.getMapIndexEnabled(1499, 538));
	}

	@Test
	public void pointsOffTheGrid() {
		MapTitle map = load(1);
		// Above is open, at or below the bottom is solid, beside it the edge column holds.
		assertTrue(map.getMapIndexEnabled(150, -100));
		assertFalse(map.getMapIndexEnabled(150, 720));
		assertTrue(map.getMapIndexEnabled(-200, 300));
		assertFalse(map.getMapIndexEnabled(-200, 600));
		assertTrue(map.getMapIndexEnabled(map.getMapWidth() + 200, 300));
		assertFalse(map.getMapIndexEnabled(map.getMapWidth() + 200, 600));
	}

	@Test
	public void goldLevelPlacesReachableRewards() {
		MapTitle map = load(7);
		int markers = 0;
		// Each marker cell (value 21 or 22) at line i and column j is probed at its centre,
		// j*60+30 and i*60+30.
		for (int i = 0; i < map.mapTotalLine; i++) {
			for (int j = 0; j < map.mapTotalRow; j++) {
				if (map.mapData[i][j] == 21 || map.mapData[i][j] == 22) {
					markers++;
					// Passable over open air down to ground on line 9, low enough for one jump
					// and left of the farthest point the player reaches (world x 4330).
					for (int k = i; k < 9; k++) {
						assertTrue(map.getMapIndexEnabled(j * 60 + 30, k * 60 + 30));
					}
					assertFalse(map.getMapIndexEnabled(j * 60 + 30, 9 * 60));
					assertTrue(i >= 4 && j * 60 + 30 < 4330);
				}
			}
		}
		assertTrue(markers > 0);
		// Other story levels use the normal layout, which holds no markers.
		map = load(8);
		// Level 8 in mode 0 holds only 0 and 1 cells.
		for (int[] line : map.mapData) {
			for (int value : line) {
				assertTrue(value == 0 || value == 1);
			}
		}
	}
}
