/*
 * Shows a short toast with the application context, so callers need no Activity.
 */
package com.first.browser.utils;

import android.widget.Toast;

import com.first.browser.MainApp;

public class ToastUtil {

    public static void showMessage(String msg) {
        Toast.makeText(MainApp.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
