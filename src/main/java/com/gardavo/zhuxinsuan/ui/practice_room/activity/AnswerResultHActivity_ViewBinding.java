/*
 * Copies four result views (an image and three text views) from an inflated view tree into an
 * AnswerResultHActivity's fields, and clears those fields again on unbind. The constructor looks
 * up each id and casts it to the field's declared type. unbind nulls the fields and then its own
 * target, so calling it a second time throws.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardavo.zhuxinsuan.R;

public class AnswerResultHActivity_ViewBinding<T extends AnswerResultHActivity> implements Unbinder {
    protected T target;

    @UiThread
    public AnswerResultHActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.ivResultFirst = Utils.findRequiredViewAsType(source, R.id.iv_result_first, "field 'ivResultFirst'", ImageView.class);
        // The layout id here is tv_result_hint_fist while the field is tvResultHintFirst, so
        // renaming either one must keep this pairing intact.
        target.tvResultHintFirst = Utils.findRequiredViewAsType(source, R.id.tv_result_hint_fist, "field 'tvResultHintFirst'", TextView.class);
        target.tvMyAnswerFirst = Utils.findRequiredViewAsType(source, R.id.tv_my_answer_first, "field 'tvMyAnswerFirst'", TextView.class);
        target.tvRightAnswersFirst = Utils.findRequiredViewAsType(source, R.id.tv_right_answers_first, "field 'tvRightAnswersFirst'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, and a repeat call fails loudly instead of
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.ivResultFirst = null;
        target.tvResultHintFirst = null;
        target.tvMyAnswerFirst = null;
        target.tvRightAnswersFirst = null;

        this.target = null;
    }
}
