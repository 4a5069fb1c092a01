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
    String statusText;
    String statusColor;
    int convertCoinCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public void setStatusColor(String statusColor) {
        this.statusColor = statusColor;
    }

    public int getConvertCoinCount() {
        return convertCoinCount;
    }

    public void setConvertCoinCount(int convertCoinCount) {
        this.convertCoinCount = convertCoinCount;
    }

    /**
     * 0 为娃娃, 其他为列表底部的加载更多
     */
    public int uiMode;
}
