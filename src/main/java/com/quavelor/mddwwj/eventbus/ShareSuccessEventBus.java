package com.quavelor.mddwwj.eventbus;

/**
 * 分享成功事件
 */
public class ShareSuccessEventBus extends BaseEventBus {
}
