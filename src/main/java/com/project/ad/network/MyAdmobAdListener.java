/*
 * Logs Google Mobile Ads events for one ad unit. For full-screen units only, it also reports load
 * failures to MonetisationLogic and asks for a fresh ad after one closes. Banner events are only
 * logged.
 */
package com.project.ad.network;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.project.data.MonetisationLogic;
import com.sollatia.framework.Print;

public class MyAdmobAdListener extends AdListener {

	/**
	 * Label used only in log lines. It is upper-cased there, so it must not be null.
	 */
	public String id;
	public AdmobType type;
	
	public static enum AdmobType {
		BANNER,
		FULL_SCREEN
	}
	
	public MyAdmobAdListener(String id, AdmobType type) {
		this.id = id;
		this.type = type;
	}
	
	@Override
	public void onAdLoaded() {
		debug("Event onAdLoaded");
		
	}
	
	@Override
	public void onAdOpened() {
		debug("Event onAdOpened");
		
	}

	@Override
	public void onAdFailedToLoad(int errorcode) {
		String res = "Event onAdFailedToLoad ";
		switch (errorcode) {
		case AdRequest.ERROR_CODE_INTERNAL_ERROR:
			res += "ERROR_CODE_INTERNAL_ERROR";
			break;
		case AdRequest.ERROR_CODE_INVALID_REQUEST:
			res += "ERROR_CODE_INVALID_REQUEST";
			break;
		case AdRequest.ERROR_CODE_NETWORK_ERROR:
			res += "ERROR_CODE_NETWORK_ERROR";
			break;
		case AdRequest.ERROR_CODE_NO_FILL:
			res += "ERROR_CODE_NO_FILL";
			break;
		default:
			res += "Unknown error with code "+errorcode;
			break;
		}
		
		debug(res);
		
		// Only full-screen failures reach MonetisationLogic, so it learns that the primary ad
		// could not be loaded. Banner failures stop at the log.
		if (type==AdmobType.FULL_SCREEN) {
			MonetisationLogic.singleton().failedShowingPrimaryAd();
		}
		
	}

	
	
	
	@Override
	public void onAdClosed() {
		// An interstitial is shown once, so a new one is requested as soon as the current one is
		// closed.
		if (type==AdmobType.FULL_SCREEN) {
			debug("Event onAdClosed, loading new ad..");
			MonetisationLogic.singleton().prepareFullAd();
		}
	}
	
	
	private void debug(String msg) {
		Print.OUT_ADVERTISE_DEBUGGING("MyADMOBAdListener: [ID="+id.toUpperCase()+"], message: "+msg);
	}
}
