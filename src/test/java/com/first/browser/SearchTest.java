/*
 * Drives the search screen through Robolectric and checks where each search leads. search() types
 * a keyword into a freshly launched activity and fires the keyboard's search action.
 * assertOpensBaidu() then checks that the next started intent opens a Baidu result page in
 * BrowserMainActivity and that the search screen finishes. The tests also cover the saved keyword
 * history and the refusal of an empty search with its two-step cancel button. They check the
 * FlowLayout tag geometry, and whether a native ad shows for the version stored under
 * version_info.
 */
package com.first.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.first.browser.activity.BrowserMainActivity;
import com.first.browser.activitynew.BdSearchActivity;
import com.first.browser.network.ApiHelp;
import com.first.browser.view.FlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class SearchTest extends AppTestSupport {

    /**
     * Each call launches a new activity, so a test that searches three times drives three separate
     * screens. onEditorAction with IME_ACTION_SEARCH stands in for the keyboard's search key.
     */
    private static BdSearchActivity search(String keyword) {
        BdSearchActivity activity = launch(BdSearchActivity.class);
        EditText edit = activity.findViewById(R.id.edt_search);
        edit.setText(keyword);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return activity;
    }

    /** "c++ 教程" as a URL query value. */
    private static final String CPP_TUTORIAL = "c%2B%2B%20%E6%95%99%E7%A8%8B";

    /**
     * encodedKeyword is compared verbatim inside the wd parameter, so the caller passes the exact
     * expected encoding: '+' as %2B and a space as %20, as in CPP_TUTORIAL.
     */
    private static void assertOpensBaidu(BdSearchActivity activity, String encodedKeyword) {
        Intent intent = nextStarted(activity);
        assertEquals(BrowserMainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://m.baidu.com/s?wd=" + encodedKeyword, intent.getStringExtra("GOTO_URL"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchKeyOpensBaiduAndSavesKeywordOnce() {
        // "android" is searched twice, yet the history must hold it once, still ahead of the later
        // keyword: a repeat is neither stored again nor moved.
        assertOpensBaidu(search("android"), "android");
        assertOpensBaidu(search("c++ 教程"), CPP_TUTORIAL);
        assertOpensBaidu(search("android"), "android");
        assertEquals(List.of("android", "c++ 教程"), ApiHelp.getSearchList());
    }

    @Test
    public void emptySearchIsRefusedAndCancelClearsThenCloses() {
        // An empty keyword is expected to give a toast, start nothing and leave the history
        // untouched.
        BdSearchActivity activity = search("");
        assertEquals("还未输入内容", toast());
        assertNull(nextStarted(activity));
        assertEquals(List.of(), ApiHelp.getSearchList());

        // Cancel has two steps: with text in the box the first tap only clears it and the screen
        // stays; a tap on the empty box finishes the screen.
        EditText edit = activity.findViewById(R.id.edt_search);
        edit.setText("abc");
        click(activity, R.id.tv_quxiao);
        assertEquals("", edit.getText().toString());
        assertFalse(activity.isFinishing());
        click(activity, R.id.tv_quxiao);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savedKeywordsAreTagsThatWrapAndSearch() {
        // The history is stored as a JSON array before the activity is built, so the tags are made
        // from it at creation. visible() attaches the window, so the tags are measured before
        // their widths are read below.
        ApiHelp.saveSearchList("[\"news\",\"c++ 教程\",\"maps\"]");
        BdSearchActivity activity = Robolectric.buildActivity(BdSearchActivity.class).setup().visible().get();
        FlowLayout flow = activity.findViewById(R.id.flow_layout);
        assertEquals(3, flow.getChildCount());
        View[] tags = new View[3];
        for (int i = 0; i < 3; i++) {
            tags[i] = flow.getChildAt(i);
        }
        // Tags keep the saved order, so child 2 is the last keyword.
        assertEquals("maps", ((TextView) tags[2]).getText().toString());

        // Exactly room for the first two tags and their 10 px side margins: the third wraps.
        int pad = flow.getPaddingLeft();
        // Worked example: with padding 8 and tag widths 100 and 120, width is 16 + 220 + 40 = 276.
        // Tag 0 spans 18..118, and tag 1 starts 20 later at 138 and ends at 258. Its 10 px right
        // margin reaches 268, which is 276 − 8, so nothing more fits.
        int width = 2 * pad + tags[0].getMeasuredWidth() + tags[1].getMeasuredWidth() + 40;
        flow.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, width, flow.getMeasuredHeight());
        // Margins are 10 px left and right and 5 px top and bottom. Rows are therefore 10 px apart
        // (5 below plus 5 above), and the measured height ends 5 px plus the bottom padding under
        // the last tag.
        assertEquals(pad + 10, tags[0].getLeft());
        assertEquals(pad + 5, tags[0].getTop());
        assertEquals(tags[0].getRight() + 20, tags[1].getLeft());
        assertEquals(tags[0].getTop(), tags[1].getTop());
        assertEquals(pad + 10, tags[2].getLeft());
        assertEquals(tags[0].getBottom() + 10, tags[2].getTop());
        assertEquals(tags[2].getBottom() + 5 + flow.getPaddingBottom(), flow.getMeasuredHeight());

        // Tapping a tag searches its text, so it reaches the same encoded URL as typing that
        // keyword.
        tags[1].performClick();
        assertOpensBaidu(activity, CPP_TUTORIAL);
    }

    /**
     * idleFor runs tasks posted up to one second ahead. The following idle() runs whatever those
     * tasks posted in turn, such as the ad stub's load answer on the main looper. Every child of
     * the ad frame must carry the 广告 label, so a child that is not an ad fails the count check.
     */
    private static int adsShown(String serverVersion) {
        put("version_info", "{\"version\":\"" + serverVersion + "\"}");
        BdSearchActivity activity = launch(BdSearchActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout ads = activity.findViewById(R.id.fm_ad_layout);
        ArrayList<View> labels = new ArrayList<>();
        ads.findViewsWithText(labels, "广告", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(ads.getChildCount(), labels.size());
        return ads.getChildCount();
    }

    @Test
    public void nativeAdShownOnlyWhenExtrasAreOn() {
        // The provider is picked at random; either one shows a single ad.
        assertEquals(1, adsShown("1.0.0"));
        // With the server version at "1.0.0", the version the settings screen shows, one ad is
        // expected; with "0.9" none is.
        assertEquals(0, adsShown("0.9"));
    }
}
