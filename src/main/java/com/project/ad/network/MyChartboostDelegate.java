/*
 * Turns Chartboost's cache, display and dismiss callbacks for interstitials and More Apps into
 * debug log lines under the ADVERTISE tag. Each line carries the location string. getDelegate
 * hands out one lazily created delegate for the whole app.
 */
package com.project.ad.network;

import com.chartboost.sdk.ChartboostDelegate;
import com.sollatia.framework.Print;

/**
 * Logs the events that Chartboost reports. One delegate serves the whole app.
 */
public class MyChartboostDelegate extends ChartboostDelegate {

	private static MyChartboostDelegate delegate = null;

	/**
	 * Creates the delegate on the first call and returns that same instance afterwards.
	 */
	public static MyChartboostDelegate getDelegate() {
		if (delegate == null)
			delegate = new MyChartboostDelegate();
		return delegate;
	}

	@Override
	public void didCacheInterstitial(String location) {
		debug("Event didCacheInterstitial", location);
	}

	@Override
	public void didDisplayInterstitial(String location) {
		debug("Event didDisplayInterstitial", location);
	}

	@Override
	public void didDismissInterstitial(String location) {
		debug("Event didDismissInterstitial", location);
	}

	@Override
	public void didCacheMoreApps(String location) {
		debug("Event didCacheMoreApps", location);
	}

	@Override
	public void didDisplayMoreApps(String location) {
		debug("Event didDisplayMoreApps", location);
	}

	@Override
	public void didDismissMoreApps(String location) {
		debug("Event didDismissMoreApps", location);
	}

	/**
	 * Tests search for this exact format, e.g. "MyChartboostDelegate: [LOCATION=Home Screen],
	 * message: Event didDisplayMoreApps".
	 */
	private void debug(String msg, String location) {
		Print.OUT_ADVERTISE_DEBUGGING("MyChartboostDelegate: [LOCATION=" + location + "], message: " + msg);
	}
}
