// Stand-in for the Shengpay express billing client: string helpers.
package com.shengpay.express.smc.utils;

public class StringUtils {

    public static boolean hasText(String s) {
        return s != null && s.trim().length() > 0;
    }
}
