/*
 * The version call's callback, on success or on error, is the single way into goOn. goOn either
 * shows NextDialog and waits, or starts the next screen and finishes. The shared-preferences
 * listener brings control back to goOn when the dialog flow writes IS_FIRST, so the first run
 * continues without another version call. The listener is registered before the call is queued and
 * removed in onDestroy.
 */
package com.first.browser.activitynew;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.first.browser.bean.XResult;
import com.first.browser.bean.XVersion;
import com.first.browser.dialog.NextDialog;
import com.first.browser.network.ApiManager;
import com.first.browser.network.AuthApi;
import com.first.browser.network.mCallback;
import com.first.browser.utils.LogUtil;
import com.first.browser.utils.SPUtils;
import com.google.gson.Gson;

import retrofit2.Call;

/**
 * Launcher: stores the backend's version info, shows the first-run agreement until it is
 * confirmed, then opens the unlock screen or the main screen.
 */
public class SplashActivity extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    public static final String TAG = SplashActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // NextDialog's follow-up stores IS_FIRST=false when it is confirmed.
        getSharedPreferences(SPUtils.FILE_NAME, MODE_PRIVATE).registerOnSharedPreferenceChangeListener(this);
        // The main screen reads version_info, so it is stored (or has failed) before going on.
        ApiManager.getInstance().create(AuthApi.class).version().enqueue(new mCallback<XResult>() {
            @Override
            public void onLoadSuccess(Call<XResult> call, XResult result) {
                XVersion info = new XVersion();
                // result.result carries the backend's version string; it is wrapped in XVersion
                // and stored as JSON.
                info.version = result.result;
                SPUtils.put(SplashActivity.this, "version_info", new Gson().toJson(info));
                goOn();
            }

            @Override
            public void onLoadError(String message) {
                LogUtil.e(TAG, "version: " + message);
                goOn();
            }
        });
    }

    private void goOn() {
        // IS_FIRST is absent on a fresh install, so the default true shows the agreement dialog
        // and goOn returns without navigating.
        if ((boolean) SPUtils.get(this, "IS_FIRST", true)) {
            NextDialog.createBuilder(this).show();
            return;
        }
        boolean openPwd = (boolean) SPUtils.get(this, "IS_OPEN_PWD", false);
        // When IS_OPEN_PWD is set, the route goes through UnlockPwdActivity instead of straight to
        // the main screen.
        startActivity(new Intent(this, openPwd ? UnlockPwdActivity.class : NewBrowserMainActivity.class));
        // finish removes the launcher, so back from the next screen does not return to it.
        finish();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Any write to IS_FIRST triggers this, so writing true again would show the dialog once
        // more.
        if ("IS_FIRST".equals(key)) {
            goOn();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getSharedPreferences(SPUtils.FILE_NAME, MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(this);
    }
}
