/*
 * Fetches doll-type lists from the server through the shared NetApi service and hands them to a
 * DollTypeControl callback. Both methods enqueue the request and return at once, so the result
 * arrives later from Retrofit's callback. A successful call delivers the list with result code
 * 1000. An HTTP error, a missing doll_types list or a transport failure all deliver null with 500.
 */
package com.quavelor.mddwwj.net.doll;

import android.app.Activity;

import com.quavelor.mddwwj.entity.DollType;
import com.quavelor.mddwwj.net.NetApi;
import com.quavelor.mddwwj.net.entity.DollTypeResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DollService {

    /**
     * Callback contract: the list is non-null exactly when the code is 1000; with code 500 it is
     * null.
     */
    public interface DollTypeControl {
        void onDllTypeResponse(List<DollType> dollTypes, int result);
    }

    Activity activity;

    public DollService(Activity activity) {
        this.activity = activity;
    }

    /**
     * Page and count are sent as strings under "pageindex" and "pagecount", so page 2 with count
     * 10 sends "2" and "10".
     */
    public void LoadDollType(int page, int count, final DollTypeControl dollTypeControl) {
        Map<String, Object> request = new HashMap<>();
        request.put("pageindex", page + "");
        request.put("pagecount", count + "");
        NetApi.getApiService().getDalllist(request).enqueue(new Callback<DollTypeResponse>() {
            @Override
            public void onResponse(Call<DollTypeResponse> call, Response<DollTypeResponse> response) {
                // Success needs a 2xx status and a non-null doll_types; an empty list still counts
                // as success with 1000. With a null callback this test fails and the else branch's
                // own null check keeps anything from firing.
                if (response.isSuccessful() && response.body().getDoll_types() != null && dollTypeControl != null) {
                    dollTypeControl.onDllTypeResponse(response.body().getDoll_types(), 1000);
                } else {
                    if (dollTypeControl != null) {
                        dollTypeControl.onDllTypeResponse(null, 500);
                    }

                }
            }

            @Override
            public void onFailure(Call<DollTypeResponse> call, Throwable t) {
                // A transport failure is reported exactly like a server-side error, as null with
                // 500.
                if (dollTypeControl != null) {
                    dollTypeControl.onDllTypeResponse(null, 500);
                }
            }
        });
    }


    /**
     * Same reporting rules as LoadDollType, but the request carries no paging parameters.
     */
    public void getAllDollType(final DollTypeControl dollTypeControl) {
        NetApi.getApiService().getAllDollType().enqueue(new Callback<DollTypeResponse>() {
            @Override
            public void onResponse(Call<DollTypeResponse> call, Response<DollTypeResponse> response) {
                if (response.isSuccessful() && response.body().getDoll_types() != null && dollTypeControl != null) {
                    dollTypeControl.onDllTypeResponse(response.body().getDoll_types(), 1000);
                } else {
                    if (dollTypeControl != null) {
                        dollTypeControl.onDllTypeResponse(null, 500);
                    }

                }
            }

            @Override
            public void onFailure(Call<DollTypeResponse> call, Throwable t) {
                if (dollTypeControl != null) {
                    dollTypeControl.onDllTypeResponse(null, 500);
                }
            }
        });
    }


}
