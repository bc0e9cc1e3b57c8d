/*
 * Lists the student's homework in a RecyclerView, one item_mine_homework row per entry. The
 * adapter supplies the layout and a holder. The holder looks up the row's views once, and on each
 * bind fills the title, creation time and deadline, plus a status label whose text, color and
 * background follow the homework status.
 */
package com.gardavo.zhuxinsuan.ui.main.adaper.student;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.main.HomeworkListBean;
import com.gardavo.zhuxinsuan.constant.TypeConstant;
import com.gardavo.zhuxinsuan.ui.base.adapter.RecyclerBaseAdapter;
import com.gardavo.zhuxinsuan.ui.base.holder.RecyclerBaseHolder;
import com.gardavo.zhuxinsuan.utils.DateUtils;

import java.util.Date;

public class MineHomeworkAdapter extends RecyclerBaseAdapter {
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_mine_homework;
    }

    @Override
    public Object createViewHolder(View view, Context context, int viewType) {
        return new MineHomeworkHolder(view, context, this);
    }

    public static class MineHomeworkHolder extends RecyclerBaseHolder {

        private final View rl_bg;
        private final TextView tv_mine_homework_title;
        private final TextView tv_start_time;
        private final TextView tv_end_time;
        private final TextView tv_operation;
        /**
         * Last bound homework entry, replaced on every bind.
         */
        private HomeworkListBean.DataBean mineHomeWorkBean;

        public MineHomeworkHolder(View convertView, Context context, RecyclerView.Adapter adapter) {
            super(convertView, context, adapter);
            rl_bg = convertView.findViewById(R.id.rl_bg);
            tv_mine_homework_title = convertView.findViewById(R.id.tv_mine_homework_title);
            tv_start_time = convertView.findViewById(R.id.tv_start_time);
            tv_end_time = convertView.findViewById(R.id.tv_end_time);
            tv_operation = convertView.findViewById(R.id.tv_operation);

        }

        @Override
        public void bindHolder(int position) {
            // mData comes from the base holder; a row whose data is not a homework entry is left
            // as it was.
            if(mData instanceof HomeworkListBean.DataBean){
                mineHomeWorkBean = (HomeworkListBean.DataBean) mData;

                tv_mine_homework_title.setText(mineHomeWorkBean.getTitle());
                tv_start_time.setText(mineHomeWorkBean.getCreate_time());
                // Expiration is multiplied by 1000L, so the product is computed as long
                // milliseconds; a value such as 1,700,000,000 becomes 1,700,000,000,000 without
                // int overflow.
                tv_end_time.setText(DateUtils.format(new Date(mineHomeWorkBean.getExpiration()*1000L)));
                // Each listed status sets the text, text color and background together; a status
                // matching no case changes none of them, so a reused row keeps its previous look.
                switch (mineHomeWorkBean.getStatus()){
                    case TypeConstant.STATUS_UNDONE:
                        tv_operation.setText(mContext.getString(R.string.doing_homework));
                        tv_operation.setTextColor(mContext.getResources().getColor(R.color.color_EC6B5D));
                        rl_bg.setBackgroundResource(R.drawable.bg_mine_homework_red);
                        break;
                    case TypeConstant.STATUS_PENDING_REVIEW:
                        tv_operation.setText(mContext.getString(R.string.pending_review));
                        tv_operation.setTextColor(mContext.getResources().getColor(R.color.color_C67A00));
                        rl_bg.setBackgroundResource(R.drawable.bg_mine_homework_yellow);
                        break;
                    case TypeConstant.STATUS_APPROVED:
                        tv_operation.setText(mContext.getString(R.string.approved));
                        tv_operation.setTextColor(mContext.getResources().getColor(R.color.color_2DB171));
                        rl_bg.setBackgroundResource(R.drawable.bg_mine_homework_green);
                        break;
                }

            }
        }
    }
}
