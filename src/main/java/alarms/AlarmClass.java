/*
 * Sets and cancels one reminder that opens the splash screen three days from now.
 */
package alarms;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.telneria.videodownloader.activity.SplashActivity;

public class AlarmClass {

	// The reminder opens the app from its start.
	private static PendingIntent getReminder(Context context) {
		// Request code 0 and an equal intent give a matching PendingIntent on every call, so
		// cancel finds the alarm that was set, and setting again replaces it.
		return PendingIntent.getActivity(context, 0, new Intent(context, SplashActivity.class), 0);
	}

	public static void cancelAlarm(Context context) {
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(getReminder(context));
	}

	public static void setAlarmTime(Context context) {
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// Wall-clock time that wakes the device: now plus 3 × 86,400,000 ms, which is 259,200,000
		// ms.
		alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 3 * AlarmManager.INTERVAL_DAY,
				getReminder(context));
	}
}
