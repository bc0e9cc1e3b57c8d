/*
 * Fragment for picking addition and subtraction topic types. initView builds four rows numbered 1
 * to 4 from the fragment arguments and styles the shared button for teacher or student clients. It
 * also hides the decimals row. On a button click, onClick collects the numbers of the selected
 * rows into the arguments bundle and opens TopicSettingActivity for a result. When the setting
 * screen reports success, onActivityResult passes RESULT_SELECTED_QUESTION up to the host activity
 * and closes it. Without arguments or a PracticeRoomBean, no list is built and the button does
 * nothing.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.main.student.PracticeRoomBean;
import com.gardavo.zhuxinsuan.bean.practice_room.SelectedQuestionBean;
import com.gardavo.zhuxinsuan.constant.IntentDataKeyConstant;
import com.gardavo.zhuxinsuan.constant.IntentResultCode;
import com.gardavo.zhuxinsuan.constant.StringConstant;
import com.gardavo.zhuxinsuan.manager.ClientManager;
import com.gardavo.zhuxinsuan.ui.base.BaseFragment;
import com.gardavo.zhuxinsuan.ui.practice_room.activity.TopicSettingActivity;
import com.gardavo.zhuxinsuan.ui.practice_room.adapter.SelectedQuestionAdapter;
import com.gardavo.zhuxinsuan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选题（加减法）：按珠算加减法则多选题型，选中的题型编号交给出题设置
 */
public class SelectedQuestionTypesMyFragment extends BaseFragment {

    /**
     * 题型编号为下标加一（1到4），与名称顺序一致
     */
    private int[] texts = new int[]{R.string.direct_add_subtract, R.string.five_complement_add_subtract, R.string.ten_complement_add_subtract, R.string.mixed_complement_add_subtract};
    /**
     * Stays null when initView returns early, and onClick checks for that.
     */
    private SelectedQuestionAdapter selectedQuestionAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_selected_multiply;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        //根据是否是老师客户端加载相应的样式
        AppCompatButton btBeReady = getRootView().findViewById(R.id.bt_be_ready);
        // Teacher clients get the homework style and a next-step label; students get the login
        // style and a be-ready label.
        btBeReady.setBackgroundResource(ClientManager.isTeacherClient() ? R.drawable.shape_assign_homework_bt : R.drawable.shape_student_login_bg);
        btBeReady.setText(getString(ClientManager.isTeacherClient() ? R.string.next_step : R.string.be_ready));
        // Routes the click to this fragment's onClick rather than a separate listener.
        btBeReady.setOnClickListener(this);
        //加减法没有小数位数输入
        ((View) getRootView().findViewById(R.id.et_decimals_number).getParent()).setVisibility(View.GONE);
        Bundle arguments = getArguments();
        // With no arguments or no PracticeRoomBean, the list and adapter are never created.
        if (arguments == null) return;
        PracticeRoomBean practiceRoomBean = arguments.getParcelable(IntentDataKeyConstant.KEY_DATA);
        if (practiceRoomBean == null) return;
        List<SelectedQuestionBean> selectedQuestionBeans = new ArrayList<>();
        for (int a = 0; a < texts.length; a++) {
            SelectedQuestionBean bean = new SelectedQuestionBean();
            // Every row gets the same image name: the practice room's name followed by the select
            // suffix.
            bean.setImageName(practiceRoomBean.getImageName() + StringConstant.UNDERLINE_SELECT_STR);
            bean.setText(getString(texts[a]));
            bean.setTopicType(a + 1);
            //没有子选项
            bean.setChildSelected(new ArrayList<SelectedQuestionBean.ChildSelectedBean>());
            selectedQuestionBeans.add(bean);
        }
        //默认的星阵样式：点击选择框选中或取消
        selectedQuestionAdapter = new SelectedQuestionAdapter();
        RecyclerView rvSelectedQuestion = getRootView().findViewById(R.id.rv_selected_question);
        rvSelectedQuestion.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSelectedQuestion.setAdapter(selectedQuestionAdapter);
        // refreshData copies this list, so the adapter's list is what onClick reads back.
        selectedQuestionAdapter.refreshData(selectedQuestionBeans);
    }

    /**
     * 带上选中的题型进入出题设置，与SelectedQuestionMultiplyFragment相同
     */
    @Override
    public void onClick(View v) {
        // Writes into the fragment's own arguments bundle, so each click replaces the previous
        // topic list there before it is passed on.
        Bundle bundle = getArguments();
        if (bundle == null || selectedQuestionAdapter == null) return;
        ArrayList<Integer> selectedTopicList = new ArrayList<>();
        List<SelectedQuestionBean> datas = selectedQuestionAdapter.getDatas();
        for (SelectedQuestionBean bean : datas) {
            if (bean.isSelected()) {
                // Collected in row order; for example, selecting the second and fourth rows gives
                // [2, 4].
                selectedTopicList.add(bean.getTopicType());
            }
        }
        if (selectedTopicList.isEmpty()) {
            // With nothing selected, only a toast is shown and no screen is opened.
            ToastUtil.showShort(R.string.select_topic_type);
            return;
        }
        bundle.putIntegerArrayList(IntentDataKeyConstant.KEY_TOPIC_SELECTED, selectedTopicList);
        Intent intent = new Intent(getActivity(), TopicSettingActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, IntentResultCode.REQUEST_TOPIC_SETTING);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a finished topic setting closes this page; any other result code, such as a plain
        // back press, leaves it open.
        if (requestCode == IntentResultCode.REQUEST_TOPIC_SETTING && resultCode == IntentResultCode.RESULT_TOPIC_SETTING) {
            // Passes success up so the activity that started this page can react to
            // RESULT_SELECTED_QUESTION.
            getActivity().setResult(IntentResultCode.RESULT_SELECTED_QUESTION);
            getActivity().finish();
        }
    }
}
