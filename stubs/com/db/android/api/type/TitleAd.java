// Stand-in for the ad SDK's TitleAd: see BaseAd.
package com.db.android.api.type;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.db.android.api.ui.factory.ViewConfig;

public class TitleAd extends BaseAd {
	public TitleAd(Activity activity, RelativeLayout content, ViewConfig config) {
		super(activity);
	}
}
