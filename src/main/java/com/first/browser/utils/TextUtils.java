/*
 * A null-safe emptiness check; a string of spaces does not count as empty.
 */
package com.first.browser.utils;

public class TextUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
