/*
 * Routes clicks on the login screen's links for its owning LoginActivity. Each target id is looked
 * up by resource name at click time and compared with the clicked view's id. Phone registration
 * and the agreement push a view onto the activity's stack, forgetting the password starts a web
 * activity, and back pops the stack.
 */
package com.valnonor.sdk.ui;

import android.content.Intent;
import android.view.View;

import com.quavelor.valnonor.view.AgreementView;
import com.quavelor.valnonor.view.RegisterView;
import com.valnonor.util.MResource;

// 登录页跳转：手机注册、用户协议压栈，忘记密码打开网页，返回出栈
public class ViewStackHost implements View.OnClickListener {
    final LoginActivity owner;
    private final ViewStackCallback pushCallback;

    public ViewStackHost(LoginActivity owner) {
        this.owner = owner;
        pushCallback = new PushViewCallbackImpl(this);
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == MResource.getIdByName(owner, "id", "tv_phone_register")) {
            // owner.viewFactory is set before pushView runs, and the register view is handed this
            // host as its listener.
            owner.viewFactory = new RegisterView(owner, LoginActivity.loginListener, this);
            pushCallback.pushView();
        } else if (vid == MResource.getIdByName(owner, "id", "tv_agreement")) {
            AgreementView agreementView = new AgreementView(owner);
            // With this host as its back listener, the agreement view's back click comes back
            // through onClick.
            agreementView.setBackClickListener(this);
            owner.pushView2Stack(agreementView.getRootView());
        } else if (vid == MResource.getIdByName(owner, "id", "tv_forget_pwd")) {
            owner.startActivity(new Intent(owner, ForgetPwdWebActivity.class));
        } else if (vid == MResource.getIdByName(owner, "id", "tv_back")) {
            owner.popViewFromStack();
        }
    }
}
