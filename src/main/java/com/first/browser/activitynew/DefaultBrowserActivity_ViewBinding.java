/*
 * Fills the DefaultBrowserActivity view fields with views looked up by id, and sets them back to
 * null on unbind.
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

public class DefaultBrowserActivity_ViewBinding implements Unbinder {
  private DefaultBrowserActivity target;

  @UiThread
  public DefaultBrowserActivity_ViewBinding(DefaultBrowserActivity target) {
    // The window's decor view is the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DefaultBrowserActivity_ViewBinding(DefaultBrowserActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type. A layout that drops one of these ids therefore fails at bind time, not at
    // first use.
    target.imgFinish = Utils.findRequiredViewAsType(source, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llType1 = Utils.findRequiredViewAsType(source, R.id.ll_type1, "field 'llType1'", LinearLayout.class);
    target.llType2 = Utils.findRequiredViewAsType(source, R.id.ll_type2, "field 'llType2'", LinearLayout.class);
    target.llType3 = Utils.findRequiredViewAsType(source, R.id.ll_type3, "field 'llType3'", LinearLayout.class);
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultBrowserActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity keeps no references to its views, and any later access to these
    // fields gets NullPointerException.
    target.imgFinish = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.rlTitle = null;
    target.llType1 = null;
    target.llType2 = null;
    target.llType3 = null;
    target.tvSetting = null;
  }
}
