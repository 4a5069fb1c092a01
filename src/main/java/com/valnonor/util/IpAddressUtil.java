/*
 * Returns the first non-loopback IPv4 address found across the device's network interfaces, in
 * enumeration order.
 */
package com.valnonor.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * 获取本机IP地址
 */
public class IpAddressUtil {
    public static String getClientIp() {
        try {
            Enumeration<NetworkInterface> nets = NetworkInterface.getNetworkInterfaces();
            while (nets != null && nets.hasMoreElements()) {
                Enumeration<InetAddress> addresses = nets.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    // IPv6 and loopback addresses are skipped, so a device that has only those
                    // falls through to the fallback.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also reached when enumeration throws or no interface exists, so callers always get a
        // non-null string.
        return "127.0.0.1";
    }
}
