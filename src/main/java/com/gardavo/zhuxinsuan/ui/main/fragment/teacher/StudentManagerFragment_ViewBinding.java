/*
 * Binds the student manager fragment's two rank buttons, the all students text and the student
 * list to its fields by id, failing at once if a view is missing or has another type. No click
 * listeners are set here; the fragment wires the rank buttons itself in initView. unbind clears
 * the four fields and throws if it is called a second time.
 */
package com.gardavo.zhuxinsuan.ui.main.fragment.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardavo.zhuxinsuan.R;

public class StudentManagerFragment_ViewBinding<T extends StudentManagerFragment> implements Unbinder{
  protected T target;

  @UiThread
  public StudentManagerFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rbStudentRankLeft = Utils.findRequiredViewAsType(source, R.id.rb_student_rank_left, "field 'rbStudentRankLeft'", TextView.class);
    target.rbStudentRankRight = Utils.findRequiredViewAsType(source, R.id.rb_student_rank_right, "field 'rbStudentRankRight'", TextView.class);
    target.tvAllStudent = Utils.findRequiredViewAsType(source, R.id.tv_all_student, "field 'tvAllStudent'", TextView.class);
    target.rvStudentManageList = Utils.findRequiredViewAsType(source, R.id.rv_student_manage_list, "field 'rvStudentManageList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rbStudentRankLeft = null;
    target.rbStudentRankRight = null;
    target.tvAllStudent = null;
    target.rvStudentManageList = null;

    // Clearing target is what makes a later unbind call throw.
    this.target = null;
  }
}
