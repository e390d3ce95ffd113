/*
 * Lets a test override R.bool values by filling the static map before the activity starts. Only
 * getBoolean is redirected; all other resource lookups behave as in GameScreenActivity.
 */
package ba.mygames.football_club_quiz_master;

import android.content.res.Resources;

import java.util.HashMap;
import java.util.Map;

/**
 * Test helper: GameScreenActivity whose bool settings (R.bool) a test may change before it starts.
 */
public class SettingsGameScreenActivity extends GameScreenActivity {

    public static final Map<Integer, Boolean> bools = new HashMap<>();

    private Resources resources = null;

    @Override
    public Resources getResources() {
        // Built once per activity over the same assets, metrics and configuration. Ids missing
        // from the map fall back to the real value.
        if (resources == null) {
            Resources base = super.getResources();
            resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                @Override
                public boolean getBoolean(int id) {
                    Boolean value = bools.get(id);
                    return value != null ? value : super.getBoolean(id);
                }
            };
        }
        return resources;
    }
}
