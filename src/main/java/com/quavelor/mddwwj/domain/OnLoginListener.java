/*
 * Callback pair for a login attempt: success gets user details, failure gets a code and message.
 */
package com.quavelor.mddwwj.domain;

public interface OnLoginListener {
	void loginSuccess(LogincallBack info);  
	void loginError(LoginErrorMsg msg);
}
