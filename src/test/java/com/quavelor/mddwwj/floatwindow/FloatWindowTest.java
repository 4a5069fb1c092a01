/*
 * Drives the float window end to end under Robolectric. It shows the window for a logged-in user,
 * opens its menu, opens the user center page, comes back and then removes the window. The SDK
 * manager singleton is reset by reflection first. Login state is set directly on
 * ValnonorSDKAppService's statics rather than through a login.
 */
package com.quavelor.mddwwj.floatwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.quavelor.mddwwj.domain.RequestParams;
import com.valnonor.util.BaseApplication;
import com.vellevo.R;
import com.vellevo.ValnonorSDKAppService;
import com.vellevo.ValnonorSDKManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Field;

/** The float window as ValnonorSDKManager.showFloatView and removeFloatView add and remove it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FloatWindowTest {

    @Test
    public void floatWindowShownItsPageOpenedAndRemoved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the overlay right is granted in the phone's settings, not as a runtime permission
        ShadowSettings.setCanDrawOverlays(true);
        // Clearing the static instance makes getInstance build a manager for this test's activity
        // instead of reusing one from an earlier test.
        Field instance = ValnonorSDKManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        ValnonorSDKManager sdk = ValnonorSDKManager.getInstance(Robolectric.setupActivity(Activity.class));
        ValnonorSDKAppService.isLogin = true;
        ValnonorSDKAppService.loginParams = new RequestParams();
        ValnonorSDKAppService.loginParams.userId = "player1";

        sdk.showFloatView();
        View floatView = FloatWindowManager.floatView;
        // Attachment is checked only after idling the main looper, which runs the work posted on
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(floatView.isAttachedToWindow());
        // Clicking the float icon must make its item layout visible.
        floatView.findViewById(R.id.iv_float).performClick();
        assertEquals(View.VISIBLE, floatView.findViewById(R.id.item_lay).getVisibility());

        floatView.findViewById(R.id.float_item_user_lay).performClick();
        // Opening the user page hides the float view while that page is in front.
        assertEquals(View.GONE, floatView.getVisibility());
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(FloatWebActivity.class.getName(), page.getComponent().getClassName());
        // The page URL carries the logged-in userId as the username query parameter, here
        // username=player1&.
        assertTrue(page.getStringExtra("url").contains("username=player1&"));
        ActivityController<FloatWebActivity> web = Robolectric.buildActivity(FloatWebActivity.class, page).setup();
        assertEquals("用户中心", ((TextView) web.get().findViewById(R.id.tv_charge_title)).getText().toString());
        web.get().findViewById(R.id.iv_cancel).performClick();
        // Cancelling and destroying the page must make the float view VISIBLE again.
        web.destroy();
        assertEquals(View.VISIBLE, floatView.getVisibility());

        sdk.removeFloatView();
        shadowOf(Looper.getMainLooper()).idle();
        // After removal and another idle, the view must be detached from the window.
        assertFalse(floatView.isAttachedToWindow());
    }
}
