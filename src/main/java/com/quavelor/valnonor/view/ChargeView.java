/*
 * Builds the recharge dialog's content from an activity: a list of pay methods and a vertical
 * pager of payment fragments, both driven by ValnonorSDKAppService.channels. A tap on the list
 * (ChargeItemClickListener) turns the pager, and pager events (ChargePageChangeListener) move the
 * slider view and hide the keyboard. Those listeners, the adapter and MarqueeHandler all read this
 * object's package-private fields, so the constructor assigns those fields before attaching them.
 * MarqueeHandler rotates the text shown in addText using marqueeText and marqueeOffset.
 */
package com.quavelor.valnonor.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.vellevo.ValnonorSDKAppService;
import com.quavelor.mddwwj.domain.ChannelMessage;
import com.quavelor.mddwwj.domain.SerializableMarker;
import com.quavelor.mddwwj.pager.ChargePagerAdapter;
import com.quavelor.mddwwj.pager.VerticalViewPager;
import com.valnonor.sdk.ui.AlipayFragment;
import com.valnonor.sdk.ui.PayChannel3Fragment;
import com.valnonor.sdk.ui.PayChannel6Fragment;
import com.valnonor.sdk.ui.PayChannel7Fragment;
import com.valnonor.sdk.ui.ShengPayFragment;
import com.valnonor.sdk.ui.WechatPayFragment;
import com.valnonor.util.Logger;
import com.valnonor.util.MResource;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值中心dialog
 *
 */
public class ChargeView extends BaseClickDialog {

    public static boolean ready = false;
    /**
     * This is the text MarqueeHandler rotates through addText; marqueeOffset is where the current
     * rotation starts, and the handler wraps it back to 0 at the padded text's length.
     */
    String marqueeText = " ";
    int marqueeOffset = 0;
    private Handler marqueeHandler = new MarqueeHandler(this);
    /**
     * The constructor reads this once from the activity's configuration, so a later rotation does
     * not update it; both listeners and MarqueeHandler branch on it.
     */
    boolean portrait;
    View sliderView;
    TextView addText;
    VerticalViewPager pager;
    InputMethodManager inputMethodManager;
    Activity activity;
    Context appContext;
    private List channels;
    private ListView payList;
    private PayMethodAdapter payAdapter;
    private TextView backView;
    private ImageView iconView;

    public ChargeView(FragmentActivity activity, SerializableMarker marker) {
        inputMethodManager = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        this.activity = activity;
        appContext = activity.getApplicationContext();
        portrait = activity.getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_PORTRAIT;
        // This inflater comes from the application context and is also used by PayMethodAdapter to
        // inflate each row.
        inflater = (LayoutInflater) appContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(MResource.getIdByName(appContext, "layout",
                "ttw_charge"), null);
        payList = (ListView) rootView.findViewById(
                MResource.getIdByName(appContext, "id", "lv_pay"));
        // The adapter reads inflater and appContext from this view, so both are set above before
        // the list is given the adapter.
        payAdapter = new PayMethodAdapter(this);
        payList.setAdapter(payAdapter);
        payList.setOnItemClickListener(new ChargeItemClickListener(this));
        pager = (VerticalViewPager) rootView.findViewById(
                MResource.getIdByName(appContext, "id", "dv_chargeContent"));
        sliderView = rootView.findViewById(
                MResource.getIdByName(appContext, "id", "v_slider"));
        backView = (TextView) rootView.findViewById(
                MResource.getIdByName(appContext, "id", "tv_back"));
        iconView = (ImageView) rootView.findViewById(
                MResource.getIdByName(appContext, "id", "iv_ingame"));
        addText = (TextView) rootView.findViewById(
                MResource.getIdByName(appContext, "id", "tv_add"));
        addText.setText("欢迎您的充值，谢谢您的支持!");
        Logger.msg("ValnonorSDKAppService.notice" + ValnonorSDKAppService.notice);
        // Pages must exist before the adapter is created, and their order follows
        // ValnonorSDKAppService.channels.
        channels = buildPages();
        pager.setAdapter(new ChargePagerAdapter(activity.getSupportFragmentManager(),
                channels));
        // The listener reads sliderView, inputMethodManager, rootView and activity, all of which
        // are assigned earlier in this constructor.
        pager.setOnPageChangeListener(new ChargePageChangeListener(this));
    }

    /**
     * Creates one payment fragment for each channel whose channelId is 2 to 7, in channel order.
     * Other ids add nothing, and a null channel list gives an empty list. For channel ids [1, 2,
     * 5] the pages are Alipay then WechatPay, so the page list can be shorter than the pay-method
     * list.
     */
    public List buildPages() {
        List list = new ArrayList();
        if (ValnonorSDKAppService.channels != null) {
            int size = ValnonorSDKAppService.channels.size();
            Logger.msg("查询到channels的个数:" +
                    ValnonorSDKAppService.channels.size());
            for (int i = 0; i < size; i++) {
                int id = ((ChannelMessage) ValnonorSDKAppService.channels.get(i)).channelId;
                switch (id) {
                    case 2:
                        list.add(new AlipayFragment());
                        break;
                    case 3:
                        list.add(new PayChannel3Fragment());
                        break;
                    case 4:
                        list.add(new ShengPayFragment());
                        break;
                    case 5:
                        list.add(new WechatPayFragment());
                        break;
                    case 6:
                        list.add(new PayChannel6Fragment());
                        break;
                    case 7:
                        list.add(new PayChannel7Fragment());
                        break;
                }
            }
        }

        return list;
    }

    /**
     * 监听
     * @param listener
     */
    public void setClickListeners(View.OnClickListener listener) {
        // The back text and the icon both report to the same listener.
        backView.setOnClickListener(listener);
        iconView.setOnClickListener(listener);
    }

    public View getRootView() {
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Only a click on the view whose id is tv_moblieCard selects ADJUST_NOTHING; every other
        // view selects ADJUST_RESIZE.
        activity.getWindow().setSoftInputMode(v.getId() ==
                MResource.getIdByName(appContext, "id", "tv_moblieCard") ?
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING :
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

}
