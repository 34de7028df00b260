/*
 * Shows one WebView. onCreate wires a WebViewClient that updates the title bar and adds each
 * finished page to the history through SiteHotActivity.addHistory. It also wires a
 * DownloadListener that hands the URL and a guessed file name to download. download fetches the
 * file with OkHttp on a new thread, writes it into DownLoadActivity's folder and reports the
 * outcome as a toast posted back to the UI thread. Back steps through the WebView's own page
 * history first.
 */
package com.first.browser.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.first.browser.R;
import com.first.browser.activitynew.BaseActivity;
import com.first.browser.downdemo.activity.DownLoadActivity;
import com.first.browser.site.SiteHotActivity;
import com.first.browser.utils.LogUtil;
import com.first.browser.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The browser page: loads GOTO_URL, records each page in the history and saves what a page
 * downloads into the download folder.
 */
public class BrowserMainActivity extends BaseActivity {

    public static final String TAG = BrowserMainActivity.class.getSimpleName();
    private WebView webview;
    private TextView tvTitle;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_browser_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle = findViewById(R.id.tv_title);
        webview = findViewById(R.id.webview);
        findViewById(R.id.img_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                tvTitle.setText(view.getTitle());
                SiteHotActivity.addHistory(mContext, view.getTitle(), url);
            }
        });
        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // guessFileName builds the name from Content-Disposition, the URL path or the MIME
                // type; for example, a URL ending in /report.pdf gives report.pdf.
                download(url, URLUtil.guessFileName(url, contentDisposition, mimetype));
            }
        });
        webview.loadUrl(getIntent().getStringExtra("GOTO_URL"));
    }

    private void download(final String url, final String fileName) {
        // The start toast is shown at once on the UI thread; the result toast follows from the
        // worker thread via runOnUiThread.
        showToast("开始下载：" + fileName);
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(DownLoadActivity.getDownloadDir(mContext), fileName);
                String message = "下载完成：" + fileName;
                // Both the Response and its body stream are closed by try-with-resources,
                // whichever way the block ends.
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                     InputStream in = response.body().byteStream()) {
                    // Checked inside the try, so an HTTP error status also lands in the catch and
                    // yields the failure toast; nothing is written in that case.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // REPLACE_EXISTING lets a second download with the same name overwrite the
                    // first.
                    Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                } catch (IOException | IllegalArgumentException e) {
                    LogUtil.e(TAG, "download: " + e.getMessage());
                    message = "下载失败：" + fileName;
                }
                // message is reassigned above, so the inner Runnable needs this final copy.
                final String result = message;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showMessage(result);
                    }
                });
            }
        }).start();
    }

    @Override
    public void onBackPressed() {
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
