/*
 * Wraps four prize endpoints: looking up a prize's invoice, converting prizes to coins, shipping
 * prizes to an address, and fetching shipping details. Each method puts its arguments into a map
 * keyed by the server's field names, sends it through NetApi.getApiService() with enqueue, and
 * reports back through a one-method listener interface. Every method handles the result the same
 * three ways. An errcode of 0 hands the payload to the listener. A 2xx reply with any other
 * errcode shows its errcode text as a Toast on the held Activity and makes no callback. A non-2xx
 * status or a transport failure hands the listener null. So callers must cope with both a null
 * result and a callback that never comes.
 */
package com.quavelor.mddwwj.net.prize;

import android.app.Activity;
import android.widget.Toast;

import com.quavelor.mddwwj.entity.PrizeInvoice;
import com.quavelor.mddwwj.net.NetApi;
import com.quavelor.mddwwj.net.entity.ConvertConis;
import com.quavelor.mddwwj.net.entity.ExpressInfo;
import com.quavelor.mddwwj.net.entity.PrizesInvoiceResponse;
import com.quavelor.mddwwj.net.entity.SendPrizes;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrizeService {

    /**
     * Used only as the Context for the Toasts shown on a nonzero server errcode.
     */
    Activity activity;

    public PrizeService(Activity activity) {
        this.activity = activity;
    }

    /**
     * Sends a single entry, prize_id, and gives the listener only the invoice taken from the
     * response body, not the whole response.
     */
    public void getInvoiceByPrizeId(int prizeId, final InvoiceInfoControl invoiceInfoControl) {
        Map<String, Integer> request = new HashMap<>();
        request.put("prize_id", prizeId);
        NetApi.getApiService().getInvoiceByPrizeId(request).enqueue(new Callback<PrizesInvoiceResponse>() {
            @Override
            public void onResponse(Call<PrizesInvoiceResponse> call, Response<PrizesInvoiceResponse> response) {
                // An errcode of 0 means success. Any other code shows the server's errcode text
                // and skips the callback. A non-2xx status passes null, as a transport failure
                // does.
                if (response.isSuccessful() && response.body().getErrcode() == 0) {
                    invoiceInfoControl.onInvoiceByPrize(response.body().getInvoice());
                } else if (response.isSuccessful()) {
                    Toast.makeText(activity, response.body().getErrcodeText(), Toast.LENGTH_SHORT).show();
                } else {
                    invoiceInfoControl.onInvoiceByPrize(null);
                }
            }

            @Override
            public void onFailure(Call<PrizesInvoiceResponse> call, Throwable t) {
                invoiceInfoControl.onInvoiceByPrize(null);
            }
        });
    }


    /**
     * The whole Integer array goes under the one key prize_ids, so {4, 9} is stored as prize_ids →
     * [4, 9]. The listener gets the full ConvertConis body, and the caller reads what it needs
     * from it.
     */
    public void convertCoin(Integer[] prizeIds, final ConvertCoinControl convertCoinControl) {
        Map<String, Integer[]> request = new HashMap<>();
        request.put("prize_ids", prizeIds);
        NetApi.getApiService().convertCoin(request).enqueue(new Callback<ConvertConis>() {
            @Override
            public void onResponse(Call<ConvertConis> call, Response<ConvertConis> response) {
                // As in getInvoiceByPrizeId, a nonzero errcode on a 2xx reply shows a Toast and
                // never reaches convertCoinControl.
                if (response.isSuccessful() && response.body().getErrcode() == 0) {
                    convertCoinControl.onConvertCoin(response.body());
                } else if (response.isSuccessful()) {
                    Toast.makeText(activity, response.body().getErrcodeText(), Toast.LENGTH_SHORT).show();
                } else {
                    convertCoinControl.onConvertCoin(null);
                }
            }

            @Override
            public void onFailure(Call<ConvertConis> call, Throwable t) {
                convertCoinControl.onConvertCoin(null);
            }
        });
    }

    /**
     * The map value type is Object because it mixes an array with an int. For example, prizeIds
     * {3, 7} with addressId 12 gives prize_ids → [3, 7] and address_id → 12.
     */
    public void sendPrize(Integer[] prizeIds, int addressId, final SendPrizeControl sendPrizeControl) {
        Map<String, Object> request = new HashMap<>();
        request.put("prize_ids", prizeIds);
        request.put("address_id", addressId);
        NetApi.getApiService().sendPrize(request).enqueue(new Callback<SendPrizes>() {
            @Override
            public void onResponse(Call<SendPrizes> call, Response<SendPrizes> response) {
                // Success passes the whole SendPrizes body. A non-2xx status or a failure passes
                // null, and a server errcode only shows a Toast.
                if (response.isSuccessful() && response.body().getErrcode() == 0) {
                    sendPrizeControl.onSendPrize(response.body());
                } else if (response.isSuccessful()) {
                    Toast.makeText(activity, response.body().getErrcodeText(), Toast.LENGTH_SHORT).show();
                } else {
                    sendPrizeControl.onSendPrize(null);
                }
            }

            @Override
            public void onFailure(Call<SendPrizes> call, Throwable t) {
                sendPrizeControl.onSendPrize(null);
            }
        });
    }


    /**
     * Sends invoice_id on its own. The listener receives the full ExpressInfo body, or null on a
     * non-2xx status or a transport failure.
     */
    public void getExpressInfo(Integer invoiceId, final ExpresssInfoControl expresssInfoControl) {
        Map<String, Integer> reqeust = new HashMap<>();
        reqeust.put("invoice_id", invoiceId);
        NetApi.getApiService().getExpressInfo(reqeust).enqueue(new Callback<ExpressInfo>() {
            @Override
            public void onResponse(Call<ExpressInfo> call, Response<ExpressInfo> response) {
                if (response.isSuccessful() && response.body().getErrcode() == 0) {
                    expresssInfoControl.onExpresInfo(response.body());
                } else if (response.isSuccessful()) {
                    Toast.makeText(activity, response.body().getErrcodeText(), Toast.LENGTH_SHORT).show();
                } else {
                    expresssInfoControl.onExpresInfo(null);
                }
            }

            // A transport failure passes null, as in the sibling methods.
            @Override
            public void onFailure(Call<ExpressInfo> call, Throwable t) {
                expresssInfoControl.onExpresInfo(null);
            }
        });
    }

    /**
     * Listener for getExpressInfo. The argument is null when the request did not return a 2xx
     * reply.
     */
    public interface ExpresssInfoControl {
        void onExpresInfo(ExpressInfo expressInfo);
    }

    /**
     * Listener for convertCoin. It receives null on an HTTP or transport failure, and no call when
     * the server returns a nonzero errcode.
     */
    public interface ConvertCoinControl {
        void onConvertCoin(ConvertConis result);
    }

    /**
     * Listener for sendPrize, with the same null and no-call cases as the other listeners in this
     * class.
     */
    public interface SendPrizeControl {
        void onSendPrize(SendPrizes result);
    }

    /**
     * Listener for getInvoiceByPrizeId. The invoice is null on an HTTP or transport failure.
     */
    public interface InvoiceInfoControl {
        void onInvoiceByPrize(PrizeInvoice invoice);
    }


}
