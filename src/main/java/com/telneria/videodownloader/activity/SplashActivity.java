/*
 * Shows the splash layout for one second, then opens IndexActivity and finishes. On creation it
 * initializes the Facebook SDK on API 15 and later, and loads the shared typeface into
 * AppController, which later screens read as headingFont. The delayed launch is posted in onResume
 * and removed in onPause. Leaving the splash before the second elapses therefore cancels the jump,
 * and returning restarts the full delay. App activation events are logged in the same onResume and
 * onPause pair on API 11 and later.
 */
package com.telneria.videodownloader.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.telneria.videodownloader.R;

public class SplashActivity extends Activity {

	private Handler mHandler = new Handler();
	private Runnable mRunnable;
	private int currentapiVersion;
	AppController mGlobal;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash);
		// get current api version
		currentapiVersion = android.os.Build.VERSION.SDK_INT;
		// initialize facebook sdk
		if (currentapiVersion >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			FacebookSdk.sdkInitialize(getApplicationContext());
		}
		mGlobal = (AppController) getApplicationContext();
		mGlobal.setTypeFace(SplashActivity.this);
		// finish after startActivity removes the splash from the back stack, so back from
		// IndexActivity does not return here.
		mRunnable = new Runnable() {
			@Override
			public void run() {
				Intent indexActivity = new Intent(SplashActivity.this, IndexActivity.class);
				startActivity(indexActivity);
				finish();
			}
		};
	}

	@Override
	protected void onResume() {
		super.onResume();
		mHandler.postDelayed(mRunnable, 1000);
		if (currentapiVersion >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			AppEventsLogger.activateApp(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		mHandler.removeCallbacks(mRunnable);
		if (currentapiVersion >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			AppEventsLogger.deactivateApp(this);
		}
	}
}
