/*
 * Binds three views of the fragment by id: the question list, the ready button and the decimals
 * input. It also routes the button's clicks, through a listener that filters rapid repeats, to the
 * fragment's onViewClicked. The button view is kept in a field so unbind can remove that listener
 * after setting the three target fields to null.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavo.zhuxinsuan.R;

public class SelectedQuestionMultiplyFragment_ViewBinding<T extends SelectedQuestionMultiplyFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the button view so unbind can detach its click listener.
   */
  private View view2131296333;

  @UiThread
  public SelectedQuestionMultiplyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvSelectedQuestion = Utils.findRequiredViewAsType(source, R.id.rv_selected_question, "field 'rvSelectedQuestion'", RecyclerView.class);
    // Found as a plain View first because it serves both the field and the click binding; castView
    // then checks that it is an AppCompatButton.
    view = Utils.findRequiredView(source, R.id.bt_be_ready, "field 'btBeReady' and method 'onViewClicked'");
    target.btBeReady = Utils.castView(view, R.id.bt_be_ready, "field 'btBeReady'", AppCompatButton.class);
    view2131296333 = view;
    // DebouncingOnClickListener drops clicks that follow too quickly on the previous one, so
    // onViewClicked runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etDecimalsNumber = Utils.findRequiredViewAsType(source, R.id.et_decimals_number, "field 'etDecimalsNumber'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvSelectedQuestion = null;
    target.btBeReady = null;
    target.etDecimalsNumber = null;

    // Removes the click listener so the button no longer holds the fragment through the anonymous
    // listener.
    view2131296333.setOnClickListener(null);
    view2131296333 = null;

    this.target = null;
  }
}
