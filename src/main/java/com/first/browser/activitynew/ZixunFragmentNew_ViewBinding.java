/*
 * ButterKnife binder for ZixunFragmentNew: it assigns sixteen views found under a given root to
 * the fragment's fields, and sets them back to null in unbind. Every lookup is required, so the
 * layout must contain each id with the matching type.
 */
package com.first.browser.activitynew;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.first.browser.R;
import com.first.browser.view.LoadMoreRecyclerView;

public class ZixunFragmentNew_ViewBinding implements Unbinder {
  private ZixunFragmentNew target;

  /**
   * Only this constructor exists; the caller must pass the fragment's inflated root view, because
   * a fragment has no window to search.
   */
  @UiThread
  public ZixunFragmentNew_ViewBinding(ZixunFragmentNew target, View source) {
    this.target = target;

    target.imgVideo1 = Utils.findRequiredViewAsType(source, R.id.img_video1, "field 'imgVideo1'", ImageView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    target.tvWeatherDesc = Utils.findRequiredViewAsType(source, R.id.tv_weather_desc, "field 'tvWeatherDesc'", TextView.class);
    target.imgSaoyisao = Utils.findRequiredViewAsType(source, R.id.img_saoyisao, "field 'imgSaoyisao'", ImageView.class);
    target.searchLlSearch = Utils.findRequiredViewAsType(source, R.id.search_ll_search, "field 'searchLlSearch'", LinearLayout.class);
    target.searchRlTop = Utils.findRequiredViewAsType(source, R.id.search_rl_top, "field 'searchRlTop'", RelativeLayout.class);
    // The view at this id must be a LoadMoreRecyclerView, not just a RecyclerView, or the typed
    // lookup throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LoadMoreRecyclerView.class);
    target.recyclerViewType = Utils.findRequiredViewAsType(source, R.id.recyclerView_type, "field 'recyclerViewType'", RecyclerView.class);
    target.imgMenu = Utils.findRequiredViewAsType(source, R.id.img_menu, "field 'imgMenu'", ImageView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", LinearLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RelativeLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.imgTv = Utils.findRequiredViewAsType(source, R.id.img_tv, "field 'imgTv'", ImageView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    target.imgBaidu = Utils.findRequiredViewAsType(source, R.id.img_baidu, "field 'imgBaidu'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZixunFragmentNew target = this.target;
    // After the first unbind, target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVideo1 = null;
    target.tvWeather = null;
    target.tvWeatherDesc = null;
    target.imgSaoyisao = null;
    target.searchLlSearch = null;
    target.searchRlTop = null;
    target.recyclerView = null;
    target.recyclerViewType = null;
    target.imgMenu = null;
    target.typeLayout = null;
    target.image = null;
    target.coordinatorLayout = null;
    target.imgTv = null;
    target.rlVideo = null;
    target.llProgress = null;
    target.imgBaidu = null;
  }
}
