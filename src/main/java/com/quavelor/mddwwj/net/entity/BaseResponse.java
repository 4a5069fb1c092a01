/*
 * Base class for every response entity in this package, holding the shared error fields;
 * GameServcie treats errcode 0 as success.
 */
package com.quavelor.mddwwj.net.entity;

import java.io.Serializable;

public class BaseResponse implements Serializable {
    int errcode;
    String errcodeText;
    String errmsg;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrcodeText() {
        return errcodeText;
    }

    public void setErrcodeText(String errcodeText) {
        this.errcodeText = errcodeText;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
}
