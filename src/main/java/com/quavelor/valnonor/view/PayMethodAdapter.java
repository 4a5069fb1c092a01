/*
 * Feeds the charge dialog's pay-method ListView with one row per entry in
 * ValnonorSDKAppService.channels, each row showing a label and icon chosen by the channel's
 * channelId. Rows are inflated with the owner ChargeView's inflater and appContext, and recycled
 * rows are reused through a PayMethodHolder stored in the view tag. The row id is the position,
 * which ChargeItemClickListener uses as the pager index.
 */
package com.quavelor.valnonor.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellevo.ValnonorSDKAppService;
import com.quavelor.mddwwj.domain.ChannelMessage;
import com.valnonor.util.MResource;

/**
 * Rows for the pay channels, read live from ValnonorSDKAppService.channels on every call.
 */
class PayMethodAdapter extends BaseAdapter {
    final ChargeView owner;

    PayMethodAdapter(ChargeView chargeView) {
        owner = chargeView;
    }

    @Override
    public int getCount() {
        // A null channel list counts as zero rows, so the ListView asks for no rows until channels
        // exist.
        return ValnonorSDKAppService.channels != null ?
                ValnonorSDKAppService.channels.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return ValnonorSDKAppService.channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returning the position makes ChargeItemClickListener's id equal the row index, which it
        // passes to the pager unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a new row is inflated and has its label and icon looked up; a recycled row already
        // carries its PayMethodHolder as its tag.
        if (null == convertView) {
            convertView = owner.inflater.inflate(MResource.getIdByName(
                    owner.appContext, "layout", "ttw_charge_list"), null);

            PayMethodHolder holder = new PayMethodHolder();
            holder.label = (TextView) convertView.findViewById(
                    MResource.getIdByName(owner.appContext, "id",
                            "tv_paymethod"));
            holder.icon = (ImageView) convertView.findViewById(
                    MResource.getIdByName(owner.appContext, "id", "iv_payicon"));
            convertView.setTag(holder);
        }

        // At this point the tag always holds a PayMethodHolder, set either just above or when the
        // recycled row was first inflated.
        PayMethodHolder holder = (PayMethodHolder) convertView.getTag();
        int channelType = ((ChannelMessage) ValnonorSDKAppService.channels.get(position)).channelId;
        // Id 1 gets a fixed WeChat label; ids 2 to 7 show the channel's own description. Ids 3
        // and 5 to 7 share the WeChat icon. Any other id leaves a recycled row showing the previous
        // channel's label and icon.
        switch (channelType) {
            case 1:
                holder.label.setText("微信支付");
                holder.icon.setImageResource(MResource.getIdByName(
                        owner.appContext, "drawable",
                        "valnonor_wechat_icon_normal"));
                break;
            case 2:
                holder.label.setText(
                        ((ChannelMessage) ValnonorSDKAppService.channels.get(position)).channelDes);
                holder.icon.setImageResource(MResource.getIdByName(
                        owner.appContext, "drawable",
                        "valnonor_pay_alipaynormal_btn"));
                break;
            case 4:
                holder.label.setText(
                        ((ChannelMessage) ValnonorSDKAppService.channels.get(position)).channelDes);
                holder.icon.setImageResource(MResource.getIdByName(
                        owner.appContext, "drawable", "valnonor_shengpay"));
                break;
            case 3:
            case 5:
                holder.label.setText(
                        ((ChannelMessage) ValnonorSDKAppService.channels.get(position)).channelDes);
                holder.icon.setImageResource(MResource.getIdByName(
                        owner.appContext, "drawable",
                        "valnonor_wechat_icon_normal"));
                break;
            case 6:
                holder.label.setText(
                        ((ChannelMessage) ValnonorSDKAppService.channels.get(position)).channelDes);
                holder.icon.setImageResource(MResource.getIdByName(
                        owner.appContext, "drawable",
                        "valnonor_wechat_icon_normal"));
                break;
            case 7:
                holder.label.setText(
                        ((ChannelMessage) ValnonorSDKAppService.channels.get(position)).channelDes);
                holder.icon.setImageResource(MResource.getIdByName(
                        owner.appContext, "drawable",
                        "valnonor_wechat_icon_normal"));
                break;
        }

        return convertView;
    }

}
