/*
 * Exercises the newer main screen: its bottom tabs, the more-menu popup, the daily password prompt
 * and default-browser banner, and the default-browser screen. Each launch goes through main, which
 * stores a server version first, because version_info decides whether the video tab and
 * interstitial ads appear. The daily checks compare dates saved in preferences with
 * DateUtils.getNowTime, so tests set SHOW_PWD_DATE to today when the prompt would get in the way.
 * The brand and default-browser helpers steer which panel and action the default-browser screen
 * picks.
 */
package com.first.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.first.browser.activitynew.AddMimaActivity;
import com.first.browser.activitynew.DefaultBrowserActivity;
import com.first.browser.activitynew.NewBrowserMainActivity;
import com.first.browser.activitynew.SetPwdActivity;
import com.first.browser.activitynew.SettingNewActivity;
import com.first.browser.downdemo.activity.DownLoadActivity;
import com.first.browser.site.SiteHotActivity;
import com.first.browser.utils.DateUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;


public class MainScreenTest extends AppTestSupport {
    /**
     * Computed once in the same form the app stores, so it matches dates saved during the test on
     * the same day.
     */
    private static final String TODAY = DateUtils.getNowTime();

    /** Starts the main screen with the backend's version stored (the app's own is 1.0.0). */
    private static NewBrowserMainActivity main(String version) {
        put("version_info", "{\"version\":\"" + version + "\"}");
        NewBrowserMainActivity a = launch(NewBrowserMainActivity.class, new Intent(app(), NewBrowserMainActivity.class));
        // Runs work the screen posted during start-up before the test inspects it.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        ViewGroup content = d.findViewById(android.R.id.content);
        // Reads the first child of the dialog's content view as text, or null when the latest
        // dialog is no longer showing.
        return d.isShowing() ? ((TextView) content.getChildAt(0)).getText().toString() : null;
    }

    private static PopupWindow popup() {
        return shadowOf(app()).getLatestPopupWindow();
    }

    private static Intent menuRow(Activity a, int id) {
        // Opens the more-menu popup, clicks one of its rows and returns the intent the row
        // started, or null if none.
        click(a, R.id.rl_caidan);
        assertTrue(popup().isShowing());
        popup().getContentView().findViewById(id).performClick();
        return nextStarted(a);
    }

