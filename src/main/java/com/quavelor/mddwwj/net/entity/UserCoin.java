/*
 * Response body holding a long coin value plus the inherited error fields.
 */
package com.quavelor.mddwwj.net.entity;

public class UserCoin extends BaseResponse {
    long coin;

    public long getCoin() {
        return coin;
    }

    public void setCoin(long coin) {
        this.coin = coin;
    }
}
