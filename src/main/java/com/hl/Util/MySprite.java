/*
 * Base for animated game sprites: subclasses give render and update, and this class keeps
 * position, speed, state and frame index fi. fs lists the frame numbers for each state, fm holds
 * the drawing data per frame, and tilesData holds source rectangles that fm refers to. setState
 * restarts the frame count only when the state really changes, and play steps fi through fs[state]
 * in a loop. The render helpers draw the current frame of fs[state] at index fi, so fi must stay
 * within that list.
 */
package com.hl.Util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class MySprite {
	public int ID;
	public int x;
	public int y;
	public int vx;
	public int vy;
	public int fi;
	/**
	 * Per-frame rows, read as a source rectangle plus offset by renderMovieClip or as four-value
	 * tile groups by renderBodySplit.
	 */
	public int[][] fm;
	public int width;
	public int height;
	public int[][] tilesData;
	public int state;
	/**
	 * For each state, the list of fm row numbers to show in turn.
	 */
	public int[][] fs;
	public int speed;
	public boolean release;
	public boolean stopPlay;
	public int time;
	public String name;

	public abstract void render(Canvas g, Bitmap image, Paint paint);

	public abstract void render(Canvas g, Paint paint);

	public abstract void update();

	public MySprite() {

	}

	/**
	 * The state starts at -1 so that the first setState always applies and resets the frame.
	 */
	public MySprite(int _id, String _name, int _x, int _y, int _width, int _height, int _state, int _speed, int _vx,
			int _vy) {
		ID = _id;
		name = _name;
		x = _x;
		y = _y;
		width = _width;
		height = _height;
		state = -1;
		setState(_state);
		speed = _speed;
		vx = _vx;
		vy = _vy;
		release = false;
		fi = 0;
		time = 0;
	}

	public int getState() {
		return state;
	}

	/**
	 * Setting the same state again keeps the current frame, so calling this every update does not
	 * restart the animation.
	 */
	public void setState(int _state) {
		if (state != _state) {
			state = _state;
			fi = 0;
		}
	}

	public void renderBitmap(Canvas g, Bitmap im, Paint paint) {
		TOOL.drawBitmap(g, im, x, y,paint);
	}

	/**
	 * Treats the image as a strip of equal-width frames, so frame 2 with width 32 reads from x 64.
	 */
	public void renderUniformBitmap(Canvas g, Bitmap im, Paint paint) {
		TOOL.paintImage(g, im, x, y, fi * width, 0, width, height,paint);
	}

	/**
	 * fm row values 0 to 3 are the source x, y, width and height, and values 4 and 5 offset the
	 * drawing from the sprite position.
	 */
	public void renderMovieClip(Canvas g, Bitmap im, Paint paint) {
		TOOL.paintImage(g, im, x + fm[fs[state][fi]][4],
				y + fm[fs[state][fi]][5],
				fm[fs[state][fi]][0],
				fm[fs[state][fi]][1],
				fm[fs[state][fi]][2],
				fm[fs[state][fi]][3],paint);
	}
	/**
	 * Draws a frame made of several tiles at _x,_y; each group of four in the fm row is tile
	 * index, x offset, y offset and transform code.
	 */
	public void renderBodySplit(Canvas g, Bitmap im,int _x,int _y, Paint paint){
		// An fi past the end of the state's frame list draws nothing instead of indexing out of
		// bounds.
		if (fi >= fs[state].length) {

		} else {
			// For a row of 8 values this gives 2 groups; a row of 7 also gives 2, and the break
			// below drops the incomplete second group.
			int length = (fm[fs[state][fi]].length + 1) / 4;
			for (int i = 0; i < length; i++) {


				if (i * 4 + 3 >= fm[fs[state][fi]].length) {
					break;
				}
				// Codes 0 to 7 pick plain, scaled, rotated or matrix drawing; any other code draws
				// nothing for that tile.
				int transform = fm[fs[state][fi]][i * 4 + 3];
				switch (transform) {
				case 0:
					TOOL.paintImage(g, im, _x
							+ fm[fs[state][fi]][i * 4
									+ 1],
							_y
									+ fm[fs[state][fi]][i
											* 4 + 2],
							tilesData[fm[fs[state][fi]][i * 4]][0],
							tilesData[fm[fs[state][fi]][i * 4]][1],
							tilesData[fm[fs[state][fi]][i * 4]][2],
							tilesData[fm[fs[state][fi]][i * 4]][3],paint);
					break;
				case 1:
					// Passes scales 1 and -1 and adds the tile height to y.
					TOOL.drawBitmapScaleCut(
							g,
							im,
							_x
									+ fm[fs[state][fi]][i * 4
											+ 1],
							_y
									+ fm[fs[state][fi]][i
											* 4 + 2]
									+ tilesData[fm[fs[state][fi]][i * 4]][3],
							tilesData[fm[fs[state][fi]][i * 4]][0],
							tilesData[fm[fs[state][fi]][i * 4]][1],
							tilesData[fm[fs[state][fi]][i * 4]][2],
							tilesData[fm[fs[state][fi]][i * 4]][3],
							1, -1,paint);
					break;
				case 2:
					// Passes scales -1 and 1 and adds the tile width to x.
					TOOL.drawBitmapScaleCut(
							g,
							im,
							_x
									+ fm[fs[state][fi]][i * 4
											+ 1]
									+ tilesData[fm[fs[state][fi]][i * 4]][2],
							_y
									+ fm[fs[state][fi]][i
											* 4 + 2],
							tilesData[fm[fs[state][fi]][i * 4]][0],
							tilesData[fm[fs[state][fi]][i * 4]][1],
							tilesData[fm[fs[state][fi]][i * 4]][2],
							tilesData[fm[fs[state][fi]][i * 4]][3],
							-1, 1,paint);
					break;
				case 3:
					TOOL.paintBitmapClipRotate(g, im, _x
							+ fm[fs[state][fi]][i * 4
									+ 1],
							_y
									+ fm[fs[state][fi]][i
											* 4 + 2],
							tilesData[fm[fs[state][fi]][i * 4]][0],
							tilesData[fm[fs[state][fi]][i * 4]][1],
							tilesData[fm[fs[state][fi]][i * 4]][2],
							tilesData[fm[fs[state][fi]][i * 4]][3],
							180,paint);
					break;
				case 4:
					// Rotates by 270 with scales -1 and 1, moving x by height minus width and y up
					// by the height.
					TOOL.drawBitmapMatrix(
							g,
							im,
							_x
									+ fm[fs[state][fi]][i * 4
											+ 1]
									- tilesData[fm[fs[state][fi]][i * 4]][2]
									+ tilesData[fm[fs[state][fi]][i * 4]][3],
							_y
									+ fm[fs[state][fi]][i
											* 4 + 2]
									- tilesData[fm[fs[state][fi]][i * 4]][3],
							tilesData[fm[fs[state][fi]][i * 4]][0],
							tilesData[fm[fs[state][fi]][i * 4]][1],
							tilesData[fm[fs[state][fi]][i * 4]][2],
							tilesData[fm[fs[state][fi]][i * 4]][3],
							270, -1, 1,paint);
					break;
				case 5:
					TOOL.paintBitmapClipRotate(g, im, _x
							+ fm[fs[state][fi]][i * 4
									+ 1],
							_y
									+ fm[fs[state][fi]][i
											* 4 + 2],
							tilesData[fm[fs[state][fi]][i * 4]][0],
							tilesData[fm[fs[state][fi]][i * 4]][1],
							tilesData[fm[fs[state][fi]][i * 4]][2],
							tilesData[fm[fs[state][fi]][i * 4]][3],
							90,paint);
					break;
				case 6:
					TOOL.paintBitmapClipRotate(g, im, _x
							+ fm[fs[state][fi]][i * 4
									+ 1],
							_y
									+ fm[fs[state][fi]][i
											* 4 + 2],
							tilesData[fm[fs[state][fi]][i * 4]][0],
							tilesData[fm[fs[state][fi]][i * 4]][1],
							tilesData[fm[fs[state][fi]][i * 4]][2],
							tilesData[fm[fs[state][fi]][i * 4]][3],
							-90,paint);
					break;

				case 7:
					// Rotates by 90 with scales -1 and 1, moving x left by the width and y by
					// width minus height.
					TOOL.drawBitmapMatrix(
							g,
							im,
							_x
									+ fm[fs[state][fi]][i * 4
											+ 1]
									- tilesData[fm[fs[state][fi]][i * 4]][2],
							_y
									+ fm[fs[state][fi]][i
											* 4 + 2]
									+ tilesData[fm[fs[state][fi]][i * 4]][2]
									- tilesData[fm[fs[state][fi]][i * 4]][3],
							tilesData[fm[fs[state][fi]][i * 4]][0],
							tilesData[fm[fs[state][fi]][i * 4]][1],
							tilesData[fm[fs[state][fi]][i * 4]][2],
							tilesData[fm[fs[state][fi]][i * 4]][3],
							90, -1, 1,paint);
					break;
				default:
				
					break;
				}
			}
		}
	}

	/**
	 * Wraps to frame 0 after the last entry of fs[state]; once stop sets stopPlay, fi stays where
	 * it is.
	 */
	public void play() {
		if (!stopPlay) {
			fi++;
			if (fi > (fs[state].length - 1)) {
				fi = 0;
			}
		}
	}

	public void stop() {
		stopPlay = true;
	}

	public void setRelease(boolean released) {
		release = released;	
	}
}
