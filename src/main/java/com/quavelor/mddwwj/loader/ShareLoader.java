/*
 * Shares invitation-code and caught-doll web pages through ValnonorSDKManager. Each public method
 * builds a page URL from NetApi.BASE_URL, a path and an ID, and formats a title and description
 * from templates. It hands these, with the launcher icon, to a private share method. Coupon shares
 * finish the calling activity on success. Doll shares instead report the claw record to the server
 * and post a ShareSuccessEventBus event. Share errors are ignored in every case.
 */
package com.quavelor.mddwwj.loader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.vellevo.R;
import com.vellevo.ValnonorSDKManager;
import com.quavelor.mddwwj.domain.OnShareListener;
import com.quavelor.mddwwj.domain.ShareErrorCallBack;
import com.quavelor.mddwwj.domain.ShareSuccessCallback;
import com.quavelor.mddwwj.domain.WxShareInfo;
import com.quavelor.mddwwj.domain.WxShareInfoBuilder;
import com.quavelor.mddwwj.eventbus.ShareSuccessEventBus;
import com.quavelor.mddwwj.net.NetApi;
import com.quavelor.mddwwj.net.entity.ReceivePointsAfterShareResponse;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShareLoader {
    public static final String TAG = "ShareLoader";

    /**
     * The invitation code or doll type ID is appended to these paths as given, with no encoding.
     */
    String cunponShare = "/share/getInvitationCodeShare?invitationCode=";
    String dollShare = "/share/getClawSuccessShare?dollTypeId=";
    String dollTitle = "我一下就抓到%s";
    String dollDescription = "很容易就抓到娃娃了，好多朋友都在这里抓娃娃，你也快来试试吧。";
    String coupontitle = "%s送你60娃娃币，邀你一起抓娃娃";
    String couponDescription = "输入我邀请码%s，就能获得6块钱的娃娃币，邀请好友最高可以获得200块钱娃娃币。";

    /**
     * Used by the coupon shares; a successful share closes the passed activity, and a failed one
     * leaves it open.
     */
    private void share(final Activity context, String description, String url, String title, int targetFlag) {
        share(context, description, url, title, targetFlag, new OnShareListener() {
            @Override
            public void shareSuccess(ShareSuccessCallback shareSuccessCallback) {
                context.finish();
            }

            @Override
            public void shareError(ShareErrorCallBack shareErrorCallBack) {

            }
        });
    }

    private void share(Context context, String description, String url, String title, int targetFlag, OnShareListener onShareListener) {
        ValnonorSDKManager valnonorSDKManager = ValnonorSDKManager.getInstance(context);
        // Every share uses the launcher icon as its thumbnail.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        WxShareInfo wxInfo = new WxShareInfoBuilder(targetFlag, "webpage")
                .title(title)
                .url(url)
                .bitmap(bitmap)
                .description(description)
                .build();
        valnonorSDKManager.doShare(context, wxInfo, onShareListener);
    }

    public void shareCoupon(Activity context, String name, String invitationCode) {
        // For example, code "AB12" gives BASE_URL +
        // "/share/getInvitationCodeShare?invitationCode=AB12". The name fills the %s of the title
        // and the code the %s of the description.
        String url = NetApi.BASE_URL + cunponShare + invitationCode;
        String title = String.format(coupontitle, name);
        String description = String.format(couponDescription, invitationCode);
        // shareCoupon and shareDoll pass 5, and their ToCircle counterparts pass 4; each pair
        // differs only in this flag, which goes unchanged into WxShareInfoBuilder.
        share(context, description, url, title, 5);
    }

    public void shareCouponToCircle(Activity context, String name, String invitationCode) {
        String url = NetApi.BASE_URL + cunponShare + invitationCode;
        String title = String.format(coupontitle, name);
        String description = String.format(couponDescription, invitationCode);
        share(context, description, url, title, 4);
    }

    public void shareDoll(Context context, String dollName, String dollTypeId, String game_id) {
        String url = NetApi.BASE_URL + dollShare + dollTypeId;
        String title = String.format(dollTitle, dollName);

        // Unlike the coupon shares, these take any Context and close nothing on success.
        share(context, dollDescription, url, title, 5, new OnShareListener() {
            @Override
            public void shareSuccess(ShareSuccessCallback shareSuccessCallback) {
                onShareSucess(game_id);
                new ShareSuccessEventBus().post();
            }

            @Override
            public void shareError(ShareErrorCallBack shareErrorCallBack) {

            }
        });
    }

    public void shareDollToCircle(Context context, String dollName, String dollTypeId, String game_id) {
        String url = NetApi.BASE_URL + dollShare + dollTypeId;
        String title = String.format(dollTitle, dollName);

        share(context, dollDescription, url, title, 4, new OnShareListener() {
            @Override
            public void shareSuccess(ShareSuccessCallback shareSuccessCallback) {
                onShareSucess(game_id);
                new ShareSuccessEventBus().post();
            }

            @Override
            public void shareError(ShareErrorCallBack shareErrorCallBack) {

            }
        });
    }

    /**
     * game_id is trimmed, parsed as a Long and sent as "claw_record_id"; for example, " 42 " sends
     * 42. A value that does not parse throws NumberFormatException, which is caught, so no request
     * is sent. game_id must not be null, since trim() is called on it.
     */
    void onShareSucess(String game_id) {
        Map<String, Long> map = new HashMap<>();
        try {
            map.put("claw_record_id", Long.valueOf(game_id.trim()));
            NetApi.getApiService().shareDoll(map).enqueue(new Callback<ReceivePointsAfterShareResponse>() {
                @Override
                public void onResponse(Call<ReceivePointsAfterShareResponse> call, Response<ReceivePointsAfterShareResponse> response) {
                    if (response.isSuccessful() && response.body().getErrcode() == 0) {
                    }
                }

                @Override
                public void onFailure(Call<ReceivePointsAfterShareResponse> call, Throwable t) {

                }
            });
        } catch (NumberFormatException e) {

        }
    }
}
