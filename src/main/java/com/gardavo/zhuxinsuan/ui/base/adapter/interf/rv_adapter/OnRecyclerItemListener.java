/*
 * Callback receiving the adapter, the clicked item view and that item's data.
 */
package com.gardavo.zhuxinsuan.ui.base.adapter.interf.rv_adapter;

import android.view.View;

import com.gardavo.zhuxinsuan.ui.base.adapter.RecyclerBaseAdapter;

/**
 * 点击事件监听
 */
public interface OnRecyclerItemListener<T> {

    void onItemClick(RecyclerBaseAdapter adapter, View view, T data);
}
