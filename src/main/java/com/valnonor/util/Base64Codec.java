/*
 * Base64 wrappers using NO_WRAP, so encoded output has no line breaks and decoding expects none.
 */
package com.valnonor.util;

import android.util.Base64;

/**
 * Base64编解码
 */
public class Base64Codec {
    public static byte[] decode(String str) {
        return Base64.decode(str, Base64.NO_WRAP);
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
