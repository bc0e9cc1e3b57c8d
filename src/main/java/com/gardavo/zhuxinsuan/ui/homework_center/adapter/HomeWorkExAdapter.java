/*
 * Expandable list adapter that shows classes as groups and their students as children. Names and
 * checked flags are read from the shared class list each time a row is drawn. Checked state lives
 * only in the beans. The group row's click handler flips the class flag, copies it to every
 * student in that class, then calls notifyDataSetChanged to redraw both levels. Student rows get
 * no listener here; children are reported selectable so the list's child-click callback can fire.
 * This adapter never works out a class's flag from its students, so clicking students one by one
 * leaves the group icon as it was.
 */
package com.gardavo.zhuxinsuan.ui.homework_center.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.main.teacher.StudentListBean;
import com.gardavo.zhuxinsuan.bean.main.teacher.StudentsBean;

import java.util.List;

/**
 * 布置作业：按班级分组的可选学生列表。点击组的选择框选中/取消整组，点击学生由页面的OnChildClickListener处理
 */
public class HomeWorkExAdapter extends BaseExpandableListAdapter {

    private final Context context;
    //班级列表，与页面持有同一个集合
    private final List<StudentsBean.Classes> classes;

    public HomeWorkExAdapter(Context context, List<StudentsBean.Classes> classes) {
        this.context = context;
        this.classes = classes;
    }

    @Override
    public int getGroupCount() {
        return classes.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Requires getStudentlist to be non-null for every class; an empty list gives a group with
        // no children.
        return classes.get(groupPosition).getStudentlist().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return classes.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return classes.get(groupPosition).getStudentlist().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so the list does not track rows
        // across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Inflates only when no recycled view is passed in; the text, icon and listener below are
        // reset on every call, so a reused row never keeps another class's state.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_selected_question, parent, false);
        }
        // Final so the click listener can capture it; setting the listener again on each call
        // keeps a recycled row pointing at its current class.
        final StudentsBean.Classes group = classes.get(groupPosition);
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(group.getName());
        ImageView ivSelected = convertView.findViewById(R.id.iv_selected);
        ivSelected.setImageResource(R.drawable.selector_question_teacher_selected);
        ivSelected.setSelected(group.isChecked());
        convertView.findViewById(R.id.rl_selected).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //整组选中或取消
                group.setChecked(!group.isChecked());
                for (StudentListBean.StudentsBean student : group.getStudentlist()) {
                    student.setChecked(group.isChecked());
                }
                // One refresh redraws the group icon and every child icon from the updated beans.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_selected_question_child, parent, false);
        }
        // Reads the flag from the bean each time, so changes made by the group click or the page
        // show correctly in recycled rows.
        StudentListBean.StudentsBean student = classes.get(groupPosition).getStudentlist().get(childPosition);
        ((TextView) convertView.findViewById(R.id.tv_selected_question_child)).setText(student.getNickname());
        ImageView ivSelected = convertView.findViewById(R.id.iv_selected_question_child);
        ivSelected.setImageResource(R.drawable.selector_question_teacher_selected);
        //选中状态设在选择图标上（列表会重设条目本身的选中状态）
        ivSelected.setSelected(student.isChecked());
        return convertView;
    }

    /**
     * 子项可点击，页面的OnChildClickListener才会收到
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
