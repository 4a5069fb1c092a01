/*
 * Handles a pick from the charge dropdown: it closes the popup, builds the chosen page with the
 * shared back listener and pushes the page's root onto ChargeActivity's view stack.
 */
package com.valnonor.sdk.ui;

import android.view.View;
import android.widget.AdapterView;

import com.quavelor.valnonor.view.OrderListPage;
import com.quavelor.valnonor.view.PayDescriptionView;

// 下拉菜单点击: 打开充值记录或充值说明
class MenuItemClickListener implements AdapterView.OnItemClickListener {
	final ChargeActivity owner;

	MenuItemClickListener(ChargeActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		owner.popupWindow.dismiss();
		// Positions follow MenuAdapter's order; anything other than 0 opens the pay description.
		if (position == 0) {
			OrderListPage page = new OrderListPage(owner);
			page.setBackClickListener(owner.menuClickListener);
			owner.pushView2Stack(page.getRootView());
		} else {
			PayDescriptionView page = new PayDescriptionView(owner);
			page.setBackClickListener(owner.menuClickListener);
			owner.pushView2Stack(page.getRootView());
		}
	}
}
