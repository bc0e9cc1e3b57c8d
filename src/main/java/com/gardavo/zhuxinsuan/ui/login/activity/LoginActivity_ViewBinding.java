/*
 * Binds LoginActivity's views and click handling with ButterKnife. The constructor looks up each
 * required view in source and assigns it to the activity's field. For the five clickable views it
 * attaches a DebouncingOnClickListener that forwards to onViewClicked, and it keeps each of those
 * views in its own field. unbind undoes all of this: it clears the activity's fields, removes the
 * listeners, and drops the target. A second unbind throws, because target is then null. The
 * constructor is annotated to run on the UI thread.
 */
package com.gardavo.zhuxinsuan.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavo.zhuxinsuan.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
	/**
	 * Nulled at the end of unbind, which is how a repeated unbind is detected.
	 */
	protected T target;

	/**
	 * These five fields hold the clickable views only so that unbind can remove their listeners.
	 * The login_deal view has no activity field, so its field here is the only reference to it.
	 */
	private View view2131296514;

	private View view2131296515;

	private View view2131296582;

	private View view2131296813;

	private View view2131296342;

	@UiThread
	public LoginActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// The description string names the field in the exception thrown when the view is missing
		// or has another type.
		target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class);
		// Views that are both a field and a click source are looked up once, then cast, so the
		// same instance gets the listener.
		view = Utils.findRequiredView(source, R.id.iv_clear_phone, "field 'ivClearPhone' and method 'onViewClicked'");
		target.ivClearPhone = Utils.castView(view, R.id.iv_clear_phone, "field 'ivClearPhone'", ImageView.class);
		view2131296514 = view;
		// The debouncing listener ignores clicks that arrive in quick succession before passing
		// the view to onViewClicked.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", AppCompatEditText.class);
		view = Utils.findRequiredView(source, R.id.iv_clear_pw, "field 'ivClearPw' and method 'onViewClicked'");
		target.ivClearPw = Utils.castView(view, R.id.iv_clear_pw, "field 'ivClearPw'", ImageView.class);
		view2131296515 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
		target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", AppCompatButton.class);
		view2131296342 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.loginHead = Utils.findRequiredViewAsType(source, R.id.login_head, "field 'loginHead'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.tv_check_code, "field 'tvCheckCode' and method 'onViewClicked'");
		target.tvCheckCode = Utils.castView(view, R.id.tv_check_code, "field 'tvCheckCode'", TextView.class);
		view2131296813 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.etJigou = Utils.findRequiredViewAsType(source, R.id.et_jigou, "field 'etJigou'", AppCompatEditText.class);
		// login_deal is bound only for its click. The description mentions just the method.
		view = Utils.findRequiredView(source, R.id.login_deal, "method 'onViewClicked'");
		view2131296582 = view;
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
		// Calling unbind a second time fails here instead of dereferencing the cleared views.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Clearing the fields means the activity holds no views after unbinding.
		target.etPhone = null;
		target.ivClearPhone = null;
		target.etPassword = null;
		target.ivClearPw = null;
		target.btLogin = null;
		target.loginHead = null;
		target.tvCheckCode = null;
		target.etJigou = null;

		// Each listener is removed before its view reference is dropped. Otherwise the view would
		// still hold a listener that refers to the activity.
		view2131296514.setOnClickListener(null);
		view2131296514 = null;
		view2131296515.setOnClickListener(null);
		view2131296515 = null;
		view2131296342.setOnClickListener(null);
		view2131296342 = null;
		view2131296813.setOnClickListener(null);
		view2131296813 = null;
		view2131296582.setOnClickListener(null);
		view2131296582 = null;

		// Cleared last, so the check at the top of unbind only sees null once every step has
		// finished.
		this.target = null;
	}
}
