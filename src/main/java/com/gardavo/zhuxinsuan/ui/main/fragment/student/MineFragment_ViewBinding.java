/*
 * Connects MineFragment's annotated fields to the views of its inflated layout, and routes clicks
 * on the same nine views listed in onViewClicked back to that method. The constructor finds each
 * required view in the source tree, casts it to the field's type, and stores each clickable view
 * in its own field. unbind can then remove every listener and clear every field, and it must run
 * at most once per binding, because a second call throws.
 */
package com.gardavo.zhuxinsuan.ui.main.fragment.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavo.zhuxinsuan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value marks bindings that are
   * already released.
   */
  protected T target;

  /**
   * Each of these fields keeps one clickable view so that unbind can detach its listener after the
   * fragment's fields are cleared.
   */
  private View view2131296665;

  private View view2131296880;

  private View view2131296898;

  private View view2131296677;

  private View view2131296670;

  private View view2131296678;

  private View view2131296674;

  private View view2131296675;

  private View view2131296676;

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws, and the quoted
   * description names the field or method in that error.
   */
  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.vgTitle = Utils.findRequiredViewAsType(source, R.id.vg_title, "field 'vgTitle'", LinearLayout.class);
    // This view is both a field and a click target, so it is found once, cast for the field, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_vip_date, "field 'tvVipDate' and method 'onViewClicked'");
    target.tvVipDate = Utils.castView(view, R.id.tv_vip_date, "field 'tvVipDate'", TextView.class);
    view2131296898 = view;
    // The debouncing listener drops quick repeated clicks, so a double tap does not start two
    // activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_personal_info, "field 'rlPersonalInfo' and method 'onViewClicked'");
    target.rlPersonalInfo = Utils.castView(view, R.id.rl_personal_info, "field 'rlPersonalInfo'", RelativeLayout.class);
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAnswerCount = Utils.findRequiredViewAsType(source, R.id.iv_answer_count, "field 'ivAnswerCount'", ImageView.class);
    target.tvAnswerCount = Utils.findRequiredViewAsType(source, R.id.tv_answer_count, "field 'tvAnswerCount'", TextView.class);
    target.ivErrorCount = Utils.findRequiredViewAsType(source, R.id.iv_error_count, "field 'ivErrorCount'", ImageView.class);
    target.tvErrorCount = Utils.findRequiredViewAsType(source, R.id.tv_error_count, "field 'tvErrorCount'", TextView.class);
    target.ivAccuracy = Utils.findRequiredViewAsType(source, R.id.iv_accuracy, "field 'ivAccuracy'", ImageView.class);
    target.tvAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'tvAccuracy'", TextView.class);
    target.tvExercisesCount = Utils.findRequiredViewAsType(source, R.id.tv_exercises_count, "field 'tvExercisesCount'", TextView.class);
    target.tvNationalRanking = Utils.findRequiredViewAsType(source, R.id.tv_national_ranking, "field 'tvNationalRanking'", TextView.class);
    target.tvPracticeTime = Utils.findRequiredViewAsType(source, R.id.tv_practice_time, "field 'tvPracticeTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_study_day, "field 'tvStudyDay' and method 'onViewClicked'");
    target.tvStudyDay = Utils.castView(view, R.id.tv_study_day, "field 'tvStudyDay'", TextView.class);
    view2131296880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDurationRanking = Utils.findRequiredViewAsType(source, R.id.tv_duration_ranking, "field 'tvDurationRanking'", TextView.class);
    // Views bound only for clicks have no field in the fragment, so this class's own field is the
    // only reference kept to them.
    view = Utils.findRequiredView(source, R.id.rl_exercises_count, "method 'onViewClicked'");
    view2131296670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_national_ranking, "method 'onViewClicked'");
    view2131296675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_practice_time, "method 'onViewClicked'");
    view2131296678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_learning_record, "method 'onViewClicked'");
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_academic_statistics, "method 'onViewClicked'");
    view2131296665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_national_ranking_two, "method 'onViewClicked'");
    view2131296676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must run on teardown while this binding is still active; subclasses overriding it have to call
   * this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference the listener views already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vgTitle = null;
    target.tvVipDate = null;
    target.ivAvatar = null;
    target.tvUsername = null;
    target.tvSchool = null;
    target.rlPersonalInfo = null;
    target.ivAnswerCount = null;
    target.tvAnswerCount = null;
    target.ivErrorCount = null;
    target.tvErrorCount = null;
    target.ivAccuracy = null;
    target.tvAccuracy = null;
    target.tvExercisesCount = null;
    target.tvNationalRanking = null;
    target.tvPracticeTime = null;
    target.tvStudyDay = null;
    target.tvDurationRanking = null;

    // Removing each listener stops late clicks from reaching a fragment whose view fields are now
    // null.
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131296670.setOnClickListener(null);
    view2131296670 = null;
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
    view2131296678.setOnClickListener(null);
    view2131296678 = null;
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296676.setOnClickListener(null);
    view2131296676 = null;

    // Clearing the target last makes any later unbind fail at the guard above.
    this.target = null;
  }
}
