/*
 * Looks up AddMimaActivity's five view fields by id under a root view, checks the class of each
 * view found, and sets all five back to null on unbind. No click listeners are attached here; the
 * activity installs its own.
 */
package com.first.browser.activitynew;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.first.browser.R;

public class AddMimaActivity_ViewBinding implements Unbinder {
  private AddMimaActivity target;

  @UiThread
  public AddMimaActivity_ViewBinding(AddMimaActivity target) {
    // Without an explicit root, the decor view of the activity window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMimaActivity_ViewBinding(AddMimaActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or if the view has a different class.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.imgSetting = Utils.findRequiredViewAsType(source, R.id.img_setting, "field 'imgSetting'", ImageView.class);
    target.tvWait = Utils.findRequiredViewAsType(source, R.id.tv_wait, "field 'tvWait'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMimaActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.img1 = null;
    target.tv1 = null;
    target.imgSetting = null;
    target.tvWait = null;
  }
}
