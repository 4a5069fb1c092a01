/*
 * Response body holding the poster list; getPosters returns the parsed field as is, null when the
 * JSON lacks it.
 */
package com.quavelor.mddwwj.net.entity;

import com.quavelor.mddwwj.entity.Poster;
import java.util.List;

/**
 * 海报列表
 */
public class AdResponse extends BaseResponse {
    List<Poster> posters;

    public List<Poster> getPosters() {
        return posters;
    }
}
