/*
 * Connects PersonalInfoActivity's annotated fields and its click method to views in its layout,
 * and later releases them. The constructor looks up each required view by id and casts it to the
 * field's type. It attaches debouncing click listeners to ll_head, bt_affirm and rl_area, all
 * calling onViewClicked. The three clicked views are kept so unbind can remove their listeners;
 * unbind then clears every field and can run only once.
 */
package com.gardavo.zhuxinsuan.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavo.zhuxinsuan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalInfoActivity_ViewBinding<T extends PersonalInfoActivity> implements Unbinder {
  /**
   * The activity being bound. It is set to null after unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * These are kept only so unbind can detach the listeners set in the constructor.
   */
  private View llHeadView;
  private View btAffirmView;
  private View rlAreaView;

  @UiThread
  public PersonalInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception quoting the description if the id is absent
    // or the view has another type.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    View view;
    // One lookup serves both the field and the click binding, so the listener sits on the same
    // instance the field holds.
    view = Utils.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onViewClicked'");
    target.llHead = Utils.castView(view, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    llHeadView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", AppCompatEditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", AppCompatEditText.class);
    target.etSchool = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'etSchool'", AppCompatEditText.class);
    target.etBirthday = Utils.findRequiredViewAsType(source, R.id.et_birthday, "field 'etBirthday'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_affirm, "field 'btAffirm' and method 'onViewClicked'");
    target.btAffirm = Utils.castView(view, R.id.bt_affirm, "field 'btAffirm'", AppCompatButton.class);
    btAffirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vgTitle = Utils.findRequiredViewAsType(source, R.id.vg_title, "field 'vgTitle'", LinearLayout.class);
    target.tvAvatar = Utils.findRequiredViewAsType(source, R.id.tv_avatar, "field 'tvAvatar'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    // rl_area has no field on the activity, so only its click is bound.
    view = Utils.findRequiredView(source, R.id.rl_area, "method 'onViewClicked'");
    rlAreaView = view;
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
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAvatar = null;
    target.llHead = null;
    target.etUsername = null;
    target.etArea = null;
    target.etSchool = null;
    target.etBirthday = null;
    target.btAffirm = null;
    target.vgTitle = null;
    target.tvAvatar = null;
    target.tvNickname = null;
    target.tvArea = null;
    target.tvSchool = null;
    target.tvBirthday = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // classes, which capture target.
    llHeadView.setOnClickListener(null);
    llHeadView = null;
    btAffirmView.setOnClickListener(null);
    btAffirmView = null;
    rlAreaView.setOnClickListener(null);
    rlAreaView = null;

    this.target = null;
  }
}
