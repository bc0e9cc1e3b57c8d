/*
 * Looks up the required RecyclerView with id rv_practice_room in the source view and stores it in
 * the fragment's rvPracticeRoom field. unbind sets that field to null and releases the target.
 */
package com.gardavo.zhuxinsuan.ui.main.fragment.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardavo.zhuxinsuan.R;

public class PracticeRoomFragment_ViewBinding<T extends PracticeRoomFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PracticeRoomFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvPracticeRoom = Utils.findRequiredViewAsType(source, R.id.rv_practice_room, "field 'rvPracticeRoom'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvPracticeRoom = null;

    this.target = null;
  }
}
