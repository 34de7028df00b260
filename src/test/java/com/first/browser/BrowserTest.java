/*
 * Exercises the older browser screen: loading a URL from the GOTO_URL extra, recording finished
 * pages as history, saving downloads and handling the back key. Pages are driven by calling the
 * WebView client and download listener by hand. The history and download list screens are then
 * built fresh to check what was stored. The download test first uploads a file to the local
 * backend so the browser has a real URL to fetch, and it waits on toasts because the transfer
 * finishes on another thread.
 */
package com.first.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.format.Formatter;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.first.browser.activity.BrowserMainActivity;
import com.first.browser.downdemo.activity.DownLoadActivity;
import com.first.browser.network.ApiManager;
import com.first.browser.network.AuthApi;
import com.first.browser.site.SiteHotActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BrowserTest extends AppTestSupport {

    /**
     * Opens the browser screen with the URL passed as the GOTO_URL extra, which it loads at start.
     */
    private static BrowserMainActivity open(String url) {
        return launch(BrowserMainActivity.class,
                new Intent(app(), BrowserMainActivity.class).putExtra("GOTO_URL", url));
    }

    private static WebView web(Activity activity) {
        return activity.findViewById(R.id.webview);
    }

    /** A list screen's rows, laid out. */
    private static RecyclerView rows(Class<? extends Activity> type) {
        // visible() attaches the window so the RecyclerView lays out its rows; without that,
        // getChildAt finds no children.
        return Robolectric.buildActivity(type).setup().visible().get().findViewById(R.id.rv_list);
    }

    private static String text(RecyclerView rows, int position, int id) {
        return ((TextView) rows.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void finishedPagesAreHistoryNewestFirstAndReopen() {
        String first = "https://example.com/a", second = "https://example.com/b";
        WebView web = web(open(first));
        assertEquals(first, shadowOf(web).getLastLoadedUrl());
        // Each page is marked finished by hand because the shadow WebView never fires the client
        // callback itself.
        shadowOf(web).getWebViewClient().onPageFinished(web, first);
        web.loadUrl(second);
        shadowOf(web).getWebViewClient().onPageFinished(web, second);

        RecyclerView history = rows(SiteHotActivity.class);
        assertEquals(2, history.getChildCount());
        // Row 0 is the second page, because history is listed newest first.
        assertEquals(second, text(history, 0, R.id.tv_desc));
        assertEquals(first, text(history, 1, R.id.tv_desc));
        history.getChildAt(1).performClick();
        // Read from the application's shadow; the intent must carry the first page's URL back as
        // GOTO_URL.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(BrowserMainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(first, intent.getStringExtra("GOTO_URL"));
    }

    @Test
    public void pageDownloadIsSavedAndListedWithSize() throws Exception {
        startBackend("1.0.0");
        byte[] data = "downloaded bytes".getBytes(StandardCharsets.UTF_8);
        // Uploading returns, in result, a URL on the backend that serves these bytes, so the
        // download below has real content to fetch.
        MultipartBody.Part part = MultipartBody.Part.createFormData(AuthApi.UPLOAD_PART, "a.txt",
                RequestBody.create(MediaType.parse("text/plain"), data));
        String url = ApiManager.getInstance().create(AuthApi.class)
                .uploadHead(part, "file", "s").execute().body().result;

        BrowserMainActivity browser = open("https://example.com/");
        shadowOf(web(browser)).getDownloadListener()
                .onDownloadStart(url, "ua", "attachment; filename=\"report.txt\"", "text/plain", data.length);
        // The start toast appears at once; completion is awaited because the transfer runs off the
        // main thread.
        assertEquals("开始下载：report.txt", toast());
        await(() -> "下载完成：report.txt".equals(toast()));
        File saved = new File(DownLoadActivity.getDownloadDir(app()), "report.txt");
        assertEquals(new String(data, StandardCharsets.UTF_8), Files.readString(saved.toPath()));

        // A failed download is reported and leaves no file.
        shadowOf(web(browser)).getDownloadListener()
                .onDownloadStart(url + "x", "ua", "attachment; filename=\"gone.txt\"", "text/plain", 0);
        await(() -> "下载失败：gone.txt".equals(toast()));
        assertFalse(new File(DownLoadActivity.getDownloadDir(app()), "gone.txt").exists());
        // So is one the HTTP client cannot fetch.
        shadowOf(web(browser)).getDownloadListener()
                .onDownloadStart("data:text/plain,hello", "ua", "attachment; filename=\"hello.txt\"", "text/plain", 5);
        await(() -> "下载失败：hello.txt".equals(toast()));
        assertFalse(new File(DownLoadActivity.getDownloadDir(app()), "hello.txt").exists());

        RecyclerView downloads = rows(DownLoadActivity.class);
        // Only report.txt is listed, so the failed downloads left nothing in the download folder.
        assertEquals(1, downloads.getChildCount());
        assertEquals("report.txt", text(downloads, 0, R.id.tv_name));
        // The size column shows the byte count through Formatter.formatFileSize, here 16 bytes.
        assertEquals(Formatter.formatFileSize(app(), data.length), text(downloads, 0, R.id.tv_desc));
    }

    @Test
    public void backGoesBackInPageThenCloses() {
        BrowserMainActivity browser = open("https://example.com/a");
        WebView web = web(browser);
        shadowOf(web).pushEntryToHistory("https://example.com/a");
        shadowOf(web).pushEntryToHistory("https://example.com/b");
        // Two history entries make back possible, so the first press goes back inside the page
        // instead of closing.
        browser.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(browser.isFinishing());
        // With nothing left behind the current page, the second press finishes the activity.
        browser.onBackPressed();
        assertTrue(browser.isFinishing());
    }
}
