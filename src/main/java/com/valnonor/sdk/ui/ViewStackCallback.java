/*
 * Single-method callback through which a holder asks for a new view to be pushed.
 */
package com.valnonor.sdk.ui;

// 推栈回调接口
public interface ViewStackCallback {
    public void pushView();
}
