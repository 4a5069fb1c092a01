// Stand-in for the Weibo SDK (sign-in through the Weibo app): the single sign-on handler of an activity.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;

import com.sina.weibo.sdk.auth.AuthInfo;

public class SsoHandler {
    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }
}
