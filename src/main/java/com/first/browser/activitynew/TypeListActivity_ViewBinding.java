/*
 * Connects TypeListActivity's four view fields to views found by id in a source view, and clears
 * them again on unbind. A lookup that finds no matching view, or finds a view of another type,
 * throws during binding.
 */
package com.first.browser.activitynew;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.first.browser.R;

public class TypeListActivity_ViewBinding implements Unbinder {
  private TypeListActivity target;

  @UiThread
  public TypeListActivity_ViewBinding(TypeListActivity target) {
    // Searches the window's decor view, so the content layout must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TypeListActivity_ViewBinding(TypeListActivity target, View source) {
    this.target = target;

    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.tvBianji = Utils.findRequiredViewAsType(source, R.id.tv_bianji, "field 'tvBianji'", TextView.class);
    target.showRecyclerview = Utils.findRequiredViewAsType(source, R.id.show_recyclerview, "field 'showRecyclerview'", RecyclerView.class);
    target.delRecyclerview = Utils.findRequiredViewAsType(source, R.id.del_recyclerview, "field 'delRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeListActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.tvBianji = null;
    target.showRecyclerview = null;
    target.delRecyclerview = null;
  }
}
