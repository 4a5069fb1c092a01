/*
 * Serializable delivery address built from a contact name, phone number, three region levels
 * (province, municipality, county) and a street line. Every field except id can be changed through
 * a setter.
 */
package com.quavelor.mddwwj.entity;

import java.io.Serializable;

/**
 * 收货地址
 */
public class Address implements Serializable {
    /**
     * id has no setter, so only code in this package or reflection-based deserialization can
     * assign it.
     */
    int id;
    String contact;
    String phoneNumber;
    String province;
    String municipality;
    String county;
    String address;

    public int getId() {
        return id;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getMunicipality() {
        return municipality;
    }

    public void setMunicipality(String municipality) {
        this.municipality = municipality;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
