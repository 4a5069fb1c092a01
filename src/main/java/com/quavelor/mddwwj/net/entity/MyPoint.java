/*
 * Response body holding one int point value plus the inherited error fields.
 */
package com.quavelor.mddwwj.net.entity;

public class MyPoint extends BaseResponse {

    int point ;

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }
}
