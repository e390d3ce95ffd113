package com.chartboost.sdk;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Chartboost SDK (the SDK is not served here): interstitials and more-apps pages
 * are cached per location and shown once each; while one shows a view is visible, and the back
 * key closes it. The delegate hears of each cache, display and dismissal.
 */
public class Chartboost {

	private static final Set<String> interstitials = new HashSet<String>();
	private static final Set<String> moreApps = new HashSet<String>();
	private static ChartboostDelegate delegate = new ChartboostDelegate() {};
	private static boolean autoCache = false;
	private static String visibleLocation = null;
	private static boolean visibleIsMoreApps;

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		interstitials.clear();
		moreApps.clear();
		visibleLocation = null;
	}

	public static void setAutoCacheAds(boolean autoCacheAds) {
		autoCache = autoCacheAds;
	}

	public static void setDelegate(ChartboostDelegate chartboostDelegate) {
		delegate = chartboostDelegate;
	}

	public static void cacheInterstitial(String location) {
		interstitials.add(location);
		delegate.didCacheInterstitial(location);
	}

	public static void cacheMoreApps(String location) {
		moreApps.add(location);
		delegate.didCacheMoreApps(location);
	}

	public static boolean hasInterstitial(String location) {
		return interstitials.contains(location);
	}

	public static boolean hasMoreApps(String location) {
		return moreApps.contains(location);
	}

	public static void showInterstitial(String location) {
		if (interstitials.remove(location)) {
			visibleLocation = location;
			visibleIsMoreApps = false;
			delegate.didDisplayInterstitial(location);
			if (autoCache)
				cacheInterstitial(location);
		}
	}

	public static void showMoreApps(String location) {
		if (moreApps.remove(location)) {
			visibleLocation = location;
			visibleIsMoreApps = true;
			delegate.didDisplayMoreApps(location);
			if (autoCache)
				cacheMoreApps(location);
		}
	}

	public static boolean isAnyViewVisible() {
		return visibleLocation != null;
	}

	/**
	 * Closes the view that shows and answers true; false when none shows.
	 */
	public static boolean onBackPressed() {
		if (visibleLocation == null)
			return false;
		String location = visibleLocation;
		visibleLocation = null;
		if (visibleIsMoreApps)
			delegate.didDismissMoreApps(location);
		else
			delegate.didDismissInterstitial(location);
		return true;
	}

	public static void onCreate(Activity activity) {}

	public static void onStart(Activity activity) {}

	public static void onResume(Activity activity) {}

	public static void onPause(Activity activity) {}

	public static void onStop(Activity activity) {}

	public static void onDestroy(Activity activity) {}
}
