/*
 * Holds a channel's numeric id and three text values, all set by the constructor and left public
 * for direct reading and writing.
 */
package com.quavelor.mddwwj.domain;

/**
 * 渠道消息类
 *
 */
public class ChannelMessage {
    // 渠道ID
    public int channelId;
    public String channelMsg;
    public String channelDes;
    public String channelExt;

    public ChannelMessage(int channelId, String channelMsg, String channelDes, String channelExt) {
        this.channelId = channelId;
        this.channelMsg = channelMsg;
        this.channelDes = channelDes;
        this.channelExt = channelExt;
    }

    @Override
    public String toString() {
        // Prints all four fields for logging; a null field appears as the text null.
        return "ChannelMessage " +
                "[channelId=" + channelId +
                ", channelMsg=" + channelMsg +
                ", channelDes=" + channelDes +
                ", channelExt=" + channelExt +
                "]";
    }
}
