/*
 * Plays one local video whose path arrives in the DATA intent extra, with a MediaController
 * providing on-screen playback controls anchored to the VideoView. Playback is requested at the
 * end of the setup in onCreate, and back press pauses it after the default back handling. It also
 * uses the same screen-analytics call and banner-ad lifecycle as the other screens.
 */
package com.telneria.videodownloader.activity;

import ads.AnalyticSingletonClass;
import ads.GoogleAds;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.gms.ads.AdView;
import com.telneria.videodownloader.R;

public class VideoViewActivity extends AppCompatActivity {

	private AppController controller;
	TextView header;
	private int vidPos;
	VideoView videoView;
	GoogleAds googleAds;
	AdView adview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_view);

		controller = (AppController) getApplicationContext();
		header = (TextView) findViewById(R.id.header);
		header.setTypeface(controller.headingFont);
		// Falls back to 0 when the extra is absent.
		vidPos = getIntent().getIntExtra("POSITION", 0);
		videoView = (VideoView) findViewById(R.id.play_video);
		MediaController mediaController = new MediaController(this);
		// Anchoring places the control bar relative to the video view rather than at a default
		// position.
		mediaController.setAnchorView(videoView);
		// Reads the path VideoList sent; the intent keeps it if the process is recreated.
		Uri uri = Uri.parse(getIntent().getStringExtra("DATA"));
		videoView.setMediaController(mediaController);
		videoView.setVideoURI(uri);
		videoView.requestFocus();
		// start may be called before the video is prepared; VideoView records the request and
		// begins playback once preparation ends.
		videoView.start();
		sendAnalyticsData();
		initializeAds();
	}

	private void sendAnalyticsData() {

		AnalyticSingletonClass.getInstance(VideoViewActivity.this)
				.sendScreenAnalytics("Video View Screen");

	}

	private void initializeAds() {
		adview = (AdView) findViewById(R.id.adView);
		googleAds = new GoogleAds(VideoViewActivity.this, adview);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// super finishes the activity first; the pause then halts playback while the screen
		// closes.
		videoView.pause();
	}
	@Override
	protected void onResume() {
		super.onResume();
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
}
