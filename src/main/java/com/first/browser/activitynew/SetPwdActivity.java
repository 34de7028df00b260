/*
 * Collects a four-digit unlock code twice through an on-screen keypad and stores it only when both
 * entries match. Keypad clicks go through onViewClicked to appendDigit or deleteDigit, which keep
 * pwdInput and the four dot views in step. When four digits are typed, updateIndicators acts on
 * the stage: in the first stage it keeps the code in firstPassword and, after a 100 ms sleep on a
 * background thread, posts message 0 so enterConfirmStage runs through the handler. In the confirm
 * stage a match writes IS_OPEN_PWD and APP_PWD through SPUtils and finishes with RESULT_OK, and a
 * mismatch clears the entry for another try.
 */
package com.first.browser.activitynew;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.first.browser.R;
import com.first.browser.utils.SPUtils;

/**
 * Three fields hold the entry state: pwdInput grows by one character per digit click,
 * firstPassword holds the first complete entry, and isConfirming switches updateIndicators from
 * storing a code to comparing it.
 */
public class SetPwdActivity extends BaseActivity {

    //输入的密码每一位对应的点
    @BindView(R.id.point1TextView)
    TextView point1TextView;
    @BindView(R.id.point2TextView)
    TextView point2TextView;
    @BindView(R.id.point3TextView)
    TextView point3TextView;
    @BindView(R.id.point4TextView)
    TextView point4TextView;
    //界面上部的标题，用于显示提示语句
    @BindView(R.id.setTitleTextView)
    TextView setTitleTextView;
    //代表输入的密码
    private String pwdInput = "";
    //记住第一步输入的密码，在两次密码确认的时候使用
    private String firstPassword = "";
    //是否处于密码确认阶段
    private boolean isConfirming = false;

    /**
     * 收到消息0时进入确认密码阶段
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 0 is acted on; enterConfirmStageLater sends that value, and any other
            // message code is ignored.
            if (msg.what == 0) {
                enterConfirmStage();
            }
        }

    };


    /**
     * 将输入的值追加到密码中，显示圆点，判断密码
     *
     * @param value 输入的密码的一位
     */
    private void appendDigit(String value) {
        // updateIndicators fills the dot for the new length; for example "12" plus "3" gives
        // "123", which fills point3TextView. At length 4 it also starts storing or comparing.
        pwdInput = pwdInput + value;
        updateIndicators(pwdInput);
    }

    /**
     * 点击了删除，删除圆点，删除输入的密码的一位
     */
    private void deleteDigit() {
        // An empty entry has nothing to remove, and substring(0, -1) would throw.
        if (pwdInput.equals("")) {
            return;
        }
        pwdInput = pwdInput.substring(0, pwdInput.length() - 1);
        // The length after removal names the dot to clear: going from 4 to 3 clears
        // point4TextView. Lengths above 3 match no branch, so no dot changes for them.
        if (pwdInput.length() == 3) {
            point4TextView.setBackgroundResource(R.drawable.point_bg_enable);
        }
        if (pwdInput.length() == 2) {
            point3TextView.setBackgroundResource(R.drawable.point_bg_enable);
        }
        if (pwdInput.length() == 1) {
            point2TextView.setBackgroundResource(R.drawable.point_bg_enable);
        }
        if (pwdInput.length() == 0) {
            point1TextView.setBackgroundResource(R.drawable.point_bg_enable);
        }
    }

    /**
     * Used after a mismatched confirmation. It empties the entry and clears all four dots but
     * keeps isConfirming and firstPassword, so the next four digits are compared against the same
     * first code.
     */
    private void resetInput() {
        pwdInput = "";
        point1TextView.setBackgroundResource(R.drawable.point_bg_enable);
        point2TextView.setBackgroundResource(R.drawable.point_bg_enable);
        point3TextView.setBackgroundResource(R.drawable.point_bg_enable);
        point4TextView.setBackgroundResource(R.drawable.point_bg_enable);

    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_set_pwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Prompt for the first entry; enterConfirmStage replaces it when the second entry begins.
        setTitleTextView.setText("创建解锁密码");
    }

