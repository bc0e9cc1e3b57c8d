/*
 * Binds RankFragment's annotated fields to views found in the given source view and routes clicks
 * on the three area buttons to target.onViewClicked. The constructor must run before the fragment
 * touches those fields. unbind reverses it once: it nulls the fields, detaches the click listeners
 * and drops the target.
 */
package com.gardavo.zhuxinsuan.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavo.zhuxinsuan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RankFragment_ViewBinding<T extends RankFragment> implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * The three clickable views are kept here only so unbind can detach their listeners.
   */
  private View view2131296850;

  private View view2131296860;

  private View view2131296815;

  @UiThread
  public RankFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or of another type, and the description string names
    // the field for that error.
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvUserNationalRanking = Utils.findRequiredViewAsType(source, R.id.tv_user_national_ranking, "field 'tvUserNationalRanking'", TextView.class);
    target.tvTotalPracticeAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_practice_amount, "field 'tvTotalPracticeAmount'", TextView.class);
    // Clickable views are found once, cast into the field, kept for unbind, and then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_national_ranking, "field 'tvNationalRanking' and method 'onViewClicked'");
    target.tvNationalRanking = Utils.castView(view, R.id.tv_national_ranking, "field 'tvNationalRanking'", TextView.class);
    view2131296850 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so rapid taps reload the list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_province_ranking, "field 'tvProvinceRanking' and method 'onViewClicked'");
    target.tvProvinceRanking = Utils.castView(view, R.id.tv_province_ranking, "field 'tvProvinceRanking'", TextView.class);
    view2131296860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city_ranking, "field 'tvCityRanking' and method 'onViewClicked'");
    target.tvCityRanking = Utils.castView(view, R.id.tv_city_ranking, "field 'tvCityRanking'", TextView.class);
    view2131296815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvRankList = Utils.findRequiredViewAsType(source, R.id.rv_rank_list, "field 'rvRankList'", RecyclerView.class);
    target.llRanking = Utils.findRequiredViewAsType(source, R.id.ll_ranking, "field 'llRanking'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws because target was nulled by the first.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivUserAvatar = null;
    target.tvUsername = null;
    target.tvUserNationalRanking = null;
    target.tvTotalPracticeAmount = null;
    target.tvNationalRanking = null;
    target.tvProvinceRanking = null;
    target.tvCityRanking = null;
    target.rvRankList = null;
    target.llRanking = null;

    // Listeners are removed so the views no longer reference the fragment through the anonymous
    // classes.
    view2131296850.setOnClickListener(null);
    view2131296850 = null;
    view2131296860.setOnClickListener(null);
    view2131296860 = null;
    view2131296815.setOnClickListener(null);
    view2131296815 = null;

    this.target = null;
  }
}
