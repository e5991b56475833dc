// Stand-in for Google Mobile Ads' banner (no registry here serves it): a placeholder that logs its calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

public class AdView extends TextView {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("Ad");
		setBackgroundColor(0xFFFFE082);
	}

	/**
	 * Only logs; the real banner requests and shows an ad.
	 */
	public void loadAd(AdRequest request) {
		Log.i("AdView", "load");
	}

	public void resume() {
		Log.i("AdView", "resume");
	}

	public void pause() {
		Log.i("AdView", "pause");
	}

	public void destroy() {
		Log.i("AdView", "destroy");
	}
}
