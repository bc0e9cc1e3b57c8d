/*
 * Shows one row per answered question in the item_answer_over layout: the number, the given
 * answer, the correct answer and a right/wrong mark. The base adapter supplies each row's data in
 * mData, and bindHolder fills the row only when that data is an AnswerOverListBean.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.answer.AnswerOverListBean;
import com.gardavo.zhuxinsuan.ui.base.adapter.RecyclerBaseAdapter;
import com.gardavo.zhuxinsuan.ui.base.holder.RecyclerBaseHolder;

public class AnswerOverAdapter extends RecyclerBaseAdapter {

    @Override
    public Object createViewHolder(View convertView, Context mContext, int viewType) {
        return new AnswerOverHolder(convertView, mContext, this);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_answer_over;
    }


    /**
     * Looks up the four text views once per holder; recycled holders reuse them on every bind.
     */
    public static class AnswerOverHolder extends RecyclerBaseHolder {

        private final TextView tv_number;
        private final TextView tv_your_answer;
        private final TextView tv_right_answer;
        private final TextView is_right;

        public AnswerOverHolder(View itemView, Context mContext, RecyclerView.Adapter mAdapter) {
            super(itemView, mContext, mAdapter);
            tv_number = itemView.findViewById(R.id.tv_number);
            tv_your_answer = itemView.findViewById(R.id.tv_your_answer);
            tv_right_answer = itemView.findViewById(R.id.tv_right_answer);
            is_right = itemView.findViewById(R.id.is_right);
        }

        @Override
        public void bindHolder(int position) {
            // Data of any other type leaves the row's views as they were from the last bind.
            if (mData instanceof AnswerOverListBean) {
                AnswerOverListBean answerOverListBean = (AnswerOverListBean) mData;
                tv_number.setText(answerOverListBean.getNumber());
                // A null or empty answer is shown as "空" instead of a blank cell.
                tv_your_answer.setText(TextUtils.isEmpty(answerOverListBean.getYourAnswer()) ? "空" : answerOverListBean.getYourAnswer());
                tv_right_answer.setText(answerOverListBean.getRightAnswers());
                is_right.setText(answerOverListBean.isItRight() ? "是" : "否");
                // The same isItRight flag picks both the text and the colour: true gives "是" with
                // color_0FAA66, and false gives "否" with color_FF3131.
                is_right.setTextColor(mContext.getResources().getColor(answerOverListBean.isItRight() ? R.color.color_0FAA66 : R.color.color_FF3131));
            }

        }
    }
}
