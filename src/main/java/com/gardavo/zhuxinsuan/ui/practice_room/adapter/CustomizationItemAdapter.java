/*
 * Shows one row per CustomizationItemBean in the item_multiply_divide_setting layout: a title plus
 * min and max edit fields. Edits are written back into the bound bean as the user types. Each edit
 * field gets a single watcher in the constructor, and the watcher writes to whatever bean the
 * customizationItemBean field holds. bindHolder swaps that field, so after recycling, a holder's
 * watchers update the bean of the row it now shows.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.topic_setting.CustomizationItemBean;
import com.gardavo.zhuxinsuan.manager.ClientManager;
import com.gardavo.zhuxinsuan.ui.base.adapter.RecyclerBaseAdapter;
import com.gardavo.zhuxinsuan.ui.base.holder.RecyclerBaseHolder;

public class CustomizationItemAdapter extends RecyclerBaseAdapter {

    @Override
    public Object createViewHolder(View convertView, Context mContext, int viewType) {
        return new CustomizationItemHolder(convertView, mContext, this);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_multiply_divide_setting;
    }


    public static class CustomizationItemHolder extends RecyclerBaseHolder {

        private final TextView tv_title;
        private final AppCompatEditText et_min;
        private final AppCompatEditText et_max;
        /**
         * Null until the first bind; the watchers ignore text changes while it is null.
         */
        private CustomizationItemBean customizationItemBean;

        public CustomizationItemHolder(View itemView, Context mContext, RecyclerView.Adapter mAdapter) {
            super(itemView, mContext, mAdapter);

            tv_title = itemView.findViewById(R.id.tv_title);
            // The teacher client gets a different left drawable on the title; other clients keep
            // the layout's default.
            if (ClientManager.isTeacherClient()) {
                tv_title.setCompoundDrawablesWithIntrinsicBounds(
                        mContext.getResources().getDrawable(R.drawable.selector_question_teacher_selected), null, null, null);
            }
            et_min = itemView.findViewById(R.id.et_min);
            et_max = itemView.findViewById(R.id.et_max);

            // Added once per holder rather than on each bind, so watchers never pile up when the
            // holder is recycled.
            et_min.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (customizationItemBean == null) return;
                    // Clearing the field stores "1", not an empty value, while the field itself
                    // stays empty. For example, deleting "25" leaves the bean's min at "1".
                    if (TextUtils.isEmpty(s.toString())) {
                        customizationItemBean.setMin("1");
                    } else {
                        customizationItemBean.setMin(s.toString());
                    }
                }
            });

            et_max.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (customizationItemBean == null) return;
                    // Same fallback as min: an empty max field stores "1".
                    if (TextUtils.isEmpty(s.toString())) {
                        customizationItemBean.setMax("1");
                    } else {
                        customizationItemBean.setMax(s.toString());
                    }
                }
            });

        }

        @Override
        public void bindHolder(int position) {
            if (mData instanceof CustomizationItemBean) {
                // The bean must be assigned before the setText calls below, because setText fires
                // afterTextChanged. In the other order, the watchers would write this row's values
                // into the previously bound bean.
                customizationItemBean = (CustomizationItemBean) mData;
                tv_title.setText(customizationItemBean.getTitle());
                // This setText writes the value back into the same bean through the watcher. If
                // getMin is empty, the watcher stores "1" while the field shows blank.
                et_min.setText(customizationItemBean.getMin());
                et_max.setText(customizationItemBean.getMax());

            }

        }
    }
}
