/*
 * A share payload built from a WxShareInfoBuilder. The constructor copies the builder's six values
 * into final fields, so later changes to the builder do not reach an instance already built. The
 * Bitmap reference is copied, not the image itself, so the bitmap object is shared.
 */
package com.quavelor.mddwwj.domain;

import android.graphics.Bitmap;

public class WxShareInfo {
    /**
     * Optional values never set on the builder arrive as null.
     */
    public WxShareInfo(WxShareInfoBuilder builder) {
        this.type = builder.type;
        this.title = builder.title;
        this.description = builder.description;
        this.transaction = builder.transaction;
        this.bitmap = builder.bitmap;
        this.url = builder.url;
    }

    // 数据类型
    private final int type;
    // 标题
    private final String title;
    // 描述
    private final String description;
    // 事务
    private final String transaction;
    // 图片
    private final Bitmap bitmap;
    // 网页链接 分享链接使用
    private final String url;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getTransaction() {
        return transaction;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
