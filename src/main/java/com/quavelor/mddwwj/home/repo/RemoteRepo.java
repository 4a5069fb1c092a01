/*
 * Singleton repository that wraps NetApiService calls in LiveData for the UI layer. Most methods
 * build a small parameter map, call the service, and use Transformations.map where needed to
 * reduce the ApiResponse to its body or to a default. The first page of a tag's doll types goes
 * through NoCacheNetworkResource, which here reads its starting value from a DollViewModel and
 * writes fetched pages back to it. Later pages are loaded by a LoadNextPageTask run on the network
 * executor.
 */
package com.quavelor.mddwwj.home.repo;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.quavelor.mddwwj.entity.DollType;
import com.quavelor.mddwwj.entity.Poster;
import com.quavelor.mddwwj.entity.Result;
import com.quavelor.mddwwj.home.api.ApiResponse;
import com.quavelor.mddwwj.home.ui.doll.DollViewModel;
import com.quavelor.mddwwj.home.ui.doll.LoadNextPageTask;
import com.quavelor.mddwwj.home.utils.AppExecutors;
import com.quavelor.mddwwj.home.vo.ClawLiveUserResp;
import com.quavelor.mddwwj.home.vo.ClawStatus;
import com.quavelor.mddwwj.home.vo.DollDetailResp;
import com.quavelor.mddwwj.home.vo.DollTypeResp;
import com.quavelor.mddwwj.home.vo.Resource;
import com.quavelor.mddwwj.home.vo.RewardFetchResp;
import com.quavelor.mddwwj.home.vo.RewardResp;
import com.quavelor.mddwwj.home.vo.UserRankResp;
import com.quavelor.mddwwj.net.NetApiService;
import com.quavelor.mddwwj.net.entity.AdResponse;
import com.quavelor.mddwwj.net.entity.BaseResponse;
import com.quavelor.mddwwj.net.entity.ClawerDetail;
import com.quavelor.mddwwj.net.entity.DollTypeResponse;
import com.quavelor.mddwwj.net.entity.GameReuslt;
import com.quavelor.mddwwj.net.entity.MyPoint;
import com.quavelor.mddwwj.net.entity.StartGameResponse;
import com.quavelor.mddwwj.net.entity.SuccesRecord;
import com.quavelor.mddwwj.net.entity.UserCoin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class RemoteRepo {
    /**
     * Sent as pagecount. A first page with at least this many items is taken to have another page
     * after it.
     */
    public static final int PAGE_SIZE = 20;
    private final NetApiService mApiService;
    private final AppExecutors mAppExecutors;

    @Inject
    public RemoteRepo(AppExecutors appExecutors, NetApiService api) {
        mApiService = api;
        mAppExecutors = appExecutors;
    }

    /**
     * @param tag 已加载的tag数据，或者null
     */
    public LiveData<Resource<Boolean>> loadNextDollPage(String tag, DollViewModel dollViewModel) {
        //用于加载下一页面数据
        LoadNextPageTask nextPageTask = new LoadNextPageTask(tag, mApiService, dollViewModel);
        // The task runs on the network executor, and the returned LiveData belongs to the task, so
        // callers observe it while the fetch runs in the background.
        mAppExecutors.networkIO().execute(nextPageTask);
        return nextPageTask.getLiveData();
    }

    /**
     * 加载指定tag的dolltype
     *
     * @param tag 将要加载的tag
     */
    public LiveData<Resource<List<DollType>>> loadDollTypeListWithTag(String tag, DollViewModel dollViewModel) {
        // Fetches the first page for the tag only when the view model has nothing loaded.
        // loadFromDb reads the view model's LiveData, and shouldFetch asks for a network call only
        // when that value is null. saveCallResult stores the fetched page back into the view
        // model.
        return new NoCacheNetworkResource<List<DollType>, List<DollType>>(mAppExecutors) {

            @Override
            protected void saveCallResult(@NonNull List<DollType> item) {
                super.saveCallResult(item);
                //更新cache
                DollViewModel.DollPageData pageData = new DollViewModel.DollPageData(tag, item, item.size() >= PAGE_SIZE ? 1 : null);
                dollViewModel.updatePageData(pageData);
            }

            @NonNull
            @Override
            protected LiveData<List<DollType>> loadFromDb() {
                //从ViewModel读取
                return dollViewModel.getLoadedLiveData();
            }

            @Override
            protected boolean shouldFetch(@Nullable List<DollType> data) {
                return data == null;
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<List<DollType>>> createCall() {
                HashMap<String, Object> params = new HashMap<>();
                params.put("pageindex", 0);
                params.put("pagecount", PAGE_SIZE);
                params.put("tag", tag);
                // The raw response is rewrapped so that a missing body becomes a null list, while
                // the code and error message carry over unchanged.
                return Transformations.map(mApiService.getDalllist2(params), input -> {
                    return new ApiResponse<List<DollType>>(input.body == null ? null : input.body.getDoll_types(), input.code, input.errorMessage);
                });
            }
        }.asLiveData();
    }

    public LiveData<Resource<List<Poster>>> loadAllAdList() {
        // Relies on the base class defaults: shouldFetch is always true and the last result is
        // kept only in memory.
        return new NoCacheNetworkResource<List<Poster>, List<Poster>>(mAppExecutors) {

            @NonNull
            @Override
            protected LiveData<ApiResponse<List<Poster>>> createCall() {
                return Transformations.map(mApiService.getAdList2(), input -> {
                    return new ApiResponse<List<Poster>>(input.body == null ? null : input.body.getPosters(), input.code, input.errorMessage);
                });
            }
        }.asLiveData();
    }

    public LiveData<Resource<List<UserRankResp.UserRank>>> loadUserRankList() {
        return new NoCacheNetworkResource<List<UserRankResp.UserRank>, List<UserRankResp.UserRank>>(mAppExecutors) {

            @NonNull
            @Override
            protected LiveData<ApiResponse<List<UserRankResp.UserRank>>> createCall() {
                // Two leading marker rows come before the server's ranking. The first is built
                // with 1 and holds the user's own order and catch count, left unset when the body
                // is missing. The second is built with 2. A body with five ranked users therefore
                // yields seven entries.
                return Transformations.map(mApiService.getUserRankList(), input -> {
                    List<UserRankResp.UserRank> rankList = new ArrayList<>();
                    UserRankResp.UserRank selfRank = new UserRankResp.UserRank(1);
                    if (input.body != null) {
                        selfRank.order = input.body.selfOrder;
                        selfRank.catchNum = input.body.selfCount;
                    }
                    rankList.add(selfRank);
                    rankList.add(new UserRankResp.UserRank(2));
                    final UserRankResp body = input.body;
                    Timber.i("message:%s", input.body);
                    if (body != null && body.rankList != null) {
                        rankList.addAll(body.rankList);
                    }
                    // Code and error message pass through, so a failed call still carries the two
                    // leading rows.
                    return new ApiResponse<List<UserRankResp.UserRank>>(rankList, input.code, input.errorMessage);
                });
            }
        }.asLiveData();
    }

    /**
     * 获取一个娃娃的细节数据
     *
     * @param dolltypeId 娃娃类型ID
     */
    public LiveData<Resource<List<DollDetailResp.DollDetailVo>>> loadDollDetail(Long dolltypeId) {
        Map<String, Long> map = new HashMap<>();
        map.put("doll_type_id", dolltypeId);
        // No error status is produced here: a missing response or body yields Resource.success
        // with a null list.
        return Transformations.map(mApiService.getDollTypeImages(map), input -> {
            List<DollDetailResp.DollDetailVo> result = null;
            if (input != null && input.body != null) {
                result = input.body.dollDetailVoList;
            }
            return Resource.success(result);
        });
    }

    public LiveData<ApiResponse<BaseResponse>> clawerControl(String action, Long clawRecordId) {
        HashMap<String, Long> args = new HashMap<>();
        args.put("claw_record_id", clawRecordId);
        // The action string goes to the service unchanged, with the record id under
        // claw_record_id.
        return mApiService.controlClawer(action, args);
    }

    public LiveData<ApiResponse<DollTypeResp>> loadAllDollTypeList() {
        return mApiService.getDollTypeList();
    }

    public LiveData<ApiResponse<ClawerDetail>> getClawerDetail(Long clawerId) {
        Map<String, Long> map = new HashMap<>();
        map.put("clawer_id", clawerId);
        return mApiService.getClawerDetail2(map);
    }

    /**
     * 获取用户的代币数
     */
    public LiveData<Long> getUserCoin() {
        // A failed call or empty body maps to 0, so observers see 0 coins rather than an error.
        return Transformations.map(mApiService.getUserCoin2(), input -> {
            if (input.isSuccessful() && input.body != null) {
                return input.body.getCoin();
            }
            return 0L;
        });
    }

    /**
     * 获取用户的积分数
     */
    public LiveData<Integer> getUserPoint() {
        // Same fallback as getUserCoin: failure or no body gives 0 points.
        return Transformations.map(mApiService.getMyPoint2(), input -> {
            if (input.isSuccessful() && input.body != null) {
                return input.body.getPoint();
            }
            return 0;
        });
    }

    /**
     * @return StartGameResponse
     */
    public LiveData<ApiResponse<StartGameResponse>> startGame(Long clawerId) {
        Map<String, Long> map = new HashMap<>();
        map.put("clawer_id", clawerId);
        return mApiService.startGame2(map);
    }

    /**
     * 获取游戏结果
     */
    public LiveData<GameReuslt> getGameResult(Long clawRecordId) {
        Map<String, Long> map = new HashMap<>();
        map.put("claw_record_id", clawRecordId);
        // Unwraps the body; a null response or a missing body gives null.
        return Transformations.map(mApiService.getGameReuslt2(map), input -> input == null ? null : input.body);
    }

    /**
     * 获取娃娃机的抓取记录
     *
     * @param clawId 娃娃机ID clawer_id
     * @return List<Result>
     * @see Result
     */
    public LiveData<List<Result>> getClawerSuccessRecord(Long clawId) {
        Map<String, Long> map = new HashMap<>();
        map.put("clawer_id", clawId);
        return Transformations.map(mApiService.getSuccesRecord2(map), input -> {
            List<Result> results = null;
            if (input != null && input.body != null && input.body.getRecords() != null) {
                // Sorts the response's own list in place, newest createTime first, because o2 is
                // compared to o1. That same list object is what gets passed on.
                Collections.sort(input.body.getRecords(), (o1, o2) -> o2.getCreateTime().compareTo(o1.getCreateTime()));
                results = input.body.getRecords();
            }
            return results;
        });
    }

    /**
     * 通知服务器用户的状态
     *
     * @param enter 用户是否在房间中
     * @return ApiResponse<BaseResponse>
     */
    public LiveData<ApiResponse<BaseResponse>> notifyUserStateToServer(Boolean enter, Long clawId) {
        Map<String, Long> map = new HashMap<>();
        map.put("clawer_id", clawId);
        // true sends enterClawerLive and false sends leaveClawerLive; a null enter fails when it
        // is unboxed.
        return mApiService.notifyClawerState(enter ? "enterClawerLive" : "leaveClawerLive", map);
    }

    /**
     * 获取在线用户列表
     */
    public LiveData<List<ClawLiveUserResp.LiveUser>> getLiveUserList(Long clawId) {
        Map<String, Long> map = new HashMap<>();
        map.put("clawer_id", clawId);
        // Null when the response, its body or the user list is missing, so observers must handle
        // null as well as empty.
        return Transformations.map(mApiService.getClawerLiveUserList(map), input -> {
            List<ClawLiveUserResp.LiveUser> liveUsers = null;
            if (input != null && input.body != null && input.body.liveUserList != null) {
                liveUsers = input.body.liveUserList;
            }
            return liveUsers;
        });
    }

    /**
     * 获取娃娃状态
     */
    public LiveData<ClawStatus> getClawStatus(Long clawId) {
        Map<String, Long> map = new HashMap<>();
        map.put("clawer_id", clawId);
        // Unwraps the body as in getGameResult, a null response giving null.
        return Transformations.map(mApiService.getClawerStatus(map), new Function<ApiResponse<ClawStatus>, ClawStatus>() {
            @Override
            public ClawStatus apply(ApiResponse<ClawStatus> input) {
                return input == null ? null : input.body;
            }
        });
    }

    public LiveData<RewardResp> getRewardData(String action) {
        // Passes on only the body, dropping the status code and error message.
        return Transformations.map(mApiService.getRewardData(action), input -> {
            return input.body;
        });
    }

    public LiveData<RewardFetchResp> fetchRewardData(String action) {
        // As in getRewardData, only the body is passed on.
        return Transformations.map(mApiService.fetchReward(action), input -> {
            return input.body;
        });
    }
}
