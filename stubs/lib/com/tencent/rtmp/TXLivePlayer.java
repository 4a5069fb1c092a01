// Stand-in for the live video player (com.tencent.rtmp, a video service this machine lacks): plays nothing, reports playing.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Reports to its listener, on the main thread, what a player reports once a stream plays:
 * connected (2001), stream begun (2002), first frame (2003), playing (2004). The view shows a
 * placeholder with the stream's address.
 */
public class TXLivePlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;
    private TXCloudVideoView playerView;
    private boolean playing;

    public TXLivePlayer(Context context) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public void setRenderMode(int mode) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.playerView = view;
    }

    public void setMute(boolean mute) {
    }

    public void setAutoPlay(boolean autoPlay) {
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Returns 0 when the address is taken, -1 for an empty one.
     */
    public int startPlay(String url, int type) {
        // The type argument is ignored and onNetStatus is never called here, while the real player
        // uses type to choose the stream protocol and reports network status during play.
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        handler.removeCallbacksAndMessages(null);
        playing = true;
        if (playerView != null) {
            playerView.showStream(url);
        }
        for (int event = 2001; event <= 2004; event++) {
            final int e = event;
            handler.post(() -> {
                if (playing && listener != null) {
                    listener.onPlayEvent(e, new Bundle());
                }
            });
        }
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacksAndMessages(null);
        playing = false;
        if (playerView != null && clearLastFrame) {
            playerView.showStream(null);
        }
        return 0;
    }
}
