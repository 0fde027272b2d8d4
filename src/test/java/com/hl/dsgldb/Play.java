/*
 * Turns the comma-separated script in the keys property into host actions, running real-time
 * frames rather than stepped ones. The saved game num.d is copied from target/play-data into the
 * app's files directory before the game starts, and copied back after every item. Each item then
 * gets a screenshot and a printed state line.
 */
package com.hl.dsgldb;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

/**
 * Starts the game in the host as a player would: mvn -q test -Dtest=Play -Dkeys=wait:40,ok
 * Keys: ok up down left right back 1 (press and release), NAME:N (hold N frames), wait:N.
 * After each item it writes target/screens/NNN-ITEM.png and prints the game's state. The saved
 * game is kept in target/play-data between runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {
	/**
	 * These are the only names a script may use. Any other name stops the run with
	 * IllegalArgumentException.
	 */
	static final Map<String, Integer> KEYS = new HashMap<>();
	static {
		KEYS.put("ok", KeyEvent.KEYCODE_DPAD_CENTER);
		KEYS.put("up", KeyEvent.KEYCODE_DPAD_UP);
		KEYS.put("down", KeyEvent.KEYCODE_DPAD_DOWN);
		KEYS.put("left", KeyEvent.KEYCODE_DPAD_LEFT);
		KEYS.put("right", KeyEvent.KEYCODE_DPAD_RIGHT);
		KEYS.put("back", KeyEvent.KEYCODE_BACK);
		KEYS.put("1", KeyEvent.KEYCODE_1);
	}

	@Test
	public void play() throws Exception {
		File save = new File("target/play-data/num.d");
		File files = RuntimeEnvironment.getApplication().getFilesDir();
		// Put in place before Host.start, so the save is already there when the game starts.
		if (save.exists()) Files.copy(save.toPath(), new File(files, "num.d").toPath(), StandardCopyOption.REPLACE_EXISTING);
		File screens = new File("target/screens");
		screens.mkdirs();
		save.getParentFile().mkdirs();

		Host.start();
		int n = 0;
		String keys = System.getProperty("keys", "wait:40");
		for (String item : keys.split(",")) {
			item = item.trim();
			if (item.isEmpty()) continue;
			String[] parts = item.split(":");
			// A count only follows a colon, so a bare "wait" waits 0 frames and "ok:30" holds ok
			// for 30 frames. A count that is not a number throws NumberFormatException.
			int count = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
			if (parts[0].equals("wait")) {
				Host.frames(count);
			} else {
				Integer code = KEYS.get(parts[0]);
				if (code == null) throw new IllegalArgumentException("unknown key " + parts[0]);
				// A held key goes down, stays down for count frames, comes up, and then gets one
				// frame to act. Unlike press, the key-up is sent even when the key-down opened the
				// pay screen.
				if (parts.length > 1) {
					Host.down(code);
					Host.frames(count);
					Host.up(code);
					Host.frames(1);
				} else {
					Host.press(code);
				}
			}
			File saved = new File(files, "num.d");
			// Copied back after every item, so a run that stops partway keeps its progress.
			if (saved.exists()) Files.copy(saved.toPath(), save.toPath(), StandardCopyOption.REPLACE_EXISTING);
			n++;
			// The game loop frees and loads bitmaps while this thread draws: a clash is drawn again.
			for (int tries = 0; ; tries++) {
				try {
					// The item becomes the file name with ':' turned into '_', so item 3, "ok:30",
					// is written as target/screens/003-ok_30.png.
					Host.screenshot(String.format("target/screens/%03d-%s.png", n, item.replace(':', '_')));
					break;
				} catch (RuntimeException e) {
					// Allows three redraws, four tries in all, one frame apart; the fourth failure
					// ends the run.
					if (tries == 3) throw e;
					Host.frames(1);
				}
			}
			System.out.println(item + " " + Host.state());
		}
	}
}
