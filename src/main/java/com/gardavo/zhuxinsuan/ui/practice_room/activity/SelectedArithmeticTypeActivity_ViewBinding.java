/*
 * Stores the LinearLayout with id ll_option_list from the source view in the activity's
 * llOptionList field. unbind sets that field to null and drops the reference to the target.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardavo.zhuxinsuan.R;

public class SelectedArithmeticTypeActivity_ViewBinding<T extends SelectedArithmeticTypeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectedArithmeticTypeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.llOptionList = Utils.findRequiredViewAsType(source, R.id.ll_option_list, "field 'llOptionList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llOptionList = null;

    this.target = null;
  }
}
