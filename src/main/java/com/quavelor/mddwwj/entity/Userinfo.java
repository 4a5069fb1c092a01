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

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public Long getIdLong() {
        return id;
    }
}
