/*
 * Checks two helpers directly. VersionUtils compares dotted versions part by part as numbers and
 * decides checkSHowType from the stored version_info. SetDefaultBrowserUtil maps phone brands to a
 * parent maker, picks how the default browser is set, and starts either a system screen or a web
 * link.
 */
package com.first.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.first.browser.utils.SetDefaultBrowserUtil;
import com.first.browser.utils.VersionUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class RulesTest extends AppTestSupport {

    @Test
    public void compareVersionIsNumericPerPartAndIgnoresTrailingZeros() {
        // Parts compare as numbers, so 10 beats 9 even though "1.10" sorts before "1.9" as text.
        assertEquals(1, VersionUtils.compareVersion("1.10", "1.9"));
        assertEquals(-1, VersionUtils.compareVersion("2.0", "10.0"));
        // Missing parts count as zero, so 1.2 and 1.2.0 are equal.
        assertEquals(0, VersionUtils.compareVersion("1.2", "1.2.0"));
        assertEquals(-1, VersionUtils.compareVersion("1.2", "1.2.1"));
        // An extra nonzero part, here 1, makes the longer version greater.
        assertEquals(1, VersionUtils.compareVersion("1.2.0.1", "1.2"));
    }

    @Test
    public void showTypeNeedsAStoredVersionAtLeastTheApps() {
        // With nothing stored the result is false.
        assertFalse(VersionUtils.checkSHowType());
        put("version_info", "{\"version\":\"1.0.1\"}");
        // 1.0.1 is newer than the app's 1.0.0, so the result is true.
        assertTrue(VersionUtils.checkSHowType());
        put("version_info", "{\"version\":\"x\"}");
        // A version that is not numeric also gives false.
        assertFalse(VersionUtils.checkSHowType());
    }

    @Test
    public void brandsMapOntoTheirParentsAndPickTheRoute() {
        brand("Honor");
        // Honor is grouped under HUAWEI.
        assertEquals(SetDefaultBrowserUtil.HUAWEI, SetDefaultBrowserUtil.getPhoneType());
        // SDK 35 is not one of Huawei's settings levels.
        assertEquals(SetDefaultBrowserUtil.OPEN_PAGE_TYPE, SetDefaultBrowserUtil.getDefaultSupportType(SetDefaultBrowserUtil.HUAWEI));
        brand("Redmi");
        assertEquals(SetDefaultBrowserUtil.XIAOMI, SetDefaultBrowserUtil.getPhoneType());
        brand("realme");
        // realme maps to OPPO, while OnePlus falls to OTHER.
        assertEquals(SetDefaultBrowserUtil.OPPO, SetDefaultBrowserUtil.getPhoneType());
        brand("OnePlus");
        assertEquals(SetDefaultBrowserUtil.OTHER, SetDefaultBrowserUtil.getPhoneType());
        // OTHER uses the page route as well.
        assertEquals(SetDefaultBrowserUtil.OPEN_PAGE_TYPE, SetDefaultBrowserUtil.getDefaultSupportType(SetDefaultBrowserUtil.OTHER));
    }

    @Test
    public void samsungOpensItsDefaultAppsScreenOthersTheLink() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        brand("samsung");
        SetDefaultBrowserUtil.setDefalutBrowser(activity);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // For Samsung the helper starts the system default-apps list for a result, with
        // RESPONSE_CODE as the request code.
        assertEquals("com.android.packageinstaller.role.ui.DefaultAppListActivity", started.intent.getComponent().getClassName());
        assertEquals(SetDefaultBrowserUtil.RESPONSE_CODE, started.requestCode);
        brand("google");
        SetDefaultBrowserUtil.setDefalutBrowser(activity);
        Intent intent = nextStarted(activity);
        // Any other brand gets a VIEW intent for a web page.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://www.baidu.com", intent.getDataString());
    }
}
