/*
 * Callback pair reporting a payment outcome as a PaymentCallbackInfo or a PaymentErrorMsg.
 */
package com.quavelor.mddwwj.domain;

public interface OnPaymentListener {
	void paymentSuccess(PaymentCallbackInfo info); 
	void paymentError(PaymentErrorMsg msg);
}
