/*
 * Shows a week or month card reward in a dialog with a transparent background and lets the user
 * claim it. The type string travels through the arguments bundle under "title", and each view
 * model call is keyed by it. The view model is scoped to the host activity, so other screens in
 * that activity share it. The confirm button calls fetchReward, and the fetch-result observer
 * shows a toast and dismisses the dialog on success.
 */
package com.quavelor.mddwwj.home.ui.reward;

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
import android.widget.Toast;

import com.google.gson.Gson;
import com.vellevo.R;
import com.quavelor.mddwwj.databinding.LoginRewardBinding;
import com.quavelor.mddwwj.home.di.Injectable;

import javax.inject.Inject;

import timber.log.Timber;

public class RewardFetchDialog extends DialogFragment implements Injectable {

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private RewardViewModel rewardViewModel;

    private LoginRewardBinding viewBinding;

    /**
     * Holds the empty string until onActivityCreated replaces it with the argument value.
     */
    private String title = "";

    /**
     * "week" in any case selects the week card, and anything else selects the month card.
     */
    public static RewardFetchDialog createDialog(String rewardType) {
        Bundle args = new Bundle();
        args.putString("title", rewardType);
        RewardFetchDialog dialog = new RewardFetchDialog();
        dialog.setArguments(args);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        viewBinding = DataBindingUtil.inflate(inflater, R.layout.login_reward, container, false);

        return viewBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The dialog must be built with createDialog or given a bundle some other way, because a
        // null arguments bundle throws here.
        title = getArguments().getString("title");

        // Scoped to getActivity rather than this, so the activity's existing RewardViewModel is
        // reused, along with any tokens that earlier dialogs set.
        rewardViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(RewardViewModel.class);

        // The card type is the display name, and the toast messages reuse it later.
        viewBinding.setCardType(rewardViewModel.getRewardTitle(title));

        // Reward details arrive only after refreshReward has set the refresh token to true on the
        // shared view model.
        rewardViewModel.getRewadDetail(title).observe(this, data -> {
            Timber.i("fuck...result:%s", new Gson().toJson(data.toString()));
            viewBinding.setReward(data.getData());
        });

        rewardViewModel.getRewardFetchResult(title).observe(this, success -> {

            // A null result counts as failure; getRewardFetchResult maps only errcode 0 to true.
            if (success != null && success) {

                handleRewardFetchSuccess();

                this.dismiss();
            } else handlRewardFetchFailed();
        });

        viewBinding.confirm.setOnClickListener((view) -> {
            rewardViewModel.fetchReward(title);
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style must be set before super.onCreateDialog builds the dialog, or it has no
        // effect.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Dialog_Alert);//设置样式
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//透明背景，最关键
        return dialog;
    }

    private void handleRewardFetchSuccess() {
        Toast.makeText(getActivity(), viewBinding.getCardType() + "奖励领取成功", Toast.LENGTH_SHORT).show();
    }

    private void handlRewardFetchFailed() {
        Toast.makeText(getActivity(), viewBinding.getCardType() + "奖励领取失败", Toast.LENGTH_SHORT).show();
    }
}
