/*
 * Loads the available payment channels for ValnonorSDKAppService.gameId and stores the list in
 * both the channels and payWays static fields. It then saves the channelExt of channel ids 2 and 5
 * into preferences under fixed keys.
 */
package com.vellevo;

import com.quavelor.mddwwj.domain.ChannelMessage;
import com.valnonor.util.ApiClient;
import com.valnonor.util.PrefsManager;

import java.util.Iterator;

class PayWayLoader implements Runnable {
    final ValnonorSDKAppService service;

    PayWayLoader(ValnonorSDKAppService service) {
        this.service = service;
    }

    // 异步获取充值方式
    public void run() {
        // Both static fields point to the same list object returned by getPayWays.
        ValnonorSDKAppService.channels = ValnonorSDKAppService.payWays = ApiClient.getInstance(ValnonorSDKAppService.serviceContext).getPayWays(ValnonorSDKAppService.gameId);
        Iterator<ChannelMessage> iterator = ValnonorSDKAppService.payWays.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            ChannelMessage channel = (ChannelMessage) iterator.next();
            // Other channel ids are not stored; if id 2 or 5 appears more than once, the last
            // entry's channelExt is the one kept.
            if (channel.channelId == 2) {
                PrefsManager.getInstance(ValnonorSDKAppService.serviceContext).put("wancmspayway", channel.channelExt);
            }
            if (channel.channelId == 5) {
                PrefsManager.getInstance(ValnonorSDKAppService.serviceContext).put("sfpayway", channel.channelExt);
            }
        }
    }
}
