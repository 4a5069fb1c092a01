/*
 * Response body holding the address list; getAddresses returns the parsed field as is, null when
 * the JSON lacks it.
 */
package com.quavelor.mddwwj.net.entity;

import com.quavelor.mddwwj.entity.Address;
import java.util.List;

/**
 * 收货地址列表
 */
public class AddressList extends BaseResponse {
    List<Address> addresses;

    public List<Address> getAddresses() {
        return addresses;
    }
}
