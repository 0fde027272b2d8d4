/*
 * Displays a title ad from the ad SDK in R.layout.titled over mContent, configured like the pause
 * ad with Axis-scaled sizes and density-adjusted values. The button calls resize on the ad instead
 * of closing it. The ad opens at the end of onCreate and is cleared in onDestroy.
 */
package com.hl.dsgldb;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.db.android.api.listener.AdListener;
import com.db.android.api.type.TitleAd;
import com.db.android.api.ui.factory.Axis;
import com.db.android.api.ui.factory.ViewConfig;

public class TitleAdActivity extends Activity {
	RelativeLayout mContent;
	private TitleAd ad;
	Button button;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.titled);
		mContent = (RelativeLayout) findViewById(R.id.content);
		button = (Button) findViewById(R.id.bt);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ad is assigned further down in onCreate; a click can only arrive after onCreate
				// has finished.
				ad.resize();
			}
		});

		// The last two values divide an Axis-scaled number by scaledDensity and truncate: if
		// Axis.scale(16) returned 24 and scaledDensity were 1.5, the argument would be 16.
		ViewConfig viewConfig = new ViewConfig(Axis.scaleX(960),
				Axis.scaleY(540), (int) (Axis.scale(16) / getResources()
						.getDisplayMetrics().scaledDensity),
				(int) (Axis.scale(8) / getResources().getDisplayMetrics().scaledDensity));

		ad = new TitleAd(this, mContent, viewConfig);
		ad.setmListener(new AdListener() {

			@Override
			public void onAdOpened(boolean isSuccess) {
			}

			@Override
			public void onAdCloseed() {
			}

		});
		ad.open();
	}

	@Override
	protected void onDestroy() {
		ad.onClear();
		super.onDestroy();
	}
}
