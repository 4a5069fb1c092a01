/*
 * Two Base64 formats over UTF-8 text. encrypt and decrypt use the standard alphabet without line
 * breaks; encode and decode use the URL-safe alphabet without padding or line breaks. Each output
 * should be read back only by its own partner method, because the URL-safe alphabet uses - and _
 * where the standard one uses + and /.
 */
package com.valnonor.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * 字符串编码：encrypt/decrypt 为与SDK服务器通讯的格式，encode/decode 为本地存储的格式
 */
public class StringCodec {
    private static final String CHARSET = "UTF-8";

    public static String encrypt(String str) {
        return Base64Codec.encode(bytes(str));
    }

    public static String decrypt(String str) {
        // Surrounding whitespace is removed first, so input ending in a newline still decodes.
        return text(Base64Codec.decode(str.trim()));
    }

    public static String encode(String str) {
        return Base64.encodeToString(bytes(str), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    public static String decode(String str) {
        return text(Base64.decode(str, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING));
    }

    /**
     * UTF-8 is always available, so the checked exception is only wrapped, never expected.
     */
    private static byte[] bytes(String str) {
        try {
            return str.getBytes(CHARSET);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(byte[] data) {
        try {
            return new String(data, CHARSET);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
