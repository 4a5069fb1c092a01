/*
 * Response body carrying a single int add_coin amount with the inherited error fields.
 */
package com.quavelor.mddwwj.net.entity;

public class InvitationCode extends BaseResponse {
    int add_coin;

    public int getAdd_coin() {
        return add_coin;
    }

    public void setAdd_coin(int add_coin) {
        this.add_coin = add_coin;
    }
}
