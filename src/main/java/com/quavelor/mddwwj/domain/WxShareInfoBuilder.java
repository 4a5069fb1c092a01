/*
 * Fluent builder for WxShareInfo. Type and transaction are fixed by the constructor, while title,
 * description, bitmap and url are optional setters that each return this builder for chaining
 * before build.
 */
package com.quavelor.mddwwj.domain;

import android.graphics.Bitmap;

/**
 * 构建实例
 *
 */
public class WxShareInfoBuilder {

    public WxShareInfoBuilder(int type, String transaction) {
        this.type = type;
        this.transaction = transaction;
    }

    // 数据类型
    public final int type;
    // 标题
    public String title;
    // 描述
    public String description;
    // 事务
    public final String transaction;
    // 图片
    public Bitmap bitmap;
    // 网页链接
    public String url;

    public WxShareInfoBuilder bitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    /**
     * Each call creates a new WxShareInfo from the current values, so one builder can produce
     * several instances.
     */
    public WxShareInfo build() {
        return new WxShareInfo(this);
    }

    public WxShareInfoBuilder description(String description) {
        this.description = description;
        return this;
    }

    public WxShareInfoBuilder title(String title) {
        this.title = title;
        return this;
    }

    public WxShareInfoBuilder url(String url) {
        this.url = url;
        return this;
    }
}
