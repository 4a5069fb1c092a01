/*
 * Fetches a URL over HTTP and returns the body as one string, using a lazily created shared
 * instance. openConnection goes through an HTTP proxy only when both proxyHost and proxyPort are
 * set; otherwise it connects directly. fetch then sends the default GET with charset and
 * content-type headers and reads the reply line by line.
 */
package com.valnonor.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;

/**
 * 描述：Http工具类
 */
public class HttpFetcher {
    private static final String TAG = HttpFetcher.class.getSimpleName();
    private static HttpFetcher instance = null;
    /**
     * Only sent as the Accept-Charset header; the InputStreamReader in fetch decodes with the
     * platform default charset.
     */
    private String charset = "utf-8";
    private String proxyHost = null;
    private Integer proxyPort = null;
    private Integer connectTimeout = null;
    private Integer readTimeout = null;

    private HttpFetcher() {
    }

    public static HttpFetcher getInstance() {
        // Created on the first call and reused on every later one.
        if (instance == null) {
            instance = new HttpFetcher();
        }
        return instance;
    }

    /**
     * 打开连接
     *
     * @return URLConnection
     * @throws IOException
     */
    private URLConnection openConnection(URL urlTarget)
            throws IOException {
        URLConnection connection;
        // 设置HTTP代理
        if (proxyHost != null && proxyPort != null) {
            Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(
                    proxyHost, proxyPort));
            connection = urlTarget.openConnection(proxy);
        } else {
            connection = urlTarget.openConnection();
        }
        return connection;
    }

    /**
     * 获取Http资源
     *
     * @return String
     * @throws Exception
     */
    public String fetch(String url) throws Exception {
        HttpURLConnection connection = null;
        InputStreamReader reader = null;
        InputStream ins = null;
        URL urlTarget = new URL(url);
        connection = (HttpURLConnection) openConnection(urlTarget);
        connection.setRequestProperty("Accept-Charset", charset);
        connection.setRequestProperty("Content-Type",
                "application/x-www-form-urlencoded");
        StringBuffer sb = new StringBuffer();
        BufferedReader breader = null;
        // getResponseCode sends the request. Any status of 300 or above raises an Exception that
        // carries the code, and the body is not read.
        if (connection.getResponseCode() < 300) {
            try {
                ins = connection.getInputStream();
                reader = new InputStreamReader(ins);
                breader = new BufferedReader(reader);
                String buffer = null;
                // readLine strips line terminators, so a multi-line body comes back with its lines
                // joined and no newlines.
                while ((buffer = breader.readLine()) != null) {
                    sb.append(buffer);
                }
            } finally {
                // Closing the BufferedReader already closes the reader and stream beneath it, so
                // the later closes only repeat it.
                if (breader != null) {
                    breader.close();
                }
                if (reader != null) {
                    reader.close();
                }
                if (ins != null) {
                    ins.close();
                }
            }
        } else {
            throw new Exception("HTTP request is not success,Request code is "
                    + connection.getResponseCode());
        }
        return sb.toString();
    }

}
