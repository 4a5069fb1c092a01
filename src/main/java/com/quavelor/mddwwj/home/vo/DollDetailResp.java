/*
 * Gson model holding an error code and a list of images, each with a pixel width and height and
 * able to report its size as a ratio string.
 */
package com.quavelor.mddwwj.home.vo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DollDetailResp {
    @SerializedName("errcode")
    public int errcode;
    @SerializedName("images")
    public List<DollDetailVo> dollDetailVoList = new ArrayList<>();


    /**
     * Fills the list with ten identical 412×654 entries; because Gson uses this no-arg
     * constructor, an "images" array in the JSON replaces them.
     */
    public DollDetailResp(){
        for (int i = 0; i < 10; i++){
            DollDetailVo dollDetailVo = new DollDetailVo();
            dollDetailVo.imageUrl = "http://img.alicdn.com/imgextra/i2/2251521804/TB2R5PNaLDH8KJjy1XcXXcpdXXa_!!2251521804.jpg_2200x2200Q50s50.jpg_.webp";
            dollDetailVo.width = 412;
            dollDetailVo.height = 654;
            dollDetailVoList.add(dollDetailVo);
        }
    }

    public static class DollDetailVo {
        @SerializedName("url")
        public String imageUrl;

        @SerializedName("width")
        public int width;

        @SerializedName("height")
        public int height;

        /**
         * Gives e.g. "412:654", the width:height form that the ratio binding adapter passes to
         * ConstraintLayout.
         */
        public String getRatioStr(){
            return width + ":" + height;
        }
    }
}
