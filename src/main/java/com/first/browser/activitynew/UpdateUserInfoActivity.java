/*
 * Edit screen for the account's nickname. It shows the name stored under USER_NAME and lets the
 * user clear or retype it. On a tap of the finish control it sends the non-empty name, together
 * with the stored ACCOUNT_ID, to AuthApi.updatePerson as a JSON body. Only a successful reply
 * stores the new name locally, sets RESULT_OK and closes the screen; an error leaves the screen
 * open and shows the message.
 */
package com.first.browser.activitynew;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.first.browser.R;
import com.first.browser.bean.XResult;
import com.first.browser.network.ApiHelp;
import com.first.browser.network.ApiManager;
import com.first.browser.network.AuthApi;
import com.first.browser.network.mCallback;
import com.first.browser.utils.SPUtils;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class UpdateUserInfoActivity extends BaseActivity {
    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.img_cha)
    ImageView imgCha;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_update_user_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The watcher below is added after this call, so the clear icon's starting visibility
        // comes from the layout, not from this text.
        edtName.setText("" + SPUtils.get(mContext, "USER_NAME", ""));
        imgFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        imgCha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edtName.setText("");
            }
        });
        edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the field holds at least one character.
                if (s.toString().length() > 0) {
                    imgCha.setVisibility(View.VISIBLE);
                } else {
                    imgCha.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // android.text.TextUtils treats only null or a zero-length string as empty, so a
                // name made of spaces passes and is sent as typed.
                if (TextUtils.isEmpty(edtName.getText().toString())) {
                    showToast("还未输入昵称");
                    return;
                }
                update();
            }
        });
    }

    private void update() {
        // Starts from the shared base parameters and adds the account id and new nickname; the
        // JSON text is sent with a UTF-8 JSON media type.
        JsonObject object = ApiHelp.baseParams();
        object.addProperty("accountId", "" + SPUtils.get(mContext, "ACCOUNT_ID", ""));
        String nickName = edtName.getText().toString();
        object.addProperty("nickName", nickName);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                object.toString());
        ApiManager.getInstance().create(AuthApi.class).updatePerson(body).enqueue(new mCallback<XResult>() {
            @Override
            public void onLoadError(String message) {
                // On failure the stored name is left unchanged and the screen stays open, so the
                // user can try again.
                showToast(message);
            }

            @Override
            public void onLoadSuccess(Call<XResult> call, XResult response) {
                // The name sent is stored, whatever the field holds by now.
                SPUtils.put(mContext, "USER_NAME", "" + nickName);
                setResult(RESULT_OK);
                showToast("修改成功");
                finish();
            }
        });
    }
}
