/*
 * A tap on tv_login trims the phone input, rejects it when empty, and otherwise posts
 * ApiHelp.baseParams plus the phone as a JSON body to AuthApi.login. The reply's account fields
 * and the phone go into SPUtils. MyFragment reads them from there on its next onResume to show the
 * signed-in state.
 */
package com.first.browser.activitynew;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.first.browser.R;
import com.first.browser.bean.XResult;
import com.first.browser.network.ApiHelp;
import com.first.browser.network.ApiManager;
import com.first.browser.network.AuthApi;
import com.first.browser.network.mCallback;
import com.first.browser.utils.SPUtils;
import com.first.browser.utils.TextUtils;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Sign-in with a phone number; the account from the reply is stored and the screen closes.
 */
public class LoginActivity extends BaseActivity {

    private EditText edtPhone;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText("登录");
        edtPhone = findViewById(R.id.edt_phone);
        findViewById(R.id.img_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input trims to empty and is rejected like no input.
                String phone = edtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                login(phone);
            }
        });
    }

    private void login(final String phone) {
        JsonObject params = ApiHelp.baseParams();
        params.addProperty("phone", phone);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        // Both callbacks hide the loading indicator again before doing anything else.
        showLoading();
        ApiManager.getInstance().create(AuthApi.class).login(body).enqueue(new mCallback<XResult>() {
            @Override
            public void onLoadError(String message) {
                hideLoading();
                showToast(message);
            }

            @Override
            public void onLoadSuccess(Call<XResult> call, XResult result) {
                hideLoading();
                // accountId is stored as given; MyFragment treats any non-empty ACCOUNT_ID as
                // signed in.
                SPUtils.put(mContext, "ACCOUNT_ID", result.accountId);
                SPUtils.put(mContext, "USER_PHONE", phone);
                // String concatenation turns a missing nickName or headImg into the text "null"
                // rather than null.
                SPUtils.put(mContext, "USER_NAME", "" + result.nickName);
                SPUtils.put(mContext, "USER_IMG", "" + result.headImg);
                showToast("登录成功");
                finish();
            }
        });
    }
}
