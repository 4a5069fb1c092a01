/*
 * Fetches the poster list asynchronously and hands it to a listener only when the reply is fully
 * successful.
 */
package com.quavelor.mddwwj.net.ad;

import android.app.Activity;

import com.quavelor.mddwwj.entity.Poster;
import com.quavelor.mddwwj.net.NetApi;
import com.quavelor.mddwwj.net.NetApiService;
import com.quavelor.mddwwj.net.entity.AdResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdService {
    Activity activity;

    public AdService(Activity activity) {
        this.activity = activity;
    }

    public interface ONAdList {
        void onAdlist(List<Poster> ads);
    }

    /**
     * The listener fires only when the HTTP status is 2xx, errcode is 0 and the poster list is
     * non-null. Every other outcome, including a network failure in onFailure, ends silently, so
     * callers must not wait on it. On Android, Retrofit runs this callback on the main thread.
     */
    public void getAdList(ONAdList onAdList) {
        NetApiService netApiService = NetApi.getApiService();
        netApiService.getAdList().enqueue(new Callback<AdResponse>() {
            @Override
            public void onResponse(Call<AdResponse> call, Response<AdResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getErrcode() == 0 && response.body().getPosters() != null) {
                        onAdList.onAdlist(response.body().getPosters());
                    }
                }
            }

            @Override
            public void onFailure(Call<AdResponse> call, Throwable t) {

            }
        });
    }
}
