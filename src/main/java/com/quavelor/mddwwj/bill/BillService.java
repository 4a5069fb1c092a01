/*
 * Fetches billing data over the network and hands it to caller-supplied listeners. Each method
 * queues one asynchronous Retrofit call through NetApi's service and turns its result into a
 * single listener call. getPayItems reports only on success. getCoinRecords asks for one page of
 * 100 records and reports every outcome with a success flag. No state is shared between calls
 * beyond the log tag.
 */
package com.quavelor.mddwwj.bill;

import android.util.Log;

import com.quavelor.mddwwj.entity.BillList;
import com.quavelor.mddwwj.entity.PayItme;
import com.quavelor.mddwwj.net.NetApi;
import com.quavelor.mddwwj.net.bill.BillListResponse;
import com.quavelor.mddwwj.net.entity.PayItemsResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillService {
    private final String TAG = "BillService";

    /**
     * Receives the pay item list exactly as the response body holds it.
     */
    public interface PayItmesControl {
        void onPayItems(List<PayItme> payItmes);
    }

    /**
     * The listener is called only when errcode is 0. On any other errcode, a non-2xx status or a
     * network failure nothing is delivered.
     */
    public void getPayItems(final PayItmesControl payItmesControl) {
        NetApi.getApiService().getPayItems().enqueue(new Callback<PayItemsResponse>() {
            @Override
            public void onResponse(Call<PayItemsResponse> call, Response<PayItemsResponse> response) {
                // Both checks must pass, and the HTTP status is tested first, so errcode is read
                // only from a 2xx response.
                if (response.isSuccessful() && response.body().getErrcode() == 0) {
                    if (payItmesControl != null) {
                        payItmesControl.onPayItems(response.body().getPay_items());
                    }
                }
            }

            @Override
            public void onFailure(Call<PayItemsResponse> call, Throwable t) {
                // Failures are only logged and the listener is never called, so a caller cannot
                // tell a failed request from one still in flight.
                t.printStackTrace();
                Log.d(TAG, "onFailure() returned: ");
            }
        });
    }

    /**
     * On error the list is null and the flag is false, so the flag, not the list, tells an empty
     * page from a failure.
     */
    public interface CoinRecords{
        void onCoinRecords(List<BillList> billLists, boolean success);
    }

    /**
     * The listener is always called when non-null: the records with true on errcode 0, or null
     * with false on another errcode, a non-2xx status or on failure.
     */
    public void getCoinRecords(int pageIndex, final CoinRecords coinRecords){
        // The page size is fixed at 100 whatever the caller wants; only the page index varies.
        Map<String, Integer> reqeust = new HashMap<>();
        reqeust.put("pageindex", pageIndex);
        reqeust.put("pagecount", 100);

        NetApi.getApiService().getCoinRecords(reqeust).enqueue(new Callback<BillListResponse>() {
            @Override
            public void onResponse(Call<BillListResponse> call, Response<BillListResponse> response) {
                if (response.isSuccessful() && response.body().getErrcode() == 0) {
                    if (coinRecords != null) {
                        coinRecords.onCoinRecords(response.body().getCoin_records(), true);
                    }
                } else{
                    if (coinRecords != null) {
                        coinRecords.onCoinRecords(null, false);
                    }
                }
            }

            @Override
            public void onFailure(Call<BillListResponse> call, Throwable t) {
                // A network failure reaches the listener in the same form as a server error or
                // non-2xx status.
                if (coinRecords != null) {
                    coinRecords.onCoinRecords(null, false);
                }
            }
        });
    }
}
