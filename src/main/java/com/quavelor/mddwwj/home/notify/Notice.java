/*
 * Gson maps the JSON field "text" onto the single public field of a catch notice.
 */
package com.quavelor.mddwwj.home.notify;

import com.google.gson.annotations.SerializedName;

/**
 * 一条抓中公告
 */
public class Notice {
    @SerializedName("text")
    public String text;
}
