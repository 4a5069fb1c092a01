/*
 * Single click handler shared by the floating icon, the close button and four menu rows. It
 * dispatches on the clicked view's id, compared with the views its FloatWindowManager holds. The
 * icon expands the menu and the close button collapses it. Each menu row first hides the whole
 * floating window, then opens a web page. The customer-service page is the only one opened without
 * the signed login query.
 */
package com.quavelor.mddwwj.floatwindow;

import android.view.View;

class FloatClickListener implements View.OnClickListener {
    final FloatWindowManager owner;

    FloatClickListener(FloatWindowManager owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == owner.floatIcon.getId()) {
            owner.itemLayout.setVisibility(View.VISIBLE);

        } else if (v.getId() == owner.closeIcon.getId()) {
            owner.itemLayout.setVisibility(View.GONE);

        } else if (v.getId() == owner.userLayout.getId()) {
            FloatWindowManager.hide();
            owner.openWebPage("用户中心", owner.buildSignedUrl("http://portal.example/Appview/User/sdkuser"));

        } else if (v.getId() == owner.giftLayout.getId()) {
            FloatWindowManager.hide();
            owner.openWebPage("礼包中心",owner.buildSignedUrl("http://portal.example/Appview/Gift/sdkgift"));

        } else if (v.getId() == owner.serverLayout.getId()) {
            FloatWindowManager.hide();
            owner.openWebPage("客服中心","http://portal.example/Appview/Kefu/kefu");

        } else if (v.getId() == owner.bbsLayout.getId()) {
            FloatWindowManager.hide();
            owner.openWebPage("论坛", owner.buildSignedUrl("http://forum.example/forum.php"));
        }

    }
}
