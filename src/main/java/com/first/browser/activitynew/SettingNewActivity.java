/*
 * Runs the settings screen: it shows the app version, shows or hides the account entries based on
 * the stored ACCOUNT_ID, and attaches click handlers for user info, two web pages, the app market,
 * cache clearing, logout and the unlock-code switch. passwordEnabled mirrors the IS_OPEN_PWD value
 * in SPUtils and decides the lock icon. Switching the lock off writes false at once. Switching it
 * on starts SetPwdActivity with request code 122, and onActivityResult reloads the flag on
 * RESULT_OK. Logout posts an EventBus event and reruns initData so the account entries refresh.
 */
package com.first.browser.activitynew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.first.browser.MainApp;
import com.first.browser.R;
import com.first.browser.bean.EventBusBean;
import com.first.browser.dialog.OutLoginDialog;
import com.first.browser.network.ApiHelp;
import com.first.browser.utils.AppMarketUtils;
import com.first.browser.utils.SPUtils;
import com.first.browser.utils.TextUtils;
import com.first.browser.utils.ToastUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class SettingNewActivity extends BaseActivity {


    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.version_number)
    TextView versionNumber;
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;
    @BindView(R.id.rl_yonghu)
    RelativeLayout rlYonghu;
    @BindView(R.id.rl_yinsi)
    RelativeLayout rlYinsi;
    @BindView(R.id.rl_pinfen)
    RelativeLayout rlPinfen;
    @BindView(R.id.ll_jiami)
    RelativeLayout llJiami;
    @BindView(R.id.clean_cache_rel)
    RelativeLayout cleanCacheRel;
    @BindView(R.id.tv_outlogin)
    TextView tvOutlogin;
    @BindView(R.id.main_content)
    LinearLayout mainContent;
    @BindView(R.id.img_jiami)
    ImageView imgJiami;
    //是否开启了解锁密码
    private boolean passwordEnabled;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting_new;
    }

    /**
     * Attaches every click handler on the screen; onCreate calls it once, after initData.
     */
    private void initClick() {

        imgFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, UserInfoActivity.class));
            }
        });
        rlYinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebXieyiActivity.actionStart(mContext, "2");
            }
        });
        rlYonghu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebXieyiActivity.actionStart(mContext, "1");
            }
        });
        rlPinfen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMarketUtils.gotoMarket(mContext);
            }
        });

        cleanCacheRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears two locations: the app-private directory named appcache and a
                // webviewCache folder under the cache directory. Both paths are logged before
                // deletion.
                File appCacheDir = new File(getDir("appcache", MODE_PRIVATE).getPath());
                Log.e("SettingActivity", "appCacheDir path=" + appCacheDir.getAbsolutePath());

                File webviewCacheDir = new File(getCacheDir().getAbsolutePath() + "/webviewCache");
                Log.e("SettingActivity", "webviewCacheDir path=" + webviewCacheDir.getAbsolutePath());

                // Each root is deleted only if it exists; deleteDir removes its contents and then
                // the directory itself.
                if (webviewCacheDir.exists()) {
                    deleteDir(webviewCacheDir);

                }
                if (appCacheDir.exists()) {
                    deleteDir(appCacheDir);
                }
                // The toast is shown whether or not there was anything to delete.
                ToastUtil.showMessage("清除成功");
            }
        });
        tvOutlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//退出登录
                new OutLoginDialog(mContext, new OutLoginDialog.OutLoginInterfaces() {
                    @Override
                    public void agree() {
                        // Order matters: the logout request is made, other components are told
                        // through EventBus, and then initData re-reads storage so the account row
                        // and logout button hide when ACCOUNT_ID is now empty.
                        ApiHelp.outLogin();
                        EventBus.getDefault().post(new EventBusBean.OutLogin());
                        initData();
                    }
                }).show();
            }
        });
        imgJiami.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning the lock off takes effect at once and is saved. Turning it on needs a
                // new code, so SetPwdActivity is started with request code 122 and the icon
                // changes only in onActivityResult.
                if (passwordEnabled) {
                    passwordEnabled = !passwordEnabled;
                    SPUtils.put(SettingNewActivity.this, "IS_OPEN_PWD", passwordEnabled);
                    updateLockIcon();
                } else {
                    startActivityForResult(new Intent(mContext, SetPwdActivity.class), 122);
                }
            }
        });
    }


    private void initData() {
        // SPUtils returns an Object; the cast expects IS_OPEN_PWD to hold a Boolean, with false
        // when the key is unset.
        passwordEnabled = (boolean) SPUtils.get(this, "IS_OPEN_PWD", false);
        updateLockIcon();
        // Concatenating with "" turns the stored value into a String for the emptiness check; an
        // unset key gives "", which hides the account row and the logout button.
        String accountId = "" + SPUtils.get(mContext, "ACCOUNT_ID", "");
        if (TextUtils.isEmpty(accountId)) {
            rlUser.setVisibility(View.GONE);
            tvOutlogin.setVisibility(View.GONE);
        } else {
            rlUser.setVisibility(View.VISIBLE);
            tvOutlogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A SetPwdActivity that closes without finishing setup returns another result code, so
        // passwordEnabled stays false and the icon is unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 122) {
                // SetPwdActivity writes IS_OPEN_PWD as true before returning RESULT_OK, so the
                // flag is re-read here. The default of true matters only if the key is missing.
                passwordEnabled = (boolean) SPUtils.get(this, "IS_OPEN_PWD", true);
                updateLockIcon();
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The version text is set once; initData then sets the icon and account rows before
        // initClick attaches the listeners.
        versionNumber.setText(MainApp.getInstance().getVersion());

        initData();
        initClick();
    }

    /**
     * Nothing is refreshed on resume; stored state is read in onCreate, after logout and after the
     * password result.
     */
    @Override
    protected void onResume() {
        super.onResume();

    }

    private void updateLockIcon() {
        // The one place that maps passwordEnabled to the icon; every change to the flag in this
        // class is followed by this call.
        imgJiami.setImageResource(passwordEnabled?R.drawable.jiami_true:R.drawable.jiami_false);

    }

    /**
     * Deletes the file, or the directory with everything in it.
     */
    private void deleteDir(File file) {
        // listFiles returns null for a plain file or on an I/O error, which ends the recursion.
        // Children are removed first because a directory can be deleted only when it is empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        // The delete result is not checked, and the caller shows its success toast in either case.
        file.delete();
    }


}
