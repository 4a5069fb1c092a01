/*
 * Polls the server for claw-success notices about once a second and passes each successful body to
 * a GameNoticeHandler. A message with what 0 posts true to updateToken. switchMap turns that into
 * a call to getClawSuccessNotices, and the permanent observer onRemoteResult forwards the body and
 * schedules the next message 1000 ms later. Each poll therefore waits for the previous answer.
 * stop() ends the loop by setting isStop, dropping pending messages and detaching the observer.
 */
package com.quavelor.mddwwj.home.notify;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.Transformations;
import android.os.Handler;
import android.os.Message;

import com.quavelor.mddwwj.home.api.ApiResponse;
import com.quavelor.mddwwj.home.utils.AbsentLiveData;
import com.quavelor.mddwwj.net.NetApi;

class GameLoopHandler extends Handler {
    private final MutableLiveData<Boolean> updateToken = new MutableLiveData<>();
    private final LiveData<ApiResponse<NoticeResp>> noticeLiveData;
    private GameNoticeHandler handler;
    private final Observer<ApiResponse<NoticeResp>> noticeObserver = this::onRemoteResult;
    /**
     * Checked in onRemoteResult, so a response arriving after stop schedules no further poll.
     */
    boolean isStop = false;

    /**
     * The no-argument Handler constructor binds to the constructing thread's Looper, and
     * observeForever must run on the main thread, so build this on the main thread.
     */
    public GameLoopHandler(GameNoticeHandler handler) {
        this.handler = handler;
        noticeLiveData = Transformations.switchMap(updateToken, input -> {
            // A null or false token maps to an empty LiveData, so only a true token issues a
            // request.
            boolean shouldPoll = input != null && input;
            if (!shouldPoll) {
                return AbsentLiveData.create();
            } else {
                return NetApi.getApiService().getClawSuccessNotices();
            }
        });

        // Observing forever needs no lifecycle owner, so the loop keeps running until stop removes
        // the observer.
        noticeLiveData.observeForever(noticeObserver);
        // Starts the loop at once with the first message.
        sendEmptyMessage(0);
    }

    public void stop() {
        try {
            isStop = true;
            removeMessages(0);
            noticeLiveData.removeObserver(noticeObserver);
        } catch (Exception e) {}
    }

    private void onRemoteResult(ApiResponse<NoticeResp> noticeResponse) {
        if (!isStop) {
            // The next poll is scheduled for every result, failed or not, so an error does not end
            // the loop.
            sendEmptyMessageDelayed(0, 1000);
            if (noticeResponse.isSuccessful()) {
                handler.handlGameNotice(noticeResponse.body);
            }
        }
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (msg.what == 0) {
            requestRemoteUpdate();
        }
    }

    /**
     * postValue hands the value to the main thread, so this can be called from any thread.
     */
    private void requestRemoteUpdate() {
        //触发更新
        updateToken.postValue(true);
    }
}
