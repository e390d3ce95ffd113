/*
 * Contract that each ad provider fulfils: show game and main-menu ads, preload a full-screen ad,
 * and receive activity lifecycle calls and back presses.
 */
package com.project.ad.network;

import android.app.Activity;

public interface MyAdNetworkInterface {

	public void showGameAd();
	
	public void showMainMenuAd();
	
	public void prepareFullAd();
	
	public void onCreate();
	
	public void onStart();
	
	public void onPause();
	
	public void onDestroy();
	
	public void onStop();
	
	public void onResume(boolean startAd);
	
	public void init(Activity baseActivity);
	
	public boolean onBackPressed();
	
}
