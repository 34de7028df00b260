/*
 * Runs a search screen. Saved keywords are shown as clickable tags. Pressing the keyboard search
 * key stores the typed query and opens BrowserMainActivity with a search URL in the GOTO_URL
 * extra. The cancel text clears the box or closes the screen. When VersionUtils.checkSHowType()
 * allows it, one ad from one of two SDKs is loaded into fmAdLayout after a short delay. The Gson
 * instance, the ad listener and the history list are set up in onCreate before the tags, the click
 * handlers and the ad load that use them.
 */
package com.first.browser.activitynew;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.first.browser.R;
import com.first.browser.activity.BrowserMainActivity;
import com.first.browser.network.ApiHelp;
import com.first.browser.utils.DisplayHelper;
import com.first.browser.utils.FeedExpressAdManager;
import com.first.browser.utils.TextUtils;
import com.first.browser.utils.ToastUtil;
import com.first.browser.utils.VersionUtils;
import com.first.browser.view.FlowLayout;
import com.google.gson.Gson;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class BdSearchActivity extends BaseActivity {

    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.fm_ad_layout)
    FrameLayout fmAdLayout;
    @BindView(R.id.img_del)
    ImageView imgDel;
    @BindView(R.id.flow_layout)
    FlowLayout flowLayout;
    @BindView(R.id.imgbd)
    ImageView imgbd;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_quxiao)
    TextView tvQuxiao;
    /**
     * Created in onCreate and used only to turn the history list into JSON.
     */
    private Gson gson;
    /**
     * Keywords in insertion order; the tags are drawn in this order, and the whole list is saved
     * on each search.
     */
    private ArrayList<String> searchHistory = new ArrayList<String>();
    //理论上渲染展示和渲染失败不应该做任何操作----
    private NativeExpressAD.NativeExpressADListener adListener;
    /**
     * The express ad currently shown; it is destroyed before a new one is taken and again in
     * onDestroy.
     */
    private NativeExpressADView adView;
    public static final String TAG = BdSearchActivity.class.getSimpleName();
   /**
    * Main-looper handler for the delayed ad loads, so the ad code runs on the UI thread.
    */
   private Handler handler=new  Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gson = new Gson();
        adListener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                Log.e(TAG, "onNoAD: " + adError.getErrorCode() + ":" + adError.getErrorMsg());
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // The old ad is released first, so only one rendered express view is held at a
                // time.
                if (adView != null) {
                    adView.destroy();
                }
                // Only the first ad in the list is shown, and any existing children are cleared
                // before it is added.
                if (list.size() > 0) {
                    adView = list.get(0);
                    adView.render();
                    if (fmAdLayout.getChildCount() > 0) {
                        fmAdLayout.removeAllViews();
                    }
                    fmAdLayout.addView(adView);
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
            }
        };
        // The history has to be loaded before initHistoryTags draws it.
        searchHistory.addAll(ApiHelp.getSearchList());
        initHistoryTags();
        initClick();
        // The cast yields 1 to 9. Values 6 to 9 (four of nine) pick the feed ad and 1 to 5 (five
        // of nine) pick the express ad. For example, Math.random() returning 0.6 gives 0.6*9+1 =
        // 6.4, which becomes 6 and picks the feed ad.
        if (VersionUtils.checkSHowType()) {
            // pick one of the two ad providers at random
            int adChoice = (int) (Math.random() * 9 + 1);
            if (adChoice > 5) {
                loadFeedAd();
            } else {
                loadExpressAd();
            }
        }
    }

    private void loadExpressAd() {
        // The request is posted through handler with a 500 ms delay, which keeps it cancellable
        // from onDestroy.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Results and failures arrive through the adListener set up in onCreate.
                NativeExpressAD nativeExpressAD = new NativeExpressAD(mContext, new ADSize(340, -2), "7031845070079041", adListener); // 传入Activity
                nativeExpressAD.setVideoOption(new VideoOption.Builder()
                        .setAutoPlayPolicy(0)
                        .setAutoPlayMuted(true)
                        .build());
                nativeExpressAD.setVideoPlayPolicy(1);
                nativeExpressAD.loadAD(1);
            }
        },500);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A delayed ad load that has not run yet is dropped.
        handler.removeCallbacksAndMessages(null);
        if (adView != null) {
            adView.destroy();
        }
    }

    private void loadFeedAd() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                FeedExpressAdManager.newInstance().initAd(mContext, 320, 0, 1, new FeedExpressAdManager.onFeedAdListener() {
                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                        // Each ad's view is attached only when it has no parent. Every attachment
                        // clears fmAdLayout first, so when several ads arrive only the last one
                        // attached stays visible.
                        for (TTNativeExpressAd ad : list) {
                            // Local variable, separate from the adView field used by the
                            // express-ad path.
                            View adView = ad.getExpressAdView();
                            if (adView != null) {
                                if (adView.getParent() == null) {
                                    fmAdLayout.removeAllViews();
                                    fmAdLayout.addView(adView);
                                }
                            }
                            ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                                @Override
                                public void onAdClicked(View view, int i) {
                                    Log.e("sht111", "广告被点击");
                                }

                                @Override
                                public void onAdShow(View view, int i) {
                                    Log.e("sht111", "广告展示");
                                }

                                @Override
                                public void onRenderFail(View view, String s, int i) {
                                    Log.e("sht111", "msg->" + s + "|" + i);
                                }

                                @Override
                                public void onRenderSuccess(View view, float v, float v1) {

                                }
                            });
                            // render is called after the interaction listener is set, so the
                            // render callbacks reach it.
                            ad.render();
                        }
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
            }
        },500);
    }

    private void initHistoryTags() {
        // One LayoutParams instance, with its margins in pixels, is shared by every tag.
        LinearLayout.LayoutParams lpHot = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lpHot.setMargins(10, 5, 10, 5);
        // Clearing first lets the method run again without duplicating tags.
        if (flowLayout != null) {
            flowLayout.removeAllViews();
        }
        for (int i = 0; i < searchHistory.size(); i++) {
            String tag = searchHistory.get(i);
            TextView tvHot = new TextView(this);
            // Padding is 20 dp horizontally and 5 dp vertically, converted through
            // DisplayHelper.dp2px for each tag.
            int horSpace = DisplayHelper.dp2px(this, 20);
            int verSpace = DisplayHelper.dp2px(this, 5);
            tvHot.setPadding(horSpace, verSpace, horSpace, verSpace);
            tvHot.setText(tag);
            // A single line of at most 10 ems keeps a long keyword to one compact tag.
            tvHot.setMaxEms(10);
            tvHot.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvHot.setSingleLine();
            tvHot.setBackgroundResource(R.drawable.shape_hot_search_1);
            tvHot.setTextColor(ContextCompat.getColor(this, R.color.gray_666));
            tvHot.setLayoutParams(lpHot);
            // A tag click searches the tag's own text and closes this screen; the history is not
            // changed, since the keyword is already stored.
            tvHot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TextView tv = (TextView) view;
                    // Uri.encode escapes the text for the query; for example, "a b" becomes
                    // "a%20b".
                    String url = "https://m.baidu.com/s?wd=" + Uri.encode(tv.getText().toString());
                    Intent intent = new Intent(mContext, BrowserMainActivity.class);
                    intent.putExtra("GOTO_URL", url);
                    startActivity(intent);
                    finish();
                }
            });
            flowLayout.addView(tvHot, lpHot);
        }
    }

    /**
     * Appends the keyword only when no equal (case-sensitive) entry exists, then saves the whole
     * list as JSON in either case. For example, with ["a","b"], saving "b" writes ["a","b"]
     * unchanged and saving "c" writes ["a","b","c"]. The list has no size limit.
     */
    private void saveSearchKeyword(String string) {
        boolean isAdd = true;
        for (int i = 0; i < searchHistory.size(); i++) {
            String history = searchHistory.get(i);
            if (string.equals(history)) {
                isAdd = false;
            }
        }
        if (isAdd) {
            searchHistory.add(string);
        }
        String json = gson.toJson(searchHistory);
        ApiHelp.saveSearchList(json);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bd_search;
    }

    private void initClick() {
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled; other editor actions fall through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String s = edtSearch.getText().toString();
                    // Empty input shows a toast and keeps the screen open; otherwise the keyword
                    // is saved before the screen is left.
                    if (TextUtils.isEmpty(s)) {
                        ToastUtil.showMessage("还未输入内容");
                    } else {
                        saveSearchKeyword(s);
                        String url = "https://m.baidu.com/s?wd=" + Uri.encode(s);
                        Intent intent = new Intent(mContext, BrowserMainActivity.class);
                        intent.putExtra("GOTO_URL", url);
                        startActivity(intent);
                        finish();
                    }
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        tvQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap while the box has text clears it; a tap on an empty box closes the screen.
                if (edtSearch.length() > 0) {
                    edtSearch.setText("");
                } else {
                    finish();
                }
            }
        });
    }
}
