/*
 * Response body for one Clawer; the field is public, so it can be read directly or through the
 * getter.
 */
package com.quavelor.mddwwj.net.entity;

import com.quavelor.mddwwj.entity.Clawer;

public class ClawerDetail extends BaseResponse {
    public Clawer clawer;

    public Clawer getClawer() {
        return clawer;
    }

    public void setClawer(Clawer clawer) {
        this.clawer = clawer;
    }
}
