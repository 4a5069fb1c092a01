/*
 * Drives paging for an order list: onScroll keeps the host page's last visible position up to
 * date. When scrolling stops with the footer row visible, this listener asks the host to load the
 * next page. If the host has no more data, it shows a toast instead. The host's noMoreData,
 * loading, lastVisibleItem and visibleItemCount fields are shared state read and written here.
 */
package com.quavelor.valnonor.view;

import android.view.View;
import android.widget.AbsListView;
import android.widget.Toast;

 class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    private MyNoFocusListView listView;
    private View footerView;
    private ItemAdapter adapter;
    private String label;
    final OrderListPage host;
    public LoadMoreScrollListener(OrderListPage host, String label,MyNoFocusListView listView,
                                  View footerView, ItemAdapter adpater) {
        this.host = host;
        this.label = label;
        this.listView = listView;
        this.footerView = footerView;
        this.adapter = adpater;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The footer sits right after the adapter's rows, so its position equals the item count.
        // With 10 rows at positions 0 to 9, the footer is at 10.
        int footPosition = adapter.getCount()-1 +1;
        if(scrollState == SCROLL_STATE_IDLE &&  host.lastVisibleItem==footPosition ){
            // The loading check keeps a second stop during an ongoing fetch from requesting the
            // same page twice.
            if(!host.noMoreData&&!host.loading) {
                host.loadNextPage(label, listView,  footerView);
            }else {
                if(host.noMoreData)
                    Toast.makeText(host.context,"获取不到更多订单信息了！",Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        host.visibleItemCount  = visibleItemCount;
        // This is the position of the last row on screen. With firstVisibleItem 5 and 6 visible
        // rows, it is 5 + 6 - 1 = 10, which matches the footer position above.
        host.lastVisibleItem = host.visibleItemCount  + firstVisibleItem - 1;
    }
}
