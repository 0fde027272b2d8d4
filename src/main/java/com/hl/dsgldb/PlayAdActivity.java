/*
 * Hosts a popup ad in the content layout of R.layout.play: the ad is created over mContent with a
 * listener that ignores open and close events, opened with false, and cleared in onDestroy before
 * the activity is torn down.
 */
package com.hl.dsgldb;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.db.android.api.listener.AdListener;
import com.db.android.api.type.PopupAd;

public class PlayAdActivity extends Activity {
	RelativeLayout mContent;
	private PopupAd popupAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.play);
		mContent = (RelativeLayout) findViewById(R.id.content);

		popupAd = new PopupAd(this, mContent);
		popupAd.setmListener(new AdListener() {
			@Override
			public void onAdOpened(boolean isSuccess) {
			}

			@Override
			public void onAdCloseed() {
			}
		});
		popupAd.open(false);
	}

	@Override
	protected void onDestroy() {
		popupAd.onClear();
		super.onDestroy();
	}

}
