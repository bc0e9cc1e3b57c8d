/*
 * Binds the three language buttons of a LanguageSelectActivity view tree to its single
 * onViewClicked handler, which tells them apart by view id. The constructor finds each button,
 * stores it and gives it a debouncing listener. unbind later removes the listeners and drops every
 * reference, and it may run only once.
 */
package com.gardavo.zhuxinsuan.ui.beforehand_select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavo.zhuxinsuan.R;

public class LanguageSelectActivity_ViewBinding<T extends LanguageSelectActivity> implements Unbinder {
    protected T target;

    private View chineseView;
    private View englishView;
    private View japaneseView;

    @UiThread
    public LanguageSelectActivity_ViewBinding(T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.bt_chinese, "method 'onViewClicked'");
        chineseView = view;
        // ButterKnife's debouncing listener ignores further clicks until a reset posted to the
        // main thread runs. A quick double tap therefore does not switch the language twice or
        // start two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_english, "method 'onViewClicked'");
        englishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_japanese, "method 'onViewClicked'");
        japaneseView = view;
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
        // @CallSuper means a subclass that overrides unbind must still reach this body; calling it
        // again after it has run throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        chineseView.setOnClickListener(null);
        chineseView = null;
        englishView.setOnClickListener(null);
        englishView = null;
        japaneseView.setOnClickListener(null);
        japaneseView = null;

        target = null;
    }
}
