/*
 * Recycler adapter for a ranking list, where the adapter's type field decides which statistic each
 * row shows. RankListHolder reads that type through its adapter: the first tab shows the topic
 * count, and any other tab shows study time divided by 3600 with an h suffix. The first three
 * positions show a medal icon instead of a rank number. Every row loads its avatar with a default
 * image on failure.
 */
package com.gardavo.zhuxinsuan.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.personal.StudentRankBean;
import com.gardavo.zhuxinsuan.glide.GlideApp;
import com.gardavo.zhuxinsuan.ui.base.adapter.RecyclerBaseAdapter;
import com.gardavo.zhuxinsuan.ui.base.holder.RecyclerBaseHolder;
import com.gardavo.zhuxinsuan.ui.mine.fragment.RankFragment;
import com.gardavo.zhuxinsuan.utils.NumberUtils;

/**
 * 排行榜列表
 */
public class RankListAdapter extends RecyclerBaseAdapter {
    /**
     * Tab this list belongs to, compared with RankFragment.TAB_FIRST in the holder; a change
     * affects only rows bound afterwards.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public Object createViewHolder(View itemView, Context context, int viewType) {
        return new RankListHolder(itemView, context, this);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_rank_list;
    }

    public static class RankListHolder extends RecyclerBaseHolder {
        private final TextView tv_ranking;
        private final ImageView iv_avatar;
        private final TextView tv_username;
        private final TextView tv_detailed;
        /**
         * Medal icons for positions 0 to 2; the array length sets how many top rows get a medal
         * instead of a number.
         */
        private int[] imageId = {R.mipmap.icon_rank_first, R.mipmap.icon_rank_second, R.mipmap.icon_rank_third};
        private final RankListAdapter rankListAdapter;

        public RankListHolder(View itemView, Context context, RecyclerView.Adapter adapter) {
            super(itemView, context, adapter);
            // The cast is needed to read the type; building this holder with any other adapter
            // throws ClassCastException.
            rankListAdapter = (RankListAdapter) adapter;
            tv_ranking = itemView.findViewById(R.id.tv_ranking);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            tv_username = itemView.findViewById(R.id.tv_username);
            tv_detailed = itemView.findViewById(R.id.tv_detailed);
        }

        @Override
        public void bindHolder(int position) {
            if (mData instanceof  StudentRankBean) {
                StudentRankBean studentRankBean = (StudentRankBean) mData;
                tv_username.setText(studentRankBean.getNickname());
                if (rankListAdapter.getType() == RankFragment.TAB_FIRST) {
                    tv_detailed.setText(studentRankBean.getTopic_count());
                } else {
                    // Appending an empty string turns the value into text for parseDouble;
                    // dividing by 3600 turns 5400 into 1.5.
                    double hours = Double.parseDouble(studentRankBean.getStudy_day() + "") / 3600;
                    // A total of zero or less shows plain 0h instead of a formatted value.
                    tv_detailed.setText(studentRankBean.getStudy_day() > 0 ? NumberUtils.formatThird(hours) + "h" : "0h");
                }
                // Glide shows the default avatar when the image fails to load.
                GlideApp.with(mContext).load(studentRankBean.getImage()).error(R.mipmap.icon_default_avatar).into(iv_avatar);
            }
            // Set outside the type check, so every row gets a rank; positions 0 to 2 get empty
            // text and a medal, while position 3 shows 4.
            tv_ranking.setText(position < imageId.length ? "" : (position + 1) + "");
            // Passing null from position 3 onward clears any medal left on a recycled view from a
            // top row.
            tv_ranking.setCompoundDrawablesWithIntrinsicBounds(position < imageId.length ? mContext.getResources().getDrawable(imageId[position]) : null, null, null, null);
        }
    }
}
