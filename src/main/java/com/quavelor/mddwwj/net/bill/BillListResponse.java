/*
 * Response that carries a coin-record list alongside the shared BaseResponse fields, returned by
 * NetApiService.getCoinRecords.
 */
package com.quavelor.mddwwj.net.bill;

import com.quavelor.mddwwj.entity.BillList;
import com.quavelor.mddwwj.net.entity.BaseResponse;

import java.util.List;

public class BillListResponse extends BaseResponse {
    List<BillList> coin_records;

    public List<BillList> getCoin_records() {
        return coin_records;
    }

    public void setCoin_records(List<BillList> coin_records) {
        this.coin_records = coin_records;
    }
}
