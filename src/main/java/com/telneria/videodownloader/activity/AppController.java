/*
 * Application object that holds a bold heading font for the screens, loaded from the app's assets
 * by setTypeFace and null before then.
 */
package com.telneria.videodownloader.activity;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

public class AppController extends Application {

	public Typeface headingFont;

	public void setTypeFace(Context context) {
		headingFont = Typeface.createFromAsset(context.getAssets(), "fonts/DejaVuSans-Bold.ttf");
	}
}
