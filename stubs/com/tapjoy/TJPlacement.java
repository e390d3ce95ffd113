package com.tapjoy;

import android.util.Log;

/**
 * Stand-in for a Tapjoy placement (the SDK is not served here): a request gets content when Tapjoy
 * is connected, and showing ready content uses it up.
 */
public class TJPlacement {

	private final String name;
	private boolean contentReady = false;

	TJPlacement(String name) {
		this.name = name;
	}

	public void requestContent() {
		contentReady = Tapjoy.isConnected();
	}

	public boolean isContentReady() {
		return contentReady;
	}

	public void showContent() {
		if (contentReady) {
			contentReady = false;
			Log.i("Tapjoy", "Showing content of placement " + name);
		}
	}
}
