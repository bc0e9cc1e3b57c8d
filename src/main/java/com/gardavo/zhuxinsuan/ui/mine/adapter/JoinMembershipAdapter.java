/*
 * Recycler adapter listing membership purchase options, with every row built by
 * JoinMembershipHolder from the same layout. The holder shows the price with its unit and the
 * duration with a localized unit chosen from the bean's numeric other field. It also mirrors the
 * bean's selected flag on both the row's selected state and a check icon. Rows whose item is not a
 * JoinMembershipBean keep whatever their recycled views last showed.
 */
package com.gardavo.zhuxinsuan.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.personal.JoinMembershipBean;
import com.gardavo.zhuxinsuan.ui.base.adapter.RecyclerBaseAdapter;
import com.gardavo.zhuxinsuan.ui.base.holder.RecyclerBaseHolder;

public class JoinMembershipAdapter extends RecyclerBaseAdapter {
    /**
     * The view type is ignored, so every row gets the same holder.
     */
    @Override
    public Object createViewHolder(View itemView, Context context, int viewType) {
        return new JoinMembershipHolder(itemView, context, this);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_join_member_ship_option;
    }

    public static class JoinMembershipHolder extends RecyclerBaseHolder {
        private final TextView tv_money;
        private final TextView tv_day;
        private final ImageView iv_selected;

        public JoinMembershipHolder(View itemView, Context context, RecyclerView.Adapter adapter) {
            super(itemView, context, adapter);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
            tv_day = (TextView) itemView.findViewById(R.id.tv_day);
            iv_selected = (ImageView) itemView.findViewById(R.id.iv_selected);
        }

        @Override
        public void bindHolder(int position) {
            // mData holds this row's item from the base holder; only JoinMembershipBean items are
            // rendered.
            if (mData instanceof JoinMembershipBean) {
                JoinMembershipBean joinMembershipBean = (JoinMembershipBean) mData;
                // Price and unit are joined with no separator between them.
                tv_money.setText(joinMembershipBean.getPrice() + joinMembershipBean.getPriceUnit());
                String dayUnit = mContext.getString(R.string.day);
                // Codes 1 to 4 pick day, week, month and year; any other code keeps the day
                // default set above. For example, getDay 3 with code 2 shows 3 followed by the
                // week string.
                switch (joinMembershipBean.getOther()) {
                    case 1:
                        dayUnit = mContext.getString(R.string.day);
                        break;
                    case 2:
                        dayUnit = mContext.getString(R.string.week);
                        break;
                    case 3:
                        dayUnit = mContext.getString(R.string.month);
                        break;
                    case 4:
                        dayUnit = mContext.getString(R.string.year);
                        break;
                    default:
                        break;
                }
                tv_day.setText(joinMembershipBean.getDay() + dayUnit);
                // Both the row's selected state and the check icon follow the bean, so rebinding
                // after a selection change updates both together.
                itemView.setSelected(joinMembershipBean.isSelected());
                iv_selected.setVisibility(joinMembershipBean.isSelected() ? View.VISIBLE : View.GONE);
            }
        }
    }
}
