/*
 * Serializable user profile with a boxed id, name, avatar URL and invitation code, all read-only.
 */
package com.quavelor.mddwwj.entity;

import java.io.Serializable;

/**
 * 用户信息
 */
public class Userinfo implements Serializable {
    Long id;
    String name;
    String headImgUrl;
    String invitationCode;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    /**
     * Returns the same boxed id as getId, so it is null whenever id was never set.
     */
    public Long getIdLong() {
        return id;
    }
}
