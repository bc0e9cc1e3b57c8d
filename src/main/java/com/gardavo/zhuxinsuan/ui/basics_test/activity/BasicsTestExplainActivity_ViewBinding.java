/*
 * Binds BasicsTestExplainActivity's views: it looks up tvUsername and btBeReady and routes clicks
 * on bt_be_ready and iv_back to onViewClicked. The clicked views are kept in fields so unbind can
 * detach their listeners.
 */
package com.gardavo.zhuxinsuan.ui.basics_test.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavo.zhuxinsuan.R;

public class BasicsTestExplainActivity_ViewBinding<T extends BasicsTestExplainActivity> implements Unbinder {
  protected T target;

  private View view2131296333;

  private View view2131296512;

  @UiThread
  public BasicsTestExplainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the layout lacks the id, naming the field or method in the
    // message.
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_be_ready, "field 'btBeReady' and method 'onViewClicked'");
    target.btBeReady = Utils.castView(view, R.id.bt_be_ready, "field 'btBeReady'", AppCompatButton.class);
    view2131296333 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // which limits repeated loading requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvUsername = null;
    target.btBeReady = null;

    // Clearing the listeners keeps the views from holding on to the activity.
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;

    this.target = null;
  }
}
