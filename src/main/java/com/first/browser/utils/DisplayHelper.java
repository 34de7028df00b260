/*
 * Converts dp to pixels with rounding to nearest: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
 */
package com.first.browser.utils;

import android.content.Context;

public class DisplayHelper {

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
