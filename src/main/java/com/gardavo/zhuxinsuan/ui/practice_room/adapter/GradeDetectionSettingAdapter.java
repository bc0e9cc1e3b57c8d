/*
 * Lists level entries (GradeDetectionBean.JjLevelBean) in item_grade_setting rows. Each row shows
 * the level name and marks the iv_selected image by the entry's selected flag.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.practice_room.GradeDetectionBean;
import com.gardavo.zhuxinsuan.ui.base.adapter.RecyclerBaseAdapter;
import com.gardavo.zhuxinsuan.ui.base.holder.RecyclerBaseHolder;

/**
 * 选择年级
 */
public class GradeDetectionSettingAdapter extends RecyclerBaseAdapter {
    @Override
    public Object createViewHolder(View convertView, Context mContext, int viewType) {
        return new GradeDetectionSettingHolder(convertView, mContext, this);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_grade_setting;
    }


    public static class GradeDetectionSettingHolder extends RecyclerBaseHolder {

        private final ImageView iv_selected;
        private final TextView tv_grade;

        public GradeDetectionSettingHolder(View itemView, Context mContext, RecyclerView.Adapter mAdapter) {
            super(itemView, mContext, mAdapter);
            iv_selected = itemView.findViewById(R.id.iv_selected);
            tv_grade = itemView.findViewById(R.id.tv_grade);
        }

        @Override
        public void bindHolder(int position) {

            // Only the nested JjLevelBean type is bound; a GradeDetectionBean itself leaves the
            // row unchanged.
            if (mData instanceof GradeDetectionBean.JjLevelBean) {
                GradeDetectionBean.JjLevelBean levelBean = (GradeDetectionBean.JjLevelBean) mData;
                // The image's state comes from the bean on each bind, so a changed selection shows
                // only after the row is bound again.
                iv_selected.setSelected(levelBean.isSelected());
                tv_grade.setText(levelBean.getName());
            }

        }
    }
}
