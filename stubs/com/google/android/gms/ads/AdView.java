package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Google Mobile Ads SDK's banner view (the SDK is not served here): a plain view
 * that takes its unit id, size, request and listener, shown as a dark grey strip.
 */
public class AdView extends View {

	private String adUnitId;
	private AdSize adSize;
	private AdRequest request = null;
	private AdListener listener = null;

	public AdView(Context context) {
		super(context);
		setBackgroundColor(0xFF37474F);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void loadAd(AdRequest request) {
		this.request = request;
	}

	public boolean isLoading() {
		return request != null;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public AdListener getAdListener() {
		return listener;
	}
}
