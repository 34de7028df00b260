/*
 * Tests the category editing screen. It fills two RecyclerViews, shown and removed categories,
 * from the JSON lists stored under H5_TYPE_SHOW and H5_TYPE_DEL. Edit mode shows delete buttons on
 * every shown row but the first. Delete and add move a category to the end of the other list, and
 * pausing writes both lists back. A tap outside edit mode returns the tapped name as the activity
 * result.
 */
package com.first.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.first.browser.activitynew.TypeListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class TypeListTest extends AppTestSupport {

    /**
     * Titles are inserted unescaped and no titles give "[]". For example, json("a", "b") is
     * [{"title":"a"},{"title":"b"}]. Saved values are compared as strings, so the screen must
     * write exactly this layout.
     */
    private static String json(String... titles) {
        StringBuilder s = new StringBuilder();
        for (String t : titles) {
            s.append(s.length() == 0 ? "[" : ",").append("{\"title\":\"").append(t).append("\"}");
        }
        return s.length() == 0 ? "[]" : s + "]";
    }

    /**
     * Idles the main looper first so pending adapter changes and layout are applied before the row
     * is looked up. A row that has no view holder yet gives a NullPointerException. An id of 0
     * returns the whole row.
     */
    private static View item(Activity a, int list, int position, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView r = a.findViewById(list);
        View v = r.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? v : v.findViewById(id);
    }

    /**
     * Joins the tv_name texts of all rows with single spaces, in adapter order.
     */
    private static String names(Activity a, int list) {
        RecyclerView r = a.findViewById(list);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < r.getAdapter().getItemCount(); i++) {
            s.append(((TextView) item(a, list, i, R.id.tv_name)).getText()).append(' ');
        }
        return s.toString().trim();
    }

    @Test
    public void editMoveAndSaveOnPause() {
        put("H5_TYPE_SHOW", json("推荐", "新闻", "视频"));
        put("H5_TYPE_DEL", json("小说"));
        ActivityController<TypeListActivity> c = Robolectric.buildActivity(TypeListActivity.class,
                new Intent(app(), TypeListActivity.class)).setup();
        TypeListActivity a = c.get();
        assertEquals(View.GONE, item(a, R.id.show_recyclerview, 1, R.id.img_del).getVisibility());

        // In edit mode the first row keeps its delete button hidden, while the others show it.
        click(a, R.id.tv_bianji);
        assertEquals(View.GONE, item(a, R.id.show_recyclerview, 0, R.id.img_del).getVisibility());
        assertEquals(View.VISIBLE, item(a, R.id.show_recyclerview, 1, R.id.img_del).getVisibility());
        assertEquals(View.VISIBLE, item(a, R.id.show_recyclerview, 2, R.id.img_del).getVisibility());

        View del = item(a, R.id.show_recyclerview, 1, R.id.img_del);
        del.performClick();
        // The tapped row's category, 新闻, goes to the end of the removed list. The second tap must
        // not also remove 视频, which now sits at position 1.
        del.performClick(); // a second tap before the row is rebound
        assertEquals("推荐 视频", names(a, R.id.show_recyclerview));
        assertEquals("小说 新闻", names(a, R.id.del_recyclerview));
        View add = item(a, R.id.del_recyclerview, 0, R.id.img_add);
        // Adding 小说 appends it to the end of the shown list, and the repeated tap adds nothing
        // more.
        add.performClick();
        add.performClick();
        assertEquals("推荐 视频 小说", names(a, R.id.show_recyclerview));
        assertEquals("新闻", names(a, R.id.del_recyclerview));

        // Pausing writes both lists back in the json() layout, in their current order.
        c.pause();
        assertEquals(json("推荐", "视频", "小说"), get("H5_TYPE_SHOW"));
        assertEquals(json("新闻"), get("H5_TYPE_DEL"));
    }

    @Test
    public void pickingAShownTypeReturnsItsName() {
        put("H5_TYPE_SHOW", json("推荐", "新闻"));
        TypeListActivity a = launch(TypeListActivity.class, new Intent(app(), TypeListActivity.class));
        // Outside edit mode a tap on the row itself picks that category: the screen finishes with
        // RESULT_OK and the name in TYPE_NAME.
        item(a, R.id.show_recyclerview, 1, 0).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("新闻", shadowOf(a).getResultIntent().getStringExtra(TypeListActivity.TYPE_NAME));
    }
}
