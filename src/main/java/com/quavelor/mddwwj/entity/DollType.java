/*
 * Serializable doll catalogue entry holding display data (name, image, price as text, status text
 * and colour) and point and coin-conversion counts. Every field is read-only except the public
 * uiMode, which list code sets to tell a doll row from the trailing load-more row.
 */
package com.quavelor.mddwwj.entity;

import java.io.Serializable;

/**
 * 娃娃类型
 */
public class DollType implements Serializable {
    int id;
    String name;
    String img;
    String price;
    int point;
    int status;
    /**
     * The status label and its colour arrive with the record and are shown as given, not derived
     * from status.
     */
    String statusText;
    String statusColor;
    int convertCoinCount;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getPrice() {
        return price;
    }

    public int getPoint() {
        return point;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public int getConvertCoinCount() {
        return convertCoinCount;
    }

    /**
     * 0 为娃娃, 其他为列表底部的加载更多
     */
    public int uiMode;
}