    @Test
    public void tabsSwitchPagesAndVersionGatesVideoTabAndAds() {
        // Today's date here keeps the password prompt from opening over the screen.
        put("SHOW_PWD_DATE", TODAY);
        NewBrowserMainActivity a = main("1.0.0");
        // With a stored version of 1.0.0, an interstitial dialog shows at start.
        assertEquals("广告", dialogText());
        Dialog interstitial = ShadowDialog.getLatestDialog();
        ViewPager pager = a.findViewById(R.id.view_pager);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rb_video).getVisibility());
        click(a, R.id.rb_video);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, a.findViewById(R.id.video_float).getVisibility());
        click(a, R.id.video_float);
        // The floating video button builds a new ad dialog rather than reusing the first.
        assertNotSame(interstitial, ShadowDialog.getLatestDialog());
        assertEquals("广告", dialogText());
        click(a, R.id.rb_mine);
        assertEquals(2, pager.getCurrentItem());
        click(a, R.id.rb_zixun);
        assertEquals(0, pager.getCurrentItem());

        // Cleared so the null check below sees only dialogs from the next launch.
        ShadowDialog.reset();
        a = main("0.9.9");
        // An older stored version hides the video tab and shows no interstitial.
        assertEquals(View.GONE, a.findViewById(R.id.rb_video).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void moreMenuRowsOpenTheirScreens() {
        put("SHOW_PWD_DATE", TODAY);
        NewBrowserMainActivity a = main("1.0.0");
        int[] rows = {R.id.download_manager_line, R.id.history_line, R.id.setting_line, R.id.img_jiami};
        // img_jiami leads to settings too, like setting_line.
        Class<?>[] screens = {DownLoadActivity.class, SiteHotActivity.class, SettingNewActivity.class,
                SettingNewActivity.class};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(screens[i].getName(), menuRow(a, rows[i]).getComponent().getClassName());
        }
        // The dismiss row starts nothing and closes the popup.
        assertNull(menuRow(a, R.id.more_settiing_diss));
        assertFalse(popup().isShowing());

        Intent chooser = menuRow(a, R.id.share_mimi_line);
        assertFalse(popup().isShowing());
        // Sharing goes through a chooser that wraps a SEND intent whose text names the app's
        // package.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("apkName=com.first.browser"));

        menuRow(a, R.id.exit_line);
        // The exit row finishes the main screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void passwordPromptOnceADayWhileNoPassword() {
        // With no SHOW_PWD_DATE stored, the prompt opens and today's date is saved.
        NewBrowserMainActivity a = main("0.9.9");
        Intent prompt = nextStarted(a);
        assertEquals(AddMimaActivity.class.getName(), prompt.getComponent().getClassName());
        assertEquals(TODAY, get("SHOW_PWD_DATE"));
        // the prompt's screen skips the checks: no gated video tab, no unrecorded banner
        assertEquals(View.GONE, a.findViewById(R.id.rb_video).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rl1).getVisibility());
        // A second launch on the same day skips the prompt, and the banner now shows.
        a = main("0.9.9");
        assertNull(nextStarted(a));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl1).getVisibility());
        // An old date no longer matters once a password is on: no prompt.
        put("SHOW_PWD_DATE", "2000-01-01");
        put("IS_OPEN_PWD", true);
        assertNull(nextStarted(main("1.0.0")));

        // Replays the prompt intent: one button leads to password setup and closes the prompt, the
        // other just closes it.
        AddMimaActivity m = launch(AddMimaActivity.class, prompt);
        click(m, R.id.img_setting);
        assertEquals(SetPwdActivity.class.getName(), startedClass(m));
        assertTrue(m.isFinishing());
        m = launch(AddMimaActivity.class, prompt);
        click(m, R.id.tv_wait);
        assertTrue(m.isFinishing());
    }

    @Test
    public void defaultBrowserBannerOnceADayUnlessDefault() {
        put("SHOW_PWD_DATE", TODAY);
        NewBrowserMainActivity a = main("1.0.0");
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl1).getVisibility());
        // Showing the banner records today under SHOT_DETAIL_BROWSER, so the next launch today
        // hides it.
        assertEquals(TODAY, get("SHOT_DETAIL_BROWSER"));
        click(a, R.id.tv_setting);
        assertEquals(DefaultBrowserActivity.class.getName(), startedClass(a));
        assertEquals(View.GONE, main("1.0.0").findViewById(R.id.rl1).getVisibility());
        put("SHOT_DETAIL_BROWSER", "2000-01-01");
        // Even on a new day, the banner stays hidden while this app is the default for http links.
        defaultBrowser(app().getPackageName());
        assertEquals(View.GONE, main("1.0.0").findViewById(R.id.rl1).getVisibility());
    }

    /**
     * Sets the brand, checks that only the expected panel is visible, then taps the setting
     * button.
     */
    private static DefaultBrowserActivity defaultScreen(String brand, int panel) {
        brand(brand);
        DefaultBrowserActivity d = launch(DefaultBrowserActivity.class, new Intent(app(), DefaultBrowserActivity.class));
        for (int id : new int[] {R.id.ll_type1, R.id.ll_type2, R.id.ll_type3}) {
            assertEquals(id == panel, d.findViewById(id).getVisibility() == View.VISIBLE);
        }
        click(d, R.id.tv_setting);
        return d;
    }

    @Test
    public void defaultBrowserScreenPanelAndActionFollowBrandAndCurrentDefault() {
        // The test runner's own brand gets the third panel, and the button opens a browsable link.
        Intent link = nextStarted(defaultScreen("robolectric", R.id.ll_type3));
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://www.baidu.com", link.getDataString());
        assertTrue(link.hasCategory(Intent.CATEGORY_BROWSABLE));

        DefaultBrowserActivity d = defaultScreen("Redmi", R.id.ll_type2);
        // For Redmi the button opens a settings screen for a result, with request code 100.
        var settings = shadowOf(d).getNextStartedActivityForResult();
        assertEquals(100, settings.requestCode);
        assertEquals("com.android.settings.Settings$AdvancedAppsActivity",
                settings.intent.getComponent().getClassName());

        defaultBrowser("com.other.browser");
        // When another package is the default, the button opens that package's app details
        // settings, as its package: URI shows.
        Intent details = nextStarted(defaultScreen("google", R.id.ll_type1));
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", details.getAction());
        assertEquals("package:com.other.browser", details.getDataString());

        defaultBrowser(app().getPackageName());
        brand("samsung");
        // Once this app is the default, the setting button is hidden and a toast says so.
        d = launch(DefaultBrowserActivity.class, new Intent(app(), DefaultBrowserActivity.class));
        assertEquals(View.GONE, d.findViewById(R.id.tv_setting).getVisibility());
        assertEquals("当前已经是默认浏览器", toast());
    }
}
