package com.quavelor.mddwwj.eventbus;

/**
 * 代抓事件
 */
public class SubStituteEventBus extends BaseEventBus {
}
