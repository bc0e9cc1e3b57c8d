/*
 * Looks up the two flash TextViews of DoubleFlashTopicFragment in the inflated view, stores them
 * in its fields, and sets those fields back to null on unbind.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardavo.zhuxinsuan.R;

public class DoubleFlashTopicFragment_ViewBinding<T extends DoubleFlashTopicFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DoubleFlashTopicFragment_ViewBinding(T target, View source) {
    this.target = target;

    // If the view is missing or is not a TextView, the lookup fails with an error naming the
    // quoted field.
    target.tvFlashContent = Utils.findRequiredViewAsType(source, R.id.tv_flash_content, "field 'tvFlashContent'", TextView.class);
    target.tvFlashContentSecond = Utils.findRequiredViewAsType(source, R.id.tv_flash_content_second, "field 'tvFlashContentSecond'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFlashContent = null;
    target.tvFlashContentSecond = null;
  }
}
