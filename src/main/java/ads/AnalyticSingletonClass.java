/*
 * Holds one analytics tracker for the whole process and reports screen views through it. The first
 * getInstance call builds it, and later calls return the same object.
 */
package ads;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.Collections;

public class AnalyticSingletonClass {

	private static AnalyticSingletonClass mInstance;
	private Tracker tracker;

	private AnalyticSingletonClass(Context context) {
		tracker = GoogleAnalytics.getInstance(context).newTracker("UA-00000000-1");
	}

	public static AnalyticSingletonClass getInstance(Context context) {
		if (mInstance == null) {
			// The application context keeps the shared instance from holding on to an activity.
			mInstance = new AnalyticSingletonClass(context.getApplicationContext());
		}
		return mInstance;
	}

	public void sendScreenAnalytics(String screenName) {
		tracker.setScreenName(screenName);
		tracker.send(Collections.singletonMap("&t", "screenview"));
	}
}
