// Stand-in for the ad SDK's ScreenAd: see BaseAd.
package com.db.android.api.type;

import android.app.Activity;

public class ScreenAd extends BaseAd {
	public ScreenAd(Activity activity) {
		super(activity);
	}
}
