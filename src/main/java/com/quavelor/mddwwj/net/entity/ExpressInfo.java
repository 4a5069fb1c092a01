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

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public String getExpressNumber() {
        return expressNumber;
    }

    public void setExpressNumber(String expressNumber) {
        this.expressNumber = expressNumber;
    }

    public List<Traces> getTraces() {
        return traces;
    }

    public void setTraces(List<Traces> traces) {
        this.traces = traces;
    }
}
