// Stand-in for the ad SDK's view size settings: with no ad to lay out, it keeps none of them.
package com.db.android.api.ui.factory;

public class ViewConfig {
	public ViewConfig(int width, int height, int textSize, int padding) {}
}
