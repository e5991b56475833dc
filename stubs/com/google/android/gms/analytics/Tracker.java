// Stand-in for Google Analytics' tracker (no registry here serves it): logs each hit's type and screen.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

	private String screenName;

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void send(Map<String, String> hit) {
		// Logs the hit instead of sending it.
		Log.i("Analytics", hit.get("&t") + ": " + screenName);
	}
}
