/*
 * Connects AnswerOverActivity's annotated fields to the views under a layout root and routes
 * clicks from its four buttons to onViewClicked. The constructor looks up each view by id, failing
 * when a view is absent or of the wrong type, and keeps each clicked button so that unbind can
 * later detach its listener. unbind clears every field and listener, and a second call throws.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavo.zhuxinsuan.R;

public class AnswerOverActivity_ViewBinding<T extends AnswerOverActivity> implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * The button views are kept only so that unbind can remove their click listeners.
   */
  private View btContinueClickView;

  private View btAnalysisClickView;

  private View btAnalysisHClickView;

  private View btContinueHClickView;

  @UiThread
  public AnswerOverActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails, naming the field in its message, if the id is missing from the
    // layout or the view has a different type.
    target.vgTitle = Utils.findRequiredViewAsType(source, R.id.vg_title, "field 'vgTitle'", RelativeLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvYourAnswer = Utils.findRequiredViewAsType(source, R.id.tv_your_answer, "field 'tvYourAnswer'", TextView.class);
    target.tvRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_right_answer, "field 'tvRightAnswer'", TextView.class);
    target.isRight = Utils.findRequiredViewAsType(source, R.id.is_right, "field 'isRight'", TextView.class);
    target.rvAnswerOverList = Utils.findRequiredViewAsType(source, R.id.rv_answer_over_list, "field 'rvAnswerOverList'", RecyclerView.class);
    target.tvTotalHint = Utils.findRequiredViewAsType(source, R.id.tv_total_hint, "field 'tvTotalHint'", TextView.class);
    target.tvRightHint = Utils.findRequiredViewAsType(source, R.id.tv_right_hint, "field 'tvRightHint'", TextView.class);
    // Buttons are found and cast in two steps because the same view is needed both for the field
    // and as the click source.
    view = Utils.findRequiredView(source, R.id.bt_continue, "field 'btContinue' and method 'onViewClicked'");
    target.btContinue = Utils.castView(view, R.id.bt_continue, "field 'btContinue'", Button.class);
    btContinueClickView = view;
    // DebouncingOnClickListener drops a tap that comes right after another, so a quick double tap
    // runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.answerOverLL = Utils.findRequiredViewAsType(source, R.id.answer_over_ll, "field 'answerOverLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_analysis, "field 'btAnalysis' and method 'onViewClicked'");
    target.btAnalysis = Utils.castView(view, R.id.bt_analysis, "field 'btAnalysis'", Button.class);
    btAnalysisClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_analysis_h, "field 'btAnalysisH' and method 'onViewClicked'");
    target.btAnalysisH = Utils.castView(view, R.id.bt_analysis_h, "field 'btAnalysisH'", Button.class);
    btAnalysisHClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_continue_h, "field 'btContinueH' and method 'onViewClicked'");
    target.btContinueH = Utils.castView(view, R.id.bt_continue_h, "field 'btContinueH'", Button.class);
    btContinueHClickView = view;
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
    // Guards against a second unbind, since the fields below were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vgTitle = null;
    target.tvNumber = null;
    target.tvYourAnswer = null;
    target.tvRightAnswer = null;
    target.isRight = null;
    target.rvAnswerOverList = null;
    target.tvTotalHint = null;
    target.tvRightHint = null;
    target.btContinue = null;
    target.answerOverLL = null;
    target.btAnalysis = null;
    target.btAnalysisH = null;
    target.btContinueH = null;

    // Listeners are removed so the buttons no longer reference the activity after unbinding.
    btContinueClickView.setOnClickListener(null);
    btContinueClickView = null;
    btAnalysisClickView.setOnClickListener(null);
    btAnalysisClickView = null;
    btAnalysisHClickView.setOnClickListener(null);
    btAnalysisHClickView = null;
    btContinueHClickView.setOnClickListener(null);
    btContinueHClickView = null;

    // Cleared last, so the next unbind call hits the guard above.
    this.target = null;
  }
}
