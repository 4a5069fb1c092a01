/*
 * Shows a dialog after a winning game, with the doll won and two buttons that share it on
 * different channels. It reads the activity-scoped GameViewModel: observing the bound Clawer fills
 * the doll type on the layout, and the share buttons read the current clawer and start-game
 * response when tapped. The fragment registers with the default EventBus when its view is created
 * and unregisters in onDestroy. While registered, a ShareSuccessEventBus event closes the dialog.
 */
package com.quavelor.mddwwj.home.ui.game;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vellevo.R;
import com.quavelor.mddwwj.databinding.GameResultSuccessFragBinding;
import com.quavelor.mddwwj.eventbus.ShareSuccessEventBus;
import com.quavelor.mddwwj.home.di.Injectable;
import com.quavelor.mddwwj.loader.ShareLoader;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameSuccessResultFragment extends DialogFragment implements Injectable {

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    GameResultSuccessFragBinding viewDataBinding;
    GameViewModel gameViewModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registering here makes onMessageEvent receive share events; the matching unregister is
        // in onDestroy.
        EventBus.getDefault().register(this);
      // attachToRoot is false because the fragment attaches the returned root view itself.
      viewDataBinding  = DataBindingUtil.inflate(inflater, R.layout.game_result_success_frag, container, false);
        viewDataBinding.close.setOnClickListener(v -> dismiss());
        return viewDataBinding.getRoot();
}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoping the view model to the activity gives the same instance the game screen already
        // filled with the clawer and start-game result.
        gameViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(GameViewModel.class);

        // Each Clawer posted through bindClawer replaces the doll type shown by the binding.
        gameViewModel.clawerResult().observe(this, clawer -> {
            viewDataBinding.setDollType(clawer.getDollType());

        });
        // The values are read at click time, so clawerResult and gameOperationState must already
        // hold values, and the start-game response must have a body. The ids are turned into
        // strings with +"".
        viewDataBinding.wechat.setOnClickListener(v -> shareWith(1,
                gameViewModel.clawerResult().getValue().getDollType().getName(),
                gameViewModel.clawerResult().getValue().getDollTypeId()+"",
                gameViewModel.gameOperationState().getValue().body.getOperationId()+""
        ));
        // Same values as the first button, but channel 2 routes to the circle share.
        viewDataBinding.wechatCycle.setOnClickListener(v -> shareWith(2,
                gameViewModel.clawerResult().getValue().getDollType().getName(),
                gameViewModel.clawerResult().getValue().getDollTypeId()+"",
                gameViewModel.gameOperationState().getValue().body.getOperationId()+""
        ));
    }




    /**
     * Channel 1 calls shareDoll and channel 2 calls shareDollToCircle, each on a new ShareLoader.
     * Any other number does nothing.
     */
    private void shareWith(//share via different channel
                           int channel,
                           String dollName,
                           String dollTypeId,
                           String gameOperationId
    ){
        switch (channel){
            case 1:
                new ShareLoader()
                        .shareDoll(getContext(),
                                dollName,
                                dollTypeId,
                                gameOperationId);
                break;
            case 2:
                new ShareLoader()
                        .shareDollToCircle(getContext(),
                                dollName,
                                dollTypeId,
                                gameOperationId);
                break;
            default: break;
        }
    }

    /**
     * Runs on the main thread because dismiss() touches the UI. The share returns while the game
     * screen is in the background, after its state was saved, so the dismiss allows state loss.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShareSuccessEventBus event) {
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the bus from delivering events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style must be set before super.onCreateDialog, because the base class reads the
        // theme when it builds the dialog.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Dialog_Alert);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A transparent window background leaves only the layout's own drawing visible, without
        // the theme's dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }
}
