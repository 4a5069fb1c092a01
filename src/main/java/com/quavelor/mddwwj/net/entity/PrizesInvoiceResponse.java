/*
 * Response body wrapping a single PrizeInvoice object alongside the inherited error fields.
 */
package com.quavelor.mddwwj.net.entity;

import com.quavelor.mddwwj.entity.PrizeInvoice;

public class PrizesInvoiceResponse extends BaseResponse {
    PrizeInvoice invoice;

    public PrizeInvoice getInvoice() {
        return invoice;
    }

    public void setInvoice(PrizeInvoice invoice) {
        this.invoice = invoice;
    }
}
