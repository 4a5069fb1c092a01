/*
 * Response body returning an int invoice_id alongside the inherited error fields.
 */
package com.quavelor.mddwwj.net.entity;

public class SendPrizes extends BaseResponse {

    int invoice_id;

    public int getInvoice_id() {
        return invoice_id;
    }

    public void setInvoice_id(int invoice_id) {
        this.invoice_id = invoice_id;
    }
}
