/*
 * Binds the homework center fragment's list and refresh layout to its fields by id, failing at
 * once if either view is missing or has another type. unbind clears both fields and throws if they
 * were already cleared.
 */
package com.gardavo.zhuxinsuan.ui.main.fragment.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardavo.zhuxinsuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeworkCenterFragment_ViewBinding<T extends HomeworkCenterFragment> implements Unbinder{
  protected T target;

  @UiThread
  public HomeworkCenterFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvHomeworkCenter = Utils.findRequiredViewAsType(source, R.id.rv_homework_center, "field 'rvHomeworkCenter'", RecyclerView.class);
    target.srlHomework = Utils.findRequiredViewAsType(source, R.id.srl_homework, "field 'srlHomework'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, which is what makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvHomeworkCenter = null;
    target.srlHomework = null;

    this.target = null;
  }
}
