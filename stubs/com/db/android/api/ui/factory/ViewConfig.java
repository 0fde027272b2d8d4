// Stand-in for the ad SDK's view size settings: it only holds them.
package com.db.android.api.ui.factory;

public class ViewConfig {
	public final int width;
	public final int height;
	public final int textSize;
	public final int padding;

	public ViewConfig(int width, int height, int textSize, int padding) {
		this.width = width;
		this.height = height;
		this.textSize = textSize;
		this.padding = padding;
	}
}
