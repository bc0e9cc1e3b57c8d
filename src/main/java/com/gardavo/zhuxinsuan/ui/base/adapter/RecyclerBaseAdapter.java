/*
 * Base RecyclerView adapter that keeps its own copy of the data list plus at most one header and
 * one footer view. Positions run header first, then data rows, then footer. getItemViewType gives
 * the two ends negative types and every data row type 0, which is therefore the viewType passed to
 * getLayoutId and createViewHolder. onBindViewHolder converts the adapter position to a data
 * index, gives the item to the RecyclerBaseHolder and sets the click listener.
 */
package com.gardavo.zhuxinsuan.ui.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardavo.zhuxinsuan.ui.base.adapter.interf.rv_adapter.OnRecyclerItemListener;
import com.gardavo.zhuxinsuan.ui.base.holder.RecyclerBaseHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView通用适配器，子类提供布局和Holder
 */
public abstract class RecyclerBaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Negative so they never clash with 0, the type used for every data row.
     */
    private static final int TYPE_HEADER = -1;
    private static final int TYPE_FOOTER = -2;

    //数据
    private List<T> mDatas = new ArrayList<>();
    //头部、底部View
    private View mHeaderView;
    private View mFooterView;
    //点击事件监听
    private OnRecyclerItemListener<T> mOnItemClickListener;

    /**
     * @return 子项布局
     */
    public abstract int getLayoutId(int viewType);

    /**
     * @return 子项Holder（RecyclerBaseHolder）
     */
    public abstract Object createViewHolder(View view, Context context, int viewType);

    /**
     * 刷新数据，null 清空列表
     */
    public void refreshData(List<T> datas) {
        // Stores a copy, so later edits to the caller's list don't reach the adapter without
        // another refresh; null becomes an empty list.
        mDatas = datas == null ? new ArrayList<T>() : new ArrayList<>(datas);
        notifyDataSetChanged();
    }

    /**
     * 加载更多
     */
    public void addDatas(List<T> datas) {
        // Appends to the internal copy; a null argument throws NullPointerException.
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list, so changes made through it show only after a notify call.
     */
    public List<T> getDatas() {
        return mDatas;
    }

    public void addHeaderView(View headerView) {
        // Replaces any previous header, since only one is kept.
        mHeaderView = headerView;
        notifyDataSetChanged();
    }

    public void addFooterView(View footerView) {
        mFooterView = footerView;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRecyclerItemListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    private int getHeaderCount() {
        return mHeaderView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // For example, a header, three items and a footer give 1 + 3 + 1 = 5.
        return getHeaderCount() + mDatas.size() + (mFooterView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView != null && position == 0) return TYPE_HEADER;
        // The footer takes the last position, so with a header and three items it sits at position
        // 4.
        if (mFooterView != null && position == getItemCount() - 1) return TYPE_FOOTER;
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass wraps the header or footer view
        // as it is.
        if (viewType == TYPE_HEADER) return new RecyclerView.ViewHolder(mHeaderView) {};
        if (viewType == TYPE_FOOTER) return new RecyclerView.ViewHolder(mFooterView) {};
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        // The subclass must return a RecyclerView.ViewHolder; any other object makes this cast
        // throw ClassCastException.
        return (RecyclerView.ViewHolder) createViewHolder(view, parent.getContext(), viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer holders are not RecyclerBaseHolder, so they are skipped and no data
        // index is computed for them.
        if (!(holder instanceof RecyclerBaseHolder)) return;
        //去掉头部后的数据下标
        int index = position - getHeaderCount();
        final T data = mDatas.get(index);
        RecyclerBaseHolder<T> baseHolder = (RecyclerBaseHolder<T>) holder;
        baseHolder.setData(data);
        if (mOnItemClickListener != null) {
            // The listener captures this bind's item, so a click reports the data currently shown
            // in the recycled view.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(RecyclerBaseAdapter.this, v, data);
                }
            });
        }
        // Receives the data index, not the adapter position.
        baseHolder.bindHolder(index);
    }
}
