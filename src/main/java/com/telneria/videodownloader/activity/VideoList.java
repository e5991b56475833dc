/*
 * Lists videos in the external media store whose file path contains VIDEODOWNLOADER, newest first
 * by date taken, and plays the one tapped. initVideos refills the static videosList from a
 * MediaStore cursor and wraps it in a new FbVideoAdapter set on the ListView. onItemClick reads
 * the tapped row's file path from that list and passes it, with the position, to
 * VideoViewActivity, then requests an interstitial. Banner ads follow the same lifecycle as the
 * other screens: created in onCreate, started in onResume, stopped in onPause and destroyed in
 * onDestroy.
 */
package com.telneria.videodownloader.activity;

import adapters.FbVideoAdapter;

import ads.AnalyticSingletonClass;
import ads.GoogleAds;
import ads.InterstitialAdSingleton;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.telneria.videodownloader.R;

import java.util.ArrayList;

import model.FbVideoModel;

public class VideoList extends Activity implements
		android.widget.AdapterView.OnItemClickListener {

	private AppController mController;

	private ListView gvThumbnails;
	private int position;
	public FbVideoAdapter madapter;
	/**
	 * Static; its order matches the adapter's rows, so a clicked position indexes it.
	 */
	public static ArrayList<FbVideoModel> videosList = new ArrayList<FbVideoModel>();

	GoogleAds googleAds;
	AdView adview;
	TextView header;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_list);
		// init must run first because it assigns gvThumbnails, which the listener call and
		// initVideos both use.
		init();
		gvThumbnails.setOnItemClickListener(this);
		initializeAds();
		sendAnalyticsData();
		initVideos();
	}

	private void initVideos() {

		// The value is bound through selectionArgs, and the % wildcards on both sides match the
		// marker anywhere in the path. For example, /sdcard/VIDEODOWNLOADER/a.mp4 matches. SQLite
		// LIKE ignores ASCII case by default.
		String selection = MediaStore.Video.Media.DATA + " like?";
		String[] selectionArgs = new String[] { "%VIDEODOWNLOADER%" };
		// A null projection returns every column, so each getColumnIndex below finds its column.
		// managedQuery hands the cursor's lifecycle to the activity, which is why it is not closed
		// here.
		Cursor videocursor = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				null, selection, selectionArgs, "datetaken DESC");

		// The list is static and outlives each instance, so without this clear, reopening the
		// screen would append every video a second time.
		if (videosList.size() != 0) {
			videosList.clear();
		}

		// On an empty result moveToFirst is false, the list stays empty and the adapter shows no
		// rows.
		if (videocursor.moveToFirst()) {
			do {
				// Every column is read with getString, so numeric size and duration values arrive
				// as their text form.
				String id = videocursor.getString(videocursor
						.getColumnIndex(MediaStore.Video.Media._ID));
				String data = videocursor.getString(videocursor
						.getColumnIndex(MediaStore.Video.Media.DATA));
				String name = videocursor.getString(videocursor
						.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
				String size = videocursor.getString(videocursor
						.getColumnIndex(MediaStore.Video.Media.SIZE));
				String title = videocursor.getString(videocursor
						.getColumnIndex(MediaStore.Video.Media.TITLE));
				String duration = videocursor.getString(videocursor
						.getColumnIndex(MediaStore.Video.Media.DURATION));
				String description = videocursor.getString(videocursor
						.getColumnIndex(MediaStore.Video.Media.DESCRIPTION));

				FbVideoModel model = new FbVideoModel(id, data, name, size,
						title, duration, description);
				videosList.add(model);
			} while (videocursor.moveToNext());
		}

		// A fresh adapter is built on each call over the same static list object.
		madapter = new FbVideoAdapter(VideoList.this, videosList);
		gvThumbnails.setAdapter(madapter);

	}

	public void init() {
		mController = (AppController) getApplicationContext();
		header = (TextView) findViewById(R.id.header);
		header.setTypeface(mController.headingFont);
		gvThumbnails = (ListView) findViewById(R.id.categories_gridview);
	}
	
private void sendAnalyticsData() {
		//Analytics code 
		AnalyticSingletonClass.getInstance(VideoList.this).sendScreenAnalytics("VideoList Screen");
		
	}
	private void initializeAds() {
		adview = (AdView) findViewById(R.id.adView);
		googleAds = new GoogleAds(VideoList.this, adview);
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

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
		
		Intent video = new Intent(VideoList.this, VideoViewActivity.class);
		// DATA carries the file path that VideoViewActivity parses into its playback URI.
		video.putExtra("POSITION", pos);
		video.putExtra("DATA", videosList.get(pos).getData());
		startActivity(video);
		InterstitialAdSingleton.getInstance(VideoList.this).showInterstitial();
	}

}
