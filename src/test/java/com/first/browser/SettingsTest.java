/*
 * Exercises the settings screen and the agreement page. The lock icon follows the stored
 * IS_OPEN_PWD flag: it is turned off in place and turned on through SetPwdActivity's result.
 * Signed-in rows and logout go through OutLoginDialog, which clears the stored account and posts
 * an EventBus OutLogin event. That event is counted by this test object, registered only around
 * the confirming tap. Other tests cover recursive cache deletion, the store and agreement rows,
 * and WebXieyiActivity loading its asset and then injecting the app name by JavaScript.
 */
package com.first.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.first.browser.activitynew.SetPwdActivity;
import com.first.browser.activitynew.SettingNewActivity;
import com.first.browser.activitynew.UserInfoActivity;
import com.first.browser.activitynew.WebXieyiActivity;
import com.first.browser.bean.EventBusBean;
import com.first.browser.dialog.OutLoginDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

public class SettingsTest extends AppTestSupport {
    /**
     * JUnit 4 makes a new instance for each test method, so this count starts at 0 in every test.
     */
    private int outLogins;

    /**
     * EventBus's default thread mode delivers on the posting thread, so the count is already
     * updated when performClick returns.
     */
    @Subscribe
    public void onOutLogin(EventBusBean.OutLogin event) {
        outLogins++;
    }

    /**
     * Reads the resource id the icon's drawable was created from, through Robolectric's drawable
     * shadow, so assertions compare against R.drawable ids and not pixels.
     */
    private static int lockIcon(Activity a) {
        return shadowOf(((ImageView) a.findViewById(R.id.img_jiami)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsVersionAndSwitchesThePasswordOffAndThroughSetPwdOn() {
        // The flag is stored before launch so the screen starts with the lock on.
        put("IS_OPEN_PWD", true);
        SettingNewActivity a = launch(SettingNewActivity.class);
        assertEquals("1.0.0", ((TextView) a.findViewById(R.id.version_number)).getText().toString());
        assertEquals(R.drawable.jiami_true, lockIcon(a));

        // Turning the lock off needs no other screen: the flag and the icon change at once.
        click(a, R.id.img_jiami);
        assertEquals(false, get("IS_OPEN_PWD"));
        assertEquals(R.drawable.jiami_false, lockIcon(a));

        // Turning the lock on does not change the flag directly. It starts SetPwdActivity for
        // result with request code 122, and the icon is checked only after the result comes back.
        click(a, R.id.img_jiami);
        ShadowActivity.IntentForResult set = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(122, set.requestCode);
        assertEquals(SetPwdActivity.class.getName(), set.intent.getComponent().getClassName());
        put("IS_OPEN_PWD", true); // what SetPwdActivity stores before RESULT_OK
        // receiveResult calls the screen's onActivityResult, and the icon must then reflect the
        // flag stored just before.
        shadowOf(a).receiveResult(set.intent, Activity.RESULT_OK, null);
        assertEquals(R.drawable.jiami_true, lockIcon(a));
    }

    @Test
    public void signedInRowsOpenUserInfoAndLogoutClearsTheAccount() {
        // All four account keys hold a value, which the screen treats as signed in. After logout
        // each must read as an empty string.
        String[] keys = {"ACCOUNT_ID", "USER_PHONE", "USER_NAME", "USER_IMG"};
        for (String key : keys) {
            put(key, "x");
        }
        SettingNewActivity a = launch(SettingNewActivity.class);
        View user = a.findViewById(R.id.rl_user);
        View logout = a.findViewById(R.id.tv_outlogin);
        assertEquals(View.VISIBLE, user.getVisibility());
        assertEquals(View.VISIBLE, logout.getVisibility());
        click(a, R.id.rl_user);
        assertEquals(UserInfoActivity.class.getName(), startedClass(a));

        click(a, R.id.tv_outlogin);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof OutLoginDialog);
        // Registered only around the tap; the finally block unregisters even when the click
        // throws, so the default bus does not keep this instance.
        EventBus.getDefault().register(this);
        try {
            dialog.findViewById(R.id.tv_agree).performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // One tap on agree posts exactly one event, closes the dialog, clears every key and hides
        // both rows on the same screen, without a relaunch.
        assertEquals(1, outLogins);
        assertFalse(dialog.isShowing());
        for (String key : keys) {
            // The key is the failure message, so a failing assertion names the key that was not
            // cleared.
            assertEquals(key, "", get(key));
        }
        assertEquals(View.GONE, user.getVisibility());
        assertEquals(View.GONE, logout.getVisibility());
    }

    @Test
    public void clearCacheDeletesBothCacheDirectories() throws Exception {
        SettingNewActivity a = launch(SettingNewActivity.class);
        // A nested directory holding a file makes the check require a recursive delete, since
        // File.delete fails on a directory that is not empty.
        File web = new File(a.getCacheDir(), "webviewCache");
        File sub = new File(web, "sub");
        assertTrue(sub.mkdirs());
        assertTrue(new File(sub, "page").createNewFile());
        // getDir with mode 0 (MODE_PRIVATE) creates the app-private appcache directory. The
        // directory itself, not just its contents, must be gone afterwards.
        File appCache = a.getDir("appcache", 0);
        assertTrue(new File(appCache, "entry").createNewFile());

        click(a, R.id.clean_cache_rel);
        assertFalse(web.exists());
        assertFalse(appCache.exists());
        assertEquals("清除成功", toast());
    }

    @Test
    public void rateOpensTheStoreOrToastsAndAgreementRowsOpenTheirPages() {
        SettingNewActivity a = launch(SettingNewActivity.class);
        click(a, R.id.rl_pinfen);
        Intent store = nextStarted(a);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store is opened by an ACTION_VIEW market URI naming the app's package.
        assertEquals("market://details?id=com.first.browser", store.getDataString());

        click(a, R.id.rl_yonghu);
        // WEB_TYPE "1" selects the user agreement and "2" the privacy policy.
        assertEquals("1", nextStarted(a).getStringExtra(WebXieyiActivity.WEB_TYPE));
        click(a, R.id.rl_yinsi);
        Intent privacy = nextStarted(a);
        assertEquals(WebXieyiActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("2", privacy.getStringExtra(WebXieyiActivity.WEB_TYPE));

        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent
        // nothing resolves. The market link then fails, and the screen is expected to toast
        // instead of crashing.
        shadowOf(app()).checkActivities(true);
        click(a, R.id.rl_pinfen);
        assertEquals("没有找到应用商店", toast());
    }

    @Test
    public void agreementPagesLoadTheirAssetAndGetTheAppName() {
        Intent intent = new Intent(app(), WebXieyiActivity.class).putExtra(WebXieyiActivity.WEB_TYPE, "1");
        WebXieyiActivity user = launch(WebXieyiActivity.class, intent);
        assertEquals("用户协议", ((TextView) user.findViewById(R.id.tv_title)).getText().toString());
        WebView web = user.findViewById(R.id.webview);
        assertEquals("file:///android_asset/network.html", shadowOf(web).getLastLoadedUrl());
        // Robolectric's WebView does not load pages, so onPageFinished is called by hand. The
        // client must answer by loading a javascript: URL that passes the app name to the page.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals("javascript:setAppName('秘密浏览器')", shadowOf(web).getLastLoadedUrl());

        // With no WEB_TYPE extra, the page is expected to show the privacy title and privacy.html.
        WebXieyiActivity privacy = launch(WebXieyiActivity.class);
        assertEquals("隐私协议", ((TextView) privacy.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("file:///android_asset/privacy.html",
                shadowOf((WebView) privacy.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
