/*
 * Runs under Robolectric so real resources load, and checks that FindDrawable.id maps each
 * drawable field name in the data module's R class, except background ones, to that field's own
 * id, that each id loads, and that an unknown key yields -1 with an error log entry.
 */
package com.project.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.util.Log;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FindDrawableTest {

    @Test
    public void everyFlagKeyGivesItsDrawableThatLoads() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int flags = 0;
        for (Field field : com.sollatia.flagsquiz_data.R.drawable.class.getFields()) {
            // Background drawables are not flag keys, so they are neither looked up nor counted.
            if (field.getName().startsWith("background")) {
                continue;
            }
            int id = FindDrawable.id(field.getName());
            // The field name is the failure message, so a mismatch names the key.
            assertEquals(field.getName(), field.getInt(null), id);
            assertNotNull(field.getName(), resources.getDrawable(id));
            flags++;
        }
        // Exactly 196 flag drawables are expected, so adding or removing one fails here.
        assertEquals(196, flags);
        assertNotNull(resources.getDrawable(com.sollatia.flagsquiz_data.R.drawable.background_top_row));
    }

    @Test
    public void unknownKeyGivesMinusOneAndALogLine() {
        assertEquals(-1, FindDrawable.id("France_Paris"));

        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ImageDrawable Error")) {
            // The |= keeps the result true once any entry matches.
            logged |= item.type == Log.ERROR && item.msg.contains("France_Paris");
        }
        assertTrue(logged);
    }
}
