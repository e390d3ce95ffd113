/*
 * Checks that AppConfiguration reads its values from the app's resources. It also checks that
 * R.bool overrides through SettingsGameScreenActivity change the derived settings: the test-mode
 * countdown and the banner choice.
 */
package com.project.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ba.mygames.flags_quiz_master.R;
import ba.mygames.football_club_quiz_master.GameScreenActivity;
import ba.mygames.football_club_quiz_master.SettingsGameScreenActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppConfigurationTest {

    @After
    public void clearSettings() {
        SettingsGameScreenActivity.bools.clear();
    }

    @Test
    public void valuesAreReadFromResources() {
        // Starting an activity hands it to AppData, whose resources AppConfiguration reads;
        // without it there is nothing to read from.
        Robolectric.setupActivity(GameScreenActivity.class);

        assertEquals("Flags Quiz Master", AppConfiguration.appName());
        assertEquals(150000L, AppConfiguration.fullAdCountdown());
        assertEquals(0.10f, AppConfiguration.bannerHeightPercentage(), 0.0001f);
        assertEquals("flagsquiz_premium", AppConfiguration.appPremiumKey());
        assertEquals("flagsquiz_recommandOtherGame", AppConfiguration.appRecommanOtherGameKey());
        assertEquals(3, AppConfiguration.defaultLifelines());
        assertTrue(AppConfiguration.showBanner());
        // The colours are compared as ARGB ints with full alpha.
        assertArrayEquals(new int[] {0xFFBF360C, 0xFFFF7043}, ColorConfiguration.moneyInfoBackgrounColor());
        assertEquals(ColorConfiguration.resultInvalidtTextColor(), AppConfiguration.resultInvalidtTextColor());
    }

    @Test
    public void testModeUsesTestCountdown() {
        SettingsGameScreenActivity.bools.put(R.bool.testMode, true);
        // Test mode shortens the full-ad countdown from 150000 to 30000 milliseconds.
        Robolectric.setupActivity(SettingsGameScreenActivity.class);

        assertEquals(30000L, AppConfiguration.fullAdCountdown());
    }

    @Test
    public void bannerNeedsDebugPremiumOffAndABannerPlace() {
        SettingsGameScreenActivity.bools.put(R.bool.debugPremiumMode, true);
        Robolectric.setupActivity(SettingsGameScreenActivity.class);
        assertFalse(AppConfiguration.showBanner());

        // The map changes after the start and the result changes with it, so showBanner reads the
        // bools on each call rather than once at start.
        SettingsGameScreenActivity.bools.put(R.bool.debugPremiumMode, false);
        SettingsGameScreenActivity.bools.put(R.bool.showBottomBanner, false);
        // With both banner places off there is no banner, even without debug premium; turning on
        // the top place is enough to show one.
        assertFalse(AppConfiguration.showBanner());

        SettingsGameScreenActivity.bools.put(R.bool.showTopBanner, true);
        assertTrue(AppConfiguration.showBanner());
    }
}
