/*
 * Shows the about screen and gives its header the heading font shared through the application
 * object.
 */
package com.telneria.videodownloader.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.telneria.videodownloader.R;

public class AboutUs extends AppCompatActivity {

	AppController mGlobal;
	TextView header;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us);
		mGlobal = (AppController) getApplicationContext();
		header = (TextView) findViewById(R.id.header);
		// headingFont stays null until AppController.setTypeFace has run, and the header then
		// keeps its default typeface.
		header.setTypeface(mGlobal.headingFont);
	}
}
