/*
 * Binds the activity's tab and pager fields to views found by id in a root view, and clears them
 * on unbind. unbind works once: it nulls target, so a second call throws.
 */
package com.gardavo.zhuxinsuan.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardavo.zhuxinsuan.R;

public class BUGActivity_ViewBinding<T extends BUGActivity> implements Unbinder {
    protected T target;

    @UiThread
    public BUGActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType looks the id up in source and casts the view to the given
        // class; the quoted field name is used in its error message.
        target.tbBug = Utils.findRequiredViewAsType(source, R.id.tb_bug, "field 'tbBug'", TabLayout.class);
        target.vgBug = Utils.findRequiredViewAsType(source, R.id.vg_bug, "field 'vgBug'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tbBug = null;
        target.vgBug = null;

        this.target = null;
    }
}
