package com.quavelor.mddwwj.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.valnonor.sdk.ui.UserLoginActivity;
import com.vellevo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void appStartsAndShowsTheLoginButton() {
        BasicApp app = (BasicApp) RuntimeEnvironment.getApplication();
        assertSame(app, BasicApp.getInstance());
        assertNotNull(app.activityInjector());
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        assertTrue(login.findViewById(R.id.login).isEnabled());
    }
}
