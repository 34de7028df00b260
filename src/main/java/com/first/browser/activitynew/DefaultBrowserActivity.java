/*
 * Guides the user to make this app the default browser using one of three ways, chosen by
 * SetDefaultBrowserUtil.getSetBrowserType. Each time the screen returns to the front, onResume
 * checks the default status again. Once the app is the default, it hides the setting button;
 * otherwise it shows only the instruction block for the current way. The button's click switches
 * on the same type, so the action taken matches the block shown unless the type changes in
 * between.
 */
package com.first.browser.activitynew;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.first.browser.R;
import com.first.browser.utils.SetDefaultBrowserUtil;

public class DefaultBrowserActivity extends BaseActivity {

    public static final String TAG = DefaultBrowserActivity.class.getSimpleName();
    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_type1)
    LinearLayout llType1;
    @BindView(R.id.ll_type2)
    LinearLayout llType2;
    @BindView(R.id.ll_type3)
    LinearLayout llType3;
    @BindView(R.id.tv_setting)
    TextView tvSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All bound views must already be set when super.onCreate returns, because listeners are
        // attached to tvSetting and imgFinish right after it.
        super.onCreate(savedInstanceState);
        //点击设置
        tvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is read again on every click, not cached, so it follows any change
                // since the last resume. A type matching no case does nothing. A null type makes
                // the switch throw NullPointerException, which the catch turns into the
                // app-details fallback.
                String type = SetDefaultBrowserUtil.getSetBrowserType(mContext);
                //跳转到设置
                try {
                    switch (type) {
                        case SetDefaultBrowserUtil.OPEN_SETTINGS_TYPE:
                            SetDefaultBrowserUtil.setDefalutBrowser(mContext);//第一种类型
                            break;
                        case SetDefaultBrowserUtil.OPEN_PAGE_TYPE:
                            SetDefaultBrowserUtil.setDefaultBrowserByLink(mContext);//第二种类型  跳转链接页
                            break;
                        case SetDefaultBrowserUtil.OPEN_DELETE_FAULT_SETTINGS:
                            SetDefaultBrowserUtil.showInstalledAppDetails(mContext, SetDefaultBrowserUtil.getDefaultActivityPackageName(mContext));//第三种类型 跳转应用管理中心
                            break;
                    }
                } catch (Exception e) {
                    // Any exception thrown inside the switch falls back to the app details screen
                    // of the package that getDefaultActivityPackageName reports.
                    SetDefaultBrowserUtil.showInstalledAppDetails(mContext, SetDefaultBrowserUtil.getDefaultActivityPackageName(mContext));
                }
            }
        });
        imgFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_default_browser;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so coming back from the system screens updates the button at
        // once. It also means the toast repeats on each resume while the app is already the
        // default.
        if (SetDefaultBrowserUtil.isSetKeepBrowserSuccess(mContext)) {
            tvSetting.setVisibility(View.GONE);
            showToast("当前已经是默认浏览器");
        } else {
            tvSetting.setVisibility(View.VISIBLE);
            String type = SetDefaultBrowserUtil.getSetBrowserType(mContext);
            // Each type shows one block and hides the other two: the settings type shows llType2,
            // the page type llType3 and the fault type llType1. An unmatched type leaves all three
            // as they were.
            switch (type) {
                case SetDefaultBrowserUtil.OPEN_SETTINGS_TYPE:
                    llType2.setVisibility(View.VISIBLE);
                    llType1.setVisibility(View.GONE);
                    llType3.setVisibility(View.GONE);
                    break;
                case SetDefaultBrowserUtil.OPEN_PAGE_TYPE://链接类型
                    llType3.setVisibility(View.VISIBLE);
                    llType1.setVisibility(View.GONE);
                    llType2.setVisibility(View.GONE);
                    break;
                case SetDefaultBrowserUtil.OPEN_DELETE_FAULT_SETTINGS://删除默认浏览器故障
                    llType1.setVisibility(View.VISIBLE);
                    llType2.setVisibility(View.GONE);
                    llType3.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
