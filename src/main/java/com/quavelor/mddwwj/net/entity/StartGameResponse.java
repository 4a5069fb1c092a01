/*
 * Response to starting a game. claw_record_id starts at -1, so an id that was never set fails
 * getGameResult's positive check. getOperationId returns the same value boxed as a Long.
 */
package com.quavelor.mddwwj.net.entity;

public class StartGameResponse extends BaseResponse {
    long claw_record_id = -1;

    public long getClaw_record_id() {
        return claw_record_id;
    }

    public void setClaw_record_id(long claw_record_id) {
        this.claw_record_id = claw_record_id;
    }

    public Long getOperationId(){
        return claw_record_id;
    }
}
