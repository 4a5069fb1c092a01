/*
 * Each pushView call makes a fresh view from the host owner's viewFactory and pushes it onto that
 * owner's view stack.
 */
package com.valnonor.sdk.ui;

// 推栈回调实现
class PushViewCallbackImpl implements ViewStackCallback {
    private final ViewStackHost host;

    PushViewCallbackImpl(ViewStackHost host) {
        this.host = host;
    }

    @Override
    public void pushView() {
        this.host.owner.pushView2Stack(this.host.owner.viewFactory.createView());
    }
}
