/*
 * Response body with a list of Clawer entries and a separate int count, which is its own field and
 * not taken from the list's size.
 */
package com.quavelor.mddwwj.net.entity;

import com.quavelor.mddwwj.entity.Clawer;

import java.util.List;

public class ClawerListResponse extends BaseResponse {
    List<Clawer> clawers;
    int count;

    public List<Clawer> getClawers() {
        return clawers;
    }

    public void setClawers(List<Clawer> clawers) {
        this.clawers = clawers;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
