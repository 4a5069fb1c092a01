/*
 * Callback pair reporting a share outcome, each side carrying code, message, transaction and
 * openid.
 */
package com.quavelor.mddwwj.domain;

public interface OnShareListener {
	void shareSuccess(ShareSuccessCallback suc);
	void shareError(ShareErrorCallBack error);
}
