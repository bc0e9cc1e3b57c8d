/*
 * RecyclerView holder base that keeps the bound item, the context and the adapter, and leaves view
 * filling to bindHolder in subclasses.
 */
package com.gardavo.zhuxinsuan.ui.base.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class RecyclerBaseHolder<D> extends RecyclerView.ViewHolder {

    protected D mData;
    protected Context mContext;
    protected RecyclerView.Adapter mAdapter;

    public RecyclerBaseHolder(View itemView, Context context, RecyclerView.Adapter adapter) {
        super(itemView);
        mContext = context;
        mAdapter = adapter;
        // This runs inside the super constructor chain, before subclass field initializers, so
        // overrides must not rely on subclass fields.
        initPresenter();
    }

    public void setData(D data) {
        mData = data;
        // Tagging the item view with the data lets click handlers read the item back from the
        // view.
        itemView.setTag(data);
    }

    public D getData() {
        return mData;
    }

    /**
     * 初始化presenter，子类按需实现
     */
    protected void initPresenter() {

    }


    /**
     * @param position 填充具体数据的方法
     */
    public abstract void bindHolder(int position);
}
