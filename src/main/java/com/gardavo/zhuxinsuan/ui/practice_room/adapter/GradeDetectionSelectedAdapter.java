/*
 * Shows the chosen grade-detection items in the shared item_selected_question layout. Each row
 * hides the rl_selected part, shows the same fixed icon, and shows the name of its
 * GradeDetectionBean.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.practice_room.GradeDetectionBean;
import com.gardavo.zhuxinsuan.glide.GlideApp;
import com.gardavo.zhuxinsuan.ui.base.adapter.RecyclerBaseAdapter;
import com.gardavo.zhuxinsuan.ui.base.holder.RecyclerBaseHolder;

public class GradeDetectionSelectedAdapter extends RecyclerBaseAdapter {
    @Override
    public Object createViewHolder(View convertView, Context mContext, int viewType) {

        return new GradeDetectionSelectedHolder(convertView, mContext, this);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_selected_question;
    }


    public static class GradeDetectionSelectedHolder extends RecyclerBaseHolder {
        private final ImageView iv_icon;
        private final TextView tv_content;

        public GradeDetectionSelectedHolder(View itemView, Context mContext, RecyclerView.Adapter mAdapter) {
            super(itemView, mContext, mAdapter);
            // Hidden once when the holder is created, so it stays hidden in every row this holder
            // later shows.
            itemView.findViewById(R.id.rl_selected).setVisibility(View.GONE);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_content = itemView.findViewById(R.id.tv_content);
        }

        @Override
        public void bindHolder(int position) {
            // Data of any other type leaves the row unchanged.
            if (mData instanceof GradeDetectionBean) {
                GradeDetectionBean gradeDetectionBean = (GradeDetectionBean) mData;
                // The icon is a fixed resource loaded through Glide on every bind; it does not
                // depend on the bean.
                GlideApp.with(mContext).load(R.mipmap.icon_grade_detection_select).into(iv_icon);
                tv_content.setText(gradeDetectionBean.getName());
            }

        }
    }
}
