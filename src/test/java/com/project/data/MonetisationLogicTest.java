/*
 * Drives MonetisationLogic through real activity starts and simulated time. It covers the
 * countdown that shows game interstitials, the switch to the Chartboost backup network after
 * failed AdMob loads, back handling of Chartboost views, the chance of a main-menu ad, the Tapjoy
 * video and the location given to ad requests. Ad shows are counted from the log lines the
 * listeners write, and time passes only when a test idles the main looper.
 */
package com.project.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import ba.mygames.flags_quiz_master.R;
import ba.mygames.football_club_quiz_master.GameScreenActivity;
import ba.mygames.football_club_quiz_master.SettingsGameScreenActivity;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdRequest;
import com.project.ad.network.MyAdNetworkInterface;
import com.project.ad.network.MyAdmobAdListener;
import com.project.ad.network.MyAdmobAdNetwork;
import com.project.ad.network.MyBackupAdNetwork;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MonetisationLogicTest {

    @After
    public void clearSettings() {
        SettingsGameScreenActivity.bools.clear();
    }

    /**
     * Counts the log lines of a tag whose message contains the given text.
     */
    private static int logLines(String tag, String part) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(part)) {
                count++;
            }
        }
        return count;
    }

    private static int interstitialsShown() {
        // Each opened AdMob interstitial writes one such line.
        return logLines("ADVERTISE", "[ID=INTERSTITIAL], message: Event onAdOpened");
    }

    private static void advance(Duration time) {
        // Runs every main-looper task that falls due within the given time, which is how the
        // countdown timers fire.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private static void failFullScreenLoad() {
        // Reports a no-fill failure through a new FULL_SCREEN listener; the tests show it reaching
        // the MonetisationLogic singleton.
        new MyAdmobAdListener("Interstitial", MyAdmobAdListener.AdmobType.FULL_SCREEN).onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
    }

    @Test
    public void gameAdShowsThroughLoadingDialogAfterCountdownAndNextOneLoads() {
        GameScreenActivity activity = Robolectric.setupActivity(GameScreenActivity.class);
        MyAdmobAdNetwork admob = (MyAdmobAdNetwork) MonetisationLogic.singleton().myAdInterstitialInterface;
        assertTrue(admob.interstitial.isLoaded());

        // With the 150000 ms countdown, 149000 ms pass without a dialog. The next second brings
        // the loading dialog, but no ad yet.
        advance(Duration.ofMillis(AppConfiguration.fullAdCountdown() - 1000));
        assertNull(ShadowDialog.getLatestDialog());
        advance(Duration.ofSeconds(1));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals(0, interstitialsShown());

        // 700 ms later the dialog is gone, the ad has opened once, the next interstitial is
        // already loaded and a countdown is set again.
        advance(Duration.ofMillis(700));
        assertFalse(loading.isShowing());
        assertEquals(1, interstitialsShown());
        assertTrue(admob.interstitial.isLoaded());
        assertTrue(MonetisationLogic.singleton().interstitialCountDown != null);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withoutPreloadingGameAdShowsAtOnceAndPauseStopsCountdown() {
        SettingsGameScreenActivity.bools.put(R.bool.useAdPreloading, false);
        ActivityController<SettingsGameScreenActivity> controller = Robolectric.buildActivity(SettingsGameScreenActivity.class).setup();

        // Without preloading, the ad opens directly when the countdown ends, with no loading
        // dialog.
        advance(Duration.ofMillis(AppConfiguration.fullAdCountdown()));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, interstitialsShown());

        MyAdmobAdNetwork admob = (MyAdmobAdNetwork) MonetisationLogic.singleton().myAdInterstitialInterface;
        // Swaps in a new, unloaded interstitial. When the next countdown ends it gets loaded but
        // not shown, as the count of 1 at the end shows.
        admob.interstitial = controller.get().getNewInterstitialAd();
        advance(Duration.ofMillis(AppConfiguration.fullAdCountdown()));
        assertTrue(admob.interstitial.isLoaded());

        // Pausing drops the countdown, so two more full periods open no ad.
        controller.pause();
        assertNull(MonetisationLogic.singleton().interstitialCountDown);
        advance(Duration.ofMillis(2 * AppConfiguration.fullAdCountdown()));
        assertEquals(1, interstitialsShown());
    }

    @Test
    public void failedLoadsSwitchToBackupUntilTheAttemptLimit() {
        Robolectric.setupActivity(GameScreenActivity.class);
        MonetisationLogic logic = MonetisationLogic.singleton();

        // attempt starts at 1, and each failure while online adds one. After failures one and two
        // the backup network is in use; failure three takes attempt to 4 and returns to AdMob.
        failFullScreenLoad();
        assertTrue(logic.myAdInterstitialInterface instanceof MyBackupAdNetwork);
        failFullScreenLoad();
        assertTrue(logic.myAdInterstitialInterface instanceof MyBackupAdNetwork);
        failFullScreenLoad();
        assertTrue(logic.myAdInterstitialInterface instanceof MyAdmobAdNetwork);
        assertEquals(4, logic.attempt);
    }

    @Test
    public void failedLoadChangesNothingOfflineOrWithAdmobOff() {
        Robolectric.setupActivity(GameScreenActivity.class);
        MyAdNetworkInterface network = MonetisationLogic.singleton().myAdInterstitialInterface;
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline, a failure changes neither the network nor attempt.
        shadowOf(manager).setActiveNetworkInfo(null);
        failFullScreenLoad();
        assertSame(network, MonetisationLogic.singleton().myAdInterstitialInterface);
        assertEquals(1, MonetisationLogic.singleton().attempt);

        // With AdMob off, the backup network is in use from the start and stays the same instance
        // after a failure.
        SettingsGameScreenActivity.bools.put(R.bool.useAdmob, false);
        Robolectric.setupActivity(SettingsGameScreenActivity.class);
        network = MonetisationLogic.singleton().myAdInterstitialInterface;
        assertTrue(network instanceof MyBackupAdNetwork);
        failFullScreenLoad();
        assertSame(network, MonetisationLogic.singleton().myAdInterstitialInterface);
    }

    @Test
    public void backupNetworkShowsCachedMoreAppsAndBackClosesIt() {
        GameScreenActivity activity = Robolectric.setupActivity(GameScreenActivity.class);
        failFullScreenLoad();
        MonetisationLogic logic = MonetisationLogic.singleton();
        // After the switch to backup, preparing caches a Chartboost interstitial for the game
        // screen and More Apps for the home screen.
        logic.prepareFullAd();
        assertTrue(Chartboost.hasInterstitial("Game Screen"));
        assertTrue(Chartboost.hasMoreApps("Home Screen"));

        activity.startGame(null);
        // On the backup network the main-menu ad is More Apps, which MyChartboostDelegate logs
        // once.
        logic.myAdInterstitialInterface.showMainMenuAd();
        assertTrue(Chartboost.isAnyViewVisible());
        assertEquals(1, logLines("ADVERTISE", "[LOCATION=Home Screen], message: Event didDisplayMoreApps"));

        // The first back only closes the Chartboost view, and the game stays. The second back
        // leaves the game for the menu.
        activity.onBackPressed();
        assertFalse(Chartboost.isAnyViewVisible());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gameLayout).getVisibility());
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.gameLayout).getVisibility());
    }

    @Test
    public void mainMenuAdShowsAboutThirtyPercentOfTheTime() {
        Robolectric.setupActivity(GameScreenActivity.class);
        // 200 tries at about 30 percent give around 60 shows; the open bounds of 30 and 95 leave
        // room for random spread.
        for (int i = 0; i < 200; i++) {
            MonetisationLogic.singleton().showMainMenuFullAdd(false, 0);
        }
        int shown = interstitialsShown();
        assertTrue("shown " + shown, shown > 30 && shown < 95);
    }

    @Test
    public void videoIsPreparedAndShownThroughTapjoy() {
        Robolectric.setupActivity(GameScreenActivity.class);
        MonetisationLogic logic = MonetisationLogic.singleton();
        logic.videoAdsInit();
        // The first call shows the prepared video. The second finds none ready and only requests a
        // new one, which the third call then shows.
        logic.showVideoAdd();
        assertEquals(1, logLines("Tapjoy", "Showing content of placement Video"));

        logic.showVideoAdd();
        assertEquals(1, logLines("Tapjoy", "Showing content of placement Video"));
        logic.showVideoAdd();
        assertEquals(2, logLines("Tapjoy", "Showing content of placement Video"));
    }

    @Test
    public void adRequestsUseTheLastKnownLocation() {
        GameScreenActivity activity = Robolectric.setupActivity(GameScreenActivity.class);
        // Without a known network location, getLocation returns null. Once the location service
        // has one, the same object comes back.
        assertNull(activity.getLocation());

        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
        assertSame(location, activity.getLocation());
    }
}
