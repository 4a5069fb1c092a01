/*
 * Amount and message of a payment, delivered to paymentSuccess listeners.
 */
package com.quavelor.mddwwj.domain;

public class PaymentCallbackInfo {
	public double money;
	public String msg;
}
