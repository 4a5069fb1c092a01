/*
 * Play screen of the claw game. It drives the flow menu, start request, playing, result, and back
 * to menu through updateGameState, with play_state recording the last state. It shares the
 * activity-scoped GameViewModel for starting games, sending claw moves, polling results, balances,
 * claw status and live users. Button presses go to the view model, and the view model's LiveData
 * emissions drive state changes and the success or failure dialogs. The video views hold players
 * as tags, and onDestroy stops and releases them.
 */
package com.quavelor.mddwwj.home.ui.game;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.MainThread;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.vellevo.R;
import com.quavelor.mddwwj.databinding.GamePlayFragBinding;
import com.quavelor.mddwwj.home.BasicApp;
import com.quavelor.mddwwj.home.di.Injectable;
import com.quavelor.mddwwj.home.widgets.GameButton;
import com.quavelor.mddwwj.loader.MusicLoader;
import com.valnonor.sdk.ui.ActivityIntent;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import javax.inject.Inject;

import timber.log.Timber;

public class GamePlayFragment extends Fragment implements Injectable {
    private static final String TAG = "GamePlayFragment";
    /**
     * 游戏未开始
     */
    private static final int STATE_MENU = 0;
    /**
     * 游戏进行中
     */
    private static final int STATE_PLAYING = 1;
    /**
     * 抓取成功
     */
    private static final int STATE_GAME_SUCCESS = 101;
    /**
     * 抓取失败
     */
    private static final int STATE_GAME_FAILED = 102;
    /**
     * 游戏超时结束
     */
    private static final int STATE_TIME_OVER = 100;
    /**
     * 游戏出错
     */
    private static final int STATE_ERROR = -1;

    /**
     * 服务器错误
     */
    private static final int STATE_ERROR_SERVER = -2;

