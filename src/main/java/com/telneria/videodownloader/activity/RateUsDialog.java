/*
 * Asks the user to rate the app in the store; either button closes the dialog. When it was opened
 * with EXITFROMAPP set, both buttons first call IndexActivity.Finish.
 */
package com.telneria.videodownloader.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.telneria.videodownloader.R;

public class RateUsDialog extends Activity {

	private boolean exitFromApp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rate_us);
		// A missing extra reads as false, so by default the dialog closes only itself.
		exitFromApp = getIntent().getBooleanExtra("EXITFROMAPP", false);
	}

	public void rateNow(View v) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
		close();
	}

	public void later(View v) {
		close();
	}

	private void close() {
		if (exitFromApp) {
			IndexActivity.Finish();
		}
		finish();
	}
}
