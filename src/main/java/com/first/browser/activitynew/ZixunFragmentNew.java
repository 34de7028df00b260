/*
 * The type bar shows WebTypeBean entries kept as JSON under H5_TYPE_SHOW. loadTypes reads them
 * into the types list that TypeAdapter holds, seeding the stored JSON from the web_types array on
 * first use. selectedType is the index TypeAdapter compares each row with, so every selection
 * change is a full rebind. TypeListActivity is opened for a result; when it returns, the stored
 * list is reread and the highlight is moved by title, since indexes may have shifted.
 */
package com.first.browser.activitynew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.first.browser.R;
import com.first.browser.bean.WebTypeBean;
import com.first.browser.utils.SPUtils;
import com.first.browser.utils.TextUtils;
import com.first.browser.view.LoadMoreRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The news tab: the search bar, the bar of web types (edited in TypeListActivity) and the
 * short-video entry.
 */
public class ZixunFragmentNew extends BaseFragment {
    @BindView(R.id.img_video1)
    ImageView imgVideo1;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.tv_weather_desc)
    TextView tvWeatherDesc;
    @BindView(R.id.img_saoyisao)
    ImageView imgSaoyisao;
    @BindView(R.id.search_ll_search)
    LinearLayout searchLlSearch;
    @BindView(R.id.search_rl_top)
    RelativeLayout searchRlTop;
    @BindView(R.id.recyclerView)
    LoadMoreRecyclerView recyclerView;
    @BindView(R.id.recyclerView_type)
    RecyclerView recyclerViewType;
    @BindView(R.id.img_menu)
    ImageView imgMenu;
    @BindView(R.id.type_layout)
    LinearLayout typeLayout;
    @BindView(R.id.image)
    RelativeLayout image;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.img_tv)
    ImageView imgTv;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.img_baidu)
    ImageView imgBaidu;

    private static final int REQUEST_TYPE = 100;
    /**
     * The adapter keeps this same list instance, so loadTypes refills it in place instead of
     * assigning a new one.
     */
    private List<WebTypeBean> types = new ArrayList<>();
    /**
     * Zero by default, which highlights the first type before any tap.
     */
    private int selectedType;
    private TypeAdapter typeAdapter;

    @Override
    public int getLayoutView() {
        return R.layout.fragment_zixun_new;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchLlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, BdSearchActivity.class));
            }
        });
        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mActivity, TypeListActivity.class), REQUEST_TYPE);
            }
        });
        rlVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, YiLanVideoActivity.class));
            }
        });
        typeAdapter = new TypeAdapter(types);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectType(position);
            }
        });
        recyclerViewType.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewType.setAdapter(typeAdapter);
        // Must come after typeAdapter is set, because loadTypes notifies it.
        loadTypes();
    }

    /**
     * Shows the types stored under H5_TYPE_SHOW, which is seeded from the default list the first
     * time.
     */
    private void loadTypes() {
        Gson gson = new Gson();
        String json = SPUtils.get(mActivity, "H5_TYPE_SHOW", "") + "";
        // Seeding writes the defaults back, so later calls read the stored list rather than the
        // array.
        if (TextUtils.isEmpty(json)) {
            List<WebTypeBean> defaults = new ArrayList<>();
            for (String title : getResources().getStringArray(R.array.web_types)) {
                defaults.add(new WebTypeBean(title));
            }
            json = gson.toJson(defaults);
            SPUtils.put(mActivity, "H5_TYPE_SHOW", json);
        }
        // The TypeToken carries the element type that Gson would otherwise lose to erasure, so the
        // JSON comes back as WebTypeBean objects.
        List<WebTypeBean> stored = gson.fromJson(json, new TypeToken<ArrayList<WebTypeBean>>() {
        }.getType());
        types.clear();
        types.addAll(stored);
        typeAdapter.notifyDataSetChanged();
    }

    private void selectType(int position) {
        selectedType = position;
        typeAdapter.notifyDataSetChanged();
        // Scrolling brings the chosen type into view when it lies beyond the visible part of the
        // bar.
        recyclerViewType.scrollToPosition(position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_TYPE) {
            return;
        }
        // The types may have been edited even when none was picked: the highlight stays on the
        // picked type, or goes back to the first one when that type was removed.
        String name = types.get(selectedType).getTitle();
        // The name is read before the reload because the list and its indexes may change under
        // selectedType.
        loadTypes();
        // A type name returned with RESULT_OK takes precedence over the one highlighted before.
        if (resultCode == Activity.RESULT_OK && data != null) {
            name = data.getStringExtra(TypeListActivity.TYPE_NAME);
        }
        int index = 0;
        // The loop keeps the last match, so with duplicate titles the later one wins, and no match
        // leaves index 0; for example, with [A, B, C] and B highlighted, removing B without
        // picking gives [A, C] and the highlight moves to A at 0.
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).getTitle().equals(name)) {
                index = i;
            }
        }
        selectType(index);
    }

    /**
     * An inner class, so convert reads the fragment's selectedType directly.
     */
    private class TypeAdapter extends BaseQuickAdapter<WebTypeBean, BaseViewHolder> {

        TypeAdapter(List<WebTypeBean> data) {
            super(R.layout.item_text, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WebTypeBean item) {
            helper.setText(R.id.tv_name, item.getTitle()).setGone(R.id.tv_desc, false);
            // Only the row at selectedType gets the selected state; the others are cleared on each
            // rebind.
            helper.getView(R.id.tv_name).setSelected(helper.getLayoutPosition() == selectedType);
        }
    }
}
