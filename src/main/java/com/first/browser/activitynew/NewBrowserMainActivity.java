/*
 * Runs the browser's main screen: a three-page pager driven by a bottom radio group, a full-screen
 * "more" menu popup, and a banner (rl1) offering to make the app the default browser. onCreate
 * builds the popup, wires the listeners through initView, and may then divert to a password-setup
 * screen once per stored date. Only when it does not divert does it go on to load the floating
 * video image, an optional interaction ad and the banner state. Tab changes select pages via
 * setCurrentItem, and setIndex picks a tab by checking its radio button, which runs that same
 * listener.
 */
package com.first.browser.activitynew;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.boniu.ad.RewardAdManager;
import com.boniu.ad.TTAdManagerHolder;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.first.browser.R;
import com.first.browser.downdemo.activity.DownLoadActivity;
import com.first.browser.site.SiteHotActivity;
import com.first.browser.ui.XViewPager;
import com.first.browser.utils.DateUtils;
import com.first.browser.utils.SPUtils;
import com.first.browser.utils.SetDefaultBrowserUtil;
import com.first.browser.utils.StatusBarUtil;
import com.first.browser.utils.VersionUtils;
import com.yilan.sdk.ui.little.YLLittleVideoFragment;

import java.util.ArrayList;
import java.util.List;

public class NewBrowserMainActivity extends BaseActivity {

    /**
     * Simple class name, used as the log tag in onCreate.
     */
    public static final String TAG = NewBrowserMainActivity.class.getSimpleName();


    /**
     * Supplies the three main pages by position. FragmentPagerAdapter keeps created fragments in
     * the FragmentManager and re-attaches them by tag, so getItem is not called again for a page
     * that already exists.
     */
    private class MainPagerAdapter extends FragmentPagerAdapter {

        /**
         * Receives one switcher tag per instantiateItem call, appended in call order.
         */
        private List<String> pageTags = new ArrayList<>();

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Builds a tag in the same "android:switcher:viewId:id" form that FragmentPagerAdapter
         * uses for its fragments. For container id 5 and position 2 it gives android:switcher:5:2.
         */
        public String switcherTag(int viewId, int position) {
            return "android:switcher:" + viewId + ":" + position;
        }

