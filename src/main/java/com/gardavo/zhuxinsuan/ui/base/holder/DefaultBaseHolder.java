/*
 * Base holder for list-style adapters that fill item views through setData.
 */
package com.gardavo.zhuxinsuan.ui.base.holder;

import android.view.View;

import com.gardavo.zhuxinsuan.ui.base.adapter.DefaultBaseAdapter;

/**
 * 用于ListView样式的通用Holder
 */

public abstract class DefaultBaseHolder<D> {
    
    /**
     * Both arguments are ignored here; subclasses keep what they need.
     */
    public DefaultBaseHolder(View itemView, DefaultBaseAdapter<D> adapter){

    }
    
    public abstract void setData(D t, int position);

}
