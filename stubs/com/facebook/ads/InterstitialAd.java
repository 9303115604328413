// Stand-in for the Audience Network SDK's InterstitialAd (an ad service, not rebuilt here).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Loads no ad and shows nothing. Each request is answered later on the main thread, as the real
 * service answers, through the listener set by then: with onError, since there is no ad.
 */
public class InterstitialAd implements Ad {

	private static final int NO_FILL_ERROR_CODE = 1001;

	private InterstitialAdListener adListener;

	public InterstitialAd(Context context, String placementId) {
	}

	public void setAdListener(InterstitialAdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (adListener != null) {
					adListener.onError(InterstitialAd.this, new AdError(NO_FILL_ERROR_CODE, "No fill"));
				}
			}
		});
	}

	public void show() {
	}
}
