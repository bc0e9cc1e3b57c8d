/*
 * Renders one row of a student list in two forms: a ranking row for StudentRankBean and a plain
 * roster row for StudentListBean.StudentsBean. The holder picks the form from the runtime type of
 * the bound item. For ranking rows, it reads the adapter's type to choose between showing exercise
 * count and showing study hours.
 */
package com.gardavo.zhuxinsuan.ui.main.adaper.teacher;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.main.teacher.StudentListBean;
import com.gardavo.zhuxinsuan.bean.personal.StudentRankBean;
import com.gardavo.zhuxinsuan.constant.TypeConstant;
import com.gardavo.zhuxinsuan.glide.GlideApp;
import com.gardavo.zhuxinsuan.ui.base.adapter.RecyclerBaseAdapter;
import com.gardavo.zhuxinsuan.ui.base.holder.RecyclerBaseHolder;
import com.gardavo.zhuxinsuan.utils.NumberUtils;

public class StudentManageListAdapter extends RecyclerBaseAdapter {


    private boolean isStudentManageList;
    /**
     * The ranking mode read by every holder at bind time; it should be set before rows are bound,
     * because the change only shows once rows rebind.
     */
    private int type;


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public Object createViewHolder(View view, Context mContext, int viewType) {
        return new StudentManageListHolder(view,mContext,this);
    }

    public boolean isStudentManageList() {
        return isStudentManageList;
    }

    public void setStudentManageList(boolean studentManageList) {
        isStudentManageList = studentManageList;
    }




    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_student_manage_list;
    }



    /**
     * Keeps a typed reference to its adapter so bindHolder can query the current ranking type.
     */
    public static class StudentManageListHolder extends RecyclerBaseHolder{

        private final TextView tv_sort,tv_username,tv_time;
        private final ImageView iv_avatar;
        private final StudentManageListAdapter studentManageListAdapter;

        public StudentManageListHolder(View itemView, Context mContext, RecyclerView.Adapter adapter) {
            super(itemView, mContext, adapter);
            studentManageListAdapter = ((StudentManageListAdapter) adapter);
            tv_sort = itemView.findViewById(R.id.tv_sort);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            tv_username = itemView.findViewById(R.id.tv_username);
            tv_time = itemView.findViewById(R.id.tv_time);

            // The rank number is made visible once for every row this holder ever shows, roster
            // rows included.
            tv_sort.setVisibility(View.VISIBLE);

        }

        @Override
        public void bindHolder(int position) {

            if(mData instanceof StudentRankBean){
                // Rank numbers start at 4 for position 0, so position 2 shows "4"+2, that is "6".
                tv_sort.setText(position + 4 + "");
                StudentRankBean studentRankBean = ((StudentRankBean) mData);
                tv_username.setText(studentRankBean.getNickname());
                GlideApp.with(mContext).load(studentRankBean.getImage())
                        .error(R.mipmap.icon_default_avatar)
                        .into(iv_avatar);
                // Exercise count is written first as a default and is then overwritten with study
                // hours unless the type is TYPE_RANK_EXERCISE_QUANTITY.
                tv_time.setText(studentRankBean.getTopic_count() + "");
                if(studentManageListAdapter.getType() == TypeConstant.TYPE_RANK_EXERCISE_QUANTITY){
                    tv_time.setText(studentRankBean.getTopic_count() + "");
                }else{
                    // study time is given in seconds, shown in hours
                    double d = Double.parseDouble(studentRankBean.getStudy_day() + "") / 3600d;
                    // Zero or negative values skip formatting and show "0h".
                    tv_time.setText(studentRankBean.getStudy_day() > 0 ? NumberUtils.formatThird(d) + "h" : "0h");
                }
            }else if(mData instanceof StudentListBean.StudentsBean){
                StudentListBean.StudentsBean studentsBean = ((StudentListBean.StudentsBean) mData);
                GlideApp.with(mContext).load(studentsBean.getImage())
                        .error(R.mipmap.icon_default_avatar)
                        .into(iv_avatar);
                tv_username.setText(studentsBean.getNickname());
                // Roster rows show study_day as a day count inside a fixed Chinese label, with no
                // unit conversion.
                tv_time.setText("已学习" + studentsBean.getStudy_day() + "天");
            }
        }
    }

}
