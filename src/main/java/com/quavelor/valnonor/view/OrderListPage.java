/*
 * Shows the signed-in user's recharge records page by page: the constructor builds the list with a
 * loading footer, attaches ItemAdapter over the shared records list and a LoadMoreScrollListener,
 * then requests page 1. loadNextPage fetches one page on a background thread, appends its records
 * on the main thread, advances page and refreshes the adapter. The flags loading and noMoreData
 * and the two item counts are package-visible; the scroll listener is given this page.
 */
package com.quavelor.valnonor.view;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valnonor.util.ApiClient;
import com.valnonor.util.MResource;
import com.vellevo.ValnonorSDKAppService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值记录页: 分页加载用户的充值订单, 滑到底部加载下一页.
 */
public class OrderListPage extends BaseClickDialog {

    int lastVisibleItem;
    int visibleItemCount;
    boolean noMoreData;
    boolean loading;
    Context context;
    /**
     * A raw list of JSONObjects that is only appended to and never cleared; ItemAdapter reads it
     * directly.
     */
    List records = new ArrayList();
    /**
     * The next page to request, starting at 1 and advanced only after a successful response.
     */
    private int page = 1;
    private TextView backView;
    private ItemAdapter adapter;

    public OrderListPage(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(MResource.getIdByName(context, "layout", "ttw_order_list"), null);
        ((TextView) rootView.findViewById(MResource.getIdByName(context, "id", "tv_charge_title"))).setText("充值记录");
        backView = (TextView) rootView.findViewById(MResource.getIdByName(context, "id", "tv_back"));
        MyNoFocusListView listView = (MyNoFocusListView) rootView.findViewById(MResource.getIdByName(context, "id", "lv_order"));
        TextView footerView = new TextView(context);
        footerView.setText("正在加载...");
        footerView.setPadding(20, 20, 20, 20);
        // The footer is added before setAdapter and is not selectable; it is visible only while a
        // request is in flight.
        listView.addFooterView(footerView, null, false);
        adapter = new ItemAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new LoadMoreScrollListener(this, ValnonorSDKAppService.token, listView, footerView, adapter));
        loadNextPage(ValnonorSDKAppService.token, listView, footerView);
    }

    /** 加载下一页记录; 到最后一页后不再加载 */
    void loadNextPage(final String token, MyNoFocusListView listView, final View footerView) {
        // loading is set before the task starts and cleared in onPostExecute whether the request
        // succeeded or failed.
        loading = true;
        footerView.setVisibility(View.VISIBLE);
        new AsyncTask<Void, Void, JSONObject>() {
            @Override
            protected JSONObject doInBackground(Void... voids) {
                try {
                    // Any exception, unparseable JSON included, becomes null and is treated as a
                    // failed page.
                    return new JSONObject(ApiClient.getInstance(context).queryPayRecords(
                            ValnonorSDKAppService.appId, ValnonorSDKAppService.channelCode, token, page));
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(JSONObject json) {
                loading = false;
                footerView.setVisibility(View.GONE);
                // On failure page is not advanced, so the next call asks for the same page again.
                if (json == null || json.optInt("z") != 1) {
                    return;
                }
                // b 为总页数, data 为本页记录
                noMoreData = page >= json.optInt("b");
                JSONArray list = json.optJSONArray("data");
                for (int i = 0; i < list.length(); i++) {
                    records.add(list.optJSONObject(i));
                }
                page++;
                adapter.notifyDataSetChanged();
            }
        }.execute();
    }

    public View getRootView() {
        return rootView;
    }

    public void setBackClickListener(View.OnClickListener listener) {
        backView.setOnClickListener(listener);
    }

    @Override
    public void onClick(View v) {
    }
}
