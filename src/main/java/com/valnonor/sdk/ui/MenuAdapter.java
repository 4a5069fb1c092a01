/*
 * Backs the charge screen's dropdown with ChargeActivity's shared items list: the constructor
 * fills that list and the adapter reads it by position.
 */
package com.valnonor.sdk.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valnonor.util.MResource;

// 充值界面下拉菜单: 充值记录, 充值说明
class MenuAdapter extends BaseAdapter {
	final ChargeActivity owner;

	MenuAdapter(ChargeActivity owner) {
		this.owner = owner;
		// Order matters: MenuItemClickListener treats position 0 as the records entry and any
		// other position as the description.
		owner.items.add("充值记录");
		owner.items.add("充值说明");
	}

	@Override
	public int getCount() {
		return owner.items.size();
	}

	@Override
	public Object getItem(int position) {
		return owner.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A recycled row is reused as is; the inflated layout's root must be a TextView for
			// the cast below.
			convertView = owner.getLayoutInflater().inflate(MResource.getIdByName(owner, "layout", "ttw_menu_item"), null);
		}
		((TextView) convertView).setText((String) owner.items.get(position));
		return convertView;
	}
}
