/*
 * Checks the splash screen's two start paths against the local backend. On a first run the fetched
 * version is stored, and the app moves on only after two dialogs are accepted. A later run with a
 * password set goes to the unlock screen instead. The served version also decides checkSHowType:
 * true for 1.0.0, false for 0.9.
 */
package com.first.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.first.browser.activitynew.NewBrowserMainActivity;
import com.first.browser.activitynew.SplashActivity;
import com.first.browser.activitynew.UnlockPwdActivity;
import com.first.browser.dialog.NextDialog;
import com.first.browser.utils.VersionUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LauncherTest extends AppTestSupport {

    @Test
    public void firstRunStoresVersionAndGoesOnOnlyAfterConfirmation() throws Exception {
        startBackend("1.0.0");
        SplashActivity splash = launch(SplashActivity.class);
        // The version reply arrives on another thread, so the test waits for the dialog it
        // triggers.
        await(() -> ShadowDialog.getLatestDialog() instanceof NextDialog);
        assertEquals("{\"version\":\"1.0.0\"}", get("version_info"));
        assertTrue(VersionUtils.checkSHowType());

        Dialog next = ShadowDialog.getLatestDialog();
        next.findViewById(R.id.ok_btn2).performClick();
        assertFalse(next.isShowing());
        // Accepting the first dialog closes it and shows a second confirmation; nothing has
        // started yet.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertEquals(null, nextStarted(splash));

        confirm.findViewById(R.id.tv_ok).performClick();
        // Only the second confirmation clears IS_FIRST and opens the main screen.
        assertEquals(false, get("IS_FIRST"));
        assertEquals(NewBrowserMainActivity.class.getName(), startedClass(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterRunWithPasswordOpensUnlockAndOlderServerVersionHidesExtras() throws Exception {
        startBackend("0.9");
        // IS_FIRST false skips the first-run dialogs; IS_OPEN_PWD true sends the splash to the
        // unlock screen.
        put("IS_FIRST", false);
        put("IS_OPEN_PWD", true);
        SplashActivity splash = launch(SplashActivity.class);
        await(() -> splash.isFinishing());
        assertEquals(UnlockPwdActivity.class.getName(), startedClass(splash));
        // 0.9 is older than the app's own version, so checkSHowType is false.
        assertFalse(VersionUtils.checkSHowType());
    }
}
