/*
 * Offers the same init, render, update and free calls as MapBack, but every method body is empty.
 */
package com.hl.GameMain;

import android.graphics.Canvas;
import android.graphics.Paint;

public class MapUp {

	public MapUp() {
		
	}

	public void initData() {

	}

	public void initImage() {

	}

	public void render(Canvas g, Paint paint) {

	}

	public void update() {

	}

	public void freeImage() {
		
	}
}
