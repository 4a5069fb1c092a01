/*
 * Builds the Retrofit service for the game server once, lazily and under the class lock. The
 * OkHttp client keeps session cookies in a static list and mirrors them through UserService, Gson
 * parses dates with one fixed pattern, and the call adapter returns LiveData. Because the service
 * is cached, changes to BASE_URL count only before the first getApiService call.
 */
package com.quavelor.mddwwj.net;

import com.google.gson.GsonBuilder;
import com.quavelor.mddwwj.home.BasicApp;
import com.quavelor.mddwwj.home.api.LiveDataCallAdapterFactory;
import com.quavelor.mddwwj.net.user.UserService;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 游戏服务器的 Retrofit 入口. 服务器地址取自系统属性 game.server (scheme://host:port, 末尾不带 "/")
 */
public class NetApi {
    /**
     * Falls back to a local default when the property is unset; it must not end in a slash, since
     * one is appended when building.
     */
    public static String BASE_URL = System.getProperty("game.server", "http://localhost");

    /**
     * 登录时服务器下发的会话 cookie, 经 UserService.saveCookie/getCookies 保存
     */
    public static List<Cookie> cookies;

    private static NetApiService apiService;

    public static synchronized NetApiService getApiService() {
        if (apiService == null) {
            OkHttpClient client = new OkHttpClient.Builder().cookieJar(new CookieJar() {
                @Override
                public void saveFromResponse(HttpUrl url, List<Cookie> list) {
                    // Each response that sets cookies replaces the whole list instead of adding to
                    // it.
                    cookies = new ArrayList<>(list);
                    // BasicApp.getInstance() is null until BasicApp.onCreate has run
                    if (BasicApp.getInstance() != null) {
                        UserService.saveCookie(cookies);
                    }
                }

                @Override
                public List<Cookie> loadForRequest(HttpUrl url) {
                    // Saved cookies are reloaded only when none are in memory, such as after a
                    // process restart; before the app object exists, no cookies are sent.
                    if (cookies == null && BasicApp.getInstance() != null) {
                        cookies = UserService.getCookies();
                    }
                    List<Cookie> list = new ArrayList<>();
                    if (cookies != null) {
                        for (Cookie cookie : cookies) {
                            // Only cookies whose domain, path and secure flag match the request
                            // URL are sent.
                            if (cookie.matches(url)) {
                                list.add(cookie);
                            }
                        }
                    }
                    return list;
                }
            }).build();
            // The appended slash makes BASE_URL the directory that Retrofit resolves relative
            // endpoint paths against.
            apiService = new Retrofit.Builder()
                    .baseUrl(BASE_URL + "/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()))
                    .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                    .build()
                    .create(NetApiService.class);
        }
        return apiService;
    }
}
