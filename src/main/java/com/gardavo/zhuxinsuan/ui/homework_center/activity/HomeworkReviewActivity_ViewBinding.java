/*
 * Fills the three @BindView fields of a HomeworkReviewActivity from its view tree, and routes
 * clicks on the back row to the no-argument onViewClicked. unbind sets those fields to null on the
 * activity, so code that runs later sees null views, which closeLoad checks for. unbind also
 * clears the back row's listener, and it may run only once.
 */
package com.gardavo.zhuxinsuan.ui.homework_center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavo.zhuxinsuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeworkReviewActivity_ViewBinding<T extends HomeworkReviewActivity> implements Unbinder {
    protected T target;
    /**
     * Holds the back row only so that unbind can remove its listener.
     */
    private View view2131296668;

    @UiThread
    public HomeworkReviewActivity_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or if the view is not of the given
        // class.
        target.rgReview = Utils.findRequiredViewAsType(source, R.id.rg_review, "field 'rgReview'", RadioGroup.class);
        target.rvReviewList = Utils.findRequiredViewAsType(source, R.id.rv_review_list, "field 'rvReviewList'", RecyclerView.class);
        target.srlReview = Utils.findRequiredViewAsType(source, R.id.srl_review, "field 'srlReview'", SmartRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        view2131296668 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }


    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rgReview = null;
        target.rvReviewList = null;
        target.srlReview = null;
        view2131296668.setOnClickListener(null);
        view2131296668 = null;


        // The field is nulled last, after the activity's views are cleared, so a repeat call fails
        // the check above.
        this.target = null;
    }
}
