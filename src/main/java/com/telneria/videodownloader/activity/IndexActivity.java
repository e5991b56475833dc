/*
 * Home screen that sends the user to the video list, the download screen, a store search, a rate
 * dialog or the About screen. On creation it binds the header and four labels, applies the shared
 * heading font from AppController, builds the banner ad helper, reports a screen view and resets
 * the alarm. The banner helper is created in onCreate, started in onResume, stopped in onPause and
 * destroyed in onDestroy. Most navigation handlers also ask the shared interstitial singleton to
 * show an ad after starting the next screen. Back press opens the rate dialog with an exit flag
 * instead of finishing, and a static reference lets other classes close this screen through
 * Finish.
 */
package com.telneria.videodownloader.activity;

import ads.AnalyticSingletonClass;
import ads.GoogleAds;
import ads.InterstitialAdSingleton;

import alarms.AlarmClass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.telneria.videodownloader.R;

public class IndexActivity extends AppCompatActivity {

	/**
	 * Set in init to the most recently created instance so the static Finish can close this screen
	 * without a reference to it; nothing here clears it.
	 */
	private static Activity mActivity = null;

	AppController mGlobal;
	GoogleAds googleAds;
	AdView adview;
	TextView header, one, two, three, four;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index);

		// headingFont is loaded into AppController by SplashActivity through setTypeFace before it
		// starts this screen.
		init();
		// initialize ads
		initializeAds();
		sendAnalyticsData();
		// Runs on every creation, including recreation after a configuration change, so the alarm
		// is cancelled and set again each time the screen is rebuilt.
		setAlarmAfterThreeDays();
	}

	public void setAlarmAfterThreeDays() {
		// cancel older alarm
		AlarmClass.cancelAlarm(IndexActivity.this);
		// now set new alarm with three days
		AlarmClass.setAlarmTime(IndexActivity.this);
	}

	private void sendAnalyticsData() {
		AnalyticSingletonClass.getInstance(IndexActivity.this).sendScreenAnalytics("Qawwalis Index Screen");
	}

	private void initializeAds() {
		adview = (AdView) findViewById(R.id.adView);
		googleAds = new GoogleAds(IndexActivity.this, adview);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// googleAds is assigned in initializeAds from onCreate, which the lifecycle always runs
		// before onResume, so it is set here.
		googleAds.startAdsCall();
	}

	@Override
	protected void onPause() {
		super.onPause();
		googleAds.stopAdsCall();
	}

	// Call Destroy Function of Google Add class
	@Override
	protected void onDestroy() {
		super.onDestroy();
		googleAds.destroyAds();
	}

	/**
	 * Returns true only when a default network exists and reports both connected and available;
	 * getActiveNetworkInfo gives null with no active network, which yields false.
	 */
	public boolean isNetworkConnected() {
		final ConnectivityManager mConnectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		final NetworkInfo mNetInfo = mConnectivityManager.getActiveNetworkInfo();
		if (mNetInfo != null && mNetInfo.isConnected() && mNetInfo.isAvailable()) {
			return true;
		} else {
			return false;
		}
	}

	private void init() {
		mActivity = this;
		header = (TextView) findViewById(R.id.header);

		// The application object is cast to AppController to reach the shared headingFont
		// typeface.
		mGlobal = (AppController) getApplicationContext();
		one = (TextView) findViewById(R.id.one);
		two = (TextView) findViewById(R.id.two);
		three = (TextView) findViewById(R.id.three);
		four = (TextView) findViewById(R.id.four);

		header.setTypeface(mGlobal.headingFont);
		one.setTypeface(mGlobal.headingFont);
		two.setTypeface(mGlobal.headingFont);
		three.setTypeface(mGlobal.headingFont);
		four.setTypeface(mGlobal.headingFont);

	}

	public void openVideos(View v) {
		Intent in = new Intent(IndexActivity.this, VideoList.class);
		startActivity(in);
		InterstitialAdSingleton.getInstance(IndexActivity.this).showInterstitial();
	}

	/**
	 * Passes false so RateUsDialog opens without the exit flag; the back-press path passes true.
	 */
	public void openRateUs(View v) {
		openRateUs(false);
		InterstitialAdSingleton.getInstance(IndexActivity.this).showInterstitial();
	}

	public void downloadVideos(View v) {
		Intent startDownloadActivity = new Intent(IndexActivity.this, FacebookDownloadActivity.class);
		startActivity(startDownloadActivity);
		InterstitialAdSingleton.getInstance(IndexActivity.this).showInterstitial();
		}

	public void openMoreApps(View v) {
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.setData(Uri.parse("market://search?q=pub:Example Studio"));
		startActivity(intent);
	}

	@Override
	public void onBackPressed() {
		// super is not called, so the activity does not finish here; RateUsDialog receives
		// EXITFROMAPP true instead.
		openRateUs(true);
	}

	private void openRateUs(boolean exit) {
		Intent rateUsDialog = new Intent(IndexActivity.this, RateUsDialog.class);
		// The EXITFROMAPP extra tells RateUsDialog whether it was opened by back press (true) or
		// the rate button (false).
		rateUsDialog.putExtra("EXITFROMAPP", exit);
		startActivity(rateUsDialog);
	}

	/**
	 * Does nothing if no instance has been created yet, because mActivity is still null.
	 */
	public static void Finish() {
		if (mActivity != null) {
			mActivity.finish();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only action_about is handled; the method returns true for every item, including ones not
		// matched here.
		switch (item.getItemId()) {
		case R.id.action_about:
			startActivity(new Intent(IndexActivity.this, AboutUs.class));
			InterstitialAdSingleton.getInstance(IndexActivity.this).showInterstitial();
			break;

		}

		return true;
	}

}
