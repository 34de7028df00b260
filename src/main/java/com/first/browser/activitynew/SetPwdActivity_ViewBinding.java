/*
 * Connects SetPwdActivity to its layout. The constructor looks up views by id under a source view,
 * which defaults to the window's decor view. It assigns the title and four dot TextViews and gives
 * the ten digit views and tv_close a click listener that forwards to onViewClicked. The clickable
 * views are kept in fields so that unbind can later remove their listeners. unbind clears the
 * activity's view fields and those listeners, and a second call throws.
 */
package com.first.browser.activitynew;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.first.browser.R;

public class SetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null afterward marks the binding as used up.
   */
  private SetPwdActivity target;

  /**
   * Each clickable view is kept so unbind can remove the listener set on it. The constructor
   * assigns all eleven, and unbind relies on that.
   */
  private View number1View;

  private View number2View;

  private View number3View;

  private View number4View;

  private View number5View;

  private View number6View;

  private View number7View;

  private View number8View;

  private View number9View;

  private View number0View;

  private View closeView;

  @UiThread
  public SetPwdActivity_ViewBinding(SetPwdActivity target) {
    // Searches the window's decor view, so every id must be present somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or is not a TextView; the string names the field in
    // that error.
    target.setTitleTextView = Utils.findRequiredViewAsType(source, R.id.setTitleTextView, "field 'setTitleTextView'", TextView.class);
    target.point1TextView = Utils.findRequiredViewAsType(source, R.id.point1TextView, "field 'point1TextView'", TextView.class);
    target.point2TextView = Utils.findRequiredViewAsType(source, R.id.point2TextView, "field 'point2TextView'", TextView.class);
    target.point3TextView = Utils.findRequiredViewAsType(source, R.id.point3TextView, "field 'point3TextView'", TextView.class);
    target.point4TextView = Utils.findRequiredViewAsType(source, R.id.point4TextView, "field 'point4TextView'", TextView.class);
    // One local is reused for each clickable view: look it up, store it in its field, then attach
    // the forwarding listener.
    View view;
    view = Utils.findRequiredView(source, R.id.number1TextView, "method 'onViewClicked'");
    number1View = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick. Every listener
    // passes the clicked view to target.onViewClicked, which switches on its id. target is final
    // so the anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.number2TextView, "method 'onViewClicked'");
    number2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.number3TextView, "method 'onViewClicked'");
    number3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.number4TextView, "method 'onViewClicked'");
    number4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.number5TextView, "method 'onViewClicked'");
    number5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.number6TextView, "method 'onViewClicked'");
    number6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.number7TextView, "method 'onViewClicked'");
    number7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.number8TextView, "method 'onViewClicked'");
    number8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.number9TextView, "method 'onViewClicked'");
    number9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.number0TextView, "method 'onViewClicked'");
    number0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_close shares the same handler, and onViewClicked decides between deleting a digit and
    // finishing.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPwdActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above catches any later call.
    this.target = null;

    // Nulls the fields set by the constructor so the activity no longer holds these views.
    target.setTitleTextView = null;
    target.point1TextView = null;
    target.point2TextView = null;
    target.point3TextView = null;
    target.point4TextView = null;

    // Removing each listener drops that listener's reference to the activity before the view field
    // is cleared.
    number1View.setOnClickListener(null);
    number1View = null;
    number2View.setOnClickListener(null);
    number2View = null;
    number3View.setOnClickListener(null);
    number3View = null;
    number4View.setOnClickListener(null);
    number4View = null;
    number5View.setOnClickListener(null);
    number5View = null;
    number6View.setOnClickListener(null);
    number6View = null;
    number7View.setOnClickListener(null);
    number7View = null;
    number8View.setOnClickListener(null);
    number8View = null;
    number9View.setOnClickListener(null);
    number9View = null;
    number0View.setOnClickListener(null);
    number0View = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
