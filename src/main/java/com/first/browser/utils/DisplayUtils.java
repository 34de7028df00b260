/*
 * Gives the same dp-to-pixel result as DisplayHelper.dp2px, with the arguments swapped.
 */
package com.first.browser.utils;

import android.content.Context;

public class DisplayUtils {

    public static int dip2px(int dp, Context context) {
        return DisplayHelper.dp2px(context, dp);
    }
}
