/*
 * Response with a shipment's courier name, tracking number and list of trace entries. The getters
 * return the parsed fields unchanged, null when missing from the JSON.
 */
package com.quavelor.mddwwj.net.entity;

import com.quavelor.mddwwj.entity.Traces;
import java.util.List;

/**
 * 快递信息
 */
public class ExpressInfo extends BaseResponse {
    String expressCompany;
    String expressNumber;
    List<Traces> traces;

    public String getExpressCompany() {
        return expressCompany;
    }

    public String getExpressNumber() {
        return expressNumber;
    }

    public List<Traces> getTraces() {
        return traces;
    }
}
