// Stand-in for the ad SDK's layout scaling: with no ad to lay out, sizes stay as given.
package com.db.android.api.ui.factory;

public class Axis {
	public static int scaleX(int x) {
		return x;
	}

	public static int scaleY(int y) {
		return y;
	}

	public static int scale(int size) {
		return size;
	}
}
