/*
 * Looks up the views of the topic-setting screen in a layout root and stores each one in a field
 * of the activity. It also attaches debounced click listeners to six of those views, and every one
 * of them forwards to the activity's single onViewClicked. The constructor does all binding at
 * once and throws if any required id is missing. unbind reverses it: it nulls every activity
 * field, detaches the six listeners and drops the target. A second call to unbind fails.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.weight.CustomProgressBar;

/**
 * The type parameter lets this binder also fill the fields of a subclass of TopicSettingActivity,
 * because the target is only used through the fields and method it inherits.
 */
public class TopicSettingActivity_ViewBinding<T extends TopicSettingActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null here to detect a repeated call.
   */
  protected T target;

  /**
   * This field and the five like it below keep each clickable view, so unbind can remove exactly
   * the listeners the constructor set.
   */
  private View tvRandomMinusView;

  private View btBeReadyView;

  private View ivUnfoldView;

  private View tvSectionMarkView;

  private View tvDecimalPointView;

  private View tvYardageView;

  @UiThread
  public TopicSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, which is needed both as a typed field and as the listener's
    // host.
    View view;
    // findRequiredViewAsType throws if the id is not in the source tree or the view is not of the
    // given class; the quoted text names the field in that error.
    target.loginHead = Utils.findRequiredViewAsType(source, R.id.login_head, "field 'loginHead'", ImageView.class);
    target.vgTitle = Utils.findRequiredViewAsType(source, R.id.vg_title, "field 'vgTitle'", LinearLayout.class);
    target.etMinusNumber = Utils.findRequiredViewAsType(source, R.id.et_minus_number, "field 'etMinusNumber'", AppCompatEditText.class);
    // Clickable views are found untyped first and then cast, so the same instance can be saved for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_random_minus, "field 'tvRandomMinus' and method 'onViewClicked'");
    target.tvRandomMinus = Utils.castView(view, R.id.tv_random_minus, "field 'tvRandomMinus'", TextView.class);
    tvRandomMinusView = view;
    // The debouncing listener drops a click that comes too soon after one it already passed on.
    // All six listeners call the same method, so onViewClicked can only tell them apart by the
    // View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbReadPlusYes = Utils.findRequiredViewAsType(source, R.id.rb_read_plus_yes, "field 'rbReadPlusYes'", RadioButton.class);
    target.rbReadPlusNo = Utils.findRequiredViewAsType(source, R.id.rb_read_plus_no, "field 'rbReadPlusNo'", RadioButton.class);
    target.rgReadPlus = Utils.findRequiredViewAsType(source, R.id.rg_read_plus, "field 'rgReadPlus'", RadioGroup.class);
    target.rbRgReadPositionYes = Utils.findRequiredViewAsType(source, R.id.rb_rg_read_position_yes, "field 'rbRgReadPositionYes'", RadioButton.class);
    target.rbRgReadPositionNo = Utils.findRequiredViewAsType(source, R.id.rb_rg_read_position_no, "field 'rbRgReadPositionNo'", RadioButton.class);
    target.rgReadPosition = Utils.findRequiredViewAsType(source, R.id.rg_read_position, "field 'rgReadPosition'", RadioGroup.class);
    target.cpbPronunciationSpeed = Utils.findRequiredViewAsType(source, R.id.cpb_pronunciation_speed, "field 'cpbPronunciationSpeed'", CustomProgressBar.class);
    target.etAnswerTime = Utils.findRequiredViewAsType(source, R.id.et_answer_time, "field 'etAnswerTime'", AppCompatEditText.class);
    target.etShowTime = Utils.findRequiredViewAsType(source, R.id.et_show_time, "field 'etShowTime'", AppCompatEditText.class);
    target.etTopicNumber = Utils.findRequiredViewAsType(source, R.id.et_topic_number, "field 'etTopicNumber'", AppCompatEditText.class);
    target.etLlRollingTime = Utils.findRequiredViewAsType(source, R.id.et_ll_rolling_time, "field 'etLlRollingTime'", AppCompatEditText.class);
    target.etIntervalTime = Utils.findRequiredViewAsType(source, R.id.et_interval_time, "field 'etIntervalTime'", AppCompatEditText.class);
    target.etReadIntervals = Utils.findRequiredViewAsType(source, R.id.et_read_intervals, "field 'etReadIntervals'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_be_ready, "field 'btBeReady' and method 'onViewClicked'");
    target.btBeReady = Utils.castView(view, R.id.bt_be_ready, "field 'btBeReady'", AppCompatButton.class);
    btBeReadyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These containers are bound as plain View with no type check; any view class found at the id
    // is accepted.
    target.llVoiceCorrelation = Utils.findRequiredView(source, R.id.ll_voice_correlation, "field 'llVoiceCorrelation'");
    target.llTopicNumber = Utils.findRequiredView(source, R.id.ll_topic_number, "field 'llTopicNumber'");
    target.llIntervalShowTime = Utils.findRequiredView(source, R.id.ll_interval_show_time, "field 'llIntervalShowTime'");
    target.llIntervalTime = Utils.findRequiredView(source, R.id.ll_interval_time, "field 'llIntervalTime'");
    target.llRollingTime = Utils.findRequiredView(source, R.id.ll_rolling_time, "field 'llRollingTime'");
    target.rvTopicSetting = Utils.findRequiredViewAsType(source, R.id.rv_topic_setting, "field 'rvTopicSetting'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_unfold, "field 'ivUnfold' and method 'onViewClicked'");
    target.ivUnfold = Utils.castView(view, R.id.iv_unfold, "field 'ivUnfold'", ImageView.class);
    ivUnfoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_section_mark, "field 'tvSectionMark' and method 'onViewClicked'");
    target.tvSectionMark = Utils.castView(view, R.id.tv_section_mark, "field 'tvSectionMark'", TextView.class);
    tvSectionMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_decimal_point, "field 'tvDecimalPoint' and method 'onViewClicked'");
    target.tvDecimalPoint = Utils.castView(view, R.id.tv_decimal_point, "field 'tvDecimalPoint'", TextView.class);
    tvDecimalPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yardage, "field 'tvYardage' and method 'onViewClicked'");
    target.tvYardage = Utils.castView(view, R.id.tv_yardage, "field 'tvYardage'", TextView.class);
    tvYardageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAddSubtract = Utils.findRequiredView(source, R.id.ll_add_subtract, "field 'llAddSubtract'");
    target.llAClear = Utils.findRequiredView(source, R.id.ll_a_clear, "field 'llAClear'");
    target.rvCustomization = Utils.findRequiredViewAsType(source, R.id.rv_customization, "field 'rvCustomization'", RecyclerView.class);
    target.rvNumber = Utils.findRequiredViewAsType(source, R.id.rv_number, "field 'rvNumber'", RecyclerView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvItemTitle'", TextView.class);
    target.tvAllSelectedTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_selected_title, "field 'tvAllSelectedTitle'", TextView.class);
    target.etMin = Utils.findRequiredViewAsType(source, R.id.et_min, "field 'etMin'", AppCompatEditText.class);
    target.etMax = Utils.findRequiredViewAsType(source, R.id.et_max, "field 'etMax'", AppCompatEditText.class);
    target.tvReadHint = Utils.findRequiredViewAsType(source, R.id.tv_read_hint, "field 'tvReadHint'", TextView.class);
    target.llReadOperator = Utils.findRequiredView(source, R.id.ll_read_operator, "field 'llReadOperator'");
    // The field name and the layout id differ here: gridLayout is bound to top_set_gl.
    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.top_set_gl, "field 'gridLayout'", GridLayout.class);
  }

  /**
   * Must run at most once per binder; the annotation requires overrides to call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every bound field so the activity no longer holds its view tree after unbinding.
    target.loginHead = null;
    target.vgTitle = null;
    target.etMinusNumber = null;
    target.tvRandomMinus = null;
    target.rbReadPlusYes = null;
    target.rbReadPlusNo = null;
    target.rgReadPlus = null;
    target.rbRgReadPositionYes = null;
    target.rbRgReadPositionNo = null;
    target.rgReadPosition = null;
    target.cpbPronunciationSpeed = null;
    target.etAnswerTime = null;
    target.etShowTime = null;
    target.etTopicNumber = null;
    target.etLlRollingTime = null;
    target.etIntervalTime = null;
    target.etReadIntervals = null;
    target.btBeReady = null;
    target.llVoiceCorrelation = null;
    target.llTopicNumber = null;
    target.llIntervalShowTime = null;
    target.llIntervalTime = null;
    target.llRollingTime = null;
    target.rvTopicSetting = null;
    target.ivUnfold = null;
    target.tvSectionMark = null;
    target.tvDecimalPoint = null;
    target.tvYardage = null;
    target.llAddSubtract = null;
    target.llAClear = null;
    target.rvCustomization = null;
    target.rvNumber = null;
    target.tvItemTitle = null;
    target.tvAllSelectedTitle = null;
    target.etMin = null;
    target.etMax = null;
    target.tvReadHint = null;
    target.llReadOperator = null;
    target.gridLayout = null;

    // Removing the listeners breaks the view-to-listener link; each listener captures the target,
    // so the views would otherwise keep the activity reachable.
    tvRandomMinusView.setOnClickListener(null);
    tvRandomMinusView = null;
    btBeReadyView.setOnClickListener(null);
    btBeReadyView = null;
    ivUnfoldView.setOnClickListener(null);
    ivUnfoldView = null;
    tvSectionMarkView.setOnClickListener(null);
    tvSectionMarkView = null;
    tvDecimalPointView.setOnClickListener(null);
    tvDecimalPointView = null;
    tvYardageView.setOnClickListener(null);
    tvYardageView = null;

    // Cleared last, so the earlier steps can still reach the activity and the next call hits the
    // guard.
    this.target = null;
  }
}
