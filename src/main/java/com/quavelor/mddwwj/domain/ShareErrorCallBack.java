/*
 * Carries a failed share's error code, message, transaction and openid, all assigned by the
 * constructor in that order.
 */
package com.quavelor.mddwwj.domain;

public class ShareErrorCallBack {
	
	public int errCode;
	public String errMsg;
	public String transaction;  
	public String openid;
	
	public ShareErrorCallBack(int code,String msg,String tran,String openid){
		this.errCode = code;
		this.errMsg = msg;
		this.transaction = tran;
		this.openid = openid;
	}
}
