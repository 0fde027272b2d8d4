/*
 * Shows a splash ad and then hands over to MID: if the ad fails to open, or when it closes while
 * backState is 0, MID is started and this activity finishes so it is not left on the back stack.
 * onDestroy clears the ad.
 */
package com.hl.dsgldb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.db.android.api.listener.AdListener;
import com.db.android.api.type.SplashAd;

public class SplashAdActivity extends Activity{
	private SplashAd splashAd;
	private int backState = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		splashAd = new SplashAd(this);
		splashAd.setmListener(new AdListener() {
			@Override
			public void onAdOpened(boolean isSuccess) {
				if(!isSuccess){
					System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>1isFail");
					startActivity(new Intent(SplashAdActivity.this, MID.class));
					finish();
				}
			}

			@Override
			public void onAdCloseed() {
				System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>3onAdCloseed");
				if(backState == 0){
					startActivity(new Intent(SplashAdActivity.this, MID.class));
					finish();
				}else{
					// A nonzero backState skips one handover and is reset, so the next close
					// starts MID.
					backState = 0;
				}
			}
		});
		splashAd.open(false);
	}

	@Override
	protected void onDestroy() {
		splashAd.onClear();
		super.onDestroy();
	}

}
