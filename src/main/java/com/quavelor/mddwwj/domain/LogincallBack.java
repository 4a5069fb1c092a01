/*
 * Public user details handed to OnLoginListener.loginSuccess after login.
 */
package com.quavelor.mddwwj.domain;

public class LogincallBack {
	public String username;
	
	
	public String headurl;
	public String nickname;
	public String sign;
	public long logintime;
	public String sex;
	
}
