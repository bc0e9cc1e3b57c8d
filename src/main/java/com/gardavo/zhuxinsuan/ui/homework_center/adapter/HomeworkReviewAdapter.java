/*
 * Binds each row of a homework review list to one student's review state. The adapter gives every
 * row the same layout and creates a HomeworkReviewHolder for it. When a row is bound, the holder
 * reads the row's data from the inherited mData field. It fills in the student's nickname and
 * avatar, shows or hides an "already" icon, and writes the submit date with a reply count, or a
 * placeholder text when the work is undone.
 */
package com.gardavo.zhuxinsuan.ui.homework_center.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.homework_center.ReviewStatusStudentListBean;
import com.gardavo.zhuxinsuan.constant.TypeConstant;
import com.gardavo.zhuxinsuan.glide.GlideApp;
import com.gardavo.zhuxinsuan.ui.base.adapter.RecyclerBaseAdapter;
import com.gardavo.zhuxinsuan.ui.base.holder.RecyclerBaseHolder;
import com.gardavo.zhuxinsuan.utils.DateUtils;

import java.util.Date;

public class HomeworkReviewAdapter extends RecyclerBaseAdapter {

    /**
     * The viewType is ignored, so every row inflates the same item layout.
     */
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_homework_review;
    }

    @Override
    public Object createViewHolder(View itemView, Context context, int viewType) {
        return new HomeworkReviewHolder(itemView, context, this);
    }

    public static class HomeworkReviewHolder extends RecyclerBaseHolder {

        private final ImageView iv_avatar;
        private final TextView tv_username;
        private final ImageView iv_already_icon;
        private final TextView tv_time;

        public HomeworkReviewHolder(View itemView, Context context, RecyclerView.Adapter adapter) {
            super(itemView, context, adapter);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            tv_username = itemView.findViewById(R.id.tv_username);
            iv_already_icon = itemView.findViewById(R.id.iv_already_icon);
            tv_time = itemView.findViewById(R.id.tv_time);
        }

        @Override
        public void bindHolder(int position) {
            // When mData is not a ReviewStatusStudentListBean, no view is touched, so the row
            // keeps whatever it last showed.
            if (mData instanceof ReviewStatusStudentListBean) {
                ReviewStatusStudentListBean item = (ReviewStatusStudentListBean) mData;
                ReviewStatusStudentListBean.UIdBean student = item.getU_id();

                tv_username.setText(student.getNickname());

                // If loading the student's image fails, Glide shows the default avatar instead.
                GlideApp.with(mContext).load(student.getImage()).error(R.mipmap.icon_default_avatar).into(iv_avatar);

                int status = item.getStatus();
                // Holders are recycled, so both branches must set the icon's visibility. The
                // approved state alone shows it, and every other status hides it.
                if (status == TypeConstant.STATUS_APPROVED) {
                    if (iv_already_icon.getVisibility() != View.VISIBLE) {
                        iv_already_icon.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (iv_already_icon.getVisibility() != View.GONE) {
                        iv_already_icon.setVisibility(View.GONE);
                    }
                }

                if (status != TypeConstant.STATUS_UNDONE) {
                    // The submit time is scaled by 1000L to milliseconds for Date, and the long
                    // literal keeps the product from overflowing int. A reply_num of 12 and a
                    // total of 30 append "12/30" after two spaces.
                    tv_time.setText(DateUtils.format(new Date(item.getSubmit_time() * 1000L), "yyyy:MM:dd") + "  " + item.getReply_num() + "/" + item.getTotal());
                } else {
                    // An undone status has no submit time to show, so this placeholder text is
                    // used.
                    tv_time.setText("暂无");
                }
            }
        }
    }

}
