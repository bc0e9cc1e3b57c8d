/*
 * Long-press callback given the pressed view and its bound item.
 */
package com.gardavo.zhuxinsuan.ui.base.adapter.interf.rv_adapter;

import android.view.View;

/**
 * 长按事件监听
 */
public interface OnRecyclerItemLongListener<T> {

    void onItemLongClick(View view, T data);
}
