/*
 * Advertising poster with a name and an image.
 */
package com.quavelor.mddwwj.entity;

/**
 * 广告海报
 */
public class Poster {
    String name;
    String img;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
