/*
 * Shows an account-cancellation screen: in onCreate the title, the cancellation request time and
 * the account phone are read from SPUtils and written into bound text views. The back image and
 * the close text both finish the activity. The text views have to be bound before onCreate sets
 * their text.
 */
package com.first.browser.activitynew;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.first.browser.R;
import com.first.browser.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AccountCancellationActivity extends BaseActivity {
    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_close)
    TextView tvClose;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_account_cancellation;
    }

    /**
     * Formats epoch milliseconds in the device's default time zone and locale, with two spaces
     * between the date and the time; each call builds a new formatter.
     */
    public static String getDateToString(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
        return sf.format(d);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        tvTitle.setText("账号注销");
        // The stored value is turned into a string and parsed as a long, with 0 passed as the
        // default, so a non-numeric stored value throws NumberFormatException.
        tvTime.setText("注销申请时间：" + getDateToString(Long.parseLong("" + SPUtils.get(mContext
                , "CANCEL_TIME", 0))));
        tvUser.setText("注销账号：" + SPUtils.get(mContext, "USER_PHONE", ""));
    }

    @OnClick({R.id.img_finish, R.id.tv_close})
    public void onViewClicked(View view) {
        // Both ids lead to finish(); the switch only tells the two bound views apart.
        switch (view.getId()) {
            case R.id.img_finish:
                finish();
                break;
            case R.id.tv_close:
                finish();
                break;
        }
    }
}
