/*
 * Teacher screen listing all students, with two ranking buttons and a settings shortcut in the
 * title bar. The presenter returns students grouped by class through returnStudentList, which
 * flattens them into single rows for the adapter; the list is asked for again each time the
 * fragment is shown after being hidden. Tapping a student opens a report page whose address
 * carries the login token and the student's id. The two rank buttons toggle their selected state
 * and open the rank screen with a rank type.
 */
package com.gardavo.zhuxinsuan.ui.main.fragment.teacher;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.main.teacher.StudentListBean;
import com.gardavo.zhuxinsuan.bean.main.teacher.StudentsBean;
import com.gardavo.zhuxinsuan.constant.IntentDataKeyConstant;
import com.gardavo.zhuxinsuan.constant.TypeConstant;
import com.gardavo.zhuxinsuan.contract.main.StudentListContract;
import com.gardavo.zhuxinsuan.manager.LoginManager;
import com.gardavo.zhuxinsuan.model.main.StudentListModel;
import com.gardavo.zhuxinsuan.presenter.main.StudentListPresenter;
import com.gardavo.zhuxinsuan.ui.base.BaseFragment;
import com.gardavo.zhuxinsuan.ui.base.adapter.RecyclerBaseAdapter;
import com.gardavo.zhuxinsuan.ui.base.adapter.interf.rv_adapter.OnRecyclerItemListener;
import com.gardavo.zhuxinsuan.ui.main.adaper.teacher.StudentManageListAdapter;
import com.gardavo.zhuxinsuan.ui.mine.activity.SettingActivity;
import com.gardavo.zhuxinsuan.ui.student_manage.activity.StudentManageRankActivity;
import com.gardavo.zhuxinsuan.ui.student_manage.activity.StudentManagerReportActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：老师端 学生list fragment
 */
public class StudentManagerFragment extends BaseFragment<StudentListPresenter, StudentListModel> implements
        OnRecyclerItemListener, StudentListContract.View{
    @BindView(R.id.rb_student_rank_left)
    TextView rbStudentRankLeft;
    @BindView(R.id.rb_student_rank_right)
    TextView rbStudentRankRight;
    @BindView(R.id.tv_all_student)
    TextView tvAllStudent;
    @BindView(R.id.rv_student_manage_list)
    RecyclerView rvStudentManageList;

    private StudentManageListAdapter studentManageListAdapter;

    @Override
    protected void initView() {
        addDefaultTitle(R.id.vg_title);
        setDefaultTitleText(getString(R.string.student_management));
        setDefaultTitleBackVisible(false);
        setRightVisible(true);
        setRightText("");
        setRightIcon(R.mipmap.icon_setting);
        setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(SettingActivity.class);
            }
        });

        studentManageListAdapter = new StudentManageListAdapter();
        studentManageListAdapter.setOnItemClickListener(this);
        rvStudentManageList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvStudentManageList.setAdapter(studentManageListAdapter);
        mPresenter.getStudentList();
        // The left ranking button starts out selected.
        rbStudentRankLeft.setSelected(true);
        // The fragment itself is the click listener; onClick tells the two buttons apart by id.
        rbStudentRankLeft.setOnClickListener(this);
        rbStudentRankRight.setOnClickListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the fragment becomes visible, so changes made elsewhere show up on
        // return.
        if (!isHidden()) {
            mPresenter.getStudentList();//重新加载列表
        }
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_student_manager;
    }

    @Override
    public void onItemClick(RecyclerBaseAdapter adapter, View view, Object item) {
        if (item instanceof StudentListBean.StudentsBean) {
            StudentListBean.StudentsBean bean = (StudentListBean.StudentsBean) item;
//选择学生跳转 成绩单
            Bundle bundle = new Bundle();
            // The address is built from a fixed base, the current login token, File.separator (a
            // slash on Android) and the student's id, in that order.
            bundle.putString(IntentDataKeyConstant.KEY_WEB_URL, "https://app.example/app/#/xqstatistics2/" + LoginManager.getInstance().getToken() + File.separator + bean.getU_id());
            startActivity(StudentManagerReportActivity.class, bundle);
        }
    }


    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showErrorTip(String msg, int code) {

    }

    @Override
    public void returnStudentList(StudentsBean bean) {
        // A null result leaves the current rows untouched.
        if (bean == null) {
            return;
        }
        // Flattens classes into one list in class order; e.g. classes with three and two students
        // give five rows, the first three from the first class. Only image, nickname, study day
        // and id are copied into each row.
        List<StudentListBean.StudentsBean> list = new ArrayList<>();
        for (int i = 0; i < bean.getStudents().size(); i++) {
            for (int j = 0; j < bean.getStudents().get(i).getStudentlist().size(); j++) {
                StudentListBean.StudentsBean student = new StudentListBean.StudentsBean();
                student.setImage(bean.getStudents().get(i).getStudentlist().get(j).getImage());
                student.setNickname(bean.getStudents().get(i).getStudentlist().get(j).getNickname());
                student.setStudy_day(bean.getStudents().get(i).getStudentlist().get(j).getStudy_day());
                student.setU_id(bean.getStudents().get(i).getStudentlist().get(j).getU_id());
                list.add(student);
            }
        }
        studentManageListAdapter.refreshData(list);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {

            case R.id.rb_student_rank_left:
                // Selecting one rank button deselects the other, so one stays selected; the rank
                // screen opens on every tap, even on the button already selected.
                v.setSelected(true);
                rbStudentRankRight.setSelected(false);
                bundle.putInt(IntentDataKeyConstant.KEY_RANK_TYPE, TypeConstant.TYPE_RANK_EXERCISE_QUANTITY);
                startActivity(StudentManageRankActivity.class, bundle);
                break;

            case R.id.rb_student_rank_right:
                v.setSelected(true);
                rbStudentRankLeft.setSelected(false);
                bundle.putInt(IntentDataKeyConstant.KEY_RANK_TYPE, TypeConstant.TYPE_RANK_EXERCISE_DURATION);
                startActivity(StudentManageRankActivity.class, bundle);
                break;
            default:
                // Other ids go to the base fragment's click handling.
                super.onClick(v);
                break;
        }
    }
}
