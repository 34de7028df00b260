/*
 * Shows one of two bundled agreement pages in a WebView, chosen by the WEB_TYPE extra that
 * actionStart puts on the intent. When a page finishes loading, its WebView gets 12 dp side
 * margins and the app name is passed to the page through JavaScript. Links tapped in the page open
 * in an external app instead of inside this view.
 */
package com.first.browser.activitynew;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.first.browser.R;
import com.first.browser.utils.DisplayUtils;

public class WebXieyiActivity extends BaseActivity {

    public static final String WEB_TYPE = "WEB_TYPE";
    private String url;
    private String webType;
    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_web;
    }

    public static void actionStart(Context context,String webType) {
        Intent intent = new Intent(context, WebXieyiActivity.class);
        intent.putExtra(WEB_TYPE,webType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        webType = intent.getStringExtra(WEB_TYPE);
        ButterKnife.bind(this);
        // "1" selects the user agreement page; any other value, including a missing extra, shows
        // the privacy page.
        if ("1".equals(webType)) {
            tvTitle.setText("用户协议");
            url = "file:///android_asset/network.html";
        } else {
            tvTitle.setText("隐私协议");
            url = "file:///android_asset/privacy.html";
        }

        imgFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        WebSettings webSettings = webview.getSettings();
        WebViewClient webViewClient = new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);
                webview.requestLayout();
                // This cast requires the WebView's parent in activity_web to be a LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)webview.getLayoutParams();
                layoutParams.leftMargin = DisplayUtils.dip2px(12,mContext);//行首缩进左边距
                layoutParams.rightMargin = DisplayUtils.dip2px(12,mContext);//设置行尾缩进右边距
                webview.setLayoutParams(layoutParams);
                // Runs after every finished load, so the page must already define setAppName when
                // it loads.
                injectAppName(webview);
            }

            // This overload is only called from API 21. Returning true stops the WebView from
            // navigating, and the URL is handed to an ACTION_VIEW intent instead.
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();

                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);//用外部浏览器打开
                return true;
            }
        };
        webview.setWebViewClient(webViewClient);
        // 启用JS，设置编码
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        //隐藏webview缩放按钮
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webview.loadUrl(url);
    }

    private void injectAppName(WebView webView){
        String appName = getString(R.string.app_name);
        // Calls the page's setAppName with the app name inside single quotes, so the name must not
        // contain a single quote.
        webView.loadUrl("javascript:setAppName('" + appName + "')");
    }
}
