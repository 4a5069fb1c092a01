/*
 * ValnonorSDKAppService.onStartCommand submits this loader to the TaskExecutor pool. The result is
 * written straight into the service's static ttbBalance, with no synchronization.
 */
package com.vellevo;

import com.valnonor.util.ApiClient;

import org.json.JSONObject;

/**
 * Fetches the balance into ttbBalance on a background thread, sending game id as "z" and username
 * as "b". Any failure, including a null loginParams, is printed and leaves the previous balance.
 */
class BalanceLoader implements Runnable {
    final ValnonorSDKAppService service;

    BalanceLoader(ValnonorSDKAppService service) {
        this.service = service;
    }

    // 异步获取余额
    public void run() {
        try {
            JSONObject json = new JSONObject();
            json.put("z", ValnonorSDKAppService.gameId);
            json.put("b", ValnonorSDKAppService.loginParams.userId);
            // ttbBalance is assigned only when getTtbBalance returns normally; any exception skips
            // the assignment.
            ValnonorSDKAppService.ttbBalance = ApiClient.getInstance(service).getTtbBalance(
                    json.toString() + "");

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
