package com.valnonor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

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
        assertFalse(app.getSharedPreferences("data", 0).getAll().containsKey("logout_time"));

        prefs.remove("logout_time");
        assertEquals("", prefs.get("logout_time"));
    }
}
