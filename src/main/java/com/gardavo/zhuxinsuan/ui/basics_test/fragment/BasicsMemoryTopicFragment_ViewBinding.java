/*
 * Binds BasicsMemoryTopicFragment's ButterKnife fields to views in an inflated layout and clears
 * them again on unbind. The constructor looks up each id under source and writes it into the
 * target's package-visible fields; unbind nulls those fields and drops the target reference, so a
 * binding can be cleared only once.
 */
package com.gardavo.zhuxinsuan.ui.basics_test.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardavo.zhuxinsuan.R;

public class BasicsMemoryTopicFragment_ViewBinding<T extends BasicsMemoryTopicFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BasicsMemoryTopicFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not of the requested class,
    // so a layout missing any of these views fails at bind time.
    target.rvMemoryTopicList = Utils.findRequiredViewAsType(source, R.id.rv_memory_topic_list, "field 'rvMemoryTopicList'", RecyclerView.class);
    target.readyOutside = Utils.findRequiredViewAsType(source, R.id.ready_outside, "field 'readyOutside'", RelativeLayout.class);
    target.readyCenter = Utils.findRequiredViewAsType(source, R.id.ready_center, "field 'readyCenter'", RelativeLayout.class);
    target.readyInterior = Utils.findRequiredViewAsType(source, R.id.ready_interior, "field 'readyInterior'", RelativeLayout.class);
    target.tvReadyNumber = Utils.findRequiredViewAsType(source, R.id.tv_ready_number, "field 'tvReadyNumber'", TextView.class);
    target.rl_ready = Utils.findRequiredView(source, R.id.rl_ready, "field 'rl_ready'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvMemoryTopicList = null;
    target.readyOutside = null;
    target.readyCenter = null;
    target.readyInterior = null;
    target.tvReadyNumber = null;
    target.rl_ready = null;

    this.target = null;
  }
}
