/*
 * Binds the four views that show the first answer's result into the answer-result activity, found
 * by id in the source view, and clears them on unbind. Required lookups make a layout without any
 * of these ids fail at bind time. The second answer's views are not bound here. unbind throws if
 * the bindings were already cleared.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardavo.zhuxinsuan.R;

public class AnswerResultActivity_ViewBinding<T extends AnswerResultActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AnswerResultActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivResultFirst = Utils.findRequiredViewAsType(source, R.id.iv_result_first, "field 'ivResultFirst'", ImageView.class);
    target.tvResultHintFirst = Utils.findRequiredViewAsType(source, R.id.tv_result_hint_fist, "field 'tvResultHintFirst'", TextView.class);
    target.tvMyAnswerFirst = Utils.findRequiredViewAsType(source, R.id.tv_my_answer_first, "field 'tvMyAnswerFirst'", TextView.class);
    target.tvRightAnswersFirst = Utils.findRequiredViewAsType(source, R.id.tv_right_answers_first, "field 'tvRightAnswersFirst'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivResultFirst = null;
    target.tvResultHintFirst = null;
    target.tvMyAnswerFirst = null;
    target.tvRightAnswersFirst = null;

    // Nulling the target marks the binding as cleared, so a repeated unbind throws.
    this.target = null;
  }
}
