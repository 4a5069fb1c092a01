/*
 * Gson model of a ranking response: the ranked list plus the caller's own claw count and position.
 * Each UserRank also has a mode field, 0 by default, that marks a row as normal, the user's own
 * row or a title row, so one list can mix these row kinds. orderIcon picks a medal image only for
 * normal rows ranked 1 to 3. equals and hashCode cover all five row fields, so rows compare by
 * content.
 */
package com.quavelor.mddwwj.home.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.vellevo.R;

import java.util.List;

public class UserRankResp {
    @SerializedName("errcode")
    public int errcode;
    @SerializedName("rank")
    public List<UserRank> rankList;
    @SerializedName("self_clawcount")
    public int selfCount;
    @SerializedName("self_order")
    public int selfOrder;

    @Override
    public String toString() {
        return "UserRankResp{" +
                "errcode=" + errcode +
                ", selfOrder=" + selfOrder +
                ", rankList=" + rankList +
                '}';
    }

    public static class UserRank {


        @SerializedName("name")
        public String name;
        @SerializedName("img")
        public String image;
        @SerializedName("order")
        public int order;
        @SerializedName("clawcount")
        public int catchNum;

        /**
         * This stays 0 (normal) unless the one-argument constructor or a "mode" key in the JSON
         * sets it.
         */
        @Expose
        public int mode = 0; // 模式  0 代表正常  1 代表自己 2 代表标题

        public UserRank() {

        }

        /**
         * Builds a row with a given mode, e.g. new UserRank(2) for a title row.
         */
        public UserRank(int mode) {
            this.mode = mode;
        }

        public boolean isUserModel() {
            return mode == 1;
        }

        public boolean isTitleModel() {
            return mode == 2;
        }

        /**
         * Only mode-0 rows with order 1, 2 or 3 get a medal mipmap; every other row, including the
         * user's own row and title rows, returns 0.
         */
        public int orderIcon() {
            int icon = 0;
            switch (this.mode) {
                case 0:
                    switch (order) {
                        case 1:
                            icon = R.mipmap.rank_01;
                            break;
                        case 2:
                            icon = R.mipmap.rank_02;
                            break;
                        case 3:
                            icon = R.mipmap.rank_03;
                            break;
                    }
                    break;
                default:
                    break;
            }
            return icon;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            UserRank userRank = (UserRank) o;

            // The primitive fields are compared first; name and image then use null-aware
            // equality, where two nulls count as equal.
            if (order != userRank.order || catchNum != userRank.catchNum || mode != userRank.mode)
                return false;
            if (name != null ? !name.equals(userRank.name) : userRank.name != null) return false;
            return image != null ? image.equals(userRank.image) : userRank.image == null;

        }

        @Override
        public int hashCode() {
            // Combines the same five fields as equals with the usual multiplier of 31, so rows
            // that are equal share a hash; a null string contributes 0.
            int result = name != null ? name.hashCode() : 0;
            result = 31 * result + (image != null ? image.hashCode() : 0);
            result = 31 * result + order;
            result = 31 * result + catchNum;
            result = 31 * result + mode;
            return result;
        }

        @Override
        public String toString() {
            return "UserRank{" +
                    "name='" + name + '\'' +
                    ", image='" + image + '\'' +
                    ", order='" + order + '\'' +
                    ", catchNum='" + catchNum + '\'' +
                    ", mode=" + mode +
                    '}';
        }
    }
}
