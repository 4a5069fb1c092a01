/*
 * Response body holding a machine's catch records; getRecords returns the parsed list, null when
 * absent.
 */
package com.quavelor.mddwwj.net.entity;

import com.quavelor.mddwwj.entity.Result;
import java.util.List;

/**
 * 娃娃机的抓中记录
 */
public class SuccesRecord extends BaseResponse {
    List<Result> records;

    public List<Result> getRecords() {
        return records;
    }
}
