// Stand-in for the ad SDK's listener: every callback is empty, so a caller overrides only what it
// needs.
package com.db.android.api.listener;

public abstract class AdListener {
	public void onAdOpened(boolean isSuccess) {}
	public void onAdCloseed() {}
	public void onAdCloseed(String url, int time) {}
	public void onAdKeyDownExit() {}
	public void onAdScreenEnd(String url, int time) {}
}
