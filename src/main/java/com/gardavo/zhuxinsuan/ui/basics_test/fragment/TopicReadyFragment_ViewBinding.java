/*
 * Connects TopicReadyFragment's seven ButterKnife fields to views under source and clears them on
 * unbind. The target is held until unbind, which nulls each field and then the target itself, so a
 * second unbind throws IllegalStateException.
 */
package com.gardavo.zhuxinsuan.ui.basics_test.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardavo.zhuxinsuan.R;

public class TopicReadyFragment_ViewBinding<T extends TopicReadyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TopicReadyFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookups throw if an id is missing from the layout or names a view of another class,
    // so binding fails at once rather than leaving a null field.
    target.tvTopicGroup = Utils.findRequiredViewAsType(source, R.id.tv_topic_group, "field 'tvTopicGroup'", TextView.class);
    target.tvTopicName = Utils.findRequiredViewAsType(source, R.id.tv_topic_name, "field 'tvTopicName'", TextView.class);
    target.tvTopicTotal = Utils.findRequiredViewAsType(source, R.id.tv_topic_total, "field 'tvTopicTotal'", TextView.class);
    target.readyOutside = Utils.findRequiredViewAsType(source, R.id.ready_outside, "field 'readyOutside'", RelativeLayout.class);
    target.readyCenter = Utils.findRequiredViewAsType(source, R.id.ready_center, "field 'readyCenter'", RelativeLayout.class);
    target.readyInterior = Utils.findRequiredViewAsType(source, R.id.ready_interior, "field 'readyInterior'", RelativeLayout.class);
    target.tvReadyNumber = Utils.findRequiredViewAsType(source, R.id.tv_ready_number, "field 'tvReadyNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the field to a local lets the null check and the clearing use one reference, and
    // subclasses that override unbind must call it, as @CallSuper marks.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopicGroup = null;
    target.tvTopicName = null;
    target.tvTopicTotal = null;
    target.readyOutside = null;
    target.readyCenter = null;
    target.readyInterior = null;
    target.tvReadyNumber = null;

    this.target = null;
  }
}
