/*
 * Binds the views of a MyFragment layout into that fragment's fields and later releases them,
 * following ButterKnife's Unbinder contract. The constructor looks up each of fifteen ids inside
 * the given root view and stores the cast view on the fragment. unbind drops the fragment
 * reference and nulls the same fields, so the fragment no longer holds views after its layout is
 * torn down. The constructor must run before the fragment reads any of those fields.
 */
package com.first.browser.activitynew;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.first.browser.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is null once unbind has run, which is how a second unbind is
   * detected.
   */
  private MyFragment target;

  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // Each lookup searches source for the id and throws if the view is absent or is not of the
    // named class. The quoted text names the field in that error.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgPhone = Utils.findRequiredViewAsType(source, R.id.img_phone, "field 'imgPhone'", ImageView.class);
    target.rlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    target.tvTodayScore = Utils.findRequiredViewAsType(source, R.id.tvTodayScore, "field 'tvTodayScore'", TextView.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tvTotalScore, "field 'tvTotalScore'", TextView.class);
    target.tvTransferUrl = Utils.findRequiredViewAsType(source, R.id.tvTransferUrl, "field 'tvTransferUrl'", TextView.class);
    target.withdrawal = Utils.findRequiredViewAsType(source, R.id.withdrawal, "field 'withdrawal'", LinearLayout.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.llMoney, "field 'llMoney'", LinearLayout.class);
    target.rlvTools = Utils.findRequiredViewAsType(source, R.id.rlv_tools, "field 'rlvTools'", RecyclerView.class);
    target.rlvMoreServer = Utils.findRequiredViewAsType(source, R.id.rlv_more_server, "field 'rlvMoreServer'", RecyclerView.class);
    target.llMoreService = Utils.findRequiredViewAsType(source, R.id.llMoreService, "field 'llMoreService'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // Calling unbind a second time fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding itself stops referring to the fragment.
    this.target = null;

    target.imgHead = null;
    target.tvLogin = null;
    target.tvName = null;
    target.imgPhone = null;
    target.rlUser = null;
    target.ivSign = null;
    target.tvTodayScore = null;
    target.tvTotalScore = null;
    target.tvTransferUrl = null;
    target.withdrawal = null;
    target.llMoney = null;
    target.rlvTools = null;
    target.rlvMoreServer = null;
    target.llMoreService = null;
    target.tvPhone = null;
  }
}
