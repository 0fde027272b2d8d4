/*
 * makeFPS counts one frame per call against the window that setNowFPS starts; a 61-frame window of
 * 1.02 s gives 61e9 / 1.02e9 = 59.
 */
package com.hl.Util;

/**
 * Counts frames against System.nanoTime: once a second has passed, the frames counted in it
 * become the FPS that getFPS returns.
 */
public class SysFps {
	private long nowTime;
	private int frames;
	private int fps;

	public void setNowFPS(long time) {
		nowTime = time;
		frames = 0;
	}

	public void makeFPS() {
		frames++;
		long time = System.nanoTime();
		if (time - nowTime >= 1000000000L) {
			// frames is multiplied as a long, so the product cannot overflow int.
			fps = (int) (frames * 1000000000L / (time - nowTime));
			setNowFPS(time);
		}
	}

	public int getFPS() {
		return fps;
	}
}
