/*
 * Binds six GradeDetectionSettingActivity fields from the view tree, and routes clicks on the two
 * operator cells and the confirm button to onViewClicked. Each listener is a Butter Knife
 * DebouncingOnClickListener, which ignores a click that arrives while an earlier one is still
 * pending. unbind nulls the fields, removes the three listeners and drops the target, so a second
 * call throws.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavo.zhuxinsuan.R;

public class GradeDetectionSettingActivity_ViewBinding<T extends GradeDetectionSettingActivity> implements Unbinder {
    protected T target;

    /**
     * These three view references are kept only so unbind can detach their listeners. The confirm
     * button has no field in the activity, so this is its only reference.
     */
    private View tvAddSubtractView;
    private View tvMultiplicationDivisionView;
    private View btConfirmView;

    @UiThread
    public GradeDetectionSettingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.rvGradeList = Utils.findRequiredViewAsType(source, R.id.rv_grade_list, "field 'rvGradeList'", RecyclerView.class);
        target.loginHead = Utils.findRequiredViewAsType(source, R.id.login_head, "field 'loginHead'", ImageView.class);
        target.etAnswerTime = Utils.findRequiredViewAsType(source, R.id.et_answer_time, "field 'etAnswerTime'", AppCompatEditText.class);
        target.etLlRollingTime = Utils.findRequiredViewAsType(source, R.id.et_ll_rolling_time, "field 'etLlRollingTime'", AppCompatEditText.class);
        View view;
        // The view is looked up once and used both as the field and as the click source. The
        // description string names both, for the error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_add_subtract, "field 'tvAddSubtract' and method 'onViewClicked'");
        target.tvAddSubtract = Utils.castView(view, R.id.tv_add_subtract, "field 'tvAddSubtract'", TextView.class);
        tvAddSubtractView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_multiplication_division, "field 'tvMultiplicationDivision' and method 'onViewClicked'");
        target.tvMultiplicationDivision = Utils.castView(view, R.id.tv_multiplication_division, "field 'tvMultiplicationDivision'", TextView.class);
        tvMultiplicationDivisionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // bt_confirm is bound only as a click source, with no field assigned.
        view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onViewClicked'");
        btConfirmView = view;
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
        // A null target means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.rvGradeList = null;
        target.loginHead = null;
        target.etAnswerTime = null;
        target.etLlRollingTime = null;
        target.tvAddSubtract = null;
        target.tvMultiplicationDivision = null;

        // Detaching the listeners ensures these views no longer hold anonymous listeners that
        // reference the activity.
        tvAddSubtractView.setOnClickListener(null);
        tvAddSubtractView = null;
        tvMultiplicationDivisionView.setOnClickListener(null);
        tvMultiplicationDivisionView = null;
        btConfirmView.setOnClickListener(null);
        btConfirmView = null;

        this.target = null;
    }
}
