/*
 * Same four values for a successful share: code, message, transaction and openid, all set by the
 * constructor.
 */
package com.quavelor.mddwwj.domain;

public class ShareSuccessCallback {
	
	public int code;
	public String msg;
	public String transaction;  
	public String openid;
	
	public ShareSuccessCallback(int code,String msg,String tran,String openid){
		this.code = code;
		this.msg = msg;
		this.transaction = tran;
		this.openid = openid;
	}
}
