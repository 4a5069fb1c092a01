/*
 * Response body holding the list of PayItme entries under pay_items, plus the inherited error
 * fields.
 */
package com.quavelor.mddwwj.net.entity;

import com.quavelor.mddwwj.entity.PayItme;

import java.util.List;

public class PayItemsResponse extends BaseResponse {
    List<PayItme> pay_items;

    public List<PayItme> getPay_items() {
        return pay_items;
    }

    public void setPay_items(List<PayItme> pay_items) {
        this.pay_items = pay_items;
    }
}
