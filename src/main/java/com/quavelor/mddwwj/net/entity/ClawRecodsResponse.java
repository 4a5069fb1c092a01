/*
 * Response body holding a list of ClawRecord entries alongside the inherited error fields.
 */
package com.quavelor.mddwwj.net.entity;

import com.quavelor.mddwwj.entity.ClawRecord;

import java.util.List;

public class ClawRecodsResponse extends BaseResponse {
    List<ClawRecord> claw_records;

    public List<ClawRecord> getClaw_records() {
        return claw_records;
    }

    public void setClaw_records(List<ClawRecord> claw_records) {
        this.claw_records = claw_records;
    }
}
