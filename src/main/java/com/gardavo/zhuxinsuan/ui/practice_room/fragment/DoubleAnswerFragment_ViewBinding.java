/*
 * Connects DoubleAnswerFragment to seventeen views: the answer heading, the progress bar, the
 * first answer field and fourteen keypad buttons. The constructor fills the fragment's fields from
 * the root view, and unbind clears them again. The second answer field and the group labels are
 * not handled here, because the fragment looks them up itself.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.weight.CustomProgressBar;

public class DoubleAnswerFragment_ViewBinding<T extends DoubleAnswerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DoubleAnswerFragment_ViewBinding(T target, View source) {
    // Every lookup is required, so whichever layout getLayoutId picks must contain all seventeen
    // ids. A missing id makes the constructor throw, and a view of another class fails the cast.
    this.target = target;

    target.tvTopicAnswer = Utils.findRequiredViewAsType(source, R.id.tv_topic_answer, "field 'tvTopicAnswer'", TextView.class);
    target.cpb = Utils.findRequiredViewAsType(source, R.id.cpb, "field 'cpb'", CustomProgressBar.class);
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'etAnswer'", EditText.class);
    target.btn0 = Utils.findRequiredViewAsType(source, R.id.double_answer_0, "field 'btn0'", Button.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.double_answer_1, "field 'btn1'", Button.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.double_answer_2, "field 'btn2'", Button.class);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.double_answer_3, "field 'btn3'", Button.class);
    target.btn4 = Utils.findRequiredViewAsType(source, R.id.double_answer_4, "field 'btn4'", Button.class);
    target.btn5 = Utils.findRequiredViewAsType(source, R.id.double_answer_5, "field 'btn5'", Button.class);
    target.btn6 = Utils.findRequiredViewAsType(source, R.id.double_answer_6, "field 'btn6'", Button.class);
    target.btn7 = Utils.findRequiredViewAsType(source, R.id.double_answer_7, "field 'btn7'", Button.class);
    target.btn8 = Utils.findRequiredViewAsType(source, R.id.double_answer_8, "field 'btn8'", Button.class);
    target.btn9 = Utils.findRequiredViewAsType(source, R.id.double_answer_9, "field 'btn9'", Button.class);
    target.btnPoint = Utils.findRequiredViewAsType(source, R.id.double_answer_f, "field 'btnPoint'", Button.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.double_answer_delete, "field 'btnDelete'", Button.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.double_answer_clear, "field 'btnClear'", Button.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.double_answer_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared first, so a second unbind finds null and throws
    // IllegalStateException instead of clearing again. Nulling the fields then drops the
    // fragment's references to these views.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopicAnswer = null;
    target.cpb = null;
    target.etAnswer = null;
    target.btn0 = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn4 = null;
    target.btn5 = null;
    target.btn6 = null;
    target.btn7 = null;
    target.btn8 = null;
    target.btn9 = null;
    target.btnPoint = null;
    target.btnDelete = null;
    target.btnClear = null;
    target.btnSubmit = null;
  }
}
