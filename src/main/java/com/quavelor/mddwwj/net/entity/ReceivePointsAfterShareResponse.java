/*
 * Response body holding one int add_point amount alongside the inherited error fields.
 */
package com.quavelor.mddwwj.net.entity;

public class ReceivePointsAfterShareResponse extends BaseResponse {

    int add_point;

    public int getAdd_point() {
        return add_point;
    }

    public void setAdd_point(int add_point) {
        this.add_point = add_point;
    }
}
