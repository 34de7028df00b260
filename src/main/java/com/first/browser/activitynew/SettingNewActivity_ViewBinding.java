/*
 * Assigns thirteen view fields of SettingNewActivity by id, searching under a source view that
 * defaults to the window's decor view. No click listeners are set here; SettingNewActivity
 * attaches them itself in initClick. unbind nulls the fields, and a second call throws.
 */
package com.first.browser.activitynew;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.first.browser.R;

public class SettingNewActivity_ViewBinding implements Unbinder {
  private SettingNewActivity target;

  @UiThread
  public SettingNewActivity_ViewBinding(SettingNewActivity target) {
    // Searches the window's decor view, so every id must be present in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingNewActivity_ViewBinding(SettingNewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message. llJiami is declared as a RelativeLayout, so its view in the layout must be one.
    target.imgFinish = Utils.findRequiredViewAsType(source, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.versionNumber = Utils.findRequiredViewAsType(source, R.id.version_number, "field 'versionNumber'", TextView.class);
    target.rlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
    target.rlYonghu = Utils.findRequiredViewAsType(source, R.id.rl_yonghu, "field 'rlYonghu'", RelativeLayout.class);
    target.rlYinsi = Utils.findRequiredViewAsType(source, R.id.rl_yinsi, "field 'rlYinsi'", RelativeLayout.class);
    target.rlPinfen = Utils.findRequiredViewAsType(source, R.id.rl_pinfen, "field 'rlPinfen'", RelativeLayout.class);
    target.llJiami = Utils.findRequiredViewAsType(source, R.id.ll_jiami, "field 'llJiami'", RelativeLayout.class);
    target.cleanCacheRel = Utils.findRequiredViewAsType(source, R.id.clean_cache_rel, "field 'cleanCacheRel'", RelativeLayout.class);
    target.tvOutlogin = Utils.findRequiredViewAsType(source, R.id.tv_outlogin, "field 'tvOutlogin'", TextView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
    target.imgJiami = Utils.findRequiredViewAsType(source, R.id.img_jiami, "field 'imgJiami'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingNewActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all thirteen fields. The listeners set in initClick stay on the views because this
    // binding never set them.
    target.imgFinish = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.versionNumber = null;
    target.rlUser = null;
    target.rlYonghu = null;
    target.rlYinsi = null;
    target.rlPinfen = null;
    target.llJiami = null;
    target.cleanCacheRel = null;
    target.tvOutlogin = null;
    target.mainContent = null;
    target.imgJiami = null;
  }
}
