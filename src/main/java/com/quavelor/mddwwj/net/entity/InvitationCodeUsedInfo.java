/*
 * Response body with two int counters, total_reward_conis and use_count, plus the inherited error
 * fields; both are 0 until set.
 */
package com.quavelor.mddwwj.net.entity;

public class InvitationCodeUsedInfo extends BaseResponse {

    int total_reward_conis;
    int use_count;

    public int getTotal_reward_conis() {
        return total_reward_conis;
    }

    public void setTotal_reward_conis(int total_reward_conis) {
        this.total_reward_conis = total_reward_conis;
    }

    public int getUse_count() {
        return use_count;
    }

    public void setUse_count(int use_count) {
        this.use_count = use_count;
    }
}
