/*
 * Dialog shown after a failed grab. It offers a retry button that counts down from 10 and closes
 * the dialog when the count ends, plus a wait button that just closes it. It takes the
 * activity-scoped GameViewModel, so it shares state with the play screen. It shows either the coin
 * or the point balance, depending on whether the current doll type costs points.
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
import com.quavelor.mddwwj.databinding.GameResultFragBinding;
import com.quavelor.mddwwj.home.di.Injectable;

import javax.inject.Inject;

public class GameFailedResultFragment extends DialogFragment implements Injectable {

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    GameViewModel gameViewModel;
    GameResultFragBinding viewDataBinding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewDataBinding=DataBindingUtil.inflate(inflater,R.layout.game_result_frag,container,false);
        // The countdown starts at 10, and its current value fills the %d in the button text.
        viewDataBinding.retry.setBase(10);
        viewDataBinding.retry.setDisplayFormat("再来一局(%d)");
        // When the countdown runs out, the dialog closes without starting a new game.
        viewDataBinding.retry.setCountDownListener(()->{
            dismiss();
        });
        return viewDataBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoping to the activity returns the same GameViewModel instance the play fragment uses,
        // so balances and the clawer are shared.
        gameViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(GameViewModel.class);

        // Both observers write the same coin binding field, so whichever LiveData emits last
        // decides the text.
        gameViewModel.getUserCoin().observe(this,coin ->{
            viewDataBinding.setCoin(coin==null?"0个币":coin+"个币");
        });
        gameViewModel.getPointResult().observe(this,point ->{
            viewDataBinding.setCoin(point==null?"0积分":point+"积分");
        });

        // A doll type with point above 0 refreshes the point balance; otherwise, or when no clawer
        // is loaded, the coin balance is refreshed.
        if (gameViewModel.clawerResult().getValue() != null) {
            if (gameViewModel.clawerResult()
                    .getValue()
                    .getDollType()
                    .getPoint() > 0) {
                gameViewModel.refreshPoint();
            } else {
                gameViewModel.refreshCoin();
            }
        } else {
            gameViewModel.refreshCoin();
        }
        viewDataBinding.retry.setOnClickListener(v->{
            // Retry starts the next game through the shared view model before the dialog closes.
            gameViewModel.startGame();
            dismiss();
        });
        viewDataBinding.wait.setOnClickListener(v->{
            dismiss();
        });
        // Posting queues the countdown start on the button's message queue, so it runs after this
        // setup returns.
        viewDataBinding.retry.post(()->{
            viewDataBinding.retry.start();
        });
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style must be set before super.onCreateDialog, which builds the dialog with it.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Dialog_Alert);
        Dialog dialog= super.onCreateDialog(savedInstanceState);

        // A transparent window background leaves only the inflated layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }
}
