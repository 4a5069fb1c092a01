/*
 * Read-only shipping order: recipient contact, phone number, address and a code. The phone field
 * keeps the name phone_number, and its getter is named after it.
 */
package com.quavelor.mddwwj.entity;

/**
 * 发货单
 */
public class PrizeInvoice {
    int id;
    String contact;
    String phone_number;
    String address;
    String code;

    public int getId() {
        return id;
    }

    public String getContact() {
        return contact;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getAddress() {
        return address;
    }

    public String getCode() {
        return code;
    }
}
