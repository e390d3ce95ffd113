package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK's full-screen ad (the SDK is not served here): a load
 * makes it loaded; showing a loaded ad opens it and closes it again, telling the listener, after
 * which it is no longer loaded. An ad that is not loaded shows nothing.
 */
public class InterstitialAd {

	private String adUnitId;
	private AdListener listener = null;
	private boolean loaded = false;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
		if (listener != null)
			listener.onAdLoaded();
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded)
			return;
		loaded = false;
		if (listener != null) {
			listener.onAdOpened();
			listener.onAdClosed();
		}
	}
}
