// Stand-in for the ad SDK's entry point: the ad service is not rebuilt here, so it only keeps
// the keys it is given and serves no ads.
package com.db.android.api;

import android.content.Context;

public class AdSystem {
	private static AdSystem instance;
	private static boolean logState;
	private final Context context;
	private String appKey;
	private String appSecret;

	private AdSystem(Context context) {
		this.context = context;
	}

	public static AdSystem getInstance(Context context) {
		if (instance == null)
			instance = new AdSystem(context);
		return instance;
	}

	public void init(String appKey, String appSecret) {
		this.appKey = appKey;
		this.appSecret = appSecret;
	}

	public static void setLogState(boolean state) {
		logState = state;
	}
}
