/*
 * Connects the assign homework fragment to its layout. It finds the name field, the time text and
 * the topic button by id and stores them in the fragment's fields, and it routes clicks on the
 * topic button and the deadline row to onViewClicked. unbind reverses this, clearing the fields
 * and both listeners.
 */
package com.gardavo.zhuxinsuan.ui.main.fragment.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavo.zhuxinsuan.R;

public class AssignHomeworkFragment_ViewBinding<T extends AssignHomeworkFragment> implements Unbinder{
  protected T target;

  /**
   * Kept so unbind can remove the listener set on the topic button.
   */
  private View view2131296347;

  private View view2131296558;

  @UiThread
  public AssignHomeworkFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etHomeworkName = Utils.findRequiredViewAsType(source, R.id.et_homework_name, "field 'etHomeworkName'", AppCompatEditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The topic button is both a bound field and a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.bt_selected_topic, "field 'btSelectedTopic' and method 'onViewClicked'");
    target.btSelectedTopic = Utils.castView(view, R.id.bt_selected_topic, "field 'btSelectedTopic'", AppCompatButton.class);
    view2131296347 = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_deadline, "method 'onViewClicked'");
    view2131296558 = view;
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
    // A second unbind call throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etHomeworkName = null;
    target.tvTime = null;
    target.btSelectedTopic = null;

    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131296558.setOnClickListener(null);
    view2131296558 = null;

    this.target = null;
  }
}
