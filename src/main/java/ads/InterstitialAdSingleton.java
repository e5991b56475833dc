/*
 * Keeps one full-screen ad for the process, whose first load starts when getInstance is first
 * called, and shows it on request if it is ready.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdSingleton {

	private static InterstitialAdSingleton mInstance;
	private InterstitialAd interstitialAd;

	private InterstitialAdSingleton(Context context) {
		interstitialAd = new InterstitialAd(context);
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	public static InterstitialAdSingleton getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new InterstitialAdSingleton(context.getApplicationContext());
		}
		return mInstance;
	}

	public void showInterstitial() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
		// A fresh request follows every call, shown or not, so a later call can find an ad ready.
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}
}
