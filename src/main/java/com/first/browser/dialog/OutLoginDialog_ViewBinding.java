/*
 * Implements ButterKnife's Unbinder for OutLoginDialog, assigning its two text views on
 * construction and clearing them in unbind.
 */
package com.first.browser.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.first.browser.R;

public class OutLoginDialog_ViewBinding implements Unbinder {
  private OutLoginDialog dialog;

  @UiThread
  public OutLoginDialog_ViewBinding(OutLoginDialog dialog) {
    // The search root is the dialog window's decor view, so the layout must already be set or the
    // lookups fail.
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public OutLoginDialog_ViewBinding(OutLoginDialog dialog, View source) {
    this.dialog = dialog;

    // The quoted field name is used only in the error thrown when the view is missing or has the
    // wrong type.
    dialog.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    dialog.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutLoginDialog target = dialog;
    // A second unbind finds the field already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the views so that repeated calls hit the check above.
    dialog = null;

    target.tvClose = null;
    target.tvAgree = null;
  }
}