        @Override
        public Fragment getItem(int position) {
            // Only positions 0 to 2 occur because getCount returns 3. The default branch returns a
            // news fragment for any other value.
            switch (position) {
                case 0:
                    return new ZixunFragmentNew();
                case 1:
                    return YLLittleVideoFragment.newInstance();
                case 2:
                    return new MyFragment();
                default:
                    return new ZixunFragmentNew();
            }
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // getItemId is not overridden here, so it returns the position and the cast yields the
            // position itself.
            pageTags.add(switcherTag(container.getId(), (int) getItemId(position)));
            return super.instantiateItem(container, position);
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone makes notifyDataSetChanged destroy and re-instantiate
            // each page instead of keeping it in place.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

    /**
     * Full-screen dimmed popup holding the more menu. Clicks on eight of its views go to the
     * listener passed in, while the other five image views only get a fixed icon.
     */
    class MoreMenuPopup extends PopupWindow {
        private View contentView;
        private LinearLayout shareLine;
        private LinearLayout downloadLine;
        private LinearLayout historyLine;
        private ImageView nothingPic;
        private ImageView noHistoryPic;
        private ImageView addBookmarkImage;
        private ImageView encryptImage;
        private ImageView fullScreenImage;
        private ImageView exitLine;
        private ImageView moreSettingDismiss;
        private ImageView settingLine;
        private ImageView bookmarkImage;
        private LinearLayout bottomMore;

        MoreMenuPopup(Context mContext, View.OnClickListener itemsOnClick) {
            super(mContext);
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // 布局设置
            contentView = inflater.inflate(R.layout.home_more_setting, null);
            shareLine = contentView.findViewById(R.id.share_mimi_line);
            downloadLine = contentView.findViewById(R.id.download_manager_line);
            historyLine = contentView.findViewById(R.id.history_line);
            nothingPic = contentView.findViewById(R.id.nothing_pic);
            noHistoryPic = contentView.findViewById(R.id.no_history_pic);
            addBookmarkImage = contentView.findViewById(R.id.img_tianjia);
            encryptImage = contentView.findViewById(R.id.img_jiami);
            fullScreenImage = contentView.findViewById(R.id.all_screem_image);
            exitLine = contentView.findViewById(R.id.exit_line);
            moreSettingDismiss = contentView.findViewById(R.id.more_settiing_diss);
            settingLine = contentView.findViewById(R.id.setting_line);
            bookmarkImage = contentView.findViewById(R.id.img_shuqian);
            bottomMore = contentView.findViewById(R.id.bottom_more);

            // All clickable items share itemsOnClick, which tells them apart by view id.
            exitLine.setOnClickListener(itemsOnClick);
            moreSettingDismiss.setOnClickListener(itemsOnClick);
            settingLine.setOnClickListener(itemsOnClick);
            bottomMore.setOnClickListener(itemsOnClick);
            shareLine.setOnClickListener(itemsOnClick);
            historyLine.setOnClickListener(itemsOnClick);
            downloadLine.setOnClickListener(itemsOnClick);
            encryptImage.setOnClickListener(itemsOnClick);

            // These five icons are set once to their initial images and get no click handling
            // here.
            bookmarkImage.setImageResource(R.mipmap.shuqian_false);
            nothingPic.setImageResource(R.mipmap.wutu_false);
            addBookmarkImage.setImageResource(R.mipmap.tianjiachuqian_false);
            noHistoryPic.setImageResource(R.mipmap.wuhen_false);
            fullScreenImage.setImageResource(R.mipmap.quanping_false);

            this.setContentView(contentView);
            // Matching the parent in both directions makes the popup cover the window, so the dim
            // background and the outside-tap check below span the whole screen.
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // A focusable popup takes key and touch input while shown, which lets Back close it.
            this.setFocusable(true);
            // Semi-transparent black that dims the screen behind the menu panel.
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            this.setBackgroundDrawable(dw);
            // Touches on the popup's root view decide dismissal outside the panel: on finger-up
            // above the panel's top edge, the popup closes.
            contentView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    View settingView = contentView.findViewById(R.id.more_settiing_popup);//id为popup的view
                    int popupTop = settingView.getTop();
                    int touchY = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // A panel top of 0, meaning not yet laid out or sitting at the very top,
                        // also dismisses. For example, with the panel top at 900 px, a release at
                        // y 400 closes the menu while one at y 1000 does not.
                        if (touchY < popupTop || popupTop == 0) {
                            dismiss();
                        }
                    }
                    // Returning true consumes every event delivered to the root view.
                    return true;
                }
            });
        }
    }

    @BindView(R.id.view_pager)
    XViewPager viewPager;
    @BindView(R.id.rb_zixun)
    RadioButton rbZixun;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;
    @BindView(R.id.rg_tab_content)
    RadioGroup rgTabContent;
    @BindView(R.id.rl_caidan)
    RelativeLayout rlCaidan;
    @BindView(R.id.img_caidan)
    ImageView imgCaidan;
    @BindView(R.id.rb_video)
    RadioButton rbVideo;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.video_float)
    ImageView videoFloat;


    /**
     * Created in initView. Its count of three fixes the tab indices used by the radio listener and
     * setIndex.
     */
    private MainPagerAdapter pagerAdapter;
    /**
     * Built in onCreate before initView and shown by the menu button.
     */
    private MoreMenuPopup morePopup;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_new_browser_main;
    }

    private void initView() {
        tvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, DefaultBrowserActivity.class));
            }
        });
        // Maps each tab button to a page, with smoothScroll false so the pager jumps without
        // animation. The video and mine tabs hide rl1, and the news tab never shows it again.
        rgTabContent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_zixun:
                        videoFloat.setVisibility(View.GONE);
                        viewPager.setCurrentItem(0, false);
                        break;
                    case R.id.rb_video:
                        // The floating video button appears only when VersionUtils.checkSHowType()
                        // is true.
                        if (VersionUtils.checkSHowType()) {
                            videoFloat.setVisibility(View.VISIBLE);
                        }
                        rl1.setVisibility(View.GONE);
                        viewPager.setCurrentItem(1, false);
                        break;
                    case R.id.rb_mine:
                        videoFloat.setVisibility(View.GONE);
                        rl1.setVisibility(View.GONE);
                        viewPager.setCurrentItem(2, false);
                        break;
                }
            }
        });

        rlCaidan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showAtLocation uses the anchor only for its window token, so any view in this
                // window works. The popup sits at the bottom centre with no offset.
                morePopup.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 with three pages keeps every page alive once created, so switching tabs
        // does not rebuild the video or profile fragments.
        viewPager.setOffscreenPageLimit(2);
        videoFloat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new manager is made per tap, and its callbacks take no action, so the reward
                // ad's outcome does not change this screen.
                RewardAdManager rewardAdManager = new RewardAdManager();
                rewardAdManager.ShowSplashAd(mContext, new RewardAdManager.RewardAdManagerListener() {
                    @Override
                    public void rewardVideAdComplete(String error) {
                    }

                    @Override
                    public void rewardVideAdClose() {
                    }

                    @Override
                    public void rewardError(String error) {

                    }
                }, "YOUR_REWARD_AD_ID");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets content draw under a translucent status bar and sets dark status bar icons.
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        // moreMenuClickListener is a field initializer, so it is already set when this runs. The
        // popup must exist before the menu button can be tapped.
        morePopup = new MoreMenuPopup(mContext, moreMenuClickListener);
        initView();
        // When IS_OPEN_PWD is false, the password screen opens at most once per distinct
        // DateUtils.getNowTime() value stored under SHOW_PWD_DATE.
        boolean isOpenPwd = (boolean) SPUtils.get(mContext, "IS_OPEN_PWD", false);
        if (!isOpenPwd) {
            String date = (String) SPUtils.get(mContext, "SHOW_PWD_DATE", "");
            String nowTime = DateUtils.getNowTime();
            // The stored value is overwritten before the screen starts, so a later onCreate with
            // the same getNowTime() value skips it.
            if (!nowTime.equals(date)) {
                SPUtils.put(mContext, "SHOW_PWD_DATE", nowTime);
                startActivity(new Intent(mContext, AddMimaActivity.class));
                // Returning here skips the image load, the ad request, the video tab visibility
                // and the rl1 decision for this creation, leaving those views as the layout
                // defines them.
                return;
            }
        }
        Glide.with(mContext).load(R.drawable.video_float).into(videoFloat);

        // One version check gates both the interaction ad and the video tab button. When it is
        // false, the button is gone.
        if (VersionUtils.checkSHowType()) {
            loadInteractionAd();
            rbVideo.setVisibility(View.VISIBLE);
        } else {
            rbVideo.setVisibility(View.GONE);
        }
        // rl1 stays hidden once the default browser is set. Otherwise it shows at most once per
        // getNowTime() value: a stored SHOT_DETAIL_BROWSER equal to now hides it, and any other
        // value shows it and stores the new one.
        if (SetDefaultBrowserUtil.isSetKeepBrowserSuccess(mContext)) {
            rl1.setVisibility(View.GONE);
        } else {
            String date = (String) SPUtils.get(mContext, "SHOT_DETAIL_BROWSER", "");
            String nowTime = DateUtils.getNowTime();
            Log.e(TAG, "onCreate: " + date + ":" + nowTime);
            if (nowTime.equals(date)) {
                rl1.setVisibility(View.GONE);
            } else {
                rl1.setVisibility(View.VISIBLE);
                SPUtils.put(mContext, "SHOT_DETAIL_BROWSER", nowTime);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only hides rl1 when the screen resumes, for instance after the app was made default
        // elsewhere. It never re-shows it.
        if (SetDefaultBrowserUtil.isSetKeepBrowserSuccess(mContext)) {
            rl1.setVisibility(View.GONE);
        }
    }

    /**
     * Checking a button fires the RadioGroup listener, which switches the page. Indices outside 0
     * to 2 do nothing.
     */
    public void setIndex(int index) {
        switch (index) {
            case 0:
                rbZixun.setChecked(true);
                break;
            case 1:
                rbVideo.setChecked(true);
                break;
            case 2:
                rbMine.setChecked(true);
                break;
        }
    }

    /**
     * Dispatches popup clicks by view id. Most branches also close the popup, but the encrypt icon
     * opens settings and leaves it open.
     */
    public View.OnClickListener moreMenuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.bottom_more:
                // The bottom area and the close icon only dismiss the popup.
                case R.id.more_settiing_diss:
                    dismissMorePopup();

                    break;
                case R.id.download_manager_line://下载管理器
                    // Request code 10 identifies the result from the download screen.
                    startActivityForResult(new Intent(mContext, DownLoadActivity.class), 10);
                    dismissMorePopup();
                    break;
                case R.id.exit_line:
                    dismissMorePopup();
                    // The popup is dismissed first so its window is not left attached to the
                    // finishing activity.
                    finish();
                    break;
                case R.id.img_jiami:
                    startActivity(new Intent(mContext, SettingNewActivity.class));
                    break;
                case R.id.history_line://打开历史
                    openHistory();
                    dismissMorePopup();
                    break;
                case R.id.setting_line:
                    //设置
                    startActivity(new Intent(mContext, SettingNewActivity.class));
                    dismissMorePopup();
                    break;
                case R.id.share_mimi_line:
                    // Plain-text share sent through a chooser titled with the activity title, with
                    // NEW_TASK set on the inner intent.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "share");
                    intent.putExtra(Intent.EXTRA_TEXT, "【链接】" + "一款私人定制的浏览器，专注分享好玩的信息，好看且免费的视频资源\n分享自秘密浏览器  https://sj.qq.com/myapp/detail.htm?apkName=com.first.browser");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(Intent.createChooser(intent, getTitle()));
                    dismissMorePopup();
                    break;
            }
        }
    };

    private void openHistory() {
        // Request code 1 identifies the result from the history screen.
        startActivityForResult(new Intent(this, SiteHotActivity.class), 1);
    }

    private void dismissMorePopup() {
        // Does nothing when the popup is null or not showing.
        if (morePopup != null && morePopup.isShowing()) {
            morePopup.dismiss();
        }
    }

    //插屏广告加载到的广告对象
    private TTNativeExpressAd expressAd;

    /**
     * Requests one express interaction ad of 320 by 320 through the ad SDK. The result arrives
     * asynchronously in the listener.
     */
    private void loadInteractionAd() {
        TTAdNative adNative = TTAdManagerHolder.get().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_INTERACTION_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(320, 320)
                .setAdCount(1)
                .build();
        adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result leaves expressAd unchanged and shows nothing. The error
                // callback likewise has no effect.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                expressAd = ads.get(0);
                // Listeners are bound before render so that the render-success callback, which
                // displays the ad, is in place.
                bindExpressAd(expressAd);
                expressAd.render();//开始渲染插屏广告
            }
        });
    }

    private void bindExpressAd(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Shows the ad held in the expressAd field as soon as rendering succeeds.
                expressAd.showInteractionExpressAd(mContext);
            }

            @Override
            public void onAdDismiss() {

            }
        });
        // Download progress callbacks are attached only to ads whose interaction type is an app
        // download. Other ads return here.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }
        });
    }
}
