/*
 * Keeps the state of one claw-machine game screen as chains of LiveData. Each input
 * MutableLiveData is switch-mapped onto a RemoteRepo call, so posting a value re-runs the request
 * and observers of the output receive the new result. Inputs are a clawer id, a doll type id or a
 * Boolean trigger. The clawer id feeds the status, recent-catch, detail, live-user, start-game and
 * user-state chains. The start-game response's operation id feeds control commands and result
 * checks, so setClawerId and startGame come before controlClawer and startCheckGameResult. A
 * Handler delays state refreshes and result checks. Requests run only while their output has an
 * active observer.
 */
package com.quavelor.mddwwj.home.ui.game;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.quavelor.mddwwj.entity.Clawer;
import com.quavelor.mddwwj.entity.Result;
import com.quavelor.mddwwj.home.api.ApiResponse;
import com.quavelor.mddwwj.home.repo.RemoteRepo;
import com.quavelor.mddwwj.home.utils.AbsentLiveData;
import com.quavelor.mddwwj.home.vo.ClawLiveUserResp;
import com.quavelor.mddwwj.home.vo.ClawStatus;
import com.quavelor.mddwwj.home.vo.DollDetailResp;
import com.quavelor.mddwwj.home.vo.Resource;
import com.quavelor.mddwwj.net.entity.BaseResponse;
import com.quavelor.mddwwj.net.entity.ClawerDetail;
import com.quavelor.mddwwj.net.entity.GameReuslt;
import com.quavelor.mddwwj.net.entity.StartGameResponse;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class GameViewModel extends ViewModel {


    /**
     * Holds a command string, which is sent with the current operation id to repo.clawerControl.
     */
    private final MutableLiveData<String> controlActionLiveData = new MutableLiveData<>();
    private final MutableLiveData<Long> clawerIdLiveData = new MutableLiveData<>();
    private final LiveData<Resource<List<DollDetailResp.DollDetailVo>>> dollDetailResult;
    private final LiveData<ClawStatus> clawStateLiveData;
    private final LiveData<List<Result>> recentCatchListResults;
    private final MutableLiveData<Boolean> gameControlLiveData = new MutableLiveData<>();
    private final LiveData<ApiResponse<StartGameResponse>> gameOperationIdLiveData;
    private final LiveData<ApiResponse<BaseResponse>> controlResultLiveData;
    private final LiveData<ApiResponse<ClawerDetail>> clawerDetailResult;
    private final MutableLiveData<Boolean> coinRefreshLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> pointRefreshLiveData = new MutableLiveData<>();
    /**
     * Trigger tokens: posting a value re-runs the chain behind them. The coin, point and
     * game-result chains ignore the value, while the claw state chain requires true.
     */
    private final MutableLiveData<Boolean> gameResultRefreshToken = new MutableLiveData<>();
    private final MutableLiveData<Boolean> userHintStateToken = new MutableLiveData<>();
    private final MutableLiveData<Boolean> clawStateRefreshToken = new MutableLiveData<>();
    private final LiveData<List<ClawLiveUserResp.LiveUser>> liveUserResult;
    /**
     * Created with no Looper argument, so it runs its delayed runnables on the thread that built
     * the view model.
     */
    private Handler mLoopHandler = new Handler();
    private final LiveData<ApiResponse<BaseResponse>> userHintChangedLiveData;
    private final LiveData<Long> coinResult;
    private final LiveData<Integer> pointResult;
    private LiveData<GameReuslt> gameResultLiveData;
    private final MutableLiveData<Clawer> clawerResult = new MutableLiveData<>();
    private final MutableLiveData<Long> dollTypeIdLiveData = new MutableLiveData<>();

    @Inject
    public GameViewModel(RemoteRepo repo) {
        // A null or negative id maps to AbsentLiveData, so no request is made. For example,
        // setDollTypeId(-1L) clears the detail result.
        dollDetailResult = Transformations.switchMap(dollTypeIdLiveData,
                input -> (input == null || input < 0)


                        ? AbsentLiveData.create()
                        : repo.loadDollDetail(input));

        // The clawer id is read when the token fires rather than being observed, so changing the
        // id alone does not refresh status. setClawerId therefore also schedules a refresh.
        clawStateLiveData = switchMap(clawStateRefreshToken, input -> {

            if (input == null || !input || clawerIdLiveData == null || clawerIdLiveData.getValue() == null) {
                return AbsentLiveData.create();
            }
            return repo.getClawStatus(clawerIdLiveData.getValue());
        });

        // Setting the same id again, as refreshCatchList does, re-runs this request.
        recentCatchListResults = switchMap(clawerIdLiveData, input -> {
            Timber.i("refresh catch result :%s", input);
            return input == null || input < 0

                    ? AbsentLiveData.create()
                    : repo.getClawerSuccessRecord(input);
        });

        // resetGameState posts false, which swaps in an absent source and drops the previous
        // start-game response.
        gameOperationIdLiveData = switchMap(gameControlLiveData, input -> {
            if (input == null || !input || clawerIdLiveData == null || clawerIdLiveData.getValue() == null) {
                return AbsentLiveData.create();
            }
            return repo.startGame(clawerIdLiveData.getValue());
        });

        controlResultLiveData = switchMap(controlActionLiveData, input -> {
            // Commands are sent only after a start-game response with a body exists. Until then
            // the result switches to an absent source.
            if (TextUtils.isEmpty(input) || gameOperationIdLiveData == null || gameOperationIdLiveData.getValue() == null || gameOperationIdLiveData.getValue().body == null) {
                return AbsentLiveData.create();
            } else {
                return repo.clawerControl(input, gameOperationIdLiveData.getValue().body.getOperationId());
            }
        });

        clawerDetailResult = Transformations.switchMap(clawerIdLiveData,
                input -> (input == null || input < 0)


                        ? AbsentLiveData.create()
                        : repo.getClawerDetail(input));
        userHintChangedLiveData = Transformations.switchMap(userHintStateToken, input -> {
            // The Boolean says whether the user entered or left. It is sent with whatever clawer
            // id is current at that moment.
            return repo.notifyUserStateToServer(input, clawerIdLiveData.getValue());
        });

        coinResult = switchMap(coinRefreshLiveData, input -> {
            return repo.getUserCoin();
        });
        pointResult = switchMap(pointRefreshLiveData, input -> {
            return repo.getUserPoint();
        });

        gameResultLiveData = switchMap(gameResultRefreshToken, input -> {
            // Reads the operation id from the start-game response, so this token must not fire
            // before a game has started and returned a body.
            return repo.getGameResult(gameOperationIdLiveData.getValue().body.getOperationId());
        });
        // Every token value, true or false, builds a new inner switchMap over the clawer id. The
        // live-user list is therefore fetched again on each state refresh and on each id change.
        liveUserResult = Transformations.switchMap(clawStateRefreshToken, input -> Transformations.switchMap(clawerIdLiveData, id -> repo.getLiveUserList(id)));
    }

    public LiveData<ClawStatus> clawStateResult() {
        return clawStateLiveData;
    }

    public LiveData<List<ClawLiveUserResp.LiveUser>> liveUserResult() {
        return liveUserResult;
    }

    public void setUserState(boolean enter) {
        // postValue hands the value to the main thread. Several posts before it runs collapse into
        // the last one.
        userHintStateToken.postValue(enter);
    }

    public LiveData<ApiResponse<BaseResponse>> userHintChangeData() {
        return userHintChangedLiveData;
    }

    public LiveData<GameReuslt> gameResults() {
        return gameResultLiveData;
    }


    /**
     * Returns this so calls can be chained, for example setClawerId(id).startGame().
     */
    public GameViewModel startGame() {
        gameControlLiveData.postValue(true);
        return this;
    }

    public void resetGameState() {
        gameControlLiveData.postValue(false);
    }

    public GameViewModel setClawerId(Long clawerId) {
        clawerIdLiveData.postValue(clawerId);

        // A zero delay asks for the first status refresh right away instead of after the usual 500
        // ms.
        refreshClawerState(0);
        return this;
    }

    public LiveData<ApiResponse<BaseResponse>> clawerActionResultLiveData() {
        return controlResultLiveData;
    }

    public LiveData<Resource<List<DollDetailResp.DollDetailVo>>> gameDetailResult() {
        return dollDetailResult;
    }

    public LiveData<List<Result>> gameRecentCatchList() {
        return recentCatchListResults;
    }

    public LiveData<ApiResponse<ClawerDetail>> clawerDetailResult() {
        return clawerDetailResult;
    }

    public LiveData<Clawer> clawerResult() {
        return clawerResult;
    }

    public void controlClawer(String action) {
        controlActionLiveData.postValue(action);
    }

    public void bindClawer(Clawer clawer) {
        clawerResult.postValue(clawer);
    }

    public LiveData<ApiResponse<StartGameResponse>> gameOperationState() {
        return gameOperationIdLiveData;
    }

    public void refreshCoin() {
        coinRefreshLiveData.postValue(true);
    }

    public void refreshPoint() {
        pointRefreshLiveData.postValue(true);
    }

    public LiveData<Long> getUserCoin() {
        return coinResult;
    }

    public LiveData<Integer> getPointResult() {
        return pointResult;
    }


    /**
     * Passes straight through to Transformations.switchMap so the constructor can call it by its
     * short name.
     */
    public static <X, Y> LiveData<Y> switchMap(
            @NonNull LiveData<X> trigger,
            @NonNull Function<X, LiveData<Y>> func) {
        return Transformations.switchMap(trigger, func);
    }

    public void startCheckGameResult() {
        // Removing the pending check first keeps at most one scheduled. Each call yields one
        // result request 500 ms later, and the runnable does not reschedule itself.
        mLoopHandler.removeCallbacks(checkResultRunnable);
        mLoopHandler.postDelayed(checkResultRunnable, 500L);
    }

    public void stopCheckGameResult() {
        mLoopHandler.removeCallbacks(checkResultRunnable);
    }

    final Runnable checkResultRunnable = () -> {
        if (gameResultRefreshToken != null) {
            gameResultRefreshToken.postValue(true);
        }
    };

    /**
     * Uses setValue, which must run on the main thread. It is only run through mLoopHandler.
     */
    final Runnable refreshStateRunnable = () -> clawStateRefreshToken.setValue(true);
    public GameViewModel setDollTypeId(Long dollTypeId) {
        dollTypeIdLiveData.postValue(dollTypeId);
        return this;
    }

    public void refreshCatchList() {
        if (clawerIdLiveData != null) {
            // Re-setting the same value makes every chain built on the clawer id fetch again:
            // catch list, detail and live users.
            clawerIdLiveData.setValue(clawerIdLiveData.getValue());
        }
    }


    public void refreshClawerState() {
        refreshClawerState(500);
    }

    public void refreshClawerState(int ms) {
        // Cancelling first collapses repeated calls. For example, calls at 0 ms and 200 ms with
        // 500 ms each give one refresh, at 700 ms.
        mLoopHandler.removeCallbacks(refreshStateRunnable);
        mLoopHandler.postDelayed(refreshStateRunnable, ms);
    }


}
