// Stand-in for the ad SDK's ad types: there is no ad service here, so opening reports that no ad
// could be shown and closing reports the close.
package com.db.android.api.type;

import android.app.Activity;

import com.db.android.api.listener.AdListener;

public class BaseAd {
	private AdListener listener;

	BaseAd(Activity activity) {}

	public void setmListener(AdListener listener) {
		this.listener = listener;
	}

	public void open() {
		if (listener != null) listener.onAdOpened(false);
	}

	public void open(boolean preload) {
		open();
	}

	public void close() {
		if (listener != null) listener.onAdCloseed();
	}

	public void resize() {}

	public void onClear() {}
}
