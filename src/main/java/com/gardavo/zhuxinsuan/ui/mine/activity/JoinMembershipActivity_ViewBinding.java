/*
 * Binds JoinMembershipActivity's six views by id and routes clicks on the avatar and the next
 * button to its onViewClicked. The constructor checks that each required view exists and has the
 * field's type. For the two clickable views it keeps its own reference so that unbind can detach
 * their listeners. unbind clears the fields, the listeners and the target, and throws if called
 * again.
 */
package com.gardavo.zhuxinsuan.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavo.zhuxinsuan.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 个人中心-充值中心
 */
public class JoinMembershipActivity_ViewBinding<T extends JoinMembershipActivity> implements Unbinder {
    protected T target;
    private View ivHeadView;
    private View btNextView;

    @UiThread
    public JoinMembershipActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The lookup message names both the field and the method, so a missing view reports which
        // binding needed it.
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        ivHeadView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession. A
        // double tap on next therefore reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
        target.rvRechargeOption = Utils.findRequiredViewAsType(source, R.id.rv_recharge_option, "field 'rvRechargeOption'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
        target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", AppCompatButton.class);
        btNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.vgTitle = Utils.findRequiredViewAsType(source, R.id.vg_title, "field 'vgTitle'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivHead = null;
        target.tvUsername = null;
        target.tvDeadline = null;
        target.rvRechargeOption = null;
        target.btNext = null;
        target.vgTitle = null;

        // Listeners are removed before the stored views are dropped, so the views no longer hold
        // the anonymous listeners that reference the target.
        ivHeadView.setOnClickListener(null);
        ivHeadView = null;
        btNextView.setOnClickListener(null);
        btNextView = null;

        this.target = null;
    }
}
