/*
 * Plain holder of device properties: carrier, identifiers, OS version, network type, model, user
 * agent and screen density.
 */
package com.quavelor.mddwwj.domain;

/**
 * 设备信息
 */
public class DeviceData {
    public String operator;
    public String imei;
    public String osVersion;
    public int networkType;
    public String model;
    public String userAgent;
    public String macAddress;
    public String screenDpi;
}
