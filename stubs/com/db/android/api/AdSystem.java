// Stand-in for the ad SDK's entry point: the ad service is not rebuilt here, so there is nothing
// to set up and no ads are served.
package com.db.android.api;

import android.content.Context;

public class AdSystem {
	private static AdSystem instance;

	public static AdSystem getInstance(Context context) {
		if (instance == null)
			instance = new AdSystem();
		return instance;
	}

	public void init(String appKey, String appSecret) {}

	public static void setLogState(boolean state) {}
}
