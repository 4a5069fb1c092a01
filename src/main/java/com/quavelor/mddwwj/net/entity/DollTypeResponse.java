/*
 * Response body whose doll_types list DollService checks for null before passing it on as a
 * successful result.
 */
package com.quavelor.mddwwj.net.entity;

import com.quavelor.mddwwj.entity.DollType;

import java.util.List;

public class DollTypeResponse extends BaseResponse {
    List<DollType> doll_types;

    public List<DollType> getDoll_types() {
        return doll_types;
    }

    public void setDoll_types(List<DollType> doll_types) {
        this.doll_types = doll_types;
    }
}
