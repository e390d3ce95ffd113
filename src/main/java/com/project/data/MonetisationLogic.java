package com.project.data;

import android.os.CountDownTimer;

import ba.mygames.football_club_quiz_master.GameScreenActivity;

import com.project.ad.network.MyAdNetworkInterface;
import com.project.ad.network.MyAdmobAdNetwork;
import com.project.ad.network.MyBackupAdNetwork;
import com.project.logic.Logic;
import com.sollatia.framework.AppData;
import com.sollatia.framework.Print;

/*
 * Main monetisation logic
 * Initialise admob and tapjoy
 * Choose corresponding ad network
 * IF admob/Tapjoy logic fails, chooose back up netwrok
 */
public class MonetisationLogic {

	//monetisation singleton
	private static MonetisationLogic singleton = null;

	public CountDownTimer interstitialCountDown = null;

	public CountDownTimer showInsterialTimer = null;

	/*
	 * Number of failed attempts from which
	 * failedShowingPrimaryAd creates the Admob network again
	 */
	public final int PRIMATY_AD_ATTEMPTS = 3;

	public boolean showAdOnResume = false;

	public static MonetisationLogic singleton(){
		if(singleton == null)
			singleton  = new MonetisationLogic();

		return singleton;
	}

	/*
	 * Create a new singleton instance
	 */
	public static void initializeSingleton(){
		//all other values will be set in ctor initialisation
		singleton = new MonetisationLogic();
	}

	/*
	 * Whether the singleton has been created
	 */
	public static boolean isSingletonInitialised(){
		return singleton != null;
	}

	/*
	 * Use this network to show ads
	 */
	MyAdNetworkInterface myAdInterstitialInterface = null;

	/*
	 * Number of failed Admob attempts
	 */
	int attempt = 1;

	/*
	 * Ctor for monetisation logic
	 * Init interstitial interface as admob network
	 */
	MonetisationLogic(){
		// Admob is chosen here only if the configuration allows it, otherwise the backup network
		// is used.
		this.initInterface(true);
	}

	/*
	 * Create new interstitial interface
	 */
	public void initInterface(boolean forceAdmob){
		this.myAdInterstitialInterface = null;

		//primary network is admob, use it
		if( AppConfiguration.useAdmob() && forceAdmob){
			myAdInterstitialInterface = new MyAdmobAdNetwork();
		}
		//otherwise user backup network
		else{
			myAdInterstitialInterface = new MyBackupAdNetwork();
		}
	}

	/*
	 * We tried showing admob ad and it failed
	 * Init new network and call their methods
	 */
	public void failedShowingPrimaryAd()
	{
		// Failures while offline or with Admob disabled change nothing and are not counted.
		if( AppConfiguration.useAdmob() && AppData.singleton().isNetworkConnected()){

			//backup network below the attempt limit, admob once the limit is reached
			this.initInterface(PRIMATY_AD_ATTEMPTS <= attempt);

			//init new network and call their methods
			myAdInterstitialInterface.init(AppData.singleton().getActivity() );
			myAdInterstitialInterface.onCreate();

			// Only the backup network also receives onStart here.
			if(myAdInterstitialInterface instanceof MyBackupAdNetwork){
				myAdInterstitialInterface.onStart();
			}

			//remember for next time
			attempt += 1;
		}
	}

	/*
	 * Start loading full screen add
	 */
	public void prepareFullAd(){
		myAdInterstitialInterface.prepareFullAd();
	}

	/*
	 * Init tapjoy, and current network
	 */
	public void init(GameScreenActivity activity){	
		Print.OUT_ADVERTISE_DEBUGGING("MonetisationLogic => Monetisation init");

		MyTapjoy.singleton().startTapjoy();

		myAdInterstitialInterface.init(AppData.singleton().getActivity() );
	}

	/*
	 * Activity returned to our view in onResume
	 * Pass to ad network
	 * And start countdown if not already started for showing ads
	 */
	public void onResume(){
		// The flag is passed on before it is cleared below, so it affects only this one resume.
		myAdInterstitialInterface.onResume(showAdOnResume);

		Print.OUT_ADVERTISE_DEBUGGING("MonetisationLogic => onResume firstOnResume: " + showAdOnResume);

		if(interstitialCountDown == null)
			startInterstitialCountDown();

		showAdOnResume = false;
		prepareFullAd();
	}   

