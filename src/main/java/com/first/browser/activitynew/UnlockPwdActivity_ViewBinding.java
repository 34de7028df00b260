/*
 * Attaches UnlockPwdActivity's five text fields and routes taps on ten number keys and the close
 * key to its onViewClicked. Each clickable view is also kept in a private field here, because
 * unbind must detach those listeners and the activity holds no reference to the keys. Binding
 * happens in the constructor. unbind reverses it once and clears every reference it set.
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

public class UnlockPwdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as cleared.
   */
  private UnlockPwdActivity target;

  /**
   * Kept only so unbind can remove the listener set on this key; the other key fields below serve
   * the same purpose.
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
  public UnlockPwdActivity_ViewBinding(UnlockPwdActivity target) {
    // Searches the whole window content; the layout must be set before this runs or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnlockPwdActivity_ViewBinding(final UnlockPwdActivity target, View source) {
    this.target = target;

    // Reused for each key in turn: each lookup result is stored in that key's field before its
    // listener is attached.
    View view;
    target.setTitleTextView = Utils.findRequiredViewAsType(source, R.id.setTitleTextView, "field 'setTitleTextView'", TextView.class);
    target.point1TextView = Utils.findRequiredViewAsType(source, R.id.point1TextView, "field 'point1TextView'", TextView.class);
    target.point2TextView = Utils.findRequiredViewAsType(source, R.id.point2TextView, "field 'point2TextView'", TextView.class);
    target.point3TextView = Utils.findRequiredViewAsType(source, R.id.point3TextView, "field 'point3TextView'", TextView.class);
    target.point4TextView = Utils.findRequiredViewAsType(source, R.id.point4TextView, "field 'point4TextView'", TextView.class);
    // The description names the method being bound, so a missing number key fails with a message
    // about that binding.
    view = Utils.findRequiredView(source, R.id.number1TextView, "method 'onViewClicked'");
    number1View = view;
    // DebouncingOnClickListener ignores clicks that arrive before its pending re-enable has run,
    // so very rapid repeat taps are dropped rather than each one reaching onViewClicked.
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
    // The close key shares the same handler; onViewClicked tells it apart from the digits by view
    // id.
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
    UnlockPwdActivity target = this.target;
    // Calling unbind twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the bound views be released along with the window.
    target.setTitleTextView = null;
    target.point1TextView = null;
    target.point2TextView = null;
    target.point3TextView = null;
    target.point4TextView = null;

    // Listeners are removed so the keys stop calling into an activity whose view fields are now
    // null.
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
