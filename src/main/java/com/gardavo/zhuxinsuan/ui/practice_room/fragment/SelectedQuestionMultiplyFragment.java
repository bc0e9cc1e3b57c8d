/*
 * Lets the user pick one multiplication or division topic type, then opens topic settings with
 * that choice. initView builds one list item per entry of texts, using the practice-room bean from
 * the arguments. onItemClick keeps a single item selected, and getSelectedTopicList reads the
 * choice back. onViewClicked sends the choice and the decimal places to TopicSettingActivity. When
 * that activity returns its settings result, this screen's activity finishes with the
 * selected-question result.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.app.App;
import com.gardavo.zhuxinsuan.bean.main.student.PracticeRoomBean;
import com.gardavo.zhuxinsuan.bean.practice_room.SelectedQuestionBean;
import com.gardavo.zhuxinsuan.constant.IntentDataKeyConstant;
import com.gardavo.zhuxinsuan.constant.IntentResultCode;
import com.gardavo.zhuxinsuan.constant.StringConstant;
import com.gardavo.zhuxinsuan.manager.ClientManager;
import com.gardavo.zhuxinsuan.ui.base.BaseFragment;
import com.gardavo.zhuxinsuan.ui.base.adapter.RecyclerBaseAdapter;
import com.gardavo.zhuxinsuan.ui.base.adapter.interf.rv_adapter.OnRecyclerItemListener;
import com.gardavo.zhuxinsuan.ui.practice_room.activity.TopicSettingActivity;
import com.gardavo.zhuxinsuan.ui.practice_room.adapter.SelectedQuestionAdapter;
import com.gardavo.zhuxinsuan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选题
 */

public class SelectedQuestionMultiplyFragment extends BaseFragment implements OnRecyclerItemListener {
    @BindView(R.id.rv_selected_question)
    RecyclerView rvSelectedQuestion;
    @BindView(R.id.bt_be_ready)
    AppCompatButton btBeReady;
    @BindView(R.id.et_decimals_number)
    AppCompatEditText etDecimalsNumber;
    private PracticeRoomBean practiceRoomBean;
    private SelectedQuestionAdapter selectedQuestionAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_selected_multiply;
    }

    /**
     * The order defines the topic types: the item at index a gets type a + 1, so the four entries
     * become types 1 to 4.
     */
    private int[] texts = new int[]{R.string.one_bit_clear_multiplication, R.string.multiplication_customization, R.string.one_bit_clear_division, R.string.division_customization};

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        //根据是否是老师客户端加载相应的样式
        initStyleByClient();
        Bundle arguments = getArguments();
        if (arguments == null) return;
        practiceRoomBean = arguments.getParcelable(IntentDataKeyConstant.KEY_DATA);
        // Without the bean, no adapter is created; onViewClicked then returns before it touches
        // the adapter.
        if (practiceRoomBean == null) return;
        List<SelectedQuestionBean> selectedQuestionBeans = new ArrayList<>();
        for (int a = 0; a < texts.length; a++) {
            SelectedQuestionBean bean = new SelectedQuestionBean();
            // Each item's image name is the bean's image name followed by the underline-select
            // suffix.
            bean.setImageName(practiceRoomBean.getImageName() + StringConstant.UNDERLINE_SELECT_STR);
            bean.setText(App.getAppContext().getString(texts[a]));
            bean.setTopicType(a + 1);
            selectedQuestionBeans.add(bean);
        }
        selectedQuestionAdapter = new SelectedQuestionAdapter();
        selectedQuestionAdapter.setArithmeticType(2);
        rvSelectedQuestion.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSelectedQuestion.setAdapter(selectedQuestionAdapter);
        selectedQuestionAdapter.setOnItemClickListener(this);
        selectedQuestionAdapter.refreshData(selectedQuestionBeans);
    }

    private void initStyleByClient() {
        btBeReady.setBackgroundResource(ClientManager.isTeacherClient() ? R.drawable.shape_assign_homework_bt : R.drawable.shape_student_login_bg);
        btBeReady.setText(getString(ClientManager.isTeacherClient() ? R.string.next_step : R.string.be_ready));
    }

    @OnClick(R.id.bt_be_ready)
    public void onViewClicked() {
        // getArguments returns the fragment's own bundle, so the new keys are added to it and the
        // settings activity also receives the original KEY_DATA.
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (practiceRoomBean == null) return;
        List<Integer> selectedTopicList = getSelectedTopicList();
        // Nothing is selected until the user clicks an item, so this toast asks for a choice.
        if (selectedTopicList.size() <= 0) {
            ToastUtil.showShort(R.string.select_topic_type);
            return;
        }
        // putIntegerArrayList needs an ArrayList, so the result is copied into one.
        bundle.putIntegerArrayList(IntentDataKeyConstant.KEY_TOPIC_SELECTED, new ArrayList<>(selectedTopicList));
        Intent intent = new Intent(getActivity(), TopicSettingActivity.class);
        // An empty field sends "0"; any other text is passed on as typed, without parsing.
        bundle.putString(IntentDataKeyConstant.KEY_DECIMALS_BIT, TextUtils.isEmpty(etDecimalsNumber.getText().toString()) ? "0" : etDecimalsNumber.getText().toString());
        intent.putExtras(bundle);
        startActivityForResult(intent, IntentResultCode.REQUEST_TOPIC_SETTING);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the settings request with its success code closes this screen; any other result
        // leaves it open.
        if (requestCode == IntentResultCode.REQUEST_TOPIC_SETTING && resultCode == IntentResultCode.RESULT_TOPIC_SETTING) {
            getActivity().setResult(IntentResultCode.RESULT_SELECTED_QUESTION);
            getActivity().finish();
        }
    }

    @Override
    public void onItemClick(RecyclerBaseAdapter adapter, View transitionView, Object item) {
        if (item instanceof SelectedQuestionBean) {
            SelectedQuestionBean bean = (SelectedQuestionBean) item;
            if (bean.isSelected()) {
                return;
            }
            List<SelectedQuestionBean> datas = selectedQuestionAdapter.getDatas();
            for (int a = 0; a < datas.size(); a++) {
                // The bean is updated and its row rebound by the adapter, wherever the list is
                // scrolled.
                SelectedQuestionBean selectedQuestionBean = datas.get(a);
                // Matches by identity, so only the clicked bean instance becomes selected.
                selectedQuestionBean.setSelected(bean == selectedQuestionBean);
                selectedQuestionAdapter.notifyItemChanged(a);
            }
        }
    }

    /**
     * @return 回调选中题目列表
     */
    public List<Integer> getSelectedTopicList() {
        // Collects topic types in list order; after any click this holds exactly one value. It
        // requires that initView has created the adapter.
        List<Integer> selected = new ArrayList<>();
        List<SelectedQuestionBean> datas = selectedQuestionAdapter.getDatas();
        for (int a = 0; a < datas.size(); a++) {
            SelectedQuestionBean selectedQuestionBean = datas.get(a);
            if (selectedQuestionBean.isSelected()) {
                selected.add(selectedQuestionBean.getTopicType());
            }
        }
        return selected;
    }
}
