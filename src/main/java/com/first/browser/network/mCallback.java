/*
 * Retrofit delivers each reply to onResponse or onFailure, and this class routes both into the two
 * abstract hooks that subclasses implement.
 */
package com.first.browser.network;

import com.first.browser.bean.XResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Splits a reply into success and error: an XResult whose code is not SUCCESS, an HTTP error or a
 * failed call goes to onLoadError with the server's message or the failure's.
 */
public abstract class mCallback<T> implements Callback<T> {

    public abstract void onLoadSuccess(Call<T> call, T result);

    public abstract void onLoadError(String message);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        // Retrofit leaves body null for an HTTP error status, so response.message(), the status
        // line's reason text, becomes the error.
        if (body == null) {
            onLoadError(response.message());
        } else if (body instanceof XResult && !((XResult) body).isSuccess()) {
            onLoadError(((XResult) body).msg);
        } else {
            // Bodies of any type other than XResult always count as success here.
            onLoadSuccess(call, body);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // t.getMessage() can be null, so onLoadError may receive null.
        onLoadError(t.getMessage());
    }
}
