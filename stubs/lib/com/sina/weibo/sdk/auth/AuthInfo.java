// Stand-in for the Weibo SDK (sign-in through the Weibo app): the app's key, redirect page and scope.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
