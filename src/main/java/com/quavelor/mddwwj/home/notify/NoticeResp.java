/*
 * Gson model of a notice response, holding the errcode and notices JSON fields.
 */
package com.quavelor.mddwwj.home.notify;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NoticeResp {
    @SerializedName("errcode")
    public int errcode;
    @SerializedName("notices")
    public List<Notice> notices;

}