    @OnClick({R.id.number1TextView, R.id.number2TextView, R.id.number3TextView, R.id.number4TextView,
            R.id.number5TextView, R.id.number6TextView, R.id.number7TextView, R.id.number8TextView,
            R.id.number9TextView, R.id.number0TextView, R.id.tv_close})
    public void onViewClicked(View view) {
        // Each digit view appends its own digit. tv_close works as backspace while something is
        // typed and closes the screen only when the entry is empty.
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
                if ("".equals(pwdInput)) {
                    finish();
                } else {
                    deleteDigit();
                }
                break;
        }
    }

    /**
     * 发送一个消息到消息队列
     *
     * @param what 消息的标志
     * @param h    handler
     */
    public void sendHandlerMessage(int what, Handler h) {
        // The message is queued on the Handler's own thread, which lets the background thread in
        // enterConfirmStageLater hand its work to the handler.
        Message msg = new Message();
        msg.what = what;
        h.sendMessage(msg);
    }


    private void updateIndicators(String pwdInput) {
        // Lengths above 4 change nothing here, so extra digits typed before the entry is cleared
        // neither fill a dot nor start a comparison.
        if (pwdInput.length() <= 4) {
            if (pwdInput.length() == 4) {
                point4TextView.setBackgroundResource(R.drawable.point_bg_normal);
                //输入四位密码后，根据当前处于第一步还是第二步作出不同的操作
                if (isConfirming) {
                    // Example: a first entry of "1234" followed by "1234" saves and closes; "1234"
                    // followed by "1243" shows the mismatch toast and resets for another
                    // confirmation.
                    if (firstPassword.equals(pwdInput)) {
                        //两次密码一致
                        Toast.makeText(mContext, "设置成功！", Toast.LENGTH_SHORT).show();
                        // Both keys are written before finish, so a caller that re-reads
                        // IS_OPEN_PWD on RESULT_OK gets true.
                        SPUtils.put(mContext, "IS_OPEN_PWD", true);
                        SPUtils.put(mContext, "APP_PWD", pwdInput);
                        setResult(Activity.RESULT_OK);
                        finish();

                    } else {
                        //两次密码不一致
                        Toast.makeText(mContext, "两次密码不一致！", Toast.LENGTH_SHORT).show();
                        resetInput();
                    }
                } else {
                    //处于第一步时，稍等片刻后进入第二步
                    firstPassword = pwdInput;
                    // The switch comes about 100 ms later, so the fourth filled dot stays on
                    // screen briefly before enterConfirmStage clears all dots.
                    enterConfirmStageLater();
                }
            }
            if (pwdInput.length() == 3) {
                point3TextView.setBackgroundResource(R.drawable.point_bg_normal);
            }
            if (pwdInput.length() == 2) {
                point2TextView.setBackgroundResource(R.drawable.point_bg_normal);
            }
            if (pwdInput.length() == 1) {
                point1TextView.setBackgroundResource(R.drawable.point_bg_normal);
            }
        }
    }

    /**
     * Empties the input and dots for the second entry; firstPassword was kept when the fourth
     * digit was typed. It runs on the main thread through handler message 0.
     */
    private void enterConfirmStage() {
        //进入确认密码的第二步
        isConfirming = true;
        // Because pwdInput is emptied here, any digits typed during the delay are thrown away as
        // well.
        pwdInput = "";
        setTitleTextView.setText("确认密码");
        point1TextView.setBackgroundResource(R.drawable.point_bg_enable);
        point2TextView.setBackgroundResource(R.drawable.point_bg_enable);
        point3TextView.setBackgroundResource(R.drawable.point_bg_enable);
        point4TextView.setBackgroundResource(R.drawable.point_bg_enable);

    }

    private void enterConfirmStageLater() {
        // The sleep runs off the main thread so the UI is not blocked; this thread changes no
        // views and only sends message 0.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The message is sent even if the sleep was interrupted, so the confirm stage is
                // still entered.
                sendHandlerMessage(0, handler);
            }
        }).start();
    }
}
