/*
 * Serves Chartboost ads as the backup network. Activity lifecycle calls are forwarded to
 * Chartboost for the current activity from AppData. init starts the SDK with auto-caching and a
 * shared delegate. Both show methods go through displayAd, which starts the session lazily, shows
 * a cached more-apps page or interstitial, and otherwise caches new ones.
 */
package com.project.ad.network;

import android.app.Activity;

import ba.mygames.football_club_quiz_master.GameScreenActivity;

import com.chartboost.sdk.Chartboost;
import com.project.data.MonetisationLogic;
import com.sollatia.framework.AppData;
import com.sollatia.framework.Print;

public class MyBackupAdNetwork implements MyAdNetworkInterface {

	/**
	 * Set only by onStart, and only when an activity exists, so displayAd can tell whether
	 * Chartboost was started through this instance.
	 */
	private boolean started=false;
	
	@Override
	public void showGameAd() {
		Print.OUT_ADVERTISE_DEBUGGING("MyBackupAdNetwork showGameAd");
		
		// The game screen pairs the "Game Screen" more-apps location with the "Home Screen"
		// interstitial location. showMainMenuAd uses the reverse pairing.
		displayAd("Game Screen", "Home Screen");
		
		MonetisationLogic.singleton().resetCountdown();
	}
	
	
	@Override
	public void showMainMenuAd() {
		Print.OUT_ADVERTISE_DEBUGGING("MyBackupAdNetwork showGameAd");
		displayAd("Home Screen", "Game Screen");
	}
	
	// Prefers "more apps", falls back to an interstitial, otherwise caches new ads
	private void displayAd(String moreAppsLocation, String interstitialLocation) {
		// If onStart finds no activity, started stays false and the start is tried again on the
		// next display.
		if (!started) {
			onStart();
		}
		
		
		// Skipped while any Chartboost view is on screen, so a second ad is never stacked over the
		// first.
		if (!Chartboost.isAnyViewVisible()) {
			if (Chartboost.hasMoreApps(moreAppsLocation)) {
				Chartboost.showMoreApps(moreAppsLocation);
			}
			else {
				if (Chartboost.hasInterstitial(interstitialLocation)) {
					Print.OUT_ADVERTISE_DEBUGGING("No MoreApps, showing interstitial");
					Chartboost.showInterstitial(interstitialLocation);
				}
				else {
					prepareFullAd();
				}
			}
		}
		else {
			Print.OUT_ADVERTISE_DEBUGGING("MyBackupAdNetwork showMainMenuAd, already displayed, not showing again");
		}
	}
	
	@Override
	public void init(Activity baseActivity) {
		
			// Any exception, including a failed cast to GameScreenActivity, is logged and
			// swallowed, which leaves Chartboost unstarted.
			try {
				GameScreenActivity activity=(GameScreenActivity) baseActivity;
				
				Chartboost.startWithAppId(activity, "YOUR_CHARTBOOST_APP_ID", "YOUR_CHARTBOOST_APP_SIGNATURE");
				Chartboost.setAutoCacheAds(true);
				Chartboost.setDelegate(MyChartboostDelegate.getDelegate());
			}
			catch (Exception e) {
				Print.OUT_ADVERTISE_DEBUGGING("MyBackupAdNetwork Can not create backup ad, execption happende \n "+e.getMessage());
			}

	}
	
	/**
	 * Caching is requested only for a location that has nothing cached, so a location already
	 * holding an ad is not requested again.
	 */
	@Override
	public void prepareFullAd() {
		Print.OUT_ADVERTISE_DEBUGGING("MyBackupAdNetwork prepareFullAd");
		if (!Chartboost.hasInterstitial("Game Screen")) {
			Chartboost.cacheInterstitial("Game Screen");
		}
		
		if (!Chartboost.hasMoreApps("Home Screen")) {
			Chartboost.cacheMoreApps("Home Screen");
		}
	}

	@Override
	public void onCreate() {
		GameScreenActivity activity=(GameScreenActivity) AppData.singleton().getActivity();
		if (activity!=null)
			Chartboost.onCreate(activity);
	}
	
	@Override
	public void onStart() {
		GameScreenActivity activity=(GameScreenActivity) AppData.singleton().getActivity();
		if (activity!=null) {
			started=true;
			Chartboost.onStart(activity);
		}
	}
	
	@Override
	public void onPause() {
		GameScreenActivity activity=(GameScreenActivity) AppData.singleton().getActivity();
		if (activity!=null)
			Chartboost.onPause(activity);
	}
	
	@Override
	public void onDestroy() {
		GameScreenActivity activity=(GameScreenActivity) AppData.singleton().getActivity();
		if (activity!=null)
			Chartboost.onDestroy(activity);
	}
	
	@Override
	public void onStop() {
		GameScreenActivity activity=(GameScreenActivity) AppData.singleton().getActivity();
		if (activity!=null)
			Chartboost.onStop(activity);
	}


	/**
	 * Returns Chartboost's answer, so the caller learns whether an open Chartboost view took the
	 * back press.
	 */
	@Override
	public boolean onBackPressed() {
		return Chartboost.onBackPressed();
	}


	/**
	 * startAd is not used here; only the lifecycle call is forwarded.
	 */
	@Override
	public void onResume(boolean startAd) {
		GameScreenActivity activity=(GameScreenActivity) AppData.singleton().getActivity();
		if (activity!=null)
			Chartboost.onResume(activity);		
	}

}
