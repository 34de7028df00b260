/*
 * Two sources drive the tab. SPUtils values written at sign-in are read by isSignedIn and refresh,
 * and a fixed three-row tools list uses each row's position to pick its action. refresh runs on
 * every onResume and on each OutLogin event, so the header follows sign-in and sign-out without
 * being rebuilt. The EventBus subscription lasts from onViewCreated to onDestroyView, matching the
 * bound views that refresh touches.
 */
package com.first.browser.activitynew;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.first.browser.R;
import com.first.browser.bean.EventBusBean;
import com.first.browser.dialog.KefuDialog;
import com.first.browser.utils.SPUtils;
import com.first.browser.utils.TextUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Arrays;

/**
 * The mine tab: the signed-in account (or the way to sign in) and the tools list.
 */
public class MyFragment extends BaseFragment {
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_phone)
    ImageView imgPhone;
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.tvTodayScore)
    TextView tvTodayScore;
    @BindView(R.id.tvTotalScore)
    TextView tvTotalScore;
    @BindView(R.id.tvTransferUrl)
    TextView tvTransferUrl;
    @BindView(R.id.withdrawal)
    LinearLayout withdrawal;
    @BindView(R.id.llMoney)
    LinearLayout llMoney;
    @BindView(R.id.rlv_tools)
    RecyclerView rlvTools;
    @BindView(R.id.rlv_more_server)
    RecyclerView rlvMoreServer;
    @BindView(R.id.llMoreService)
    LinearLayout llMoreService;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @Override
    public int getLayoutView() {
        return R.layout.fragment_my;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rlUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same row opens the account page when signed in and the sign-in form
                // otherwise, judged at tap time.
                startActivity(new Intent(mActivity, isSignedIn() ? UserInfoActivity.class : LoginActivity.class));
            }
        });
        BaseQuickAdapter<String, BaseViewHolder> toolsAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_text,
                Arrays.asList("帮助与反馈", "联系客服", "设置")) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // item_text has a description line that these rows leave hidden.
                helper.setText(R.id.tv_name, item).setGone(R.id.tv_desc, false);
            }
        };
        toolsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0:
                        startActivity(new Intent(mActivity, FeedbackListActivity.class));
                        break;
                    case 1:
                        showKefu();
                        break;
                    case 2:
                        startActivity(new Intent(mActivity, SettingNewActivity.class));
                        break;
                }
            }
        });
        rlvTools.setLayoutManager(new LinearLayoutManager(mActivity));
        rlvTools.setAdapter(toolsAdapter);
        // Registering here and unregistering in onDestroyView keeps one registration per view;
        // EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
    }

    /**
     * The chosen WeChat id or QQ number is copied to the clipboard.
     */
    private void showKefu() {
        new KefuDialog(mActivity, new KefuDialog.DialogClick() {
            @Override
            public void dialogClick(int type, String msg) {
                ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The text copied is exactly the msg the dialog passes back.
                clipboard.setPrimaryClip(ClipData.newPlainText("kefu", msg));
                // Type 1 is labelled as a WeChat id in the toast; every other type is labelled as
                // a QQ number.
                showToast((type == 1 ? "微信号" : "QQ号") + "已复制：" + msg);
            }
        }).show();
    }

    private boolean isSignedIn() {
        // SPUtils.get returns an Object, so "" + turns it into text; an absent key yields the
        // default "" and so counts as signed out.
        return !TextUtils.isEmpty(SPUtils.get(mActivity, "ACCOUNT_ID", "") + "");
    }

    private void refresh() {
        boolean signedIn = isSignedIn();
        // The login prompt swaps visibility with the name and phone; the texts are still set when
        // signed out, from the "" defaults.
        tvLogin.setVisibility(signedIn ? View.GONE : View.VISIBLE);
        tvName.setVisibility(signedIn ? View.VISIBLE : View.GONE);
        tvPhone.setVisibility(signedIn ? View.VISIBLE : View.GONE);
        tvName.setText(SPUtils.get(mActivity, "USER_NAME", "") + "");
        tvPhone.setText(SPUtils.get(mActivity, "USER_PHONE", "") + "");
        RequestOptions options = new RequestOptions()
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(R.drawable.touxiang);
        // Glide.with(this) ties the load to the fragment's lifecycle; an empty or failing URL ends
        // in the touxiang error drawable.
        Glide.with(this).load(SPUtils.get(mActivity, "USER_IMG", "") + "").apply(options).into(imgHead);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up what LoginActivity stored when it closes and control returns here.
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOutLogin(EventBusBean.OutLogin event) {
        // Delivered on the main thread because refresh changes views.
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
