/*
 * Binds the ranking activity's views and clicks using Butter Knife. The constructor looks up each
 * view by id, casts it, and stores it in the matching field of the activity. The three podium
 * containers and the back button get debouncing click listeners that all forward to onViewClicked.
 * unbind reverses this: it nulls the activity's fields, detaches the listeners and drops the
 * target, and it may run only once.
 */
package com.gardavo.zhuxinsuan.ui.student_manage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavo.zhuxinsuan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StudentManageRankActivity_ViewBinding<T extends StudentManageRankActivity> implements Unbinder {
  /**
   * Set to null by unbind. A second unbind call checks this field to detect that the bindings are
   * already gone.
   */
  protected T target;

  /**
   * These views are kept so that unbind can detach their listeners. The back button has no field
   * on the activity, so viewRlBack is the only reference to it.
   */
  private View viewRlSecond;

  private View viewRlFirst;

  private View viewRlThird;

  private View viewRlBack;

  @UiThread
  public StudentManageRankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails immediately if the id is missing from the layout or the view
    // has another type. The message string names the field in that error.
    target.rgReview = Utils.findRequiredViewAsType(source, R.id.rg_review, "field 'rgReview'", RadioGroup.class);
    target.rvUserList = Utils.findRequiredViewAsType(source, R.id.rv_user_list, "field 'rvUserList'", RecyclerView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.ivPodiumSecond = Utils.findRequiredViewAsType(source, R.id.iv_podium_second, "field 'ivPodiumSecond'", ImageView.class);
    target.tvUsernameSecond = Utils.findRequiredViewAsType(source, R.id.tv_username_second, "field 'tvUsernameSecond'", TextView.class);
    target.tvCountSecond = Utils.findRequiredViewAsType(source, R.id.tv_count_second, "field 'tvCountSecond'", TextView.class);
    target.ivPodiumFirst = Utils.findRequiredViewAsType(source, R.id.iv_podium_first, "field 'ivPodiumFirst'", ImageView.class);
    target.tvUsernameFirst = Utils.findRequiredViewAsType(source, R.id.tv_username_first, "field 'tvUsernameFirst'", TextView.class);
    target.tvCountFirst = Utils.findRequiredViewAsType(source, R.id.tv_count_first, "field 'tvCountFirst'", TextView.class);
    target.ivPodiumThird = Utils.findRequiredViewAsType(source, R.id.iv_podium_third, "field 'ivPodiumThird'", ImageView.class);
    target.tvUsernameThird = Utils.findRequiredViewAsType(source, R.id.tv_username_third, "field 'tvUsernameThird'", TextView.class);
    target.tvCountThird = Utils.findRequiredViewAsType(source, R.id.tv_count_third, "field 'tvCountThird'", TextView.class);
    target.llPodium = Utils.findRequiredViewAsType(source, R.id.ll_podium, "field 'llPodium'", LinearLayout.class);
    target.ivAvatarSecond = Utils.findRequiredViewAsType(source, R.id.iv_avatar_second, "field 'ivAvatarSecond'", CircleImageView.class);
    target.ivAvatarFirst = Utils.findRequiredViewAsType(source, R.id.iv_avatar_first, "field 'ivAvatarFirst'", CircleImageView.class);
    target.ivAvatarThird = Utils.findRequiredViewAsType(source, R.id.iv_avatar_third, "field 'ivAvatarThird'", CircleImageView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    // Each podium container is bound twice: once as a field and once as a click source. Its lookup
    // message therefore names both the field and the method.
    view = Utils.findRequiredView(source, R.id.rl_second, "field 'rlSecond' and method 'onViewClicked'");
    target.rlSecond = Utils.castView(view, R.id.rl_second, "field 'rlSecond'", RelativeLayout.class);
    viewRlSecond = view;
    // DebouncingOnClickListener ignores a tap that follows the previous one too quickly. This
    // keeps a double tap from opening the report page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_first, "field 'rlFirst' and method 'onViewClicked'");
    target.rlFirst = Utils.castView(view, R.id.rl_first, "field 'rlFirst'", RelativeLayout.class);
    viewRlFirst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_third, "field 'rlThird' and method 'onViewClicked'");
    target.rlThird = Utils.castView(view, R.id.rl_third, "field 'rlThird'", RelativeLayout.class);
    viewRlThird = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rl_back is bound only as a click source. onViewClicked handles it by calling onBackPressed.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rgReview = null;
    target.rvUserList = null;
    target.llTitle = null;
    target.ivPodiumSecond = null;
    target.tvUsernameSecond = null;
    target.tvCountSecond = null;
    target.ivPodiumFirst = null;
    target.tvUsernameFirst = null;
    target.tvCountFirst = null;
    target.ivPodiumThird = null;
    target.tvUsernameThird = null;
    target.tvCountThird = null;
    target.llPodium = null;
    target.ivAvatarSecond = null;
    target.ivAvatarFirst = null;
    target.ivAvatarThird = null;
    target.tvExplain = null;
    target.rlSecond = null;
    target.rlFirst = null;
    target.rlThird = null;

    // Detaching the listeners stops the views from holding anonymous listeners that still
    // reference the target activity.
    viewRlSecond.setOnClickListener(null);
    viewRlSecond = null;
    viewRlFirst.setOnClickListener(null);
    viewRlFirst = null;
    viewRlThird.setOnClickListener(null);
    viewRlThird = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;

    this.target = null;
  }
}
