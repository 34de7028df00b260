/*
 * Base for the activities here: onCreate sets the subclass's layout, binds annotated fields,
 * adjusts the status bar and creates a loading dialog. Pause and resume are reported to
 * MobclickAgent. Subclasses supply the layout id and must call super.onCreate before they touch
 * bound fields or mContext.
 */
package com.first.browser.activitynew;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.first.browser.utils.StatusBarUtil;
import com.first.browser.utils.ToastUtil;
import com.first.browser.view.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate; it is null before that.
     */
    protected AppCompatActivity mContext;
    private LoadingDialog loadingDialog;

    protected abstract int getContentViewId();

    private void initLoadingDialog() {
        loadingDialog = new LoadingDialog(this);
    }

    /**
     * Null-guarded because the dialog exists only after onCreate; a call made before then does
     * nothing.
     */
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be in place before ButterKnife.bind, which looks the views up in it.
        setContentView(getContentViewId());
        mContext = this;
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        initLoadingDialog();
    }

    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still showing when the activity is torn down.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    // -----友盟统计页面------
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    protected void showToast(String msg) {
        ToastUtil.showMessage(msg);
    }
}
