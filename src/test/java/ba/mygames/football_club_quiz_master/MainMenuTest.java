/*
 * Checks the main menu right after a normal start: its texts, the mode icons, the other-apps
 * entries and where the ad banner sits. It also checks the banner's ad view and the two cases,
 * premium and offline, that hide the banner. The first test prints the menu's state and saves a
 * screenshot for a person to look at.
 */
package ba.mygames.football_club_quiz_master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import ba.mygames.flags_quiz_master.R;

import com.google.android.gms.ads.AdView;
import com.project.ad.network.MyAdmobAdListener;
import com.project.data.AppConfiguration;
import com.sollatia.framework.AppData;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainMenuTest {

    /** Starts the app as a user does, prints what the main menu shows and saves a screenshot. */
    @Test
    public void startShowsMainMenu() throws Exception {
        GameScreenActivity activity = Robolectric.setupActivity(GameScreenActivity.class);
        // Runs what the start posted to the main looper, so layout and positions are final before
        // they are read.
        shadowOf(activity.getMainLooper()).idle();

        Button title = activity.findViewById(R.id.topMainButton);
        Button question = activity.findViewById(R.id.mainGameStatusInfo);
        ImageButton slow = activity.findViewById(R.id.slowModeIcon);
        ImageButton fast = activity.findViewById(R.id.fastModeIcon);
        Button app1 = activity.findViewById(R.id.app1Text);
        Button app2 = activity.findViewById(R.id.app2Text);
        LinearLayout banner = activity.findViewById(R.id.bannerLayout);
        // Printed for reading in the test output; none of the assertions below depend on it.
        System.out.println("Main menu: title \"" + title.getText() + "\" at " + title.getTextSize() + " px"
                + ", question " + question.getText()
                + ", play button " + activity.findViewById(R.id.playButton).getWidth() + " px"
                + ", slow mode alpha " + slow.getImageAlpha() + ", fast mode alpha " + fast.getImageAlpha()
                + ", other apps \"" + app1.getText() + "\" and \"" + app2.getText() + "\""
                + ", banner " + (banner.getVisibility() == View.VISIBLE ? "shown" : "hidden"));

        assertEquals(AppConfiguration.appName(), title.getText().toString());
        assertEquals("1", question.getText().toString());
        // Single mode is active at start: its icon is at full alpha and the other is dimmed to
        // 100.
        assertEquals(255, slow.getImageAlpha());
        assertEquals(100, fast.getImageAlpha());
        assertEquals(AppConfiguration.app1_name(), app1.getText().toString());
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner sits in the lower half of the window, and the other-apps box ends at or above
        // its top.
        assertTrue(banner.getTop() > activity.getWindow().getDecorView().getHeight() / 2);
        assertTrue(activity.findViewById(R.id.otherAppsBox).getBottom() <= banner.getTop());

        View screen = activity.getWindow().getDecorView();
        // Draws the whole window into an ARGB bitmap and writes it as a PNG under target. The
        // directory is created first so the stream can open.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/main-menu.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void bannerGetsRequestAndBannerListener() {
        GameScreenActivity activity = Robolectric.setupActivity(GameScreenActivity.class);
        // The banner layout's first child is the ad view. It must be loading the smart-banner
        // unit, with a listener typed BANNER.
        AdView ad = (AdView) ((LinearLayout) activity.findViewById(R.id.bannerLayout)).getChildAt(0);

        assertEquals(AppConfiguration.gameSmartBanner(), ad.getAdUnitId());
        assertTrue(ad.isLoading());
        assertEquals(MyAdmobAdListener.AdmobType.BANNER, ((MyAdmobAdListener) ad.getAdListener()).type);
    }

    @Test
    public void premiumHidesBanner() {
        // The file name must match the package name that AppData.getShared uses as its file name,
        // and the key is the premium key. Both are written before the start so the layout sees
        // them.
        RuntimeEnvironment.getApplication().getSharedPreferences("ba.mygames.flags_quiz_master", Context.MODE_PRIVATE)
                .edit().putBoolean("flagsquiz_premium", true).commit();
        GameScreenActivity activity = Robolectric.setupActivity(GameScreenActivity.class);

        assertTrue(AppData.singleton().isPremium());
        assertEquals(View.GONE, activity.findViewById(R.id.bannerLayout).getVisibility());
    }

    @Test
    public void offlineHidesBanner() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, AppData.isNetworkConnected returns false, which hides the banner
        // even without premium.
        shadowOf(manager).setActiveNetworkInfo(null);
        GameScreenActivity activity = Robolectric.setupActivity(GameScreenActivity.class);

        assertEquals(View.GONE, activity.findViewById(R.id.bannerLayout).getVisibility());
    }
}
