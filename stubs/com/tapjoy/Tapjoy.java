package com.tapjoy;

import android.content.Context;

/**
 * Stand-in for the Tapjoy SDK (the SDK is not served here): connecting with a context makes its
 * placements able to get content.
 */
public class Tapjoy {

	private static Context connectedContext = null;

	public static void connect(Context context, String sdkKey) {
		connectedContext = context;
	}

	public static boolean isConnected() {
		return connectedContext != null;
	}

	public static TJPlacement getPlacement(String placementName) {
		return new TJPlacement(placementName);
	}
}
