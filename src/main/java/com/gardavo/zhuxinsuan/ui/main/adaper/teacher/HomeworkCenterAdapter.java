/*
 * Lists a teacher's homework in a RecyclerView and lets each row publish, delete or open an
 * assignment. The adapter only supplies the row layout and one HomeworkCenterHolder per row. The
 * holder renders a HomeworkListBean.DataBean according to its status code and routes clicks. For
 * an unpublished item (status 0), a click opens a confirmation popup whose confirm button sends a
 * status change through the holder's own presenter. The answer arrives in returnOperationHomework,
 * which edits the adapter's shared data list and notifies the adapter; undone and pending-review
 * items open HomeworkReviewActivity instead.
 */
package com.gardavo.zhuxinsuan.ui.main.adaper.teacher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.main.HomeworkListBean;
import com.gardavo.zhuxinsuan.constant.IntentDataKeyConstant;
import com.gardavo.zhuxinsuan.constant.TypeConstant;
import com.gardavo.zhuxinsuan.contract.homework.OperationHomeworkContract;
import com.gardavo.zhuxinsuan.model.homework.OperationHomeworkModel;
import com.gardavo.zhuxinsuan.presenter.homework.OperationHomeworkPresenter;
import com.gardavo.zhuxinsuan.ui.base.adapter.RecyclerBaseAdapter;
import com.gardavo.zhuxinsuan.ui.base.holder.RecyclerBaseHolder;
import com.gardavo.zhuxinsuan.ui.homework_center.activity.HomeworkReviewActivity;
import com.gardavo.zhuxinsuan.utils.DateUtils;
import com.gardavo.zhuxinsuan.utils.popupwindow.CommonPopuUtils;
import com.gardavo.zhuxinsuan.utils.popupwindow.CommonPopupWindow;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds no row logic of its own: every row uses the same layout, and createViewHolder passes this
 * adapter into the holder so the holder can reach the data list and send change notifications.
 */
public class HomeworkCenterAdapter extends RecyclerBaseAdapter {
    @Override
    public Object createViewHolder(View view, Context mContext, int viewType) {
        return new HomeworkCenterHolder(view,mContext,this);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_homework_list_teacher;
    }


    /**
     * Acts as the popup's content builder and as the presenter's view, so one holder drives the
     * whole confirm-then-request cycle for the row it was bound to when clicked.
     */
    public static class HomeworkCenterHolder extends RecyclerBaseHolder implements View.OnClickListener, CommonPopupWindow.ViewInterface, OperationHomeworkContract.View {

        private final TextView tv_title, progress, tv_start_time, tv_end_time, tv_status;
        private final Button bt_operation;
        /**
         * Assigned from showPop's return value; both popup buttons dismiss it through this field.
         */
        private CommonPopupWindow commonPopupWindow;
        private RecyclerBaseAdapter recyclerBaseAdapter;
        private HomeworkListBean.DataBean dataBean;
        /**
         * The homework of the request in flight; the holder may be bound to another row by the
         * time the answer arrives.
         */
        private HomeworkListBean.DataBean operatedBean;
        private int currentPositon;
        /**
         * Set by the confirm button before each request and read again when the answer arrives, to
         * choose between removing the row and advancing its status.
         */
        private boolean isDeleted;
        private final OperationHomeworkPresenter operationHomeworkPresenter;
        private final OperationHomeworkModel operationHomeworkModel;
        /**
         * Records which view opened the popup; getChildView reads it to decide whether the popup
         * confirms publishing or deleting.
         */
        int clickId;


        public HomeworkCenterHolder(View itemView, Context mContext, RecyclerView.Adapter adapter) {
            super(itemView, mContext, adapter);
            recyclerBaseAdapter = (RecyclerBaseAdapter) adapter;
            tv_title = itemView.findViewById(R.id.tv_title);
            progress = itemView.findViewById(R.id.progress);
            tv_start_time = itemView.findViewById(R.id.tv_start_time);
            tv_end_time = itemView.findViewById(R.id.tv_end_time);
            tv_status = itemView.findViewById(R.id.tv_status);
            bt_operation = itemView.findViewById(R.id.bt_operation);

            bt_operation.setOnClickListener(this);
            tv_status.setOnClickListener(this);

            // Each holder wires its own presenter and model, with itself as the view, so results
            // return to the holder that sent the request.
            operationHomeworkPresenter = new OperationHomeworkPresenter();
            operationHomeworkModel = new OperationHomeworkModel();
            operationHomeworkPresenter.setVM(this,operationHomeworkModel);
        }

