/*
 * Drives week and month card rewards from three Boolean triggers. refreshRewardToken feeds two
 * switchMap chains that load both cards' details together, while each card has its own fetch
 * trigger and claim chain. A true value calls the repository with the card's request name, and
 * null or false switches to AbsentLiveData. Callers pick a card with a type string compared
 * case-insensitively against "week"; any other value, including null, falls to month.
 */
package com.quavelor.mddwwj.home.ui.reward;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;

import com.quavelor.mddwwj.home.repo.RemoteRepo;
import com.quavelor.mddwwj.home.utils.AbsentLiveData;
import com.quavelor.mddwwj.home.vo.RewardFetchResp;
import com.quavelor.mddwwj.home.vo.RewardResp;

import javax.inject.Inject;

public class RewardViewModel extends ViewModel {

    public final static String TYPE_WEEK = "week";
    public final static String TYPE_MONTH = "month";
    /**
     * This class only ever sets these tokens to true, and setting one again passes through its
     * switchMap again.
     */
    private MutableLiveData<Boolean> fetchWeekRewardToken = new MutableLiveData<>();
    private MutableLiveData<Boolean> fetchMonthRewardToken = new MutableLiveData<>();
    private MutableLiveData<Boolean> refreshRewardToken = new MutableLiveData<>();

    private LiveData<RewardFetchResp> mWeekFetchLiveData;
    private LiveData<RewardFetchResp> mMonthFetchData;

    private LiveData<RewardResp> mWeekLiveData;
    private LiveData<RewardResp> mMonthLiveData;

    @Inject
    public RewardViewModel(RemoteRepo repo) {

        //获取周卡、月卡奖励
        mWeekLiveData = Transformations.switchMap(refreshRewardToken, (token) -> {

            return token != null && token ? repo.getRewardData("getWeekCard") : AbsentLiveData.create();
        });

        mMonthLiveData = Transformations.switchMap(refreshRewardToken, (token) -> {

            return token != null && token ? repo.getRewardData("getMonthCard") : AbsentLiveData.create();
        });

        //获取周卡、月卡领取结果
        mWeekFetchLiveData = Transformations.switchMap(fetchWeekRewardToken, (token) -> {

            return token != null && token ? repo.fetchRewardData("receiveWeekCardReward") : AbsentLiveData.create();
        });

        mMonthFetchData = Transformations.switchMap(fetchMonthRewardToken, (token) -> {

            return token != null && token ? repo.fetchRewardData("receiveMonthCardReward") : AbsentLiveData.create();
        });
    }

    public void refreshReward() {

        refreshRewardToken.setValue(true);
    }

    public LiveData<RewardResp> weekReward() {
        return mWeekLiveData;
    }

    public LiveData<RewardResp> monthReward() {
        return mMonthLiveData;
    }

    public void fetchReward(String rewardTitle) {

        // Calling equalsIgnoreCase on the constant accepts a null title and routes it to month.
        if (TYPE_WEEK.equalsIgnoreCase(rewardTitle)) {

            fetchWeekRewardToken.setValue(true);
        } else {

            fetchMonthRewardToken.setValue(true);
        }
    }

    public LiveData<Boolean> getRewardFetchResult(String rewardTitle) {

        LiveData<RewardFetchResp> targetFether;

        if (TYPE_WEEK.equalsIgnoreCase(rewardTitle)) {

            targetFether = mWeekFetchLiveData;
        } else {

            targetFether = mMonthFetchData;
        }

        // Each call wraps the chosen chain in a new mapped LiveData. A response counts as success
        // only when it is non-null with errcode 0, so a null response maps to false.
        return Transformations.map(targetFether, input -> input != null && input.errcode == 0);
    }

    public LiveData<RewardResp> getRewadDetail(String rewardType) {
        return TYPE_WEEK.equalsIgnoreCase(rewardType) ? weekReward() : monthReward();
    }

    /**
     * Returns the card's display name, with the same week-or-month fallback.
     */
    public String getRewardTitle(String rewardType) {

        return TYPE_WEEK.equalsIgnoreCase(rewardType) ? "周卡" : "月卡";
    }
}
