/*
 * Binds the four views of AcademicStatisticsActivity from a root view into the activity's fields
 * and clears them again on unbind. The constructor looks up each view by id and casts it to the
 * field's type, and it fails when any view is absent. unbind nulls the fields and the stored
 * target, so it may run only once per binding.
 */
package com.gardavo.zhuxinsuan.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardavo.zhuxinsuan.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * <p>Description: <br>
 *      个人中心-学情统计
 * </p>
 */
public class AcademicStatisticsActivity_ViewBinding<T extends AcademicStatisticsActivity> implements Unbinder {
    protected T target;

    @UiThread
    public AcademicStatisticsActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
        target.tvStudyDay = Utils.findRequiredViewAsType(source, R.id.tv_study_day, "field 'tvStudyDay'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already nulled and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivAvatar = null;
        target.tvUsername = null;
        target.tvSchool = null;
        target.tvStudyDay = null;

        this.target = null;
    }
}