        @Override
        public void bindHolder(int position) {
            // Position at bind time only: rows move without a rebind when one above is removed.
            this.currentPositon = position;
            // Rows whose data is not a homework bean keep whatever the recycled views last showed.
            if (mData instanceof HomeworkListBean.DataBean) {
                dataBean = (HomeworkListBean.DataBean) mData;
                tv_title.setText(dataBean.getTitle());
                // Shows completed over total students; for example, wc_count 3 and xs_count 10
                // give the progress string followed by "3/10".
                progress.setText(mContext.getString(R.string.carry_out) + dataBean.getWc_count() + "/" + dataBean.getXs_count());
                tv_start_time.setText(mContext.getString(R.string.starting_time) + dataBean.getCreate_time());
                // Expiration is in seconds.
                tv_end_time.setText(mContext.getString(R.string.deadline) + DateUtils.format(new Date(dataBean.getExpiration() * 1000)));
                // Only unpublished items show the delete icon, matching the click rule that
                // tv_status acts only when the status is 0.
                tv_status.setCompoundDrawablesWithIntrinsicBounds((dataBean.getStatus() == 0 ? mContext.getResources().getDrawable(R.mipmap.icon_delect) : null), null, null, null);
                // Maps 0 to unpublished, STATUS_UNDONE and STATUS_PENDING_REVIEW to their own
                // labels, and any other code to approved.
                tv_status.setText((dataBean.getStatus() == 0 ?
                        mContext.getString(R.string.unpublished) : dataBean.getStatus() == TypeConstant.STATUS_UNDONE
                        ? mContext.getString(R.string.undone) :
                        dataBean.getStatus() == TypeConstant.STATUS_PENDING_REVIEW ? mContext.getString(R.string.pending_review) : mContext.getString(R.string.approved)));
                bt_operation.setText((dataBean.getStatus() == 0 ? mContext.getString(R.string.release) : dataBean.getStatus() == TypeConstant.STATUS_UNDONE ? mContext.getString(R.string.undone) :
                        dataBean.getStatus() == TypeConstant.STATUS_PENDING_REVIEW ? mContext.getString(R.string.review) : mContext.getString(R.string.details)));

                // The selected state, and so any selector styling, is on only for homework
                // awaiting review.
                bt_operation.setSelected(dataBean.getStatus() == TypeConstant.STATUS_PENDING_REVIEW);
            }
        }

        @Override
        public void onClick(View v) {
            clickId = v.getId();
            switch (clickId) {
                case R.id.bt_operation:
                    // Approved and other statuses fall through with no action, even though their
                    // button reads "details".
                    switch (dataBean.getStatus()){
                        case 0:
                            // clickId has already been set above, so getChildView can tell that
                            // this popup is a publish confirmation.
                            commonPopupWindow = CommonPopuUtils.showPop((Activity) mContext, ViewGroup.LayoutParams.WRAP_CONTENT, R.layout.layout_hint_message_popu,
                                    Gravity.CENTER,this);
                            break;
                        case TypeConstant.STATUS_UNDONE:
                            Intent intent = new Intent(mContext, HomeworkReviewActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString(IntentDataKeyConstant.KEY_ID,dataBean.getId());
                            bundle.putInt(IntentDataKeyConstant.KEY_STATUS,dataBean.getStatus());
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                            break;
                        case TypeConstant.STATUS_PENDING_REVIEW:
                            Intent intent1 = new Intent(mContext, HomeworkReviewActivity.class);
                            Bundle bundle1 = new Bundle();
                            bundle1.putString(IntentDataKeyConstant.KEY_ID,dataBean.getId());
                            bundle1.putInt(IntentDataKeyConstant.KEY_STATUS,dataBean.getStatus());
                            intent1.putExtras(bundle1);
                            mContext.startActivity(intent1);
                            break;
                    }
                    break;
                case R.id.tv_status:
                    // Tapping the status label deletes only unpublished homework; for other
                    // statuses the tap is ignored.
                    if(dataBean.getStatus() == 0){
                        commonPopupWindow = CommonPopuUtils.showPop((Activity) mContext, ViewGroup.LayoutParams.WRAP_CONTENT, R.layout.layout_hint_message_popu,
                                Gravity.CENTER,this);
                    }
                    break;
            }
        }

        /**
         * Fills the popup's views: cancel only dismisses, while the message text and confirm
         * action depend on which view was clicked.
         */
        @Override
        public void getChildView(View view, int layoutResId) {
            View tv_cancel = view.findViewById(R.id.tv_cancel);
            View tv_confirm = view.findViewById(R.id.tv_confirm);
            TextView tv_message = view.findViewById(R.id.tv_message);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commonPopupWindow.dismiss();
                }
            });

            switch (clickId){
                case R.id.bt_operation:
                    tv_message.setText(mContext.getString(R.string.confirm_release_hint));
                    tv_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            commonPopupWindow.dismiss();
                            // Marks the request as a publish, so the server gets the next status
                            // and the local bean is advanced on success.
                            isDeleted = false;
                            requestOperationHomework();
                        }
                    });
                    break;
                case R.id.tv_status:
                    tv_message.setText(mContext.getString(R.string.confirm_delete_hint));
                    tv_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            commonPopupWindow.dismiss();
                            // Marks the request as a delete, which sends status -1 and removes the
                            // row on success.
                            isDeleted = true;
                            requestOperationHomework();
                        }
                    });
                    break;
            }
        }

        /**
         * Captures the bean before the request so the response updates that homework even if the
         * holder is rebound meanwhile.
         */
        private void requestOperationHomework(){
            operatedBean = dataBean;
            Map<String, Object> map = new HashMap<>();
            map.put("id",dataBean.getId());
            // A delete sends -1; a publish sends the current status plus one, so an unpublished
            // item at 0 is sent as 1.
            map.put("status",isDeleted ? -1 : (dataBean.getStatus() + 1));
            operationHomeworkPresenter.operationHomework(map);
        }

        @Override
        public void showErrorTip(String msg) {

        }

        @Override
        public void returnOperationHomework(String json) {
            // The row is found by the homework itself, wherever it now stands in the list.
            int position = recyclerBaseAdapter.getDatas().indexOf(operatedBean);
            if(isDeleted){
                // remove returns true only when the bean is still in the list, so position is then
                // a valid index rather than -1.
                if(recyclerBaseAdapter.getDatas().remove(operatedBean)){
                    mAdapter.notifyItemRemoved(position);
                }
            }else{
                // Applies the same plus-one step that was sent to the server, so the rebound row
                // shows the new status without reloading the list.
                operatedBean.setStatus(operatedBean.getStatus() + 1);
                if (position >= 0) mAdapter.notifyItemChanged(position);
            }

        }

        @Override
        public void showErrorTip(String json, int code) {

        }
    }
}
