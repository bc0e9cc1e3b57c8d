/*
 * Binds this fragment's topic list and parent layout from the inflated view, and clears them
 * again. The constructor looks up each required view in source and fails if a view is missing or
 * has the wrong type. unbind nulls the fields.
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

public class LookAtTopicFragment_ViewBinding<T extends LookAtTopicFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LookAtTopicFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvTopic = Utils.findRequiredViewAsType(source, R.id.rv_topic, "field 'rvTopic'", RecyclerView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvTopic = null;
    target.llParent = null;

    this.target = null;
  }
}
