/*
 * Adapts OrderListPage's shared records list of JSONObjects to rows of the order list, using the
 * owner's inflater and context and never copying the data. Each row is inflated once, its six
 * TextViews are cached in a ListItemHolder on the view's tag, and they are refilled from the
 * record's short keys on every bind.
 */
package com.quavelor.valnonor.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valnonor.util.MResource;

import org.json.JSONObject;

// 充值记录列表的行
class ItemAdapter extends BaseAdapter {
    final OrderListPage owner;

    ItemAdapter(OrderListPage owner) {
        this.owner = owner;
    }

    @Override
    public int getCount() {
        // Reads the owner's list live, so records the page appends appear after it calls
        // notifyDataSetChanged.
        return owner.records.size();
    }

    @Override
    public Object getItem(int position) {
        return owner.records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay attached to a record if the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only new rows are inflated and looked up; a recycled convertView already carries its
        // holder in the tag.
        if (convertView == null) {
            convertView = owner.inflater.inflate(MResource.getIdByName(owner.context, "layout", "ttw_order_item"), null);
            ListItemHolder holder = new ListItemHolder(this);
            holder.titleView = (TextView) convertView.findViewById(MResource.getIdByName(owner.context, "id", "tv_order_title"));
            holder.contentView = (TextView) convertView.findViewById(MResource.getIdByName(owner.context, "id", "tv_order_content"));
            holder.timeView = (TextView) convertView.findViewById(MResource.getIdByName(owner.context, "id", "tv_order_time"));
            holder.priceView = (TextView) convertView.findViewById(MResource.getIdByName(owner.context, "id", "tv_order_price"));
            holder.statusView = (TextView) convertView.findViewById(MResource.getIdByName(owner.context, "id", "tv_order_status"));
            holder.countView = (TextView) convertView.findViewById(MResource.getIdByName(owner.context, "id", "tv_order_count"));
            convertView.setTag(holder);
        }
        ListItemHolder holder = (ListItemHolder) convertView.getTag();
        // optString gives empty text for a missing key, so a record without a field shows the
        // label with nothing after it.
        JSONObject record = (JSONObject) owner.records.get(position);
        // z 订单号, b 商品, c 支付方式, d 时间, e 金额, f 状态(1 已支付)
        holder.titleView.setText("商品: " + record.optString("b"));
        holder.contentView.setText("订单号: " + record.optString("z"));
        holder.timeView.setText("时间: " + record.optString("d"));
        holder.priceView.setText("金额: " + record.optString("e") + "元");
        // Any status other than 1, including a missing one where optInt gives 0, shows as unpaid.
        holder.statusView.setText(record.optInt("f") == 1 ? "已支付" : "未支付");
        holder.countView.setText("支付方式: " + record.optString("c"));
        return convertView;
    }
}
