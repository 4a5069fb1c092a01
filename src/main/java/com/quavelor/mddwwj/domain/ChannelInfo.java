/*
 * Plain holder for four public String fields describing a channel.
 */
package com.quavelor.mddwwj.domain;

public class ChannelInfo {
    public String channelName;
    public String channelUrl;
    public String channelDesc;
    public String channelExtra;
}
