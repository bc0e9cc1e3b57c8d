/*
 * Finds the view with id bnb_bottom in the source view and stores it in the activity's bnbBottom
 * field. unbind sets the field back to null and drops the target reference.
 */
package com.gardavo.zhuxinsuan.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardavo.zhuxinsuan.R;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.bnbBottom = Utils.findRequiredViewAsType(source, R.id.bnb_bottom, "field 'bnbBottom'", BottomNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws IllegalStateException, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bnbBottom = null;

    this.target = null;
  }
}
