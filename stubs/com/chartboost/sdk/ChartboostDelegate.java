package com.chartboost.sdk;

/**
 * Stand-in for the Chartboost SDK's delegate (the SDK is not served here): the events the
 * Chartboost stand-in reports, none of them doing anything unless overridden.
 */
public abstract class ChartboostDelegate {

	public void didCacheInterstitial(String location) {}

	public void didDisplayInterstitial(String location) {}

	public void didDismissInterstitial(String location) {}

	public void didCacheMoreApps(String location) {}

	public void didDisplayMoreApps(String location) {}

	public void didDismissMoreApps(String location) {}
}
