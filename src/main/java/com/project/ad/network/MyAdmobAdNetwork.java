/*
 * Shows AdMob interstitials from one lazily built InterstitialAd. init creates it from the game
 * activity, loads it and attaches a full-screen listener. Both show methods display it only if it
 * has loaded and otherwise start loading one. prepareFullAd reloads or rebuilds the ad, and the
 * listener calls it again after each close.
 */
package com.project.ad.network;

import android.app.Activity;

import ba.mygames.football_club_quiz_master.GameScreenActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.project.data.AppConfiguration;
import com.project.data.MonetisationLogic;
import com.sollatia.framework.AppData;
import com.sollatia.framework.Print;

public class MyAdmobAdNetwork implements MyAdNetworkInterface {

	public InterstitialAd interstitial = null;
	/**
	 * Kept from init so later reloads reuse the same request, including the activity's location.
	 */
	private AdRequest adRequest = null;
	
	
	@Override
	public void showGameAd() {		
		// With no loaded interstitial, nothing is shown this time and one starts loading for the
		// next countdown. The countdown is still reset, so the next try comes a full countdown later.
		if (!displayAd()) {
			prepareFullAd();
		}
		
		MonetisationLogic.singleton().resetCountdown();
		
	}

	/**
	 * Unlike showGameAd, this leaves the countdown untouched.
	 */
	@Override
	public void showMainMenuAd() {
		if (!displayAd()) {
			prepareFullAd();
		}
	}

	
	/**
	 * Shows the interstitial and returns true only when one has finished loading.
	 */
	private boolean displayAd() {
		boolean displayed=false;
		if (interstitial != null && interstitial.isLoaded()) {			
			Print.OUT_ADVERTISE_DEBUGGING("Admob displaying ad "+interstitial.isLoaded());
			interstitial.show();
			displayed=true;
		}
		return displayed;
	}
	
	@Override
	public void init(Activity baseActivity) {
		// Runs only while no instance exists, and prepareFullAd clears the field to force a
		// rebuild. The activity must be a GameScreenActivity or the cast fails.
		if (interstitial==null) {
			GameScreenActivity activity=(GameScreenActivity) baseActivity;
			
			interstitial=activity.getNewInterstitialAd();
			interstitial.setAdUnitId(AppConfiguration.gameInterstitialUnitId());
			
			adRequest=new AdRequest.Builder().setLocation(activity.getLocation()).build();		
			
			interstitial.loadAd(adRequest);
			
			interstitial.setAdListener(new MyAdmobAdListener("Interstitial", MyAdmobAdListener.AdmobType.FULL_SCREEN));
		}
	}
	
	@Override
	public void prepareFullAd() {
		if (interstitial==null) {
			init(AppData.singleton().getActivity());
		}
		else {
			// If the ad has not loaded yet, it is loaded again with the stored request. Otherwise,
			// for example when the ad is already loaded, the instance is dropped and built anew
			// through init.
			if (!interstitial.isLoaded() && adRequest!=null) {
				interstitial.loadAd(adRequest);
			}
			else {
				interstitial=null;
				init(AppData.singleton().getActivity());
			}
		}
		
	}
	
	
	
	@Override
	public void onCreate() {}
	
	@Override
	public void onStart() {}
	
	@Override
	public void onPause() {}
	
	@Override
	public void onDestroy() {}
	
	@Override
	public void onStop() {}
	
	/**
	 * Returns false, so the back press is never consumed by this network.
	 */
	@Override
	public boolean onBackPressed() {
		return false;
	}

	@Override
	public void onResume(boolean startAd) {
		if (interstitial==null) {
			init(AppData.singleton().getActivity());
		}
		
		if (startAd) {
			interstitial.show();
		}
		
	}

}
