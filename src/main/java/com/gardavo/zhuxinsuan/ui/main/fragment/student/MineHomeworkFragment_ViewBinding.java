/*
 * Looks up MineHomeworkFragment's list and refresh layout by id in the inflated view, casts them
 * and stores them in its fields, then clears both fields on unbind. The library's required-view
 * lookup fails when an id is absent. A second unbind throws, because the stored target is already
 * null.
 */
package com.gardavo.zhuxinsuan.ui.main.fragment.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardavo.zhuxinsuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineHomeworkFragment_ViewBinding<T extends MineHomeworkFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MineHomeworkFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvMineHomework = Utils.findRequiredViewAsType(source, R.id.rv_mine_homework, "field 'rvMineHomework'", RecyclerView.class);
    target.srlMinHomework = Utils.findRequiredViewAsType(source, R.id.srl_min_homework, "field 'srlMinHomework'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvMineHomework = null;
    target.srlMinHomework = null;

    this.target = null;
  }
}
