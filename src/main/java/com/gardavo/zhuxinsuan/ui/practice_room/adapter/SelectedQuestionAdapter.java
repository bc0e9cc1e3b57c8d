/*
 * Binds candidate-question rows for a RecyclerView. Each row shows the bean's text, an icon loaded
 * with Glide from a mipmap name, and a check image whose selector depends on whether the client is
 * a teacher client. When the adapter's arithmeticType is 1, a row also gets a child list built
 * from the bean's ChildSelectedBean items, and parent and child selection are kept in step both
 * ways, on the views and in the beans together. The holder is its own click listener for the
 * parent area and for every child row, and in type 1 a click ends with an
 * ACTION_SELECTED_ALL_CHANGE broadcast.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.adapter;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.practice_room.SelectedQuestionBean;
import com.gardavo.zhuxinsuan.constant.ReceiverConstant;
import com.gardavo.zhuxinsuan.glide.GlideApp;
import com.gardavo.zhuxinsuan.manager.ClientManager;
import com.gardavo.zhuxinsuan.manager.ResourceManager;
import com.gardavo.zhuxinsuan.ui.base.adapter.RecyclerBaseAdapter;
import com.gardavo.zhuxinsuan.ui.base.holder.RecyclerBaseHolder;

import java.util.List;

/**
 * TODO<备选题目适配器>
 */
public class SelectedQuestionAdapter extends RecyclerBaseAdapter {
    /**
     * Mode that every holder reads through its adapter reference at bind and click time. Only the
     * value 1 turns on the child list, the parent-to-children cascade and the broadcast.
     */
    private int arithmeticType = 1;

    public int getArithmeticType() {
        return arithmeticType;
    }

    /**
     * Changing the mode does not rebind anything. Rows already on screen keep their child lists
     * and listeners until they are bound again.
     */
    public void setArithmeticType(int arithmeticType) {
        this.arithmeticType = arithmeticType;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_selected_question;
    }

    @Override
    public Object createViewHolder(View view, Context context, int viewType) {
        // Passes this adapter so the holder can read arithmeticType while binding and handling
        // clicks.
        return new SelectedQuestionHolder(view, context, this);
    }

    public static class SelectedQuestionHolder extends RecyclerBaseHolder implements View.OnClickListener {
        //数据
        private SelectedQuestionBean selectedQuestionBean;
        //适配器
        private final SelectedQuestionAdapter selectedQuestionAdapter;
        //图片图标
        private final ImageView iv_icon;
        //内容
        private final TextView tv_content;
        //选中
        private final ImageView iv_selected;
        /**
         * Clickable area that toggles the parent selection. Its listener is attached only when
         * binding in mode 1.
         */
        private final View rl_selected;
        //子选项开关
        private final ImageView iv_arrow;
        //子选项列表
        private LinearLayout ll_child_list;

