/*
 * Carries an error code and a message, both set by the constructor.
 */
package com.quavelor.mddwwj.domain;

public class LoginErrorMsg {

	public LoginErrorMsg(int code, String msg) {
		this.code = code;
		this.msg = msg;
	}
	public int code;
	public String msg;
}
