/*
 * Lock screen that collects a four-digit code from on-screen number keys and, on the fourth digit,
 * compares it with the code stored under APP_PWD. Four point views mirror progress: each typed
 * digit switches the next point to point_bg_normal, and each deletion switches the last filled
 * point back to point_bg_enable. A match opens NewBrowserMainActivity and closes this screen,
 * while a mismatch shows a toast and clears the input and all points. The close key deletes one
 * digit, or leaves the screen when nothing has been typed.
 */
package com.first.browser.activitynew;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.first.browser.R;
import com.first.browser.utils.SPUtils;

public class UnlockPwdActivity extends BaseActivity {
    @BindView(R.id.setTitleTextView)
    TextView setTitleTextView;
    @BindView(R.id.point1TextView)
    TextView point1TextView;
    @BindView(R.id.point2TextView)
    TextView point2TextView;
    @BindView(R.id.point3TextView)
    TextView point3TextView;
    @BindView(R.id.point4TextView)
    TextView point4TextView;

    /**
     * Digits typed so far, oldest first; it stays within four characters because reaching four
     * digits either finishes the screen or resets this to empty.
     */
    private String inputPwd = "";

    private void deleteDigit() {
        if (inputPwd.equals("")) {
            return;
        }
        // Example: "12" becomes "1", length 1, so point2 is restored while point1 stays filled.
        inputPwd = inputPwd.substring(0, inputPwd.length() - 1);
        if (inputPwd.length() == 3) {
            point4TextView.setBackgroundResource(R.drawable.point_bg_enable);
        }
        if (inputPwd.length() == 2) {
            point3TextView.setBackgroundResource(R.drawable.point_bg_enable);

        }
        if (inputPwd.length() == 1) {
            point2TextView.setBackgroundResource(R.drawable.point_bg_enable);
        }
        if (inputPwd.length() == 0) {
            point1TextView.setBackgroundResource(R.drawable.point_bg_enable);
        }
    }

    /**
     * Every digit goes through checkPassword, which both updates the points and runs the
     * comparison once the length reaches four.
     */
    private void appendDigit(String digit) {
        inputPwd += digit;
        checkPassword(inputPwd);
    }

    protected void initViews() {
        setTitleTextView.setText("请输入密码");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_set_pwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @OnClick({R.id.number1TextView,
            R.id.number2TextView,
            R.id.number3TextView,
            R.id.number4TextView,
            R.id.number5TextView,
            R.id.number6TextView,
            R.id.number7TextView,
            R.id.number8TextView,
            R.id.number9TextView, R.id.number0TextView, R.id.tv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.number1TextView:
                appendDigit("1");
                break;
            case R.id.number2TextView:
                appendDigit("2");
                break;
            case R.id.number3TextView:
                appendDigit("3");
                break;
            case R.id.number4TextView:
                appendDigit("4");
                break;
            case R.id.number5TextView:
                appendDigit("5");
                break;
            case R.id.number6TextView:
                appendDigit("6");
                break;
            case R.id.number7TextView:
                appendDigit("7");
                break;
            case R.id.number8TextView:
                appendDigit("8");
                break;
            case R.id.number9TextView:
                appendDigit("9");
                break;
            case R.id.number0TextView:
                appendDigit("0");
                break;
            case R.id.tv_close:
                // With nothing typed the close key exits instead of deleting.
                if ("".equals(inputPwd)) {
                    finish();
                    return;
                }
                deleteDigit();
                break;
        }
    }

    private void resetPoints() {
        inputPwd = "";
        point1TextView.setBackgroundResource(R.drawable.point_bg_enable);
        point2TextView.setBackgroundResource(R.drawable.point_bg_enable);
        point3TextView.setBackgroundResource(R.drawable.point_bg_enable);
        point4TextView.setBackgroundResource(R.drawable.point_bg_enable);
    }

    /**
     * The parameter hides the field of the same name, so after resetPoints empties the field the
     * checks below still see length 4 and none of them fire.
     */
    private void checkPassword(String inputPwd) {
        if (inputPwd.length() == 4) {
            point4TextView.setBackgroundResource(R.drawable.point_bg_normal);
            // Appending an empty string makes the stored value a String whatever type SPUtils
            // returns; a stored code other than these exact four characters never matches.
            String pwd = SPUtils.get(mContext, "APP_PWD", "") + "";
            if (inputPwd.equals(pwd)) {
                startActivity(new Intent(mContext, NewBrowserMainActivity.class));
                finish();
            } else {
                Toast.makeText(mContext, "密码不正确！", Toast.LENGTH_SHORT).show();
                resetPoints();
            }
        }
        // Example: typing "7" then "3" reaches length 2 here and fills point2; point1 was filled
        // on the previous digit.
        if (inputPwd.length() == 3) {
            point3TextView.setBackgroundResource(R.drawable.point_bg_normal);

        }
        if (inputPwd.length() == 2) {
            point2TextView.setBackgroundResource(R.drawable.point_bg_normal);

        }
        if (inputPwd.length() == 1) {
            point1TextView.setBackgroundResource(R.drawable.point_bg_normal);
        }
    }
}
