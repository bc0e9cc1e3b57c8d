/*
 * Shows practice room entries as rows of an icon and a label. The adapter gives the
 * item_practice_room layout and a holder, which finds its two views once and on each bind loads
 * the entry's named mipmap through Glide and sets its text.
 */
package com.gardavo.zhuxinsuan.ui.main.adaper.student;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.main.student.PracticeRoomBean;
import com.gardavo.zhuxinsuan.glide.GlideApp;
import com.gardavo.zhuxinsuan.manager.ResourceManager;
import com.gardavo.zhuxinsuan.ui.base.adapter.RecyclerBaseAdapter;
import com.gardavo.zhuxinsuan.ui.base.holder.RecyclerBaseHolder;

/**
 * 练习室
 */
public class PracticeRoomAdapter extends RecyclerBaseAdapter {
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_practice_room;
    }

    @Override
    public Object createViewHolder(View view, Context context, int viewType) {
        return new PracticeRoomHolder(view,context,this);
    }

    public static class PracticeRoomHolder extends RecyclerBaseHolder{

        private final ImageView iv_practice_room;
        private final TextView tv_practice_room;

        public PracticeRoomHolder(View convertView, Context context, RecyclerView.Adapter adapter) {
            super(convertView, context, adapter);
            // Views are found once per holder and reused on every bind.
            iv_practice_room = convertView.findViewById(R.id.iv_practice_room);
            tv_practice_room = convertView.findViewById(R.id.tv_practice_room);

        }

        @Override
        public void bindHolder(int position) {
            // Only PracticeRoomBean data is bound; other data leaves the row unchanged.
            if(mData instanceof PracticeRoomBean){
                PracticeRoomBean practiceRoomBean = (PracticeRoomBean) mData;
                // The image name is turned into a mipmap resource by ResourceManager before Glide
                // loads it into the icon view.
                GlideApp.with(mContext).load(ResourceManager.getResourceForMipmap(practiceRoomBean.getImageName())).into(iv_practice_room);
                tv_practice_room.setText(practiceRoomBean.getText());
            }
        }
    }
}
