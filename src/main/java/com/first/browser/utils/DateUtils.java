/*
 * Formats the current date as year-month-day text in the device's default time zone.
 */
package com.first.browser.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /**
     * Today's date as yyyy-MM-dd.
     */
    public static String getNowTime() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
