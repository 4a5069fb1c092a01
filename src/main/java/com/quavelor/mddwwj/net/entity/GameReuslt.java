/*
 * Response body whose int result GameServcie maps to the codes 1, 0 and -1.
 */
package com.quavelor.mddwwj.net.entity;

public class GameReuslt extends BaseResponse {

    int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
