/*
 * Runnable queued by ValnonorSDKManager.init that fetches service contacts using the static
 * application context.
 */
package com.vellevo;

import com.valnonor.util.ApiClient;

class InitTask implements Runnable
{
    final ValnonorSDKManager manager;

    InitTask(ValnonorSDKManager manager)
    {
        this.manager = manager;
    }

    public void run()
    {
        ApiClient.getInstance(ValnonorSDKManager.acontext).fetchServiceContacts();
    }
}
