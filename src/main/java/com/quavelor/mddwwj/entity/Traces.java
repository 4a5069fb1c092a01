/*
 * One tracking step of a parcel: when and where it was handled, both kept as the strings received.
 */
package com.quavelor.mddwwj.entity;

/**
 * 快递轨迹
 */
public class Traces {
    String acceptTime;
    String acceptStation;

    public String getAcceptTime() {
        return acceptTime;
    }

    public String getAcceptStation() {
        return acceptStation;
    }
}
