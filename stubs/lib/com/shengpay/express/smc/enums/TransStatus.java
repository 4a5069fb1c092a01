// Stand-in for the Shengpay express billing client: the transaction status it returns.
package com.shengpay.express.smc.enums;

public enum TransStatus {
    SUCCESS, FAILED, UNPAID;

    public static boolean isSuccess(String status) {
        return SUCCESS.name().equals(status);
    }

    public static boolean isFailed(String status) {
        return FAILED.name().equals(status);
    }
}
