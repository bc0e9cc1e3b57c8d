/*
 * Wires the two client rows of a ClientSelectActivity view tree to its onViewClicked handler, and
 * later undoes that wiring. The constructor looks up each row, keeps it in a field and gives it a
 * debouncing click listener. unbind must then be called once; it clears the listeners and every
 * reference, so the activity is no longer held.
 */
package com.gardavo.zhuxinsuan.ui.beforehand_select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavo.zhuxinsuan.R;

public class ClientSelectActivity_ViewBinding<T extends ClientSelectActivity> implements Unbinder {
    protected T target;

    private View studentView;
    private View teacherView;

    @UiThread
    public ClientSelectActivity_ViewBinding(T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and uses the quoted text to
        // name the handler in its message.
        view = Utils.findRequiredView(source, R.id.ll_student, "method 'onViewClicked'");
        studentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_teacher, "method 'onViewClicked'");
        teacherView = view;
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
        // A second unbind fails this check because target was nulled by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        studentView.setOnClickListener(null);
        studentView = null;
        teacherView.setOnClickListener(null);
        teacherView = null;

        target = null;
    }
}
