/*
 * Lets the user sort web-page categories between a shown grid and a removed grid, and pick one
 * shown category to hand back to the caller. Both lists are read as JSON from SPUtils under
 * H5_TYPE_SHOW and H5_TYPE_DEL in onCreate. They are changed in place by taps on each adapter's
 * icon and written back in onPause, so leaving the screen, including by picking an item, stores
 * the current split. Each adapter is built on the activity's own list, so moving an item means
 * changing both lists and then notifying both adapters. The edit toggle only changes how rows in
 * the shown grid are drawn.
 */
package com.first.browser.activitynew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.first.browser.R;
import com.first.browser.bean.WebTypeBean;
import com.first.browser.utils.SPUtils;
import com.first.browser.utils.TextUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TypeListActivity extends BaseActivity {
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_bianji)
    TextView tvBianji;
    @BindView(R.id.show_recyclerview)
    RecyclerView showRecyclerview;
    @BindView(R.id.del_recyclerview)
    RecyclerView delRecyclerview;
    public static final String TYPE_NAME="TYPE_NAME";
    /**
     * Backing list of the shown grid; ShowTypeAdapter is built on this list and is notified after
     * each change made here.
     */
    private List<WebTypeBean> showTypes=new ArrayList<>();
    private List<WebTypeBean> delTypes=new ArrayList<>();
    private ShowTypeAdapter showAdapter;
    private DelTypeAdapter delAdapter;
    private Gson gson;
    /**
     * When true, the shown grid draws a delete icon on every row except the one at layout position
     * 0; tvBianji flips it.
     */
    private boolean editMode=false;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_type_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gson=new Gson();
        // Both lists start empty unless stored JSON is found under these keys.
        String typeShow= (String) SPUtils.get(mContext,"H5_TYPE_SHOW","");
        String typeDel= (String) SPUtils.get(mContext,"H5_TYPE_DEL","");
        if (!TextUtils.isEmpty(typeShow)){
            // TypeToken keeps the generic element type, so Gson builds WebTypeBean objects rather
            // than generic maps.
            Type type = new TypeToken<ArrayList<WebTypeBean>>() {
            }.getType();
            ArrayList<WebTypeBean> mShowDatas = gson.fromJson(typeShow,type);
            showTypes.addAll(mShowDatas);
        }
        if (!TextUtils.isEmpty(typeDel)){
            Type type = new TypeToken<ArrayList<WebTypeBean>>() {
            }.getType();
            ArrayList<WebTypeBean> mDelDatas = gson.fromJson(typeDel,type);
            delTypes.addAll(mDelDatas);
        }
        showAdapter=new ShowTypeAdapter(showTypes);
        // Both grids use four columns.
        showRecyclerview.setLayoutManager(new GridLayoutManager(mContext,4));
        showRecyclerview.setAdapter(showAdapter);

        delAdapter=new DelTypeAdapter(delTypes);
        delRecyclerview.setLayoutManager(new GridLayoutManager(mContext,4));
        delRecyclerview.setAdapter(delAdapter);

        // Picking a shown category returns its title under TYPE_NAME with RESULT_OK and closes the
        // screen; the onPause that follows still saves both lists.
        showAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent();
                // Concatenating with an empty string turns a null title into the text "null"
                // rather than a null extra.
                intent.putExtra(TYPE_NAME,""+showTypes.get(position).getTitle());
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
        tvBianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // A full refresh is needed because the icon visibility of every visible row depends
               // on editMode.
               editMode=!editMode;
               showAdapter.notifyDataSetChanged();
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }
    @Override
    public void onPause() {
        super.onPause();
        Log.e("asd","onPause: ");
        // Saving on pause rather than after each move means edits reach storage whenever the
        // screen leaves the foreground, including after finish().
        saveTypes();
    }
    private void saveTypes( ) {
        SPUtils.put(mContext,"H5_TYPE_SHOW",gson.toJson(showTypes));
        SPUtils.put(mContext,"H5_TYPE_DEL",gson.toJson(delTypes));
    }

    /**
     * Binds shown categories; tapping a row's delete icon moves that item to delTypes.
     */
    private class ShowTypeAdapter extends BaseQuickAdapter<WebTypeBean, BaseViewHolder> {

        public ShowTypeAdapter(@Nullable List<WebTypeBean> data) {
            super(R.layout.item_show_type_layout, data);
       }

        @Override
        protected void convert(BaseViewHolder helper, WebTypeBean item) {
            helper.setText(R.id.tv_name, "" + item.getTitle());
            if (editMode){
               // The row bound at layout position 0 keeps its delete icon hidden even in edit
               // mode.
               if (helper.getLayoutPosition()==0){
                   helper.setGone(R.id.img_del,false);
               }else {
                   helper.setGone(R.id.img_del,true);
               }
            }else {
               helper.setGone(R.id.img_del,false);
            }
            // A new listener is set on each bind and captures the current item, so a recycled view
            // never acts on the item it held before.
            helper.getView(R.id.img_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Moves item to the end of the removed list. A second tap before the row is
                    // rebound finds it gone and does nothing.
                    int position = showTypes.indexOf(item);
                    if (position < 0) {
                        return;
                    }
                    showTypes.remove(position);
                    delTypes.add(item);
                    // Only the removed slot is animated out of the shown grid; the removed grid is
                    // fully refreshed because the item was appended at its end.
                    showAdapter.notifyItemRemoved(position);
                    delAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Binds removed categories; tapping a row's add icon moves it back to the end of showTypes,
     * with no dependence on edit mode.
     */
    private class DelTypeAdapter extends BaseQuickAdapter<WebTypeBean, BaseViewHolder> {

        public DelTypeAdapter(@Nullable List<WebTypeBean> data) {
            super(R.layout.item_del_type_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WebTypeBean item) {
            helper.setText(R.id.tv_name, "" + item.getTitle());
            helper.getView(R.id.img_add).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The item is looked up again at tap time, so a stale second tap finds nothing
                    // and returns; with equal duplicates the first match is moved.
                    int position = delTypes.indexOf(item);
                    if (position < 0) {
                        return;
                    }
                    delTypes.remove(position);
                    showTypes.add(item);
                    delAdapter.notifyItemRemoved(position);
                    // The shown grid is fully refreshed, which also redraws its delete icons for
                    // the current editMode.
                    showAdapter.notifyDataSetChanged();
                }
            });
        }
    }
}
