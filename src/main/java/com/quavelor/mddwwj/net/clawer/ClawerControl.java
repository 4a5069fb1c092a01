/*
 * Sends claw movement commands to the server for one game, keyed by claw_record_id. Each public
 * method builds a fresh body map and enqueues a Retrofit call whose callback ignores both the
 * response and any failure, so commands are fire-and-forget and callers learn nothing about
 * whether they arrived. Short presses go through click to the Light endpoints, long presses go
 * through longClick to the plain ones, and stopMove sends the stop command.
 */
package com.quavelor.mddwwj.net.clawer;

import android.util.Log;

import com.vellevo.R;
import com.quavelor.mddwwj.net.NetApi;
import com.quavelor.mddwwj.net.NetApiService;
import com.quavelor.mddwwj.net.entity.BaseResponse;
import com.valnonor.sdk.ui.GameActivity;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClawerControl {

    private final String TAG = "ClawerControl";
    GameActivity mContext;

    public ClawerControl(GameActivity context) {
        this.mContext = context;
    }

    /**
     * Only claw_record_id is sent and there is no direction argument, so this request is the same
     * whichever button started the move.
     */
    public void stopMove(long claw_record_id) {
        Log.d(TAG, "stopMove() returned: ");
        Map<String, Long> map = new HashMap<>();
        map.put("claw_record_id", claw_record_id);
        NetApiService netApiService = NetApi.getApiService();
        netApiService.contorClawerStop(map).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

            }
        });
    }


    /**
     * 短按点击事件
     *
     * @param id
     */
    public void startClick(int id, long claw_record_id) {
        // Delegates unchanged to click; the id must be one of the four direction button ids, or
        // nothing is sent.
        click(id, claw_record_id);
    }

    private void click(int id, long claw_record_id) {
        Map<String, Long> map = new HashMap<>();
        map.put("claw_record_id", claw_record_id);
        NetApiService netApiService = NetApi.getApiService();
        Callback<BaseResponse> callback = new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

            }
        };
        // Button ids map to the Light endpoints: bt_up goes to forwardLight, bt_down to
        // backwardLight, and bt_left and bt_right to their Light forms. Any other id matches no
        // case, so the map and callback are built but no request is made and nothing is logged.
        switch (id) {
            case R.id.bt_up:
                netApiService.contorClawerForwardLight(map).enqueue(callback);
                Log.d(TAG, "startClick() returned: up");
                break;
            case R.id.bt_left:
                netApiService.contorClawerLeftLight(map).enqueue(callback);
                Log.d(TAG, "startClick() returned: left");
                break;
            case R.id.bt_right:
                netApiService.contorClawerRightLight(map).enqueue(callback);
                Log.d(TAG, "startClick() returned: right");

                break;
            case R.id.bt_down:
                netApiService.contorClawerBackwardLight(map).enqueue(callback);
                Log.d(TAG, "startClick() returned: down");
                break;
        }
    }

    /**
     * 长按点击事件
     *
     * @param id
     */
    public void startMove(int id, long claw_record_id) {
        // Delegates unchanged to longClick, which uses the plain move endpoints instead of the
        // Light ones.
        longClick(id, claw_record_id);
    }

    private void longClick(int id, long claw_record_id) {
        Map<String, Long> map = new HashMap<>();
        map.put("claw_record_id", claw_record_id);
        NetApiService netApiService = NetApi.getApiService();
        Callback<BaseResponse> callback = new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

            }
        };
        // Uses the same id mapping as click but sends to forward, backward, left and right; an
        // unknown id again sends nothing.
        switch (id) {
            case R.id.bt_up:
                netApiService.contorClawerForward(map).enqueue(callback);
                Log.d(TAG, "longClick() returned: up");
                break;
            case R.id.bt_left:
                netApiService.contorClawerLeft(map).enqueue(callback);
                Log.d(TAG, "longClick() returned: left");
                break;
            case R.id.bt_right:
                netApiService.contorClawerRight(map).enqueue(callback);
                Log.d(TAG, "longClick() returned: right");
                break;
            case R.id.bt_down:
                netApiService.contorClawerbackward(map).enqueue(callback);
                Log.d(TAG, "longClick() returned: down");
                break;
        }
    }


}
