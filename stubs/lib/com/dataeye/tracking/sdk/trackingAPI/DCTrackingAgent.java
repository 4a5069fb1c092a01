// Stand-in for DataEye's analytics agent (DCTrackingAgent): takes the app's calls and sends nothing.
package com.dataeye.tracking.sdk.trackingAPI;

import android.app.Activity;
import android.content.Context;

public class DCTrackingAgent {
    public static void initWithAppIdAndChannelId(Context context, String appId, String channelId) {
    }

    public static void resume(Activity activity) {
    }

    public static void pause(Activity activity) {
    }
}
