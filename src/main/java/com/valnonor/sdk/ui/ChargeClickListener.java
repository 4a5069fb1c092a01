/*
 * Routes clicks from the charge screen's title bar to ChargeActivity: the back view pops its page
 * stack and the menu icon opens the dropdown anchored on itself.
 */
package com.valnonor.sdk.ui;

import android.view.View;

import com.valnonor.util.MResource;

// 充值界面标题栏点击: 返回键退回上一页, 菜单键弹出下拉菜单
class ChargeClickListener implements View.OnClickListener {
	final ChargeActivity owner;

	ChargeClickListener(ChargeActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == MResource.getIdByName(owner, "id", "tv_back")) {
			owner.popViewFromStack();
		} else if (v.getId() == MResource.getIdByName(owner, "id", "iv_ingame")) {
			owner.showDropdownMenu(v);
		}
	}
}
