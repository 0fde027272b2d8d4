/*
 * Shows a pause ad from the ad SDK inside the content layout of R.layout.pause, with a button that
 * closes it. onCreate builds a ViewConfig from Axis-scaled sizes, creates the PauseAd over
 * mContent with an empty listener and opens it; onDestroy clears the ad before the activity goes
 * away.
 */
package com.hl.dsgldb;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.db.android.api.listener.AdListener;
import com.db.android.api.type.PauseAd;
import com.db.android.api.ui.factory.Axis;
import com.db.android.api.ui.factory.ViewConfig;

public class PauseAdActivity extends Activity {
	RelativeLayout mContent;
	Button button;
	private PauseAd ad;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pause);
		mContent = (RelativeLayout) findViewById(R.id.content);
		button = (Button) findViewById(R.id.bt);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ad is assigned later in onCreate, but clicks are only delivered after onCreate
				// returns, so it is set by then.
				ad.close();
			}
		});

		// The last two arguments divide Axis-scaled values by scaledDensity and truncate, so a
		// larger font scale gives smaller values.
		ViewConfig viewConfig = new ViewConfig(Axis.scaleX(863),
				Axis.scaleY(572), (int) (Axis.scale(16) / getResources()
						.getDisplayMetrics().scaledDensity),
				(int) (Axis.scale(8) / getResources().getDisplayMetrics().scaledDensity));

		ad = new PauseAd(this, mContent, viewConfig);
		ad.setmListener(new AdListener() {

			@Override
			public void onAdOpened(boolean isSuccess) {
			}

			@Override
			public void onAdCloseed() {
			}

			@Override
			public void onAdKeyDownExit() {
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
