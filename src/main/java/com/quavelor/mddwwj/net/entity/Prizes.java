/*
 * Response with one list of prizes and a count; the count stays 0 and the list null when the JSON
 * omits them.
 */
package com.quavelor.mddwwj.net.entity;

import com.quavelor.mddwwj.entity.Prize;
import java.util.List;

/**
 * 奖品列表, count 为总数
 */
public class Prizes extends BaseResponse {
    List<Prize> prizes;
    int count;

    public List<Prize> getPrizes() {
        return prizes;
    }

    public int getCount() {
        return count;
    }
}
