/*
 * Binds ten views of NewBrowserMainActivity's layout to its fields and clears them again,
 * following ButterKnife's Unbinder contract. Construction fills the fields from a root view, and
 * unbind nulls them once. The fields set here mirror those declared with BindView in the activity.
 */
package com.first.browser.activitynew;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.first.browser.R;
import com.first.browser.ui.XViewPager;

public class NewBrowserMainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null.
   */
  private NewBrowserMainActivity target;

  @UiThread
  public NewBrowserMainActivity_ViewBinding(NewBrowserMainActivity target) {
    // With no root given, the search starts at the window's decor view, so ids anywhere in the
    // activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewBrowserMainActivity_ViewBinding(NewBrowserMainActivity target, View source) {
    this.target = target;

    // Throws if the id is missing under source or the view is not an XViewPager. The same holds
    // for each lookup below with its own class.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", XViewPager.class);
    target.rbZixun = Utils.findRequiredViewAsType(source, R.id.rb_zixun, "field 'rbZixun'", RadioButton.class);
    target.rbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
    target.rgTabContent = Utils.findRequiredViewAsType(source, R.id.rg_tab_content, "field 'rgTabContent'", RadioGroup.class);
    target.rlCaidan = Utils.findRequiredViewAsType(source, R.id.rl_caidan, "field 'rlCaidan'", RelativeLayout.class);
    target.imgCaidan = Utils.findRequiredViewAsType(source, R.id.img_caidan, "field 'imgCaidan'", ImageView.class);
    target.rbVideo = Utils.findRequiredViewAsType(source, R.id.rb_video, "field 'rbVideo'", RadioButton.class);
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.videoFloat = Utils.findRequiredViewAsType(source, R.id.video_float, "field 'videoFloat'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewBrowserMainActivity target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.rbZixun = null;
    target.rbMine = null;
    target.rgTabContent = null;
    target.rlCaidan = null;
    target.imgCaidan = null;
    target.rbVideo = null;
    target.tvSetting = null;
    target.rl1 = null;
    target.videoFloat = null;
  }
}
