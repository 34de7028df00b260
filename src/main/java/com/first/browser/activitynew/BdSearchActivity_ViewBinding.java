/*
 * Looks up BdSearchActivity's seven view fields by id under a root view, checks each against its
 * expected class, and sets them back to null on unbind. No listeners are set here; the activity
 * attaches its own click and editor listeners after binding.
 */
package com.first.browser.activitynew;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.first.browser.R;
import com.first.browser.view.FlowLayout;

public class BdSearchActivity_ViewBinding implements Unbinder {
  private BdSearchActivity target;

  @UiThread
  public BdSearchActivity_ViewBinding(BdSearchActivity target) {
    // Defaults the root to the activity window's decor view, which holds these views only after
    // the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BdSearchActivity_ViewBinding(BdSearchActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view class throws here with the field's name, so the layout and the
    // field types must agree.
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.fmAdLayout = Utils.findRequiredViewAsType(source, R.id.fm_ad_layout, "field 'fmAdLayout'", FrameLayout.class);
    target.imgDel = Utils.findRequiredViewAsType(source, R.id.img_del, "field 'imgDel'", ImageView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayout.class);
    target.imgbd = Utils.findRequiredViewAsType(source, R.id.imgbd, "field 'imgbd'", ImageView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.tvQuxiao = Utils.findRequiredViewAsType(source, R.id.tv_quxiao, "field 'tvQuxiao'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BdSearchActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSearch = null;
    target.fmAdLayout = null;
    target.imgDel = null;
    target.flowLayout = null;
    target.imgbd = null;
    target.edtSearch = null;
    target.tvQuxiao = null;
  }
}
