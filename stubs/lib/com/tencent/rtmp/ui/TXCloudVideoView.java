// Stand-in for the live video view (com.tencent.rtmp, a video service this machine lacks): a plain placeholder.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A dark panel that names the stream being played, in place of the video.
 */
public class TXCloudVideoView extends FrameLayout {
    private final TextView label;

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void showStream(String url) {
        label.setText(url == null ? "" : "直播: " + url);
    }

    /**
     * Only clears the label here, while the real view frees its rendering resources on destroy.
     */
    public void onDestroy() {
        label.setText("");
    }
}
