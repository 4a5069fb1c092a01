// Stand-in for the live video player's listener (com.tencent.rtmp, a video service this machine lacks).
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
