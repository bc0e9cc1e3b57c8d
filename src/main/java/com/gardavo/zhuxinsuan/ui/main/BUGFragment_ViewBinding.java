/*
 * Binds two required views from the source view by id into the fragment's rvBugList and
 * smartRefreshLayout fields. unbind sets both fields to null and drops the target.
 */
package com.gardavo.zhuxinsuan.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardavo.zhuxinsuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BUGFragment_ViewBinding<T extends BUGFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BUGFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type.
    target.rvBugList = Utils.findRequiredViewAsType(source, R.id.rv_bug_list, "field 'rvBugList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvBugList = null;
    target.smartRefreshLayout = null;

    this.target = null;
  }
}
