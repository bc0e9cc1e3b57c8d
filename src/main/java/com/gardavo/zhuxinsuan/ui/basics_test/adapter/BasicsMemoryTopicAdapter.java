/*
 * Displays memory-test items in a RecyclerView: every row inflates one layout and gets a holder
 * that, on bind, loads the item's image with Glide and shows its equation value after the
 * equals-sign constant. The base adapter supplies the data and calls getLayoutId and
 * createViewHolder, and the holder reads the bound item from the base holder's mData.
 */
package com.gardavo.zhuxinsuan.ui.basics_test.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.basics_test.BasicsTestBean;
import com.gardavo.zhuxinsuan.constant.StringConstant;
import com.gardavo.zhuxinsuan.glide.GlideApp;
import com.gardavo.zhuxinsuan.ui.base.adapter.RecyclerBaseAdapter;
import com.gardavo.zhuxinsuan.ui.base.holder.RecyclerBaseHolder;
import com.gardavo.zhuxinsuan.utils.ArshowContextUtil;

public class BasicsMemoryTopicAdapter extends RecyclerBaseAdapter {

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_basics_memory_multilateral;
    }

    @Override
    public Object createViewHolder(View view, Context mContext , int viewType) {
        return new BasicsMemoryTopicHolder(view, mContext, this);
    }

    public static class BasicsMemoryTopicHolder extends RecyclerBaseHolder{

        private final ImageView iv_pattern;
        private final TextView tv_pattern;

        public BasicsMemoryTopicHolder(View itemView, Context mContext, RecyclerView.Adapter mAdapter) {
            super(itemView, mContext, mAdapter);

            iv_pattern = itemView.findViewById(R.id.iv_pattern);
            tv_pattern = itemView.findViewById(R.id.tv_pattern);
        }

        @Override
        public void bindHolder(int position) {
            // Items of any other type leave the row's views untouched.
            if (mData instanceof BasicsTestBean) {
                BasicsTestBean bean = (BasicsTestBean) mData;

                // Only big-image items resize the icon, to a 47dp square converted to pixels;
                // other items keep whatever size the layout params already hold.
                if (bean.isBigImage()) {
                    ViewGroup.LayoutParams layoutParams = iv_pattern.getLayoutParams();
                    layoutParams.width = ArshowContextUtil.dp2px(47);
                    layoutParams.height = ArshowContextUtil.dp2px(47);
                    iv_pattern.setLayoutParams(layoutParams);
                }

                GlideApp.with(mContext).load(bean.getImageRes()).into(iv_pattern);
                tv_pattern.setText(StringConstant.EQUALS_SIGN_STR + bean.getEquationValue());
            }

        }
    }

}
