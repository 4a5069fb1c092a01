/*
 * Wraps four clawer requests (detail, success records, grab and list), each enqueued
 * asynchronously, with the result passed to a caller-supplied listener. The detail, record and
 * grab handlers share one pattern. A 2xx reply with errcode 0 and a non-null listener reaches the
 * listener, any other 2xx reply shows its errcode text in a Toast on the stored activity, and
 * non-2xx replies and network failures are otherwise dropped. The list request skips both the
 * toast and the listener null check.
 */
package com.quavelor.mddwwj.net.clawer;

import android.app.Activity;
import android.widget.Toast;

import com.quavelor.mddwwj.entity.Clawer;
import com.quavelor.mddwwj.entity.Result;
import com.quavelor.mddwwj.net.NetApi;
import com.quavelor.mddwwj.net.NetApiService;
import com.quavelor.mddwwj.net.entity.BaseResponse;
import com.quavelor.mddwwj.net.entity.ClawerDetail;
import com.quavelor.mddwwj.net.entity.ClawerListResponse;
import com.quavelor.mddwwj.net.entity.SuccesRecord;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClawerService {
    Activity activity;

    public ClawerService(Activity activity) {
        this.activity = activity;
    }

    public interface OnGetClawerDetail {
        void onGetClawerDetail(Clawer clawer);
    }

    /**
     * The id string is parsed to an int before the request is built, so a null, non-numeric or
     * out-of-range id throws NumberFormatException on the calling thread and nothing is sent.
     */
    public void getClawerDetaile(String id, OnGetClawerDetail onGetClawerDetail) {
        Map<String, Integer> map = new HashMap<>();
        map.put("clawer_id", Integer.parseInt(id));
        NetApiService netApiService = NetApi.getApiService();
        netApiService.getClawerDetail(map).enqueue(new Callback<ClawerDetail>() {
            @Override
            public void onResponse(Call<ClawerDetail> call, Response<ClawerDetail> response) {
                if (response.isSuccessful()) {
                    // The listener check sits in the same condition as the errcode check, so
                    // errcode 0 with a null listener falls into the else branch and shows a toast
                    // with the reply's errcode text.
                    if (response.body().getErrcode() == 0 && onGetClawerDetail != null) {
                        onGetClawerDetail.onGetClawerDetail(response.body().getClawer());
                    } else {
                        Toast.makeText(activity, response.body().getErrcodeText(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ClawerDetail> call, Throwable t) {

            }
        });
    }

    public interface SuccessRecordControl {
        void onScucessRecord(List<Result> results);
    }

    public void getSuccessRecord(long id, SuccessRecordControl successRecordControl) {
        Map<String, Long> map = new HashMap<>();
        // The Long id goes under clawer_id, the same key that getClawerDetaile sends as an
        // Integer.
        map.put("clawer_id", id);
        NetApiService netApiService = NetApi.getApiService();
        netApiService.getSuccesRecord(map).enqueue(new Callback<SuccesRecord>() {
            @Override
            public void onResponse(Call<SuccesRecord> call, Response<SuccesRecord> response) {
                if (response.isSuccessful()) {
                    if (response.body().getErrcode() == 0 && successRecordControl != null) {
                        successRecordControl.onScucessRecord(response.body().getRecords());
                    } else {
                        Toast.makeText(activity, response.body().getErrcodeText(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<SuccesRecord> call, Throwable t) {

            }
        });
    }

    public interface OnCatchDollControl {
        void onCatchDoll(boolean isSuccess);
    }

    public void catchDoll(Long claw_record_id, OnCatchDollControl onCatchDollControl) {
        Map<String, Long> map = new HashMap<>();
        map.put("claw_record_id", claw_record_id);
        NetApiService netApiService = NetApi.getApiService();
        netApiService.catchDoll(map).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // The listener sees true only for errcode 0 and false only for a non-2xx status. A
                // 2xx reply with another errcode shows a toast instead, and a network failure
                // calls nothing. For example, errcode 1 under HTTP 200 produces a toast and no
                // callback.
                if (response.isSuccessful()) {
                    if (response.body().getErrcode() == 0 && onCatchDollControl != null) {
                        onCatchDollControl.onCatchDoll(true);
                    } else {
                        Toast.makeText(activity, response.body().getErrcodeText(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (onCatchDollControl != null) {
                        onCatchDollControl.onCatchDoll(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
            }
        });
    }

    public interface OnGetClawerList {
        void onGetClawerList(List<Clawer> clawers);
    }

    public void getClawerList(int clawertypeid, OnGetClawerList onGetClawerList) {
        Map<String, Integer> map = new HashMap<>();
        map.put("doll_type_id", clawertypeid);
        // Only the first page is requested, with pagecount 100, and no further pages are fetched.
        map.put("pageindex", 0);
        map.put("pagecount", 100);
        NetApiService netApiService = NetApi.getApiService();
        netApiService.getClawerList(map).enqueue(new Callback<ClawerListResponse>() {
            @Override
            public void onResponse(Call<ClawerListResponse> call, Response<ClawerListResponse> response) {
                // onGetClawerList is called without a null check, so the listener must be
                // non-null. A nonzero errcode or a failed call is ignored, with no toast.
                if (response.isSuccessful() && response.body().getErrcode() == 0) {
                    onGetClawerList.onGetClawerList(response.body().getClawers());
                }
            }

            @Override
            public void onFailure(Call<ClawerListResponse> call, Throwable t) {

            }
        });
    }
}
