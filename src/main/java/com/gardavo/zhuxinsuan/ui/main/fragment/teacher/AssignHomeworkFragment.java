/*
 * Lets a teacher pick recipient students, a homework name and a deadline, then passes them on to
 * the topic selection screen. initView sets up the grouped class and student list and asks the
 * presenter for students, which arrive through returnStudentsInfo into the shared classes list.
 * Child taps keep each class's check flag in step with its students. The deadline picker stores
 * the chosen Date and shows it in tvTime. The topic button checks every input and starts the next
 * activity with a Bundle.
 */
package com.gardavo.zhuxinsuan.ui.main.fragment.teacher;

import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.main.teacher.StudentsBean;
import com.gardavo.zhuxinsuan.constant.IntentDataKeyConstant;
import com.gardavo.zhuxinsuan.contract.homework.AssignHomeWorkContract;
import com.gardavo.zhuxinsuan.model.homework.AssignHomeWorkModel;
import com.gardavo.zhuxinsuan.presenter.homework.AssignHomeWorkPresenter;
import com.gardavo.zhuxinsuan.ui.assign_homework.activity.TeacherHomeworkSelectedActivity;
import com.gardavo.zhuxinsuan.ui.base.BaseFragment;
import com.gardavo.zhuxinsuan.ui.homework_center.adapter.HomeWorkExAdapter;
import com.gardavo.zhuxinsuan.utils.DateUtils;
import com.gardavo.zhuxinsuan.utils.KeyBoardUtils;
import com.gardavo.zhuxinsuan.utils.TimePickerUtils;
import com.gardavo.zhuxinsuan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own time picker listener and as the view for the assign homework presenter, which
 * calls returnStudentsInfo and showErrorTip.
 */
public class AssignHomeworkFragment extends BaseFragment<AssignHomeWorkPresenter,AssignHomeWorkModel> implements OnTimeSelectListener,AssignHomeWorkContract.View {


    @BindView(R.id.et_homework_name)
    AppCompatEditText etHomeworkName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.bt_selected_topic)
    AppCompatButton btSelectedTopic;


    /**
     * Kept so that another tap on the deadline row does not open a second picker while one is
     * showing.
     */
    private TimePickerView timePickerView;


    private ExpandableListView expandableListView;
    /**
     * Classes with their students and check flags; the same list is given to the adapter, changed
     * by the child click handler and scanned when the topic button is pressed.
     */
    private List<StudentsBean.Classes> classes;


    private HomeWorkExAdapter adapter;

    @Override
    protected void initView() {
        addDefaultTitle(R.id.vg_title);

        setDefaultTitleBackVisible(false);
        setDefaultTitleTextColor(R.color.color_333333);
        setDefaultTitleText(getString(R.string.assign_homework));

        expandableListView = getRootView().findViewById(R.id.expandableListView);

        // The list must exist before the adapter and the student request, since the response is
        // added into it.
        classes = new ArrayList<>();
        adapter = new HomeWorkExAdapter(getActivity(), classes);
        expandableListView.setAdapter(adapter);
        // The result arrives later through returnStudentsInfo; until then the list shows no
        // groups.
        mPresenter.getStudents();
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                //首先改变此item状态，在改变此条目状态时，判断整个分组时关联checkbox是否选中还是未选中
                classes.get(groupPosition).getStudentlist().get(childPosition).setChecked(!classes.get(groupPosition).getStudentlist().get(childPosition).isChecked());
                boolean isAllChild = true;//默认是所有子条目选中
                // Unchecking one student always clears the class flag; checking one sets the class
                // flag only if every student in the class is now checked, e.g. with three students
                // of which two were checked, checking the third checks the class.
                if (!classes.get(groupPosition).getStudentlist().get(childPosition).isChecked()) {//当前条目未选中
                    classes.get(groupPosition).setChecked(false);
                } else {
                    for (int i = 0; i < classes.get(groupPosition).getStudentlist().size(); i++) {
                        if (classes.get(groupPosition).getStudentlist().get(i).isChecked()) {
                            continue;
                        } else {
                            isAllChild = false;
                        }
                    }
                    classes.get(groupPosition).setChecked(isAllChild);
                }
                // Redraws both the tapped student row and its class header's check state.
                adapter.notifyDataSetChanged();

                // Returning false reports the click as not handled by this listener.
                return false;
            }
        });
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void returnStudentsInfo(StudentsBean bean) {
        // Appends the response's classes to the list given to the adapter; nothing is cleared
        // first.
        classes.addAll(bean.getStudents());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorTip(String msg) {
        // Hides any loading view before showing the message.
        dismissLoadingView();
        ToastUtil.showShort(msg);
    }

    @Override
    public void showErrorTip(String msg, int code) {

    }

    @OnClick({R.id.ll_deadline, R.id.bt_selected_topic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_deadline:
                //期限
                if (timePickerView == null || !timePickerView.isShowing()) {
                    timePickerView = TimePickerUtils.showTimePicker(getActivity(), this);
                }
                // Closes the soft keyboard, which may still be open from the name field.
                KeyBoardUtils.closeInputKeyboard(getActivity());
                break;
            case R.id.bt_selected_topic:
                // 选择题目
                String homeworkName = etHomeworkName.getText().toString();
                String time = tvTime.getText().toString();

                // Builds a comma separated id list with a leading comma, e.g. checked ids 12 and
                // 34 give ",12,34"; an empty string means no student was checked.
                String students = "";
                for (int i = 0; i < classes.size(); i++) {
                    for (int j = 0; j < classes.get(i).getStudentlist().size(); j++) {
                        if (classes.get(i).getStudentlist().get(j).isChecked()) {
                            students = students + "," + classes.get(i).getStudentlist().get(j).getU_id();
                        }
                    }
                }
                // Recipients are checked before name and deadline, so this toast is the one shown
                // when several inputs are missing.
                if (students.equals("")) {
                    ToastUtil.showShort("请选择接收对象");
                    return;
                }
                // Drops only the leading comma, turning ",12,34" into "12,34".
                students = students.replaceFirst(",", "");


                if (TextUtils.isEmpty(homeworkName)) {
                    ToastUtil.showShort(R.string.input_homework_name_hint);
                    return;
                }
                if (TextUtils.isEmpty(time)) {
                    ToastUtil.showShort(R.string.selected_deadline);
                    return;
                }
                // date is set only by onTimeSelect; without a picked date the method returns with
                // no message.
                if (date == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString(IntentDataKeyConstant.KEY_HOMEWORK_NAME, homeworkName);
                // The deadline is passed on as the formatted text shown in tvTime, not as the Date
                // object.
                bundle.putString(IntentDataKeyConstant.KEY_DEADLINE, tvTime.getText().toString());
                bundle.putString(IntentDataKeyConstant.KEY_STUDENTS, students);
                startActivity(TeacherHomeworkSelectedActivity.class, bundle);
                break;

        }
    }

    /**
     * Last picked deadline; null until the picker reports a selection.
     */
    private Date date;

    @Override
    public void onTimeSelect(Date date, View v) {
        // Stores the Date and shows its formatted text, which the topic button later reads back
        // from tvTime.
        this.date = date;
        tvTime.setText(DateUtils.format(date));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_assign_homework;
    }
}