        public SelectedQuestionHolder(View itemView, Context context, RecyclerView.Adapter adapter) {
            super(itemView, context, adapter);
            // createViewHolder passes this adapter type, so the cast matches.
            selectedQuestionAdapter=(SelectedQuestionAdapter) adapter;
            //获取View
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_content = itemView.findViewById(R.id.tv_content);
            iv_selected = itemView.findViewById(R.id.iv_selected);
            rl_selected = itemView.findViewById(R.id.rl_selected);
            ll_child_list = itemView.findViewById(R.id.ll_child_list);
            iv_arrow = itemView.findViewById(R.id.iv_arrow);

        }
        //绑定数据
        @Override
        public void bindHolder(int position) {
            // Rows whose data is not a SelectedQuestionBean are left unchanged, so a recycled view
            // keeps whatever it showed before.
            if (mData instanceof SelectedQuestionBean) {
                //选择图标
                int drawable = R.drawable.selector_question_teacher_selected;
                // Teacher clients get the teacher selector and all other clients get the plain
                // one. createChildView makes the same choice for each child row.
                if (!ClientManager.isTeacherClient()) {
                    drawable = R.drawable.selector_question_selected;
                }
                //显示
                iv_selected.setImageResource(drawable);
                // The bean is kept in a field because onClick and childListAllSelected later write
                // selection state back into it.
                selectedQuestionBean = (SelectedQuestionBean) mData;
                //显示
                tv_content.setText(selectedQuestionBean.getText());
                //图标
                GlideApp
                        .with(mContext)
                        .load(ResourceManager.getResourceForMipmap(selectedQuestionBean.getImageName()))
                        .into(iv_icon);
                // The check image takes its state from the bean, so the selection survives view
                // recycling.
                iv_selected.setSelected(selectedQuestionBean.isSelected());
                //如果是星阵选项
                if (selectedQuestionAdapter.getArithmeticType() == 1) {
                    // The holder itself handles this click, and onClick tells parent taps from
                    // child taps by view id.
                    rl_selected.setOnClickListener(this);
                    //设置子节点列表是否可见
                    ll_child_list.setVisibility(selectedQuestionBean.isChildVisible() ? View.VISIBLE : View.GONE);
                    //添加View改变的动画
                    LayoutTransition mTransition = new LayoutTransition();
                    // Enables animation of layout changes inside the child list that are not adds
                    // or removes. A new transition is created on every bind.
                    mTransition.enableTransitionType(LayoutTransition.CHANGING);
                    ll_child_list.setLayoutTransition(mTransition);
                    //动态设置子项
                    createChildView(ll_child_list, selectedQuestionBean);
                    //显示
                    iv_arrow.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * TODO<动态设置options子项>
         *
         * @param ll_question_child_list 子项父布局
         * @param selectedQuestionBean   数据
         */
        private void createChildView(LinearLayout ll_question_child_list, SelectedQuestionBean selectedQuestionBean) {
            // With a null bean the existing child rows are left as they are.
            if (selectedQuestionBean == null) {
                return;
            }
            // Each child bean becomes one row in list order, so row index i matches options index
            // i.
            List<SelectedQuestionBean.ChildSelectedBean> options = selectedQuestionBean.getChildSelected();
            //移除所有子View
            if (ll_question_child_list.getChildCount() > 0) {
                // Rows from an earlier bind are removed first, so a recycled holder does not pile
                // up duplicate children.
                ll_question_child_list.removeAllViews();
            }
            //循环
            for (int i = 0; i < options.size(); i++) {
                SelectedQuestionBean.ChildSelectedBean child = options.get(i);
                //子布局
                View item = LayoutInflater.from(mContext).inflate(R.layout.item_selected_question_child, null);
                //文字
                TextView tv_value = item.findViewById(R.id.tv_selected_question_child);
                //图标
                ImageView iv_check = item.findViewById(R.id.iv_selected_question_child);
                //选择图标
                int drawable = R.drawable.selector_question_teacher_selected;
                if (!ClientManager.isTeacherClient()) {
                    drawable = R.drawable.selector_question_selected;
                }
                iv_check.setImageResource(drawable);
                //是否选中
                item.setSelected(child.isSelected());
                tv_value.setText(child.getChildText());
                //点击事件
                item.setOnClickListener(this);
                // The tag links the row to its bean, so onClick can update the data without
                // looking up an index.
                item.setTag(child);
                //将子布局添加进父布局
                ll_question_child_list.addView(item);
            }
        }

        /**
         * TODO<选中与取消选中所有的子项>
         *
         * @param isSelect 是否选中
         */
        private void childListAllSelected(boolean isSelect) {
            // Sets the view state of every child row first, then the matching beans, so views and
            // data agree after a parent toggle.
            for (int i = 0; i < ll_child_list.getChildCount(); i++) {
                View item = ll_child_list.getChildAt(i);
                item.setSelected(isSelect);
            }
            //修改子数据
            List<SelectedQuestionBean.ChildSelectedBean> childSelected = selectedQuestionBean.getChildSelected();
            for(SelectedQuestionBean.ChildSelectedBean childSelectedBean:childSelected){
                childSelectedBean.setSelected(isSelect);
            }
        }


        /**
         * Handles taps on both the parent area and the child rows. In mode 1, every click ends
         * with the broadcast, except a parent tap that finds no bound bean.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_selected:
                    // Nothing is bound yet, so there is nothing to toggle and no broadcast is
                    // sent.
                    if (selectedQuestionBean == null) {
                        return;
                    }
                    //选中
                    iv_selected.setSelected(!iv_selected.isSelected());
                    //赋值给数据
                    selectedQuestionBean.setSelected(iv_selected.isSelected());
                    //如果是星阵选项
                    if (selectedQuestionAdapter.getArithmeticType() == 1) {
                        //选中与取消选中所有的子项
                        childListAllSelected(iv_selected.isSelected());
                    }
                    break;
                // Child rows land here. The tag check skips any view that lacks a
                // ChildSelectedBean tag.
                case R.id.child_view:
                    Object tag = v.getTag();
                    if (tag instanceof SelectedQuestionBean.ChildSelectedBean) {
                        //选中修改子变量
                        SelectedQuestionBean.ChildSelectedBean childBean = (SelectedQuestionBean.ChildSelectedBean) tag;
                        //选择
                        v.setSelected(!v.isSelected());
                        //修改子数据
                        childBean.setSelected(v.isSelected());
                        // The tapped row's direct parent is the child list. The third ancestor up
                        // is the container searched for the parent check image iv_selected.
                        ViewParent parent = v.getParent().getParent().getParent();
                        // Example: with three children where the tapped one was just deselected
                        // and the others are already off, childListIsAllCancel returns true, so
                        // the parent bean and its check become unselected. If any child is still
                        // selected, the parent becomes selected.
                        if (parent != null) {
                            //判断选项列表是否都不选中
                            boolean allCancel = childListIsAllCancel(v);
                            //设置父变量为全局取反
                            selectedQuestionBean.setSelected(!allCancel);

                            //父选项（全选框）
                            ((ViewGroup) parent).findViewById(R.id.iv_selected)
                                    .setSelected(selectedQuestionBean.isSelected());
                        }
                    }
                    break;
                default:
                    break;
            }
            //若为星阵类型
            if (selectedQuestionAdapter.getArithmeticType() == 1) {
                //发送设置的内容显示为选中的状态
                mContext.sendBroadcast(new Intent(ReceiverConstant.ACTION_SELECTED_ALL_CHANGE));
            }
        }

        /**
         * TODO<判断子选项列表是否都不选中>
         *
         * @param view 传入当前View
         * @return 是否都不选中
         */
        private boolean childListIsAllCancel(View view) {
            // Checks only the view state of the tapped row and its siblings. onClick has already
            // toggled the tapped row before this runs.
            ViewParent parent = view.getParent();
            if (parent != null) {
                ViewGroup childList = (ViewGroup) parent;
                for (int i = 0; i < childList.getChildCount(); i++) {
                    View item = childList.getChildAt(i);
                    // One selected row is enough to answer false.
                    if (item.isSelected()) {
                        return false;
                    }
                }
                // Reached only when no row in the list is selected.
                return true;
            }
            // A row with no parent reports false.
            return false;
        }

    }
}
