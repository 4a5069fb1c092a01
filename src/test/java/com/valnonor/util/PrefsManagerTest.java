/*
 * Checks that PrefsManager returns what it stores, keeps the key out of plain view in the "data"
 * preferences, writes nothing to external storage, and still works when set up again from a
 * wrapped context.
 */
package com.valnonor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.os.Environment;
import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;

/** What the SDK keeps: PrefsManager stores keys and values encoded and gives them back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PrefsManagerTest {

    @Test
    public void prefsRoundTripStoresEncodedKeysAndValues() {
        Context app = RuntimeEnvironment.getApplication();
        PrefsManager prefs = PrefsManager.getInstance(app);
        prefs.put("logout_time", "{\"username\":\"张三\"}");
        assertEquals("{\"username\":\"张三\"}", PrefsManager.getInstance(app).get("logout_time"));
        // The key is not stored under its plain name.
        assertFalse(app.getSharedPreferences("data", 0).getAll().containsKey("logout_time"));
        // kept in the app's own storage, not on the shared external storage
        assertFalse(new File(Environment.getExternalStorageDirectory(), "TUUData/data/data.xml").exists());

        prefs.remove("logout_time");
        // A removed key reads back as an empty string.
        assertEquals("", prefs.get("logout_time"));
    }

    @Test
    public void prefsKeptWhereTheStorageFolderCannotBeSet() throws Exception {
        // Clearing the static prefs and editor makes getInstance set them up again from the
        // context given below.
        for (String name : new String[]{"prefs", "editor"}) {
            Field field = PrefsManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        // A wrapper rather than the Application itself.
        Context wrapped = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), 0);
        PrefsManager.getInstance(wrapped).put("LoginType", "account");
        assertEquals("account", PrefsManager.getInstance(wrapped).get("LoginType"));
    }
}
