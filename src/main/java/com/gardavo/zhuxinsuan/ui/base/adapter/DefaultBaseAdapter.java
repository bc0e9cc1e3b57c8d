package com.gardavo.zhuxinsuan.ui.base.adapter;

import android.widget.BaseAdapter;

/**
 * 用于ListView样式的通用适配器，与DefaultBaseHolder配合
 */
public abstract class DefaultBaseAdapter<D> extends BaseAdapter {
}
