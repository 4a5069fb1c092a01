/*
 * Returns the current local time as a 14-digit string of year, month, day, hours, minutes and
 * seconds.
 */
package com.valnonor.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    public static String getCurrentTimestamp() {
        // HH gives a 24-hour clock. The format uses the device's default time zone and locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        return format.format(date);
    }
}
