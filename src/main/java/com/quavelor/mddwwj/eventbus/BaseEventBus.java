/*
 * Event base class; post sends the instance itself to the default EventBus, so subscribers receive
 * the concrete subclass.
 */
package com.quavelor.mddwwj.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * 事件基类
 */
public class BaseEventBus {
    public void post() {
        EventBus.getDefault().post(this);
    }
}
