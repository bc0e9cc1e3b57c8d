/*
 * Looks up the TextView with id tv_flash_content in the source view and assigns it to the
 * fragment's tvFlashContent field. unbind sets the field to null and drops the target.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardavo.zhuxinsuan.R;

public class ListenToFlashTopicFragment_ViewBinding<T extends ListenToFlashTopicFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ListenToFlashTopicFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvFlashContent = Utils.findRequiredViewAsType(source, R.id.tv_flash_content, "field 'tvFlashContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFlashContent = null;

    this.target = null;
  }
}
