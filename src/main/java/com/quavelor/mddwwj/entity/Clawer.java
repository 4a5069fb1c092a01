/*
 * Serializable data holder for one claw machine: id, name, doll type (as an id and as a nested
 * DollType), IP, two camera strings, busy status, image and timer id. The image field is public
 * and maps to the JSON key "img" through Gson. Every other field goes through a getter and a
 * setter. Two instances are equal only when both id and status match, so one machine seen in two
 * states is not equal to itself.
 */
package com.quavelor.mddwwj.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 娃娃机
 */
public class Clawer implements Serializable {
    long id;
    String name;
    long dollTypeId;
    String ip;
    String camera1;
    String camera2;
    int status; //0空闲中 其他热抓中
    DollType dollType;
    @SerializedName("img")
    public String image;
    String timerId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDollTypeId() {
        return dollTypeId;
    }

    public void setDollTypeId(long dollTypeId) {
        this.dollTypeId = dollTypeId;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getCamera1() {
        return camera1;
    }

    public void setCamera1(String camera1) {
        this.camera1 = camera1;
    }

    public String getCamera2() {
        return camera2;
    }

    public void setCamera2(String camera2) {
        this.camera2 = camera2;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DollType getDollType() {
        return dollType;
    }

    public void setDollType(DollType dollType) {
        this.dollType = dollType;
    }

    public String getTimerId() {
        return timerId;
    }

    public void setTimerId(String timerId) {
        this.timerId = timerId;
    }

    /**
     * Any non-zero status, negative values included, shows the busy text. Only 0 shows as idle.
     */
    public String getStatusText(){
        return "状态:"+(getStatus()==0?"空闲中":"热抓中");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Clawer clawer = (Clawer) o;

        // Name, cameras, doll type and the other fields are ignored. Objects that differ in those
        // but share id and status compare equal.
        if (id != clawer.id) return false;
        return status == clawer.status;

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR-ing its high and low halves, then mixes in
        // status, the same two fields equals uses. For example, id 5 and status 1 give 5*31+1 =
        // 156.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + status;
        return result;
    }
}
