/*
 * Ties a banner view's ad loading, pausing and release to its screen's lifecycle; the context
 * argument is not kept.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class GoogleAds {

	private AdView adView;

	public GoogleAds(Context context, AdView adView) {
		this.adView = adView;
	}

	public void startAdsCall() {
		adView.loadAd(new AdRequest.Builder().build());
		adView.resume();
	}

	public void stopAdsCall() {
		adView.pause();
	}

	public void destroyAds() {
		adView.destroy();
	}
}