    /**
     * 娃娃机出错
     */
    private static final int STATE_GAME_WRAL_FALED = 2000;
    /**
     * 娃娃机不空闲
     */
    private static final int STATE_GAME_CLARWER_NOT_IDLE = 2002;
    /**
     * 积分不足
     */
    private static final int STATE_GAME_POINT_FAILED = 2003;
    /**
     * 金币不足
     */
    private static final int STATE_GAME_COIN_FAILED = 2004;



    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private GameViewModel gameViewModel;
    private GamePlayFragBinding viewBinding;
    /**
     * Game results are handled only while this equals STATE_PLAYING; every other state makes
     * incoming results be ignored.
     */
    private int play_state=STATE_ERROR;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.game_play_frag, container, false);

        // The play timer counts down from 30 once the state becomes STATE_PLAYING.
        viewBinding.timer.setBase(30);
        viewBinding.setVideoIndex(0);
        viewBinding.switchCamera.setOnClickListener(v -> {
            switchCamera();
        });
        viewBinding.coinCharge.setOnClickListener(v -> {
            chargeCoin();
        });
        viewBinding.timer.setCountDownListener(this::onTimeOver);
        return viewBinding.getRoot();
    }

    private void onTimeOver() {
    }

    @SuppressLint("WrongConstant")
    private void chargeCoin() {
        ActivityIntent.startSubstituteActivity(getActivity());
    }

    private void switchCamera() {
        int videoIndex = viewBinding.getVideoIndex();
        // Toggles between the two camera views: 0 becomes 1 and 1 becomes 0.
        viewBinding.setVideoIndex((videoIndex + 1) % 2);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Activity scope gives the same view model the result dialogs use.
        gameViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(GameViewModel.class);

        gameViewModel.clawerActionResultLiveData().observe(this, baseResponseApiResponse -> {
            Timber.i("performActionResult:%s", new Gson().toJson(baseResponseApiResponse));
        });
        viewBinding.beginGame.setOnClickListener(v -> {
            // The button stays disabled until gameOperationState emits, and any response turns it
            // back on.
            viewBinding.beginGame.setEnabled(false);
            gameViewModel.startGame();
        });
        gameViewModel.gameOperationState().observe(this,startGameResponseApiResponse -> {
            viewBinding.beginGame.setEnabled(true);
            // A null response, an unsuccessful HTTP result or a missing body are all treated as
            // STATE_ERROR_SERVER.
            if(startGameResponseApiResponse==null||!startGameResponseApiResponse.isSuccessful()||startGameResponseApiResponse.body==null){
                updateGameState(STATE_ERROR_SERVER);

            }else{
                if (startGameResponseApiResponse.body.getErrcode() != 0) {
                    Toast.makeText(getActivity(), startGameResponseApiResponse.body.getErrcodeText(), Toast.LENGTH_SHORT)
                            .show();
                    // A nonzero errcode is used directly as the state, so codes 2000, 2002, 2003
                    // and 2004 reach their cases. Any other code, such as 5, only shows the toast
                    // and refreshes the balance, because the switch has no case for it and
                    // play_state stays unchanged.
                    updateGameState(startGameResponseApiResponse.body.getErrcode());
                } else {
                    updateGameState(STATE_PLAYING);
                }
            }

        });
        // Coin and point observers share one binding field, so the last emission decides the text.
        gameViewModel.getUserCoin()
                .observe(this, coin -> {
                    viewBinding.setUserCoin(coin == null ? "0币" : (coin + "币"));
                });
        gameViewModel.getPointResult()
                .observe(this, point -> {
                    viewBinding.setUserCoin(point == null ? "0积分" : (point + "积分"));
                });
        gameViewModel.clawerResult().observe(this, clawer -> {
            viewBinding.setClawer(clawer);
            // A new clawer may change whether points or coins apply, so the balance is refreshed.
            refreshcoin();
        });
        viewBinding.setGameOpListener(new GameButton.ClawerOperListener() {
            @Override
            protected void performAction(String action) {
                Timber.i("performAction:%s",action);
                gameViewModel.controlClawer(action);
                // musicLoader is assigned at the end of this method, after the listener is
                // registered; it must be set before the first press.
                musicLoader.playAudioEngineer( musicLoader.getButtonMusic());
            }
        });
        gameViewModel.gameResults().observe(this,gameReuslt -> {
            Timber.i("gameResult：%s  tid:%s", new Gson().toJson(gameReuslt), Looper.myLooper() == Looper.getMainLooper());
            if(play_state==STATE_PLAYING){
                // A null result maps to -1. Then 1 means success and 0 means failure; any other
                // value, null included, polls again through checkGameResult.
                int result=gameReuslt==null?-1:gameReuslt.getResult();
                if (result == 1) {
                    updateGameState(STATE_GAME_SUCCESS);
                    musicLoader.playAudioEngineer(musicLoader.getSuccessMusic());
                } else if(result == 0) {
                    updateGameState(STATE_GAME_FAILED);
                    musicLoader.playAudioEngineer(musicLoader.getFiledMusic());
                }else {
                    checkGameResult();
                }
            }

        });

        gameViewModel.liveUserResult().observe(this, liveUsers -> {
            viewBinding.setLiveUserList(liveUsers);
        });
        gameViewModel.clawStateResult().observe(this,clawStatus -> {
            gameViewModel.refreshClawerState();
            viewBinding.setState(clawStatus);
            // Starting is allowed only when a status is present and equals 0.
            viewBinding.setStartable(clawStatus != null && clawStatus.status == 0);
        });
        viewBinding.setUser(BasicApp.userinfo);
        viewBinding.setClawerListListener(user -> {
            ActivityIntent.startUserClawerList(getActivity(), user);
        });
        // The initial menu state goes through the shared teardown branch: controls disabled, menu
        // shown, timer stopped, polling stopped, and no toast.
        updateGameState(STATE_MENU);
        musicLoader= MusicLoader.getInstence(getContext());
    }

    private void checkGameResult(){
        // Polling starts only while a game is in progress.
        if(play_state==STATE_PLAYING){
                gameViewModel.startCheckGameResult();
        }
    }

    private void refreshcoin() {
        // Point above 0 refreshes points; otherwise coins are refreshed. Nothing happens until a
        // clawer is loaded.
        if (gameViewModel.clawerResult().getValue() != null) {
            if (gameViewModel.clawerResult()
                    .getValue()
                    .getDollType()
                    .getPoint() > 0) {
                gameViewModel.refreshPoint();
            } else {
                gameViewModel.refreshCoin();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshcoin();
    }

    @MainThread
    private void updateGameState(int state) {
        // The balance is refreshed on every transition, including ones the switch ignores.
        refreshcoin();

        switch (state) {
            case STATE_PLAYING:
                viewBinding.setOperable(true);
                viewBinding.setMenuVisible(false);
                viewBinding.timer.start();
                // play_state must be set before checkGameResult, which starts polling only when
                // the state is already STATE_PLAYING.
                play_state=STATE_PLAYING;
                checkGameResult();
                break;
            case STATE_ERROR_SERVER:
            case STATE_ERROR:
            case STATE_MENU:
            case STATE_TIME_OVER:
            case STATE_GAME_SUCCESS:
            case STATE_GAME_FAILED:
            case STATE_GAME_WRAL_FALED:
            case STATE_GAME_CLARWER_NOT_IDLE:
            case STATE_GAME_POINT_FAILED:
            case STATE_GAME_COIN_FAILED:
                // Every ending, error and menu state shares this teardown. handleErrorState and
                // handleGameResult each act only on their own codes, and setting play_state here
                // makes later game results be ignored.
                viewBinding.setOperable(false);

                handleErrorState(state);
                handleGameResult(state);
                gameViewModel.refreshClawerState();
                viewBinding.setMenuVisible(true);
                viewBinding.timer.stop();
                gameViewModel.stopCheckGameResult();
                play_state=state;
                gameViewModel.stopCheckGameResult();
                break;
        }
    }

    private void handleGameResult(int state) {
        // The check uses numeric order: 100, 101 and 102 are game endings, while the 2000-range
        // codes also pass it but match none of the branches.
        if (state >= STATE_TIME_OVER) {
            if (state == STATE_TIME_OVER) {
                Toast.makeText(getActivity(), "超时了。。", Toast.LENGTH_SHORT)
                        .show();
            } else if (state == STATE_GAME_SUCCESS) {
                GameSuccessResultFragment successResultFragment = new GameSuccessResultFragment();
                successResultFragment.show(getFragmentManager(), "success-dialog");
                // After a win, the catch list is refreshed so it includes the new item.
                gameViewModel.refreshCatchList();
            } else if (state == STATE_GAME_FAILED) {
                GameFailedResultFragment failedResultFragment = new GameFailedResultFragment();
                failedResultFragment.show(getFragmentManager(), "fail-dialog");
            }
        }
    }

    private void handleErrorState(int state) {
        if (state == STATE_ERROR) {
            // STATE_ERROR and STATE_ERROR_SERVER show the same message.
            Toast.makeText(getActivity(), "额，服务器故障", Toast.LENGTH_SHORT)
                    .show();
        } else if (state == STATE_ERROR_SERVER) {
            Toast.makeText(getActivity(), "额，服务器故障", Toast.LENGTH_SHORT)
                    .show();
        }
        switch (state) {
            case STATE_GAME_WRAL_FALED:
                Toast.makeText(getActivity(), "娃娃机错误", Toast.LENGTH_SHORT)
                        .show();
                break;
            case STATE_GAME_CLARWER_NOT_IDLE:
                Toast.makeText(getActivity(), "娃娃机不空闲", Toast.LENGTH_SHORT)
                        .show();
                break;
            case STATE_GAME_POINT_FAILED:
                Toast.makeText(getActivity(), "积分不足", Toast.LENGTH_SHORT)
                        .show();
                break;
            case STATE_GAME_COIN_FAILED:
                Toast.makeText(getActivity(), "游戏币不足", Toast.LENGTH_SHORT)
                        .show();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Players are released before the fragment's own teardown, while the binding still holds
        // the video views.
        freeVieo(viewBinding.rightVideo, viewBinding.frontVideo);
        super.onDestroy();
    }

    private void freeVieo(TXCloudVideoView... video) {
        for (TXCloudVideoView videoView : video) {
            if (videoView != null) {
                // Each view keeps its player as a tag under R.id.PLAYER. The player is stopped and
                // the tag is cleared so the view no longer holds it.
                if (videoView.getTag(R.id.PLAYER) != null) {
                    TXLivePlayer player = (TXLivePlayer) videoView.getTag(R.id.PLAYER);
                    player.stopPlay(true);
                    videoView.setTag(R.id.PLAYER, null);
                }
                videoView.onDestroy();
            }
        }
    }
    /**
     * Assigned at the end of onActivityCreated and used for the button, success and failure
     * sounds.
     */
    MusicLoader musicLoader;
}
