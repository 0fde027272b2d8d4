/*
 * Plays full-screen ads in a loop on the splash layout: onCreate opens the first ScreenAd, and
 * each onAdScreenEnd callback logs the URL and opens it again, so playback only stops when the
 * activity leaves. onDestroy clears the ad.
 */
package com.hl.dsgldb;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.db.android.api.listener.AdListener;
import com.db.android.api.type.ScreenAd;

public class ScreenAdActivity extends Activity {
	private ScreenAd screenAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		screenAd = new ScreenAd(this);
		screenAd.setmListener(new AdListener() {

			@Override
			public void onAdOpened(boolean isSuccess) {
			}

			@Override
			public void onAdCloseed(String url, int time) {
				Log.e("ScreenAdActivity", " onAdCloseed  url: "+url);
			}

			@Override
			public void onAdKeyDownExit() {
			}

			@Override
			public void onAdScreenEnd(String url, int time) {
				Log.e("ScreenAdActivity", " onAdScreenEnd  url: "+url);
				// Reopening here is what repeats the ad; closing only logs the URL and reopens
				// nothing.
				screenAd.open();
			}
		});
		screenAd.open();
	}

	@Override
	protected void onDestroy() {
		screenAd.onClear();
		super.onDestroy();
	}

}
