/*
 * Code, amount and message of a failed payment, delivered to paymentError listeners.
 */
package com.quavelor.mddwwj.domain;

public class PaymentErrorMsg {
	public int code;
	public double money;
	public String msg;
}
