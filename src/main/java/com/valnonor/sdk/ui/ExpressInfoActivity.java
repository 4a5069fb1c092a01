/*
 * Shows shipping progress for one prize invoice. The invoice id comes from the INVOICE_ID extra,
 * and PrizeService fetches the matching ExpressInfo. The reply is set on the data binding for the
 * header fields, and its traces are copied into the list the adapter draws as one text row each.
 */
package com.valnonor.sdk.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.vellevo.R;
import com.quavelor.mddwwj.databinding.ActivityExpressinfoBinding;
import com.quavelor.mddwwj.entity.Traces;
import com.quavelor.mddwwj.net.entity.ExpressInfo;
import com.quavelor.mddwwj.net.prize.PrizeService;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ExpressInfoActivity extends BasicActivity {


    ActivityExpressinfoBinding activityExpressinfoBinding;
    public static final String INVOICE_ID="INVOICE_ID";
    private int invoiceId;
    CommonAdapter<Traces> commonAdapter;

    List<Traces> traces = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityExpressinfoBinding = DataBindingUtil.setContentView(this,R.layout.activity_expressinfo);
        activityExpressinfoBinding.setActivity(this);
        // initListView must run before initata, so that commonAdapter exists when the reply
        // arrives.
        initArg();
        initListView();
        initata();
    }
    private void initArg(){
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            // With no extras, invoiceId stays 0 and that value is still sent in the request.
            invoiceId = bundle.getInt(INVOICE_ID);
        }
    }

    private void initListView(){
        commonAdapter  = new CommonAdapter<Traces>(ExpressInfoActivity.this,R.layout.layout_expressinfo_item,traces) {
            @Override
            protected void convert(ViewHolder holder, Traces traces, int position) {

                // Each row shows the accept time directly followed by the station, with no
                // separator.
                holder.setText(R.id.text,traces.getAcceptTime()+traces.getAcceptStation());
            }
        };
        activityExpressinfoBinding.viewList.setLayoutManager(new LinearLayoutManager(ExpressInfoActivity.this));
        activityExpressinfoBinding.viewList.setAdapter(commonAdapter);
    }
    private void initata(){
        new PrizeService(this).getExpressInfo(invoiceId, new PrizeService.ExpresssInfoControl() {
            @Override
            public void onExpresInfo(ExpressInfo expressInfo) {
                // A null reply leaves both the header and the list unchanged.
                if(expressInfo!=null){
                    activityExpressinfoBinding.setExpress(expressInfo);

                    // The list is cleared and refilled rather than replaced, because the adapter
                    // holds this same list object.
                    traces.clear();
                    traces.addAll(expressInfo.getTraces());
                    commonAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
