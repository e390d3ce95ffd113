package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's ad listener (the SDK is not served here): the events
 * the stand-in ads report, none of them doing anything unless overridden.
 */
public abstract class AdListener {

	public void onAdLoaded() {}

	public void onAdOpened() {}

	public void onAdFailedToLoad(int errorCode) {}

	public void onAdClosed() {}
}
