/*
 * Binds PerfectionInfoActivity's fields to views found in the given source view and sends clicks
 * on both clear icons, the confirm button and the region row to target.onViewClicked. The
 * construction has to happen before the activity uses the fields. unbind clears them once,
 * detaches the four listeners and drops the target.
 */
package com.gardavo.zhuxinsuan.ui.perfection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavo.zhuxinsuan.R;

public class PerfectionInfoActivity_ViewBinding<T extends PerfectionInfoActivity> implements Unbinder {
  protected T target;

  /**
   * These four clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131296513;

  private View view2131296572;

  private View view2131296516;

  private View view2131296330;

  /**
   * Any required view missing from the layout or of the wrong type makes the constructor throw.
   */
  @UiThread
  public PerfectionInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", AppCompatEditText.class);
    // Clear icons are both a field and a click source, so they are cast, stored and given a
    // debounced listener.
    view = Utils.findRequiredView(source, R.id.iv_clear_name, "field 'ivClearName' and method 'onViewClicked'");
    target.ivClearName = Utils.castView(view, R.id.iv_clear_name, "field 'ivClearName'", ImageView.class);
    view2131296513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The region and school fields get no listener here; the activity attaches its own behavior.
    target.etRegion = Utils.findRequiredViewAsType(source, R.id.et_region, "field 'etRegion'", TextView.class);
    target.etSchool = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'etSchool'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_school, "field 'ivClearSchool' and method 'onViewClicked'");
    target.ivClearSchool = Utils.castView(view, R.id.iv_clear_school, "field 'ivClearSchool'", ImageView.class);
    view2131296516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_affirm, "field 'btAffirm' and method 'onViewClicked'");
    target.btAffirm = Utils.castView(view, R.id.bt_affirm, "field 'btAffirm'", AppCompatButton.class);
    view2131296330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The region row is looked up for its click only and has no field on the target.
    view = Utils.findRequiredView(source, R.id.ll_region, "method 'onViewClicked'");
    view2131296572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind twice throws, because the first call nulls target.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;
    target.ivClearName = null;
    target.etRegion = null;
    target.etSchool = null;
    target.ivClearSchool = null;
    target.btAffirm = null;

    // Detaching listeners stops the views from holding the activity after unbind.
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;

    this.target = null;
  }
}
