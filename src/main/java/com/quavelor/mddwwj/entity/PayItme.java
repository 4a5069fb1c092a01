/*
 * Read-only recharge option with a name, description, image URL and amount; the amount is kept as
 * a string exactly as received.
 */
package com.quavelor.mddwwj.entity;

/**
 * 充值项
 */
public class PayItme {
    int id;
    String name;
    String description;
    String amount;
    String imgurl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getAmount() {
        return amount;
    }

    public String getImgurl() {
        return imgurl;
    }
}
