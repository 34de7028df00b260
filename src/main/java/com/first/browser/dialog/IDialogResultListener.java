/*
 * Callback that hands one result value of type T back to a caller.
 */
package com.first.browser.dialog;

public interface IDialogResultListener<T> {
    void onDataResult(T obj);
}
