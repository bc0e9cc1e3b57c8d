/*
 * Binds five views from ReadyActivity's layout into its fields, and clears them on unbind. Each
 * lookup is required and cast to the field's type. unbind nulls the fields and the target, so a
 * second call throws IllegalStateException, and no click listeners are involved.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.weight.StatusBarHeightView;

public class ReadyActivity_ViewBinding<T extends ReadyActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ReadyActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Butter Knife throws when an id is missing or its view is not of the requested type, so
        // each of these views must exist in the layout.
        target.sbhv = Utils.findRequiredViewAsType(source, R.id.sbhv, "field 'sbhv'", StatusBarHeightView.class);
        target.readyOutside = Utils.findRequiredViewAsType(source, R.id.ready_outside, "field 'readyOutside'", RelativeLayout.class);
        target.readyCenter = Utils.findRequiredViewAsType(source, R.id.ready_center, "field 'readyCenter'", RelativeLayout.class);
        target.readyInterior = Utils.findRequiredViewAsType(source, R.id.ready_interior, "field 'readyInterior'", RelativeLayout.class);
        target.tvReadyNumber = Utils.findRequiredViewAsType(source, R.id.tv_ready_number, "field 'tvReadyNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.sbhv = null;
        target.readyOutside = null;
        target.readyCenter = null;
        target.readyInterior = null;
        target.tvReadyNumber = null;

        this.target = null;
    }
}
