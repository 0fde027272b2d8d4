// Stand-in for the ad SDK's SplashAd: see BaseAd.
package com.db.android.api.type;

import android.app.Activity;

public class SplashAd extends BaseAd {
	public SplashAd(Activity activity) {
		super(activity);
	}
}
