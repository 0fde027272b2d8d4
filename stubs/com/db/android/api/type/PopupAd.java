// Stand-in for the ad SDK's PopupAd: see BaseAd.
package com.db.android.api.type;

import android.app.Activity;
import android.widget.RelativeLayout;

public class PopupAd extends BaseAd {
	public PopupAd(Activity activity, RelativeLayout content) {
		super(activity);
	}
}
