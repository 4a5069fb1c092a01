/*
 * Sends game-round requests through the shared NetApi service: starting a round, looking up its
 * result and filing a complaint. Each method enqueues its call and returns at once, and outcomes
 * reach callers through three callback interfaces. The claw_record_id in startGame's response is
 * the key that the result and complaint calls send. getGameResult can answer -1 for a pending
 * round, so a caller that wants the final outcome has to ask again later.
 */
package com.quavelor.mddwwj.net.game;

import com.quavelor.mddwwj.net.NetApi;
import com.quavelor.mddwwj.net.entity.BaseResponse;
import com.quavelor.mddwwj.net.entity.GameReuslt;
import com.quavelor.mddwwj.net.entity.StartGameResponse;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameServcie {

    /**
     * Receives the result code together with a fixed message string chosen for that code.
     */
    public interface GameResultControl {
        void onGameResult(int result, String msg);
    }

    /**
     * success is true only for a 2xx response, and response is then the parsed body; otherwise
     * response is null.
     */
    public interface StartGameControl {
        void onStatGame(StartGameResponse response, boolean success);
    }

    public interface SubmitComplaintControl{
        void onSubmitComplaint(boolean success);
    }

    /**
     * The id is sent as a Long under "clawer_id" in a one-entry map.
     */
    public void startGame(Long clawerId, final StartGameControl startGameControl) {
        final Map<String, Long> request = new HashMap<>();
        request.put("clawer_id", clawerId);
        NetApi.getApiService().startGame(request).enqueue(new Callback<StartGameResponse>() {
            @Override
            public void onResponse(Call<StartGameResponse> call, Response<StartGameResponse> response) {
                // With a null callback the outcome is silently dropped.
                if (startGameControl != null) {
                    // Only the HTTP status is checked here, not errcode. A 2xx reply carrying a
                    // non-zero errcode still reports true, so the caller must read errcode and
                    // claw_record_id itself.
                    if (response.isSuccessful()) {
                        startGameControl.onStatGame(response.body(), true);
                    } else {
                        startGameControl.onStatGame(null, false);
                    }
                }
            }

            @Override
            public void onFailure(Call<StartGameResponse> call, Throwable t) {
                if (startGameControl != null) {
                    startGameControl.onStatGame(null, false);
                }
            }
        });
    }


    /**
     * Result codes: 1 won, 0 lost, -1 still waiting for the result.
     */
    public void getGameResult(final long clawRecordId, final GameResultControl gameResultControl) {
        // 0 and the unset -1 of StartGameResponse are taken as "no record": no request is sent
        // and the callback never fires.
        if (clawRecordId > 0) {
            final Map<String, Long> request = new HashMap<>();
            request.put("claw_record_id", clawRecordId);
            // The callback fires only for a 2xx status with errcode 0 and a result of 1, 0 or -1.
            // For example, errcode 0 with result 2, a non-zero errcode or a transport failure all
            // report nothing.
            NetApi.getApiService().getGameReuslt(request).enqueue(new Callback<GameReuslt>() {
                @Override
                public void onResponse(Call<GameReuslt> call, Response<GameReuslt> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getErrcode() == 0) {
                            if (response.body().getResult() == 1) {
                                if (gameResultControl != null) {
                                    gameResultControl.onGameResult(1, "恭喜你，抓到娃娃");
                                }
                            } else if (response.body().getResult() == 0) {
                                if (gameResultControl != null) {
                                    gameResultControl.onGameResult(0, "很遗憾未抓到娃娃");
                                }
                            } else if (response.body().getResult() == -1) {
                                if (gameResultControl != null) {
                                    gameResultControl.onGameResult(-1, "等待结果");
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<GameReuslt> call, Throwable t) {
                }
            });
        }
    }

    /**
     * Sends claw_record_id and reason together in one map, and reports true only for a 2xx reply
     * whose errcode is 0.
     */
    public void submitComplaint(int claw_record_id, String reason, final SubmitComplaintControl submitComplaintControl) {
        Map<String, Object> reqeust = new HashMap<>();
        reqeust.put("claw_record_id", claw_record_id);
        reqeust.put("reason", reason);

        NetApi.getApiService().submitComplaint(reqeust).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                // Unlike the other calls, this callback is invoked without a null check, so
                // callers must pass a non-null one.
                if (response.isSuccessful() && response.body().getErrcode() == 0) {
                    submitComplaintControl.onSubmitComplaint(true);
                } else {
                    submitComplaintControl.onSubmitComplaint(false);
                }

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // A transport failure reports false, the same as a server refusal.
                submitComplaintControl.onSubmitComplaint(false);
            }
        });
    }
}
