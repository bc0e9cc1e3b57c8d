/*
 * Connects DisturbTopicFragment to its two StellarMap views. The constructor looks each one up by
 * id in the root view and stores it in the fragment's fields. unbind clears both fields and the
 * target, and throws IllegalStateException on a second call.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardavo.zhuxinsuan.R;
import com.shitou.googleplay.lib.randomlayout.StellarMap;

public class DisturbTopicFragment_ViewBinding<T extends DisturbTopicFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DisturbTopicFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.smTop = Utils.findRequiredViewAsType(source, R.id.sm_top, "field 'smTop'", StellarMap.class);
    target.smBottom = Utils.findRequiredViewAsType(source, R.id.sm_bottom, "field 'smBottom'", StellarMap.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smTop = null;
    target.smBottom = null;
  }
}
