/*
 * Response body holding a list of PointRecords; the field and its accessors are named claw_records
 * even though the elements are PointRecords.
 */
package com.quavelor.mddwwj.net.entity;

import com.quavelor.mddwwj.entity.PointRecords;

import java.util.List;

public class MyPointRecords extends BaseResponse {

    List<PointRecords> claw_records ;

    public List<PointRecords> getClaw_records() {
        return claw_records;
    }

    public void setClaw_records(List<PointRecords> claw_records) {
        this.claw_records = claw_records;
    }
}
