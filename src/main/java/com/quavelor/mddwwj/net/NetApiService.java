/*
 * Declares the app's HTTP API as a Retrofit interface in which every method is a POST to a fixed
 * or templated path, with an optional body built from a map or an entity. Each method returns
 * either a Call, which the services in this package run with enqueue and a Callback, or LiveData
 * wrapping ApiResponse. Retrofit can only produce the LiveData form if its builder registers a
 * call adapter for that type. Several endpoints are declared twice, once per return style, so
 * callers can choose callback or observable handling for the same request.
 */
package com.quavelor.mddwwj.net;

import android.arch.lifecycle.LiveData;

import com.quavelor.mddwwj.entity.Address;
import com.quavelor.mddwwj.home.api.ApiResponse;
import com.quavelor.mddwwj.home.notify.NoticeResp;
import com.quavelor.mddwwj.home.vo.ClawLiveUserResp;
import com.quavelor.mddwwj.home.vo.ClawStatus;
import com.quavelor.mddwwj.home.vo.DollDetailResp;
import com.quavelor.mddwwj.home.vo.DollTypeResp;
import com.quavelor.mddwwj.home.vo.RewardFetchResp;
import com.quavelor.mddwwj.home.vo.RewardResp;
import com.quavelor.mddwwj.home.vo.UserRankResp;
import com.quavelor.mddwwj.net.bill.BillListResponse;
import com.quavelor.mddwwj.net.entity.AdResponse;
import com.quavelor.mddwwj.net.entity.AddressList;
import com.quavelor.mddwwj.net.entity.BaseResponse;
import com.quavelor.mddwwj.net.entity.ClawRecodsResponse;
import com.quavelor.mddwwj.net.entity.ClawerDetail;
import com.quavelor.mddwwj.net.entity.ClawerListResponse;
import com.quavelor.mddwwj.net.entity.ConvertConis;
import com.quavelor.mddwwj.net.entity.DollTypeResponse;
import com.quavelor.mddwwj.net.entity.ExpressInfo;
import com.quavelor.mddwwj.net.entity.GameReuslt;
import com.quavelor.mddwwj.net.entity.InvitationCode;
import com.quavelor.mddwwj.net.entity.InvitationCodeUsedInfo;
import com.quavelor.mddwwj.net.entity.MyPoint;
import com.quavelor.mddwwj.net.entity.MyPointRecords;
import com.quavelor.mddwwj.net.entity.PayItemsResponse;
import com.quavelor.mddwwj.net.entity.Prizes;
import com.quavelor.mddwwj.net.entity.PrizesInvoiceResponse;
import com.quavelor.mddwwj.net.entity.ReceivePointsAfterShareResponse;
import com.quavelor.mddwwj.net.entity.SendPrizes;
import com.quavelor.mddwwj.net.entity.StartGameResponse;
import com.quavelor.mddwwj.net.entity.SuccesRecord;
import com.quavelor.mddwwj.net.entity.UserCoin;
import com.quavelor.mddwwj.net.entity.UserLoginResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface NetApiService {
    /**
     * The credentials go in as a string map serialised by the configured converter, and the reply
     * is parsed as the same type that getUserInfo returns.
     */
    @POST("/auth/login")
    Call<UserLoginResponse> login(@Body Map<String, String> map);

    @POST(" users/getUserInfo")
    Call<UserLoginResponse> getUserInfo();

    @POST(" users/getCoin")
    Call<UserCoin> getUserCoin();

    @POST(" users/getCoin")
    LiveData<ApiResponse<UserCoin>> getUserCoin2();

    @POST("/users/getUserRank")
    LiveData<ApiResponse<UserRankResp>> getUserRankList();

    @POST("/users/getPoint")
    Call<MyPoint> getMyPoint();

    @POST("/users/getClawRecords")
    Call<ClawRecodsResponse> getClawRecords(@Body Map<String, Integer> map);

    @POST("/users/getPointRecords")
    Call<MyPointRecords> getMyPointRecords(@Body Map<String, Integer> map);

    @POST("/prizes/getPrizes")
    Call<Prizes> getPrizes(@Body Map<String, Integer> map);

    @POST("/prizes/getPrizesByStatus")
    Call<Prizes> getPrizesByStatus(@Body Map<String, Integer> map);

    @POST("/prizes/getInvoiceByPrizeId")
    Call<PrizesInvoiceResponse> getInvoiceByPrizeId(@Body Map<String, Integer> map);

    /**
     * Shares its path with getClawerDetail2 but takes Integer values, so ClawerService parses the
     * clawer id into an int before calling it; getClawerDetail2 takes Long values instead.
     */
    @POST("/clawers/getClawerDetail")
    Call<ClawerDetail> getClawerDetail(@Body Map<String, Integer> map);

    /**
     * ClawerService.getClawerList fills this body with doll_type_id, pageindex and pagecount.
     */
    @POST("/clawers/getClawersList")
    Call<ClawerListResponse> getClawerList(@Body Map<String, Integer> map);

    @POST("/clawers/getClawerSuccessRecord")
    Call<SuccesRecord> getSuccesRecord(@Body Map<String, Long> map);

    @POST("/clawers/grab")
    Call<BaseResponse> catchDoll(@Body Map<String, Long> map);

    @POST("/clawers/start")
    Call<StartGameResponse> startGame(@Body Map<String, Long> map);

    /**
     * ClawerControl sends only claw_record_id to the forward, backward, left and right endpoints
     * and to their Light counterparts. It uses the Light forms on a short press and the plain
     * forms on a long press.
     */
    @POST("/clawers/forward")
    Call<BaseResponse> contorClawerForward(@Body Map<String, Long> map);

    @POST("/clawers/forwardLight")
    Call<BaseResponse> contorClawerForwardLight(@Body Map<String, Long> map);

    @POST("/clawers/backward")
    Call<BaseResponse> contorClawerbackward(@Body Map<String, Long> map);

    @POST("/clawers/backwardLight")
    Call<BaseResponse> contorClawerBackwardLight(@Body Map<String, Long> map);

    @POST("/clawers/left")
    Call<BaseResponse> contorClawerLeft(@Body Map<String, Long> map);

    @POST("/clawers/leftLight")
    Call<BaseResponse> contorClawerLeftLight(@Body Map<String, Long> map);

    @POST("/clawers/right")
    Call<BaseResponse> contorClawerRight(@Body Map<String, Long> map);

    @POST("/clawers/rightLight")
    Call<BaseResponse> contorClawerRightLight(@Body Map<String, Long> map);

    @POST("/clawers/stop")
    Call<BaseResponse> contorClawerStop(@Body Map<String, Long> map);

    @POST("/clawers/getClawerStatus")
    LiveData<ApiResponse<ClawStatus>> getClawerStatus(@Body Map<String, Long> map);

    @POST("/clawers/getClawerDetail")
    LiveData<ApiResponse<ClawerDetail>> getClawerDetail2(@Body Map<String, Long> map);

    @POST("/clawers/getClawersList")
    LiveData<ApiResponse<ClawerListResponse>> getClawerList2(@Body Map<String, Integer> request);

    @POST("/clawers/getUsersInClawLive")
    LiveData<ApiResponse<ClawLiveUserResp>> getClawerLiveUserList(@Body Map<String, Long> map);

    @POST("/clawers/getClawerSuccessRecord")
    LiveData<ApiResponse<SuccesRecord>> getSuccesRecord2(@Body Map<String, Long> map);

    @POST("/clawers/getDollTypeImages")
    LiveData<ApiResponse<DollDetailResp>> getDollTypeImages(@Body Map<String, Long> map);

    /**
     * Without a leading slash this path resolves against the base URL's own path, while
     * slash-prefixed paths resolve from the host root; the two reach the same place only when the
     * base URL has no path.
     */
    @POST("clawers/getAllDollTypeTag")
    LiveData<ApiResponse<DollTypeResp>> getDollTypeList();

    @POST("/clawers/start")
    LiveData<ApiResponse<StartGameResponse>> startGame2(@Body Map<String, Long> map);

    @POST("/users/getPoint")
    LiveData<ApiResponse<MyPoint>> getMyPoint2();

    /**
     * The action string is substituted into the path and URL-encoded, so a value containing a
     * slash becomes %2F rather than a new path segment. fetchReward and getRewardData share this
     * template and differ only in the type the reply is parsed into.
     */
    @POST("/users/{action}")
    LiveData<ApiResponse<RewardFetchResp>> fetchReward(@Path("action") String action);

    @POST("/users/{action}")
    LiveData<ApiResponse<RewardResp>> getRewardData(@Path("action") String action);

    @POST("/clawers/gameResult")
    Call<GameReuslt> getGameReuslt(@Body Map<String, Long> map);

    @POST("/clawers/gameResult")
    LiveData<ApiResponse<GameReuslt>> getGameReuslt2(@Body Map<String, Long> map);

    @POST("/users/getAddresses")
    Call<AddressList> getAddressList();

    /**
     * The whole Address is serialised as the body; add and update take the same type, so only the
     * path tells the server which operation is meant.
     */
    @POST("/users/addAddress")
    Call<BaseResponse> address(@Body Address address);

    @POST("/users/updateAddress")
    Call<BaseResponse> modifyAddress(@Body Address address);

    @POST("/prizes/getExpressInfoByInvoiceId")
    Call<ExpressInfo> getExpressInfo(@Body Map<String, Integer> request);

    /**
     * Object values let one body mix numbers, strings and nested values in a single request.
     */
    @POST("/prizes/sendPrizes")
    Call<SendPrizes> sendPrize(@Body Map<String, Object> request);

    /**
     * Each map value is an Integer array, serialised as a JSON array, so several numbers travel
     * under one key.
     */
    @POST("/prizes/convertCoins")
    Call<ConvertConis> convertCoin(@Body Map<String, Integer[]> request);

    @POST("/users/getInvitationCodeUsedInfo")
    Call<InvitationCodeUsedInfo> invitationCodeUserInfo();

    @POST("/users/useInvitationCode")
    Call<InvitationCode> invitationCode(@Body Map<String, String> request);

    @POST("/clawers/receiveCoinsAfterShare")
    Call<ReceivePointsAfterShareResponse> shareDoll(@Body Map<String, Long> map);

    @POST("/coins/getPayItems")
    Call<PayItemsResponse> getPayItems();

    @POST("/clawers/getAllDollType")
    Call<DollTypeResponse> getAllDollType();

    /**
     * getDalllist and getDalllist2 hit the same path; only the way the result is delivered
     * differs.
     */
    @POST("/clawers/getDollTypesList")
    Call<DollTypeResponse> getDalllist(@Body Map<String, Object> request);

    @POST("/clawers/getDollTypesList")
    LiveData<ApiResponse<DollTypeResponse>> getDalllist2(@Body Map<String, Object> request);

    @POST("/posters/getAllPosters")
    Call<AdResponse> getAdList();

    @POST("/clawers/submitComplaint")
    Call<BaseResponse> submitComplaint(@Body Map<String, Object> request);

    @POST("/coins/getCoinRecords")
    Call<BillListResponse> getCoinRecords(@Body Map<String, Integer> request);

    @POST("/posters/getAllPosters")
    LiveData<ApiResponse<AdResponse>> getAdList2();

    /**
     * 获取公告信息
     *
     * @return
     */
    @POST("clawers/getClawSuccessNotices")
    LiveData<ApiResponse<NoticeResp>> getClawSuccessNotices();

    /**
     * controlClawer and notifyClawerState share this template, so passing an action such as
     * forward reaches the same endpoint as contorClawerForward, but the result arrives as LiveData
     * instead of through a Callback.
     */
    @POST("/clawers/{action}")
    LiveData<ApiResponse<BaseResponse>> controlClawer(@Path("action") String action, @Body Map<String, Long> map);

    @POST("/clawers/{action}")
    LiveData<ApiResponse<BaseResponse>> notifyClawerState(@Path("action") String action, @Body Map<String, Long> map);

}
