/*
 * Serves the user account in two ways. Instance methods make asynchronous Retrofit calls through
 * NetApi for login, coins, the profile, prize lists, points, claw records and invitation codes,
 * and they report through small listener interfaces. Static helpers store the user, the WeChat
 * user, cookies and game settings as Gson JSON in the private SharedPreferences file UserSp, under
 * the keys userinfo, wxuserinfo, cookies and setting. The instance methods use the held Activity
 * only for Toasts that show a server errcode. Error handling differs from method to method: some
 * call back with null, 0 or 500, while several stay silent on failure, so callers should not rely
 * on always getting a callback. getUserInfo also updates the static BasicApp.userinfo.
 */
package com.quavelor.mddwwj.net.user;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavelor.mddwwj.entity.Address;
import com.quavelor.mddwwj.entity.ClawRecord;
import com.quavelor.mddwwj.entity.GamenSettiing;
import com.quavelor.mddwwj.entity.PointRecords;
import com.quavelor.mddwwj.entity.Prize;
import com.quavelor.mddwwj.entity.Userinfo;
import com.quavelor.mddwwj.entity.WxLoginUserInfo;
import com.quavelor.mddwwj.home.BasicApp;
import com.quavelor.mddwwj.net.NetApi;
import com.quavelor.mddwwj.net.entity.ClawRecodsResponse;
import com.quavelor.mddwwj.net.entity.InvitationCode;
import com.quavelor.mddwwj.net.entity.InvitationCodeUsedInfo;
import com.quavelor.mddwwj.net.entity.MyPoint;
import com.quavelor.mddwwj.net.entity.MyPointRecords;
import com.quavelor.mddwwj.net.entity.Prizes;
import com.quavelor.mddwwj.net.entity.UserCoin;
import com.quavelor.mddwwj.net.entity.UserLoginResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserService {
    /**
     * Context for the Toasts that show a server's errcode text.
     */
    Activity context;

    public UserService(Activity context) {
        this.context = context;
    }

    /**
     * Puts the six strings into the request as given. A null argument becomes a null map value,
     * and HashMap allows that.
     */
    public void Login(String username, String logintime, String sign, String nickname, String headurl, String sex, final UserLoginControl userLoginControl) {
        Map<String, String> request = new HashMap<>();
        request.put("username", username);
        request.put("logintime", logintime);
        request.put("sign", sign);
        request.put("nickname", nickname);
        request.put("headurl", headurl);
        request.put("sex", sex);
        NetApi.getApiService().login(request).enqueue(new Callback<UserLoginResponse>() {
            @Override
            public void onResponse(Call<UserLoginResponse> call, Response<UserLoginResponse> response) {
                // Result codes passed to onLogin: (user, 0) on errcode 0, and (null, 500) on a
                // non-2xx status or a transport failure. A nonzero server errcode shows a Toast
                // and is passed on as (null, errcode).
                if (response.isSuccessful()) {
                    // userLoginControl is checked for null at every call site, so this method can
                    // be called with no listener.
                    if (response.body().getErrcode() == 0 && userLoginControl != null) {
                        userLoginControl.onLogin(response.body().getUser(), 0);
                    } else {
                        Toast.makeText(context, response.body().getErrcodeText(), Toast.LENGTH_SHORT).show();
                        if (userLoginControl != null) {
                            userLoginControl.onLogin(null, response.body().getErrcode());
                        }
                    }
                } else {
                    if (userLoginControl != null) {
                        userLoginControl.onLogin(null, 500);
                    }
                }

            }

            @Override
            public void onFailure(Call<UserLoginResponse> call, Throwable t) {
                if (userLoginControl != null) {
                    userLoginControl.onLogin(null, 500);
                }
            }
        });
    }

    /**
     * A null userinfos is ignored, which leaves any earlier saved copy in place. commit() writes
     * synchronously on the calling thread.
     */
    public static void saveUserinfo(Context context, Userinfo userinfos) {
        if (userinfos != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("UserSp", Context.MODE_PRIVATE);
            sharedPreferences.edit().putString("userinfo", new Gson().toJson(userinfos)).commit();
        }
    }

    /**
     * Returns null when the userinfo key is missing or empty. Otherwise Gson rebuilds the Userinfo
     * from the stored JSON.
     */
    public static Userinfo getUserinfo4Sp(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("UserSp", Context.MODE_PRIVATE);
        String userinfoStr = sharedPreferences.getString("userinfo", "");
        if ("".equals(userinfoStr)) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(userinfoStr, Userinfo.class);
    }

    /**
     * Passing null stores an empty string, and getWxUserinfo reads that back as null. So
     * saveWxUserInfo(context, null) clears the stored WeChat user, unlike saveUserinfo, which
     * ignores null.
     */
    public static void saveWxUserInfo(Context context, WxLoginUserInfo userInfo) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("UserSp", Context.MODE_PRIVATE);
        if (userInfo == null) {
            sharedPreferences.edit().putString("wxuserinfo", "").commit();
        } else {
            sharedPreferences.edit().putString("wxuserinfo", new Gson().toJson(userInfo)).commit();
        }

    }

    /**
     * Returns null when nothing is stored or the value was cleared to an empty string.
     */
    public static WxLoginUserInfo getWxUserinfo(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("UserSp", Context.MODE_PRIVATE);
        String userinfoStr = sharedPreferences.getString("wxuserinfo", "");
        if ("".equals(userinfoStr)) {
            return null;
        }
        return new Gson().fromJson(userinfoStr, WxLoginUserInfo.class);
    }

    /**
     * Uses BasicApp.getInstance() for preferences, so it needs no Context argument. Gson writes a
     * null list as the text null, and getCookies parses that back to null.
     */
    public static void saveCookie(List<Cookie> cookies) {
        SharedPreferences sharedPreferences = BasicApp.getInstance().getSharedPreferences("UserSp", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String cookiesstr = gson.toJson(cookies);
        sharedPreferences.edit().putString("cookies", cookiesstr).commit();
    }


    /**
     * Returns null when nothing is saved. The anonymous TypeToken subclass keeps the generic
     * ArrayList<Cookie> type so that Gson can rebuild the elements.
     */
    public static List<Cookie> getCookies() {
        List<Cookie> cookies;
        SharedPreferences sharedPreferences = BasicApp.getInstance().getSharedPreferences("UserSp", Context.MODE_PRIVATE);
        String cookiesStr = sharedPreferences.getString("cookies", "");
        if ("".equals(cookiesStr)) {
            return null;
        } else {
            Gson gson = new Gson();
            cookies = gson.fromJson(cookiesStr, new TypeToken<ArrayList<Cookie>>() {
            }.getType());
        }
        return cookies;
    }

    /**
     * When nothing is saved, returns a new default GamenSettiing instead of null, so callers can
     * read it directly. Changes to that object are kept only after saveSetting.
     */
    public static GamenSettiing getSetting() {
        SharedPreferences sharedPreferences = BasicApp.getInstance().getSharedPreferences("UserSp", Context.MODE_PRIVATE);
        String settingStr = sharedPreferences.getString("setting", "");
        GamenSettiing gamenSettiing;
        if ("".equals(settingStr)) {
            return new GamenSettiing();
        } else {
            Gson gson = new Gson();
            gamenSettiing = gson.fromJson(settingStr, GamenSettiing.class);
        }
        return gamenSettiing;
    }

    /**
     * Overwrites the whole setting JSON each time. There is no merge with earlier values.
     */
    public static void saveSetting(GamenSettiing gamenSettiing) {
        SharedPreferences sharedPreferences = BasicApp.getInstance().getSharedPreferences("UserSp", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        sharedPreferences.edit().putString("setting", gson.toJson(gamenSettiing)).commit();

    }

    /**
     * Calls back only on errcode 0 with a listener present. A non-2xx status or a transport
     * failure gives no callback and no Toast.
     */
    public void getUserCoin(final UserCoinControl userCoinControl) {
        NetApi.getApiService().getUserCoin().enqueue(new Callback<UserCoin>() {
            @Override
            public void onResponse(Call<UserCoin> call, Response<UserCoin> response) {
                if (response.isSuccessful()) {
                    if (response.body().getErrcode() == 0 && userCoinControl != null) {
                        userCoinControl.onUserControl(response.body().getCoin());
                    } else {
                        Toast.makeText(context, response.body().getErrcodeText(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserCoin> call, Throwable t) {

            }
        });
    }

    /**
     * BasicApp.userinfo is set only inside this branch, so the static copy is refreshed only when
     * loginControl is non-null. The result goes through UserLoginControl with errcode 0.
     */
    public void getUserInfo(final UserLoginControl loginControl) {
        NetApi.getApiService().getUserInfo().enqueue(new Callback<UserLoginResponse>() {
            @Override
            public void onResponse(Call<UserLoginResponse> call, Response<UserLoginResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getErrcode() == 0 && loginControl != null) {
                        // Updates the shared static before notifying, so the listener can read
                        // BasicApp.userinfo already holding the new user.
                        BasicApp.userinfo = response.body().getUser();
                        loginControl.onLogin(response.body().getUser(), 0);
                    } else {
                        Toast.makeText(context, response.body().getErrcodeText(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserLoginResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Asks for page number page with a fixed page size of 100. It passes the prize list together
     * with the body's count, and only when errcode is 0.
     */
    public void getUserDoll(int page, final PrizeControl prizeControl) {
        Map<String, Integer> request = new HashMap<>();
        request.put("pageindex", page);
        request.put("pagecount", 100);
        NetApi.getApiService().getPrizes(request).enqueue(new Callback<Prizes>() {
            @Override
            public void onResponse(Call<Prizes> call, Response<Prizes> response) {
                if (response.isSuccessful() && response.body().getErrcode() == 0) {
                    if (prizeControl != null) {
                        prizeControl.onPrizes(response.body().getPrizes(), response.body().getCount());
                    }
                }
            }

            @Override
            public void onFailure(Call<Prizes> call, Throwable t) {

            }
        });
    }

    /**
     * Same as getUserDoll, but calls getPrizesByStatus with status fixed at 0. Failures are
     * silent.
     */
    public void getUserDollByStatus(int page, final PrizeControl prizeControl) {
        Map<String, Integer> request = new HashMap<>();
        request.put("pageindex", page);
        request.put("pagecount", 100);
        request.put("status", 0);
        NetApi.getApiService().getPrizesByStatus(request).enqueue(new Callback<Prizes>() {
            @Override
            public void onResponse(Call<Prizes> call, Response<Prizes> response) {
                if (response.isSuccessful() && response.body().getErrcode() == 0) {
                    if (prizeControl != null) {
                        prizeControl.onPrizes(response.body().getPrizes(), response.body().getCount());
                    }
                }
            }

            @Override
            public void onFailure(Call<Prizes> call, Throwable t) {

            }
        });
    }

    public void getMyPoint(final MyPointContorl myPointControl) {
        NetApi.getApiService().getMyPoint().enqueue(new Callback<MyPoint>() {
            @Override
            public void onResponse(Call<MyPoint> call, Response<MyPoint> response) {
                // A non-2xx status or a nonzero errcode is ignored without a Toast or a callback.
                if (response.isSuccessful() && response.body().getErrcode() == 0 && myPointControl != null) {
                    myPointControl.onGetMyPoint(response.body().getPoint());
                }
            }

            @Override
            public void onFailure(Call<MyPoint> call, Throwable t) {

            }
        });
    }

    /**
     * The page size is fixed at 500. The list comes from the body's getClaw_records accessor and
     * is typed as PointRecords for the listener.
     */
    public void getMyPointRecords(int page, final MyPointRecordsControl myPointRecordsControl) {
        Map<String, Integer> request = new HashMap<>();
        request.put("pageindex", page);
        request.put("pagecount", 500);
        NetApi.getApiService().getMyPointRecords(request).enqueue(new Callback<MyPointRecords>() {
            @Override
            public void onResponse(Call<MyPointRecords> call, Response<MyPointRecords> response) {
                if (response.isSuccessful() && response.body().getErrcode() == 0 && myPointRecordsControl != null) {
                    myPointRecordsControl.onMyPointRecords(response.body().getClaw_records());
                }
            }

            @Override
            public void onFailure(Call<MyPointRecords> call, Throwable t) {

            }
        });
    }

    /**
     * getClawRecods must not be null: it is called without a check on both success and failure,
     * unlike the null-checked listeners above.
     */
    public void getClawRecords(int page, final GetClawRecods getClawRecods) {
        Map<String, Integer> request = new HashMap<>();
        request.put("pageindex", page);
        request.put("pagecount", 500);
        NetApi.getApiService().getClawRecords(request).enqueue(new Callback<ClawRecodsResponse>() {
            @Override
            public void onResponse(Call<ClawRecodsResponse> call, Response<ClawRecodsResponse> response) {
                // A non-2xx status or a nonzero errcode gives no callback. A transport failure
                // passes null.
                if (response.isSuccessful() && response.body().getErrcode() == 0) {
                    getClawRecods.onGetClwRecods(response.body().getClaw_records());
                }
            }

            @Override
            public void onFailure(Call<ClawRecodsResponse> call, Throwable t) {
                getClawRecods.onGetClwRecods(null);
            }
        });
    }

    /**
     * Success passes add_coin to the listener. A non-2xx status or a transport failure passes 0,
     * and a nonzero errcode shows a Toast with no callback. So an add_coin of 0 looks the same to
     * the listener as a failed request.
     */
    public void invitationCode(String code, final InvitationCodeControl invitationCodeControl) {
        Map<String, String> reqeust = new HashMap<>();
        reqeust.put("invitation_code", code);
        NetApi.getApiService().invitationCode(reqeust).enqueue(new Callback<InvitationCode>() {
            @Override
            public void onResponse(Call<InvitationCode> call, Response<InvitationCode> response) {
                if (response.isSuccessful() && response.body().getErrcode() == 0) {
                    invitationCodeControl.onInvitationCode(response.body().getAdd_coin());
                } else if (response.isSuccessful()) {
                    Toast.makeText(context, response.body().getErrcodeText(), Toast.LENGTH_SHORT).show();
                } else {
                    invitationCodeControl.onInvitationCode(0);
                }
            }

            @Override
            public void onFailure(Call<InvitationCode> call, Throwable t) {
                invitationCodeControl.onInvitationCode(0);
            }
        });
    }

    /**
     * Calls the listener only on errcode 0. Every other outcome, a transport failure included, is
     * silent.
     */
    public void invitationCodeUserInfo(final InvitationCodeUserInfoControl invitationCodeUserInfoControl) {
        NetApi.getApiService().invitationCodeUserInfo().enqueue(new Callback<InvitationCodeUsedInfo>() {
            @Override
            public void onResponse(Call<InvitationCodeUsedInfo> call, Response<InvitationCodeUsedInfo> response) {
                if (response.isSuccessful() && response.body().getErrcode() == 0) {
                    invitationCodeUserInfoControl.onInvitationCodeUserInfo(response.body());
                }
            }

            @Override
            public void onFailure(Call<InvitationCodeUsedInfo> call, Throwable t) {

            }
        });
    }


    /**
     * 添加收获地址
     */
    public void addAddress(Address address) {

    }

    /**
     * errcode is 0 on success, 500 on a non-2xx status or a transport failure in Login, and
     * otherwise the server's own errcode. Userinfo is null in every case except success.
     */
    public interface UserLoginControl {
        void onLogin(Userinfo userinfo, int errcode);
    }

    /**
     * Receives the coin balance as a long, only after a successful errcode-0 reply.
     */
    public interface UserCoinControl {
        void onUserControl(long coin);
    }

    /**
     * count comes from the response body, and the listener receives it alongside the page's prize
     * list.
     */
    public interface PrizeControl {
        void onPrizes(List<Prize> prizes, int count);
    }

    /**
     * Receives the point value only on an errcode-0 reply. There is no failure callback.
     */
    public interface MyPointContorl {
        void onGetMyPoint(int myPoint);
    }

    public interface MyPointRecordsControl {
        void onMyPointRecords(List<PointRecords> pointRecords);
    }

    /**
     * Receives null on a transport failure, and no call on a non-2xx status or a nonzero errcode.
     */
    public interface GetClawRecods {
        void onGetClwRecods(List<ClawRecord> clawRecords);
    }

    /**
     * coin is 0 both on HTTP or transport failure and on a genuine 0 from the server.
     */
    public interface InvitationCodeControl {
        void onInvitationCode(int coin);
    }

    /**
     * Receives the whole InvitationCodeUsedInfo body, and only on success.
     */
    public interface InvitationCodeUserInfoControl {
        void onInvitationCodeUserInfo(InvitationCodeUsedInfo invitationCodeUsedInfo);
    }


}
