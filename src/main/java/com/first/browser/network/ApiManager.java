/*
 * Builds one Retrofit client lazily on the first getInstance call and hands out service proxies
 * from it through create. Replies are parsed by Gson, and callbacks are posted to the main
 * thread's looper.
 */
package com.first.browser.network;

import android.os.Handler;
import android.os.Looper;

import com.first.browser.MainApp;
import com.first.browser.R;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the backend, whose base URL is the string resource api_base_url.
 */
public class ApiManager {

    private static ApiManager instance;
    private final Retrofit retrofit;

    private ApiManager() {
        // The handler is created once here and captured by the executor below, so every enqueued
        // callback is posted to the main looper whichever thread made the call.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        retrofit = new Retrofit.Builder()
                .baseUrl(MainApp.getContext().getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks touch views, so they run on the main thread.
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                })
                .build();
    }

    /**
     * synchronized keeps two threads from building two clients on first use, and later calls
     * return the same instance.
     */
    public static synchronized ApiManager getInstance() {
        if (instance == null) {
            instance = new ApiManager();
        }
        return instance;
    }

    /**
     * The proxy shares this client's base URL, Gson converter and main-thread callback executor.
     */
    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