	public void onPause(){
		myAdInterstitialInterface.onPause();

		if( showInsterialTimer != null){
			showInsterialTimer.cancel();
			showInsterialTimer = null;
		}

		// The countdown is discarded rather than paused, so onResume starts a fresh full
		// countdown.
		if( interstitialCountDown != null )
		{
			interstitialCountDown.cancel();
			interstitialCountDown = null;
		}

		showAdOnResume = false;
	}

	public void onCreate(){
		myAdInterstitialInterface.onCreate();
	}

	public void onStart(){
		myAdInterstitialInterface.onStart();
	}

	public void onStop(){
		myAdInterstitialInterface.onStop();
	}

	public void onDestroy(){
		myAdInterstitialInterface.onDestroy();
	}

	/*
	 * Back pressed in main activity
	 * Check if interface is going to close itself
	 */
	public boolean onBackPressed(){
		return myAdInterstitialInterface.onBackPressed();
	}

	/*
	 * Decides if new interstitial ad is gonna be shown in main menu
	 * 30 percent chance
	 */
	public void showMainMenuFullAdd(boolean taskFinishView, int currentView)
	{	
		// The ad is shown only when next(100) returns a value below 30.
		boolean showAd = Logic.singleton().next(100) < 30;

		if(showAd){
			myAdInterstitialInterface.showMainMenuAd();

			showAdOnResume = false;
		}

		Print.OUT_ADVERTISE_DEBUGGING("MonetisationLogic => showFullAdd inMain " + showAd);
	}

	/*
	 * Start countdown for showing fullscreen ad in game
	 */
	public void startInterstitialCountDown(){
		if(interstitialCountDown == null){
			Print.OUT_ADVERTISE_DEBUGGING("MonetisationLogic => Start new countdown in mins " + (AppConfiguration.fullAdCountdown()/60000.0f) );

			// Only onFinish matters, and the 10 s ticks do nothing. After it finishes the field
			// stays non-null, so onResume will not start another countdown until resetCountdown()
			// or onPause() clears it.
			interstitialCountDown = new CountDownTimer( AppConfiguration.fullAdCountdown() , 10000){

				@Override
				public void onTick(long millisUntilFinished) {	
				}

				@Override
				public void onFinish()
				{
					Print.OUT_ADVERTISE_DEBUGGING("MonetisationLogic => Countdown finished, showing ad" );

					//show directly unless ad preloading is enabled
					if( !AppConfiguration.useAdPreloading())
					{   	
						myAdInterstitialInterface.showGameAd();
					}
					else
					{
						//start preload logic
						showInsterialWithPreloading();
					}

					showAdOnResume = false;
				}
			}.start();
		}
	}

	/*
	 * Show interstitial with google admob preloading
	 * We are going to display loading alert to user,
	 * after 700 ms the alert is closed and the ad is shown
	 */
	public void showInsterialWithPreloading(){
		Print.OUT_ADVERTISE_DEBUGGING("MonetisationLogic => showInsterialWithPreloading ");

		//do some check first
		if( AppData.singleton().isNetworkConnected() && !(myAdInterstitialInterface instanceof MyBackupAdNetwork) )
		{
			GameScreenActivity activity = (GameScreenActivity) AppData.singleton().getActivity();
			activity.showAdLoadingDialog();

			// The loading dialog stays open for 700 ms before the ad is shown. The 100 ms ticks do
			// nothing.
			showInsterialTimer = new CountDownTimer(700, 100){

				@Override
				public void onTick(long millisUntilFinished) {
				}

				@Override
				public void onFinish()
				{
					Print.OUT_ADVERTISE_DEBUGGING("MonetisationLogic => Ready to show interstitial ");

					GameScreenActivity activity = (GameScreenActivity) AppData.singleton().getActivity();
					activity.cancelAdLoadingDialog();

					myAdInterstitialInterface.showGameAd();
				}
			}.start();
		}
	}

	/*
	 * Reset countdown and start it again
	 */
	public void resetCountdown(){
		if( interstitialCountDown != null)
			interstitialCountDown.cancel();

		interstitialCountDown = null;
		startInterstitialCountDown();
	}

	public void showVideoAdd(){
		showAdOnResume = false;

		MyTapjoy.singleton().showVideo();
	}

	public void videoAdsInit(){
		MyTapjoy.singleton().initVideoAd();
	}
}
