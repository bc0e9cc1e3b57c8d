/*
 * Connects DoubleListenSelectedFragment's eleven view fields to the views in the inflated layout.
 * It also routes clicks on the two option rows and the next button to the fragment's onViewClicked
 * methods. The constructor looks up each required view by id and stores it in the target. It keeps
 * the three clickable views in private fields so that unbind can remove their listeners. unbind
 * sets every target field and listener to null and may run only once per binding.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavo.zhuxinsuan.R;

public class DoubleListenSelectedFragment_ViewBinding<T extends DoubleListenSelectedFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the ll_sync view so that unbind can remove its click listener.
   */
  private View view2131296576;

  /**
   * Holds the ll_async view so that unbind can remove its click listener.
   */
  private View view2131296555;

  /**
   * Holds the bt_next view so that unbind can remove its click listener.
   */
  private View view2131296344;

  @UiThread
  public DoubleListenSelectedFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivSyncSelected = Utils.findRequiredViewAsType(source, R.id.iv_sync_selected, "field 'ivSyncSelected'", ImageView.class);
    target.ivSync = Utils.findRequiredViewAsType(source, R.id.iv_sync, "field 'ivSync'", ImageView.class);
    target.tvSync = Utils.findRequiredViewAsType(source, R.id.tv_sync, "field 'tvSync'", TextView.class);
    target.rlSync = Utils.findRequiredViewAsType(source, R.id.rl_sync, "field 'rlSync'", RelativeLayout.class);
    // The view is looked up once and cast afterwards, so the same object serves both the field and
    // the listener; the description names both in any error.
    view = Utils.findRequiredView(source, R.id.ll_sync, "field 'llSync' and method 'onViewClicked'");
    target.llSync = Utils.castView(view, R.id.ll_sync, "field 'llSync'", LinearLayout.class);
    view2131296576 = view;
    // A debouncing listener ignores a repeated click that comes within the same short window as
    // the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view so that onViewClicked(View) can tell sync from async by its id.
        target.onViewClicked(clicked);
      }
    });
    target.ivAsyncSelected = Utils.findRequiredViewAsType(source, R.id.iv_async_selected, "field 'ivAsyncSelected'", ImageView.class);
    target.ivAsync = Utils.findRequiredViewAsType(source, R.id.iv_async, "field 'ivAsync'", ImageView.class);
    target.tvAsync = Utils.findRequiredViewAsType(source, R.id.tv_async, "field 'tvAsync'", TextView.class);
    target.rlAsync = Utils.findRequiredViewAsType(source, R.id.rl_async, "field 'rlAsync'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_async, "field 'llAsync' and method 'onViewClicked'");
    target.llAsync = Utils.castView(view, R.id.ll_async, "field 'llAsync'", LinearLayout.class);
    view2131296555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", AppCompatButton.class);
    view2131296344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The next button calls the overload with no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSyncSelected = null;
    target.ivSync = null;
    target.tvSync = null;
    target.rlSync = null;
    target.llSync = null;
    target.ivAsyncSelected = null;
    target.ivAsync = null;
    target.tvAsync = null;
    target.rlAsync = null;
    target.llAsync = null;
    target.btNext = null;

    // Listeners are removed from the kept views so that those views no longer reach the fragment
    // after unbinding.
    view2131296576.setOnClickListener(null);
    view2131296576 = null;
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
  }
}
