/*
 * Collects feedback text for one category and posts it to the server. The caller passes the
 * category code and its label as intent extras. The activity also watches its own edit box to cap
 * the text at 300 characters and to enable the commit control. commit validates the text, then
 * submitFeedback sends it with feedbackType and closes the screen on success.
 */
package com.first.browser.activitynew;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.first.browser.R;
import com.first.browser.bean.XResult;
import com.first.browser.network.ApiHelp;
import com.first.browser.network.ApiManager;
import com.first.browser.network.AuthApi;
import com.first.browser.network.mCallback;
import com.first.browser.utils.LogUtil;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class FeedbackActivity extends BaseActivity implements TextWatcher {

    private static final String TAG = FeedbackActivity.class.getSimpleName();
    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;

    /**
     * Extra keys used by callers that start this screen. TYPE carries the code sent to the server;
     * TITLE carries the label shown above the box.
     */
    public static final String TYPE = "type";
    public static final String TITLE = "title";
    private String feedbackType;
    @BindView(R.id.et_feedback)
    EditText etFeedback;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.tv_feedback_category)
    TextView tvFeedbackCategory;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("帮助与反馈");
        Intent intent = getIntent();
        feedbackType = intent.getStringExtra(TYPE);
        String feedbackTitle = intent.getStringExtra(TITLE);
        tvFeedbackCategory.setText(feedbackTitle);
        etFeedback.addTextChangedListener(this);
        imgFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Takes a View to fit a click handler signature; the argument is unused. The text is trimmed
     * before the checks, so "  abc  " becomes "abc", length 3, and is refused.
     */
    public void commit(View view) {

        Editable editable = etFeedback.getText();
        if (editable == null) {
            showToast("不能为空～");
            return;
        }
        String content = editable.toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("不能为空～");
            return;
        }
        if (content.length() < 4) {
            showToast("最少4个字符～");
            return;
        }

        submitFeedback(content);
    }

    private void submitFeedback(String content) {
        // Fields from ApiHelp.baseParams come first, then type and content are added. If the TYPE
        // extra was missing, feedbackType is null and Gson writes it as JSON null.
        JsonObject jsonObject = ApiHelp.baseParams();
        jsonObject.addProperty("type", feedbackType);
        jsonObject.addProperty("content", content);
        // The body is the JSON text, sent as UTF-8 application/json. enqueue returns at once, and
        // the result arrives later through mCallback.
        ApiManager.getInstance().create(AuthApi.class).feedback(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString())).enqueue(new mCallback<XResult>() {
            @Override
            public void onLoadError(String message) {
                // The screen stays open with the text kept, so the user can send it again.
                LogUtil.e(TAG, message);
                showToast(message);
            }

            @Override
            public void onLoadSuccess(Call<XResult> call, XResult response) {
                showToast("感谢您的反馈～");
                finish();
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // len is read before truncating, and setText below fires this listener again. Example: a
        // 350-character paste is cut to its first 300 characters. The nested call then sees 300
        // and skips the cut, and the outer call finishes with len still 350.
        Editable editable = etFeedback.getText();
        int len = editable.length();
        if (len > 300) {
            int selEndIndex = Selection.getSelectionEnd(editable);
            String str = editable.toString();
            //截取新字符串
            String newStr = str.substring(0, 300);
            etFeedback.setText(newStr);
            editable = etFeedback.getText();
            //新字符串的长度
            int newLen = editable.length();
            //旧光标位置超过字符串长度
            if (selEndIndex > newLen) {
                selEndIndex = editable.length();
            }
            //设置新光标所在的位置
            Selection.setSelection(editable, selEndIndex);

        }
        // Any non-empty text, even spaces only, enables the control; commit then applies the
        // trimmed checks.
        tvCommit.setEnabled(len > 0);
    }

}
