/*
 * Response body with two int coin amounts, add_coin and usr_coin, plus the inherited error fields.
 */
package com.quavelor.mddwwj.net.entity;

public class ConvertConis extends BaseResponse {
    int add_coin;
    int usr_coin;

    public int getAdd_coin() {
        return add_coin;
    }

    public void setAdd_coin(int add_coin) {
        this.add_coin = add_coin;
    }

    public int getUsr_coin() {
        return usr_coin;
    }

    public void setUsr_coin(int usr_coin) {
        this.usr_coin = usr_coin;
    }
}
