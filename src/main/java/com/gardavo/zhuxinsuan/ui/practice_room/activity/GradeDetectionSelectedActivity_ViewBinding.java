/*
 * Stores the RecyclerView with id rv_selected_question from the source view in the activity's
 * rvSelectedQuestion field. unbind sets that field to null and drops the target, so any later use
 * of the field sees null.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardavo.zhuxinsuan.R;

public class GradeDetectionSelectedActivity_ViewBinding<T extends GradeDetectionSelectedActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GradeDetectionSelectedActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvSelectedQuestion = Utils.findRequiredViewAsType(source, R.id.rv_selected_question, "field 'rvSelectedQuestion'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: target is null once the bindings have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvSelectedQuestion = null;

    this.target = null;
  }
}
