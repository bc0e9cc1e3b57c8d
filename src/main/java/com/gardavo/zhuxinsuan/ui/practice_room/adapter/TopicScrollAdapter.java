/*
 * Binds scrolling topic rows. Each holder treats its data as a list of strings and passes it,
 * together with the row's ll_number_list layout, to TopicManager.initCalculateList.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.manager.TopicManager;
import com.gardavo.zhuxinsuan.ui.base.adapter.RecyclerBaseAdapter;
import com.gardavo.zhuxinsuan.ui.base.holder.RecyclerBaseHolder;

import java.util.List;

/**
 * TODO<滚动题目布局适配器>
 */
public class TopicScrollAdapter extends RecyclerBaseAdapter {
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_scroll_topic;
    }

    @Override
    public Object createViewHolder(View view, Context context, int viewType) {
        return new TopicScrollHolder(view, context, this);
    }

    public static class TopicScrollHolder extends RecyclerBaseHolder implements ViewTreeObserver.OnGlobalLayoutListener {
        //线性布局
        private final LinearLayout ll_number_list;

        /**
         * The layout is looked up once here and reused on every later bind of this recycled
         * holder.
         */
        public TopicScrollHolder(View itemView, Context context, RecyclerView.Adapter adapter) {
            super(itemView, context, adapter);
            //数字子项列表线性布局
            ll_number_list = itemView.findViewById(R.id.ll_number_list);

        }

        @Override
        public void onGlobalLayout() {
        }

        @Override
        public void bindHolder(int position) {
            // The cast assumes each item's data is a List<String> of topic lines. Every bind hands
            // the current item's lines to the same layout.
            List<String> topicLines  = (List<String>)mData;
            TopicManager.initCalculateList(ll_number_list,topicLines);
        }
    }
}
