/*
 * Binds FeedbackListActivity's fields to views found by id in its window and sets them back to
 * null on unbind.
 */
package com.first.browser.activitynew;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.first.browser.R;

public class FeedbackListActivity_ViewBinding implements Unbinder {
  private FeedbackListActivity target;

  @UiThread
  public FeedbackListActivity_ViewBinding(FeedbackListActivity target) {
    // Passing the decor view searches the whole activity window for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackListActivity_ViewBinding(FeedbackListActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view's class differs. The
    // layout must therefore contain all fifteen ids. A missing one stops binding with an exception
    // at that point, leaving the later fields unset.
    target.imgFinish = Utils.findRequiredViewAsType(source, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.tvQuestionLabel = Utils.findRequiredViewAsType(source, R.id.tv_question_label, "field 'tvQuestionLabel'", TextView.class);
    target.tvPageOptimize = Utils.findRequiredViewAsType(source, R.id.tv_page_optimize, "field 'tvPageOptimize'", TextView.class);
    target.tvAboutFunction = Utils.findRequiredViewAsType(source, R.id.tv_about_function, "field 'tvAboutFunction'", TextView.class);
    target.tvContentProblem = Utils.findRequiredViewAsType(source, R.id.tv_content_problem, "field 'tvContentProblem'", TextView.class);
    target.tvOtherProblem = Utils.findRequiredViewAsType(source, R.id.tv_other_problem, "field 'tvOtherProblem'", TextView.class);
    target.tvProductAdvise = Utils.findRequiredViewAsType(source, R.id.tv_product_advise, "field 'tvProductAdvise'", TextView.class);
    target.tvZhanghaoZhuxiao = Utils.findRequiredViewAsType(source, R.id.tv_zhanghao_zhuxiao, "field 'tvZhanghaoZhuxiao'", TextView.class);
    // zhuxiaoView is declared as a plain View, so findRequiredView is used with no class check or
    // cast.
    target.zhuxiaoView = Utils.findRequiredView(source, R.id.zhuxiao_view, "field 'zhuxiaoView'");
    target.tvYonghu = Utils.findRequiredViewAsType(source, R.id.tv_yonghu, "field 'tvYonghu'", TextView.class);
    target.tvYinsi = Utils.findRequiredViewAsType(source, R.id.tv_yinsi, "field 'tvYinsi'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackListActivity target = this.target;
    // Clearing target first means a repeated unbind throws IllegalStateException instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity then holds no references to its views, and any later access to these fields
    // yields NullPointerException. This list mirrors the constructor's assignments, so a field
    // bound there must also be cleared here.
    target.imgFinish = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.tvQuestionLabel = null;
    target.tvPageOptimize = null;
    target.tvAboutFunction = null;
    target.tvContentProblem = null;
    target.tvOtherProblem = null;
    target.tvProductAdvise = null;
    target.tvZhanghaoZhuxiao = null;
    target.zhuxiaoView = null;
    target.tvYonghu = null;
    target.tvYinsi = null;
    target.llBottom = null;
    target.container = null;
  }
}
