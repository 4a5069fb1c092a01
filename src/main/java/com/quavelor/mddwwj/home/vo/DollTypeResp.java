/*
 * Gson model of a list of tags, each with a string id and name; the empty constructor serves Gson,
 * and the two-argument one lets code build entries directly.
 */
package com.quavelor.mddwwj.home.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DollTypeResp {
    @SerializedName("errcode")
    public int errcode;
    @SerializedName("doll_type_tags")
    public List<DollType> dollTypeList;


    public static class DollType{
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;

        public DollType() {
        }

        public DollType(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
