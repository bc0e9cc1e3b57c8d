/*
 * Binds this fragment's topic list and parent layout from the inflated view, and clears them
 * again. The constructor fails if either required view is missing or has the wrong type; unbind
 * sets both fields to null.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardavo.zhuxinsuan.R;

public class MentalArithmeticTopicFragment_ViewBinding<T extends MentalArithmeticTopicFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MentalArithmeticTopicFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvTopic = Utils.findRequiredViewAsType(source, R.id.rv_topic, "field 'rvTopic'", RecyclerView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvTopic = null;
    target.llParent = null;

    this.target = null;
  }
}
