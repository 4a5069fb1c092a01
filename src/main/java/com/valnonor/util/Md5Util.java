/*
 * Hashes a string's UTF-8 bytes with MD5 and returns 32 lowercase hex characters.
 */
package com.valnonor.util;

import java.security.MessageDigest;

/**
 * MD5，小写十六进制
 */
public class Md5Util {
    public static String md5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff removes sign extension, so a byte of -1 prints as ff rather than a
                // longer negative form.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // A null input also ends here, because the catch also takes its NullPointerException.
            throw new IllegalStateException(e);
        }
    }
}
