/*
 * Shows question numbers in item_topic_setting_number rows. Each row's text and selected state
 * come from an ItemNumberBean. On the teacher client, every number gets a teacher-specific left
 * drawable, set once when the holder is created.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.topic_setting.ItemNumberBean;
import com.gardavo.zhuxinsuan.manager.ClientManager;
import com.gardavo.zhuxinsuan.ui.base.adapter.RecyclerBaseAdapter;
import com.gardavo.zhuxinsuan.ui.base.holder.RecyclerBaseHolder;

/**
 * 题目题号
 */
public class ItemNumberAdapter extends RecyclerBaseAdapter {

    @Override
    public Object createViewHolder(View convertView, Context mContext, int viewType) {
        return new ItemNumberHolder(convertView, mContext, this);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_topic_setting_number;
    }


    public static class ItemNumberHolder extends RecyclerBaseHolder {

        private final RecyclerBaseAdapter recyclerBaseAdapter;
        private final TextView tv_number;

        public ItemNumberHolder(View itemView, Context mContext, RecyclerView.Adapter mAdapter) {
            super(itemView, mContext, mAdapter);
            tv_number = itemView.findViewById(R.id.tv_number);
            // The drawable is fixed per holder at creation; binding never changes or removes it.
            if (ClientManager.isTeacherClient()) {
                tv_number.setCompoundDrawablesWithIntrinsicBounds(
                        mContext.getResources().getDrawable(R.drawable.selector_question_teacher_selected), null, null, null);
            }
            // The cast throws ClassCastException if the holder is built with an adapter that is
            // not a RecyclerBaseAdapter.
            recyclerBaseAdapter = (RecyclerBaseAdapter) mAdapter;
        }

        @Override
        public void bindHolder(int position) {
            // Data of any other type leaves the previous number and selection on the recycled row.
            if (mData instanceof ItemNumberBean) {
                ItemNumberBean itemNumberBean = (ItemNumberBean) mData;
                tv_number.setText(itemNumberBean.getNumber());
                // Selected state is taken from the bean on every bind, so recycled rows do not
                // keep the last row's selection.
                tv_number.setSelected(itemNumberBean.isSelected());

            }
        }
    }
}
