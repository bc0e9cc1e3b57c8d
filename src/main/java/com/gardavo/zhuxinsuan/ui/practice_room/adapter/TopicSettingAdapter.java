/*
 * Binds editable rows for topic position settings. Each row has two number fields, et_bit for the
 * column and et_line for the row, backed by a TopicSettingListBean. Text watchers added once per
 * holder write each edit back into whichever bean is currently bound. Binding copies the bean's
 * values into the fields and shows 0 as an empty field.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.topic_setting.TopicSettingListBean;
import com.gardavo.zhuxinsuan.ui.base.adapter.RecyclerBaseAdapter;
import com.gardavo.zhuxinsuan.ui.base.holder.RecyclerBaseHolder;

/**
 * TODO<题目位置信息适配器>
 */
public class TopicSettingAdapter extends RecyclerBaseAdapter {
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_topic_setting;
    }

    @Override
    public Object createViewHolder(View view, Context context, int viewType) {
        return new TopicSettingHolder(view, context, this);
    }

    public static class TopicSettingHolder extends RecyclerBaseHolder {
        //竖列
        private final EditText et_bit;
        //横行
        private final EditText et_line;
        //数据
        private TopicSettingListBean topicSettingListBean;

        /**
         * The watchers are attached here rather than in bindHolder, so each field has exactly one
         * watcher no matter how often the holder is rebound.
         */
        public TopicSettingHolder(View itemView, Context context, RecyclerView.Adapter adapter) {
            super(itemView, context, adapter);
            et_bit = itemView.findViewById(R.id.et_bit);
            et_line = itemView.findViewById(R.id.et_line);
            //监听
            et_bit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Edits made before the first bind have no bean to write to and are ignored.
                    if (topicSettingListBean == null) {
                        return;
                    }
                    // Empty text stores 0, mirroring bindHolder, which shows 0 as empty. Any other
                    // text is parsed with Integer.parseInt.
                    if (TextUtils.isEmpty(s.toString()))
                        topicSettingListBean.setPosition(0);
                    else
                        topicSettingListBean.setPosition(Integer.parseInt(s.toString()));
                }
            });

            //横行
            et_line.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Same rule as the column field, but it writes line instead of position.
                    if (topicSettingListBean == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(s.toString()))
                        topicSettingListBean.setLine(0);
                    else
                        topicSettingListBean.setLine(Integer.parseInt(s.toString()));
                }
            });
        }

        @Override
        public void bindHolder(int position) {
            // The bean is assigned before setText because setText fires the watchers. With this
            // order the echo writes the same values into the new bean, not into the previously
            // bound one. Example: position 5 is shown as "5", and afterTextChanged parses it back
            // to 5.
            if (mData instanceof TopicSettingListBean) {
                //赋值
                topicSettingListBean = (TopicSettingListBean) mData;
                //竖列
                et_bit.setText(topicSettingListBean.getPosition() == 0 ? "" : topicSettingListBean.getPosition() + "");
                //横行
                et_line.setText(topicSettingListBean.getLine() == 0 ? "" : topicSettingListBean.getLine() + "");
            }
        }
    }
}
