/*
 * Covers the news tab of the main screen: the type bar seeded from the web_types array on first
 * start, the search and video entries, and how the bar reacts to results from the type list
 * screen. The bar's contents come from the JSON under H5_TYPE_SHOW, so tests replace that value
 * and then hand the main screen the list screen's result. Selection follows the picked title and
 * falls back to the first entry when that title is gone.
 */
package com.first.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.first.browser.activitynew.BdSearchActivity;
import com.first.browser.activitynew.NewBrowserMainActivity;
import com.first.browser.activitynew.TypeListActivity;
import com.first.browser.activitynew.YiLanVideoActivity;
import com.first.browser.bean.WebTypeBean;
import com.first.browser.utils.DateUtils;
import com.google.gson.Gson;
import com.yilan.sdk.ui.little.YLLittleVideoFragment;

import org.junit.Test;

import java.util.Arrays;
import java.util.stream.Collectors;

public class NewsTabTest extends AppTestSupport {

    private static NewBrowserMainActivity main() {
        // Marks the password prompt as already shown today so it does not open first.
        put("SHOW_PWD_DATE", DateUtils.getNowTime());
        return launch(NewBrowserMainActivity.class, new Intent(app(), NewBrowserMainActivity.class));
    }

    private static TextView name(RecyclerView bar, int position) {
        // Runs pending work first, since findViewHolderForAdapterPosition returns null for a row
        // not yet laid out.
        shadowOf(Looper.getMainLooper()).idle();
        return bar.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name);
    }

    @Test
    public void firstStartSeedsTypeBarAndEntriesOpenTheirScreens() {
        NewBrowserMainActivity a = main();
        String[] defaults = app().getResources().getStringArray(R.array.web_types);
        // The first start stores the default titles as JSON under H5_TYPE_SHOW, in array order.
        WebTypeBean[] stored = new Gson().fromJson((String) get("H5_TYPE_SHOW"), WebTypeBean[].class);
        assertEquals(Arrays.asList(defaults),
                Arrays.stream(stored).map(WebTypeBean::getTitle).collect(Collectors.toList()));
        RecyclerView bar = a.findViewById(R.id.recyclerView_type);
        assertEquals(defaults.length, bar.getAdapter().getItemCount());
        assertEquals(defaults[1], name(bar, 1).getText().toString());
        // The first type starts selected.
        assertTrue(name(bar, 0).isSelected());

        click(a, R.id.search_ll_search);
        assertEquals(BdSearchActivity.class.getName(), startedClass(a));
        click(a, R.id.rl_video);
        Intent video = nextStarted(a);
        assertEquals(YiLanVideoActivity.class.getName(), video.getComponent().getClassName());
        YiLanVideoActivity v = launch(YiLanVideoActivity.class, video);
        // The video screen hosts the little-video fragment in its fl container.
        assertTrue(v.getSupportFragmentManager().findFragmentById(R.id.fl) instanceof YLLittleVideoFragment);
        assertEquals(View.VISIBLE, v.findViewById(R.id.fl).getVisibility());
    }

    /** Opens the web types screen, which stores the given types and returns the given result. */
    private static void typeList(NewBrowserMainActivity a, String types, int resultCode, Intent data) {
        click(a, R.id.img_menu);
        Intent list = nextStarted(a);
        assertEquals(TypeListActivity.class.getName(), list.getComponent().getClassName());
        // The list screen itself never runs: the test writes the types straight to preferences,
        // then delivers the result code and data to the main screen.
        put("H5_TYPE_SHOW", types);
        shadowOf(a).receiveResult(list, resultCode, data);
    }

    @Test
    public void typePickedFromTheListReloadsBarAndSelectsIt() {
        NewBrowserMainActivity a = main();
        typeList(a, "[{\"title\":\"推荐\"},{\"title\":\"新闻\"},{\"title\":\"体育\"}]", Activity.RESULT_OK,
                new Intent().putExtra(TypeListActivity.TYPE_NAME, "体育"));
        RecyclerView bar = a.findViewById(R.id.recyclerView_type);
        assertEquals(3, bar.getAdapter().getItemCount());
        assertEquals("体育", name(bar, 2).getText().toString());
        assertTrue(name(bar, 2).isSelected());
        assertFalse(name(bar, 0).isSelected());

        // An edit without a pick keeps the picked type highlighted, or the first once it is removed.
        typeList(a, "[{\"title\":\"推荐\"},{\"title\":\"体育\"}]", Activity.RESULT_CANCELED, null);
        // With no pick, the earlier choice stays selected at its new position, 1.
        assertTrue(name(bar, 1).isSelected());
        assertFalse(name(bar, 0).isSelected());
        typeList(a, "[{\"title\":\"推荐\"},{\"title\":\"新闻\"}]", Activity.RESULT_CANCELED, null);
        // Once that type is removed, selection falls back to the first entry.
        assertTrue(name(bar, 0).isSelected());
        assertFalse(name(bar, 1).isSelected());
    }
}
