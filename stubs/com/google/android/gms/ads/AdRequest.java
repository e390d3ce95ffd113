package com.google.android.gms.ads;

import android.location.Location;

/**
 * Stand-in for the Google Mobile Ads SDK's ad request (the SDK is not served here): the error
 * codes a failed load reports and a builder of requests.
 */
public class AdRequest {

	public static final int ERROR_CODE_INTERNAL_ERROR = 0;
	public static final int ERROR_CODE_INVALID_REQUEST = 1;
	public static final int ERROR_CODE_NETWORK_ERROR = 2;
	public static final int ERROR_CODE_NO_FILL = 3;

	public static class Builder {

		public Builder setLocation(Location location) {
			return this;
		}

		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
