/*
 * Butter Knife binder for ReadyHActivity. The constructor looks up each of the five annotated
 * views in source by id and writes it into the target's fields. unbind nulls those fields and then
 * drops its own reference to the target.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.weight.StatusBarHeightView;

public class ReadyHActivity_ViewBinding<T extends ReadyHActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ReadyHActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.sbhv = Utils.findRequiredViewAsType(source, R.id.sbhv, "field 'sbhv'", StatusBarHeightView.class);
    target.readyOutside = Utils.findRequiredViewAsType(source, R.id.ready_outside, "field 'readyOutside'", RelativeLayout.class);
    target.readyCenter = Utils.findRequiredViewAsType(source, R.id.ready_center, "field 'readyCenter'", RelativeLayout.class);
    target.readyInterior = Utils.findRequiredViewAsType(source, R.id.ready_interior, "field 'readyInterior'", RelativeLayout.class);
    target.tvReadyNumber = Utils.findRequiredViewAsType(source, R.id.tv_ready_number, "field 'tvReadyNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sbhv = null;
    target.readyOutside = null;
    target.readyCenter = null;
    target.readyInterior = null;
    target.tvReadyNumber = null;

    this.target = null;
  }
}
