/*
 * ButterKnife binder for WebXieyiActivity: it assigns the close button, title and WebView found by
 * id to the activity's fields, and nulls them in unbind.
 */
package com.first.browser.activitynew;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.first.browser.R;

public class WebXieyiActivity_ViewBinding implements Unbinder {
  private WebXieyiActivity target;

  @UiThread
  public WebXieyiActivity_ViewBinding(WebXieyiActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebXieyiActivity_ViewBinding(WebXieyiActivity target, View source) {
    this.target = target;

    target.imgFinish = Utils.findRequiredViewAsType(source, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebXieyiActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFinish = null;
    target.tvTitle = null;
    target.webview = null;
  }
}
