/*
 * Network helpers: a connectivity check and one shared HttpClient, created on first request.
 */
package com.valnonor.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.apache.http.client.HttpClient;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

/**
 * 网络工具
 */
public class NetworkImpl {
    private static HttpClient client;

    /**
     * Returns false when the connectivity service is missing, when there is no active network, or
     * when the active network is not connected.
     */
    public static boolean isNetWorkConneted(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 线程安全的HttpClient（SDK接口为http），遵从系统代理设置
     */
    public static synchronized HttpClient getThreadSafeClient(Context context) {
        // The client is built once under the class lock, and later calls return it whatever
        // context they pass. Its pooling connection manager registers only the plain http scheme
        // and takes proxy settings from system properties.
        if (client == null) {
            client = HttpClientBuilder.create().useSystemProperties()
                    .setConnectionManager(new PoolingHttpClientConnectionManager(RegistryBuilder.<ConnectionSocketFactory>create()
                            .register("http", PlainConnectionSocketFactory.getSocketFactory()).build())).build();
        }
        return client;
    }
}
