/*
 * Connects the settings layout to the activity. The constructor finds the logout button and three
 * rows in the source view, and stores the button and the version row in the activity's fields. It
 * then attaches a debouncing click listener to all four views, each forwarding to onViewClicked.
 * Every found view is also held here so unbind can later remove its listener and clear the
 * references.
 */
package com.gardavo.zhuxinsuan.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavo.zhuxinsuan.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Held only so unbind can detach this view's click listener.
     */
    private View view2131296343;

    private View view2131296685;

    private View view2131296671;

    private View view2131296664;

    @UiThread
    public SettingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the layout lacks this id, and
        // castView requires the view to be an AppCompatButton.
        view = Utils.findRequiredView(source, R.id.bt_logout, "field 'btLogout' and method 'onViewClicked'");
        target.btLogout = Utils.castView(view, R.id.bt_logout, "field 'btLogout'", AppCompatButton.class);
        view2131296343 = view;
        // The debouncing listener drops clicks arriving in quick succession before onViewClicked
        // sees them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_version_update, "field 'rlVersionUpdate' and method 'onViewClicked'");
        target.rlVersionUpdate = view;
        view2131296685 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The feedback and about rows have no activity field; they are looked up only to receive
        // the shared click handler.
        view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onViewClicked'");
        view2131296671 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onViewClicked'");
        view2131296664 = view;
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
        // Throws on a second call, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.btLogout = null;
        target.rlVersionUpdate = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        view2131296343.setOnClickListener(null);
        view2131296343 = null;
        view2131296685.setOnClickListener(null);
        view2131296685 = null;
        view2131296671.setOnClickListener(null);
        view2131296671 = null;
        view2131296664.setOnClickListener(null);
        view2131296664 = null;

        this.target = null;
    }
}
