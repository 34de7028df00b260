/*
 * Stores visited pages as a JSON array of title/url pairs in SPUtils under one key and shows them
 * in a list screen. addHistory reads the whole list, appends to it and writes it back. onCreate
 * reads the list, reverses it for display and opens the tapped entry's URL in BrowserMainActivity
 * through the GOTO_URL extra.
 */
package com.first.browser.site;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.first.browser.R;
import com.first.browser.activity.BrowserMainActivity;
import com.first.browser.activitynew.BaseActivity;
import com.first.browser.utils.SPUtils;
import com.first.browser.utils.TextUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The browsing history, newest first; tapping an entry opens it again.
 */
public class SiteHotActivity extends BaseActivity {

    private static final String HISTORY = "BROWSE_HISTORY";

    /**
     * Gson reads and writes these fields by name, so renaming them makes stored history lose its
     * titles and URLs.
     */
    static class Site {
        String title;
        String url;
    }

    /**
     * Adds a visited page to the end of the stored history.
     */
    public static void addHistory(Context context, String title, String url) {
        // The whole array is read, appended to and rewritten, with no cap and no de-duplication
        // here, so a page visited twice is stored twice.
        List<Site> sites = getHistory(context);
        Site site = new Site();
        site.title = title;
        site.url = url;
        sites.add(site);
        // SPUtils.put writes through apply, so the in-memory preferences change at once and the
        // disk write follows in the background.
        SPUtils.put(context, HISTORY, new Gson().toJson(sites));
    }

    static List<Site> getHistory(Context context) {
        // An absent key gives the "" default, which yields an empty, mutable ArrayList that
        // addHistory can append to.
        String json = SPUtils.get(context, HISTORY, "") + "";
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, new TypeToken<ArrayList<Site>>() {
        }.getType());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText("历史记录");
        findViewById(R.id.img_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final List<Site> sites = getHistory(this);
        // Stored order is oldest first, so reversing in place puts the newest visit in row 0. The
        // click listener indexes this same reversed list, so positions match the rows.
        Collections.reverse(sites);
        BaseQuickAdapter<Site, BaseViewHolder> adapter = new BaseQuickAdapter<Site, BaseViewHolder>(R.layout.item_text, sites) {
            @Override
            protected void convert(BaseViewHolder helper, Site item) {
                // An entry without a title shows its URL on both lines.
                helper.setText(R.id.tv_name, TextUtils.isEmpty(item.title) ? item.url : item.title).setText(R.id.tv_desc, item.url);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, BrowserMainActivity.class);
                // The listener captures the list read at creation, so visits added later appear
                // only when the screen is created again.
                intent.putExtra("GOTO_URL", sites.get(position).url);
                startActivity(intent);
            }
        });
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }
}
