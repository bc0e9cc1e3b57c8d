/*
 * Collects typed answers for the first one or two not-answered topics through an on-screen keypad,
 * with the system keyboard held back. initView sets headings and labels and, for graph topics,
 * builds an image equation; onInit starts the answer countdown that drives the progress bar. The
 * submit key, the keypad OK key and the countdown's end all lead to onNextStep. onNextStep stores
 * the replies and reply time in the topic beans, marks them read through TopicManager and opens a
 * result activity. That activity's result either swaps in the next fragment of the same type or
 * finishes the host activity.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.basics_test.BasicsTestBean;
import com.gardavo.zhuxinsuan.bean.topic_setting.TopicPostBean;
import com.gardavo.zhuxinsuan.constant.IntentDataKeyConstant;
import com.gardavo.zhuxinsuan.constant.IntentResultCode;
import com.gardavo.zhuxinsuan.constant.StringConstant;
import com.gardavo.zhuxinsuan.contract.topic.AnswerContract;
import com.gardavo.zhuxinsuan.glide.GlideApp;
import com.gardavo.zhuxinsuan.manager.TopicManager;
import com.gardavo.zhuxinsuan.model.topic.AnswerModel;
import com.gardavo.zhuxinsuan.presenter.topic.AnswerPresenter;
import com.gardavo.zhuxinsuan.ui.base.BaseActivity;
import com.gardavo.zhuxinsuan.ui.base.BaseFragment;
import com.gardavo.zhuxinsuan.ui.base.topic.TopicFragment;
import com.gardavo.zhuxinsuan.ui.practice_room.activity.AnswerResultActivity;
import com.gardavo.zhuxinsuan.ui.practice_room.activity.AnswerResultHActivity;
import com.gardavo.zhuxinsuan.utils.ArshowContextUtil;
import com.gardavo.zhuxinsuan.utils.CountDownUtils;
import com.gardavo.zhuxinsuan.utils.KeyBoardUtils;
import com.gardavo.zhuxinsuan.utils.NumberUtils;
import com.gardavo.zhuxinsuan.utils.ToastUtil;
import com.gardavo.zhuxinsuan.weight.CustomProgressBar;
import com.gardavo.zhuxinsuan.weight.keyboard.OnOKOrHiddenKeyClickListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class DoubleAnswerFragment extends TopicFragment<AnswerPresenter, AnswerModel> implements CountDownUtils.CountDownListener, AnswerContract.View, OnOKOrHiddenKeyClickListener {

    @BindView(R.id.tv_topic_answer)
    TextView tvTopicAnswer;
    @BindView(R.id.cpb)
    CustomProgressBar cpb;
    @BindView(R.id.et_answer)
    EditText etAnswer;
    @BindView(R.id.double_answer_0)
    Button btn0;
    @BindView(R.id.double_answer_1)
    Button btn1;
    @BindView(R.id.double_answer_2)
    Button btn2;
    @BindView(R.id.double_answer_3)
    Button btn3;
    @BindView(R.id.double_answer_4)
    Button btn4;
    @BindView(R.id.double_answer_5)
    Button btn5;
    @BindView(R.id.double_answer_6)
    Button btn6;
    @BindView(R.id.double_answer_7)
    Button btn7;
    @BindView(R.id.double_answer_8)
    Button btn8;
    @BindView(R.id.double_answer_9)
    Button btn9;
    @BindView(R.id.double_answer_f)
    Button btnPoint;
    @BindView(R.id.double_answer_delete)
    Button btnDelete;
    @BindView(R.id.double_answer_clear)
    Button btnClear;
    @BindView(R.id.double_answer_submit)
    Button btnSubmit;

    /**
     * editText is the keypad's target. It starts as etAnswer and is switched by tapping either
     * answer field; every insert, delete and clear goes to it.
     */
    private EditText editText, et_answer_s;
    private TextView tv_group_type;
    private int[] numbers;
    private TextView tv_group_type_second;
    private TextView tv_topic_answer_second;
    private EditText et_answer_second;

    private List<TopicPostBean.HomeworkBean> notAnswerTopic;
    private Bundle extras;
    private int topicType;
    /**
     * Set by the first call to onNextStep, so a timeout plus a submit, or two taps, open the
     * result screen once. initView resets it.
     */
    private boolean isNextStep;
    /**
     * Taken in onInit; the submit and OK paths measure the reply time in seconds from here.
     */
    private long startTime;

    @Override
    protected int getLayoutId() {
        // The choice also fixes which views exist. The second answer field and the group labels
        // are looked up only for the double layout and stay null otherwise.
        return (isDoubleTopic() ? R.layout.fragment_double_answer : R.layout.fragment_basics_calculate_answer_progress);
    }

    @Override
    protected void initView() {
        super.initView();
        ((BaseActivity) getActivity()).hideTitle();

        isNextStep = false;

        notAnswerTopic = TopicManager.getNotAnswerTopic();
        // With no not-answered topic, the method returns before the keypad listeners are attached
        // and before the progress bar gets its maximum.
        if (notAnswerTopic == null || notAnswerTopic.size() <= 0) return;

        if (isDoubleTopic()) {
            View rootView = getRootView();
            if (rootView == null) return;
            tv_group_type = rootView.findViewById(R.id.tv_group_type);
            tv_group_type_second = rootView.findViewById(R.id.tv_group_type_second);
            tv_topic_answer_second = rootView.findViewById(R.id.tv_topic_answer_second);
            et_answer_second = rootView.findViewById(R.id.et_answer_second);
            // The double layout needs at least two not-answered topics. Each number string is
            // parsed with Integer.valueOf, which throws on a non-numeric value, then formatted by
            // NumberUtils.numberArab2CN into the heading.
            tvTopicAnswer.setText("第" + NumberUtils.numberArab2CN(Integer.valueOf(notAnswerTopic.get(0).getNumber())) + "题答案");
            tv_topic_answer_second.setText("第" + NumberUtils.numberArab2CN(Integer.valueOf(notAnswerTopic.get(1).getNumber())) + "题答案");

        } else {

            et_answer_s = getRootView().findViewById(R.id.et_answer);
            tvTopicAnswer.setText("第" + NumberUtils.numberArab2CN(Integer.valueOf(notAnswerTopic.get(0).getNumber())) + "题答案");
        }
        extras = getArguments();
        if (extras != null) {
            // Without arguments, topicType keeps its default of 0 and no type-specific setup runs.
            topicType = extras.getInt(IntentDataKeyConstant.KEY_TOPIC_TYPE);
            switch (topicType) {
                case TopicManager.TYPE_DOUBLE_LISTEN:
                    // These two types rely on the double layout, because tv_group_type and
                    // tv_group_type_second are found only in that branch.
                    tv_group_type.setVisibility(View.VISIBLE);
                    tv_group_type_second.setVisibility(View.VISIBLE);
                    tv_group_type.setText(R.string.male_voice_group);
                    tv_group_type_second.setText(R.string.female_group);
                    break;

                case TopicManager.TYPE_LISTEN_FLASH:
                    tv_group_type.setVisibility(View.VISIBLE);
                    tv_group_type_second.setVisibility(View.VISIBLE);
                    tv_group_type.setText(R.string.listen_calculation);
                    tv_group_type_second.setText(R.string.flash_calculation);
                    break;

                case TopicManager.TYPE_GRAPH:

                    // A missing root view returns here, which also skips the keypad listeners and
                    // the progress maximum set below.
                    View rootView = getRootView();
                    if (rootView == null) return;
                    LinearLayout llGraphCalculate = rootView.findViewById(R.id.ll_graph_calculate);
                    if (llGraphCalculate.getVisibility() != View.VISIBLE) {
                        llGraphCalculate.setVisibility(View.VISIBLE);
                    }

                    // 图形运算
                    LinearLayout.LayoutParams llParamsHorizontal = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    llParamsHorizontal.gravity = Gravity.CENTER_VERTICAL;
                    llParamsHorizontal.leftMargin = ArshowContextUtil.dp2px(9);

                    TopicPostBean.HomeworkBean homeworkBean = notAnswerTopic.get(0);

                    List<BasicsTestBean> imageRes = new ArrayList<>();
                    // Only the first topic's answer images are used, each paired with that topic's
                    // big-image flag.
                    for (int i = 0; i < homeworkBean.getAnswerImages().length; i++) {
                        BasicsTestBean basicsTestBean = new BasicsTestBean();
                        basicsTestBean.setImageRes(homeworkBean.getAnswerImages()[i]);
                        basicsTestBean.setBigImage(homeworkBean.isBigImage());
                        imageRes.add(basicsTestBean);
                    }

                    for (int i = 0; i < imageRes.size(); i++) {

                        BasicsTestBean item = imageRes.get(i);

                        LinearLayout.LayoutParams params;

                        // Big images get a 47 by 47 dp box; others get 37 dp wide by 47 dp high.
                        if (item.isBigImage()) {
                            params = new LinearLayout.LayoutParams(ArshowContextUtil.dp2px(47), ArshowContextUtil.dp2px(47));
                        }else {
                            params = new LinearLayout.LayoutParams(ArshowContextUtil.dp2px(37), ArshowContextUtil.dp2px(47));
                        }
                        params.gravity = Gravity.CENTER_VERTICAL;
                        ImageView iv = new ImageView(getActivity());
                        iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        iv.setLayoutParams(params);
                        GlideApp.with(getActivity())
                                .load(Integer.valueOf(item.getImageRes()))
                                .into(iv);

                        TextView tv_sign = new TextView(getActivity());
                        tv_sign.setGravity(Gravity.CENTER);
                        tv_sign.setTextSize(TypedValue.COMPLEX_UNIT_PX, ArshowContextUtil.sp2px(8));
                        tv_sign.setTextColor(getResources().getColor(R.color.color_333333));

                        // Each image except the last is followed by StringConstant.STRING_PLUS,
                        // and the last by "= ？" with a 9 dp left margin on its own params. Three
                        // images give image, STRING_PLUS, image, STRING_PLUS, image, "= ？".
                        if (i < imageRes.size() - 1){
                            tv_sign.setText(StringConstant.STRING_PLUS);
                        }else {
                            tv_sign.setText("= ？");
                            params.leftMargin = ArshowContextUtil.dp2px(9);
                        }
                        tv_sign.setLayoutParams(llParamsHorizontal);

                        llGraphCalculate.addView(iv);
                        llGraphCalculate.addView(tv_sign);
                    }
                    break;
                default:
                    break;
            }
        }

        // The maximum equals the countdown length started in onInit, so progress passed to
        // onUpdate spans the whole bar.
        cpb.setMaxProgress(TopicManager.TOPIC_TIME);

        // Each view gets its own KeyOnClick instance, but they all share the editText field and
        // dispatch only on the clicked view's id.
        btn0.setOnClickListener(new KeyOnClick());
        btn1.setOnClickListener(new KeyOnClick());
        btn2.setOnClickListener(new KeyOnClick());
        btn3.setOnClickListener(new KeyOnClick());
        btn4.setOnClickListener(new KeyOnClick());
        btn5.setOnClickListener(new KeyOnClick());
        btn6.setOnClickListener(new KeyOnClick());
        btn7.setOnClickListener(new KeyOnClick());
        btn8.setOnClickListener(new KeyOnClick());
        btn9.setOnClickListener(new KeyOnClick());
        btnPoint.setOnClickListener(new KeyOnClick());
        btnDelete.setOnClickListener(new KeyOnClick());
        btnClear.setOnClickListener(new KeyOnClick());
        btnSubmit.setOnClickListener(new KeyOnClick());
        etAnswer.setOnClickListener(new KeyOnClick());
        if (et_answer_second != null) et_answer_second.setOnClickListener(new KeyOnClick());

        editText = etAnswer;
        // Keeps the cursor in the fields while the keypad supplies input; the second field exists
        // only in the double layout.
        disableShowSoftInput(etAnswer);
        if (et_answer_second != null) disableShowSoftInput(et_answer_second);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void onInit() {
        startTime = System.currentTimeMillis();
        startCountDown(TopicManager.TOPIC_TIME, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        KeyBoardUtils.hideSoftKeyBoard(getActivity());
    }

    @Override
    public void onComplete() {
        // A timeout records the full TOPIC_TIME, converted to float through its string form, as
        // the reply time instead of a measured one.
        onNextStep(Float.parseFloat("" + TopicManager.TOPIC_TIME));
    }

    private void onNextStep(float time) {
        if (isDetached()) return;
        if (isNextStep) return;

        // The flag is set before the null checks, so any later call returns early even if this one
        // stops at them.
        isNextStep = true;

        if (notAnswerTopic == null || etAnswer == null) return;

        // With more than one not-answered topic, the second topic's reply comes from the second
        // answer field. Only the first topic gets a reply time; both replies are trimmed.
        if (notAnswerTopic.size() > 1) {
            TopicPostBean.HomeworkBean homeworkBean = notAnswerTopic.get(1);
            homeworkBean.setReply(et_answer_second.getText().toString().trim());
        }
        // 答案
        TopicPostBean.HomeworkBean homeworkBean = notAnswerTopic.get(0);
        homeworkBean.setReplyTime(time);
        homeworkBean.setReply(etAnswer.getText().toString().trim());

        // 设置答案
        TopicManager.getInstance().setTopicRead(notAnswerTopic);

        // The result screen depends on the layout type. It receives this fragment's arguments plus
        // the list copied into a new ArrayList, and its result returns through
        // REQUEST_ANSWER_RESULT in onActivityResult.
        Intent intent = new Intent(getActivity(), isDoubleTopic() ? AnswerResultHActivity.class : AnswerResultActivity.class);
        intent.putExtras(extras);
        intent.putExtra(IntentDataKeyConstant.KEY_ANSWER_RESULT, new ArrayList<>(notAnswerTopic));
        startActivityForResult(intent, IntentResultCode.REQUEST_ANSWER_RESULT);
    }

    @Override
    public void returnAnswerPost(String data) {

    }

    @Override
    public void returnPerfectionInfo() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the answer-result request is handled, and result codes other than the two below
        // leave the fragment as it is.
        if (requestCode == IntentResultCode.REQUEST_ANSWER_RESULT) {
            switch (resultCode) {
                case IntentResultCode.RESULT_ANSWER_RESULT:

                    // 继续做题
                    if (TopicManager.getInstance().hasTopicNotAnswer()) {
                        // With topics still unanswered, the fragment for the same topic type
                        // replaces this one in R.id.topic_fragment, with the same arguments, after
                        // the soft input mode is set to hidden. A negative type, or no fragment
                        // for it, does nothing.
                        if (topicType < 0) return;
                        // 获取类型fragment  直接切换 不需要返回后重新选题
                        BaseFragment baseFragment = TopicManager.getFragmentByType(topicType);
                        if (baseFragment == null) return;
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                        switchFragment(baseFragment, R.id.topic_fragment, getArguments(), false);
                    } else {
                        getActivity().finish();
                    }
                    break;
                case IntentResultCode.RESULT_ANSWER_RESULT_FINISH:

                    // 退出答题
                    getActivity().finish();
                    break;
            }
        }
    }

    /**
     * 避免输入法面板弹出
     */
    public void disableShowSoftInput(EditText editText) {
        // Calls setShowSoftInputOnFocus(false) by reflection so a focused field does not raise the
        // system keyboard. Any exception is swallowed, and the field keeps its default behaviour.
        try {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(editText, false);
        } catch (Exception e) {
        }
    }

    @Override
    public void onUpdate(int currentProgress) {
        cpb.setProgress(currentProgress);
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtil.showShort(msg);
        dismissLoadingView();
    }

    @Override
    public void showErrorTip(String msg, int code) {
        ToastUtil.showShort(msg);
        dismissLoadingView();
    }

    @Override
    public void doOnStart() {

    }

    @Override
    public boolean onOKKeyClick() {
        // Same path as the submit key: the countdown is stopped, then the elapsed milliseconds are
        // divided by 1000, so 12,345 ms becomes 12.345 s.
        closeCountDown();
        long endTime = System.currentTimeMillis();
        onNextStep(Float.parseFloat("" + (endTime - startTime)) / 1000);
        return false;
    }

    @Override
    public boolean onHiddenKeyClick() {
        return false;
    }

    /**
     * 按键按下
     */
    public class KeyOnClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Delete, clear, submit and the two answer fields are matched by id; any other view is
            // treated as a keypad button whose label is inserted.
            if (view.getId() == R.id.double_answer_delete) {
                deleteText(editText);
            } else if (view.getId() == R.id.double_answer_clear) {
                editText.setText("");
            } else if (view.getId() == R.id.double_answer_submit) {

                closeCountDown();
                long endTime = System.currentTimeMillis();
                float time = Float.parseFloat("" + (endTime - startTime)) / 1000;
                onNextStep(time);
            } else if (view.getId() == R.id.et_answer) {
                editText = etAnswer;
            } else if (view.getId() == R.id.et_answer_second) {
                editText = et_answer_second;
            } else {
                // The label goes in at the cursor: with "12" and the cursor after "1", pressing 5
                // gives "152".
                insertText(editText, ((Button) view).getText().toString());
            }
        }
    }

    /**
     * 获取输入框光标
     */
    private int getEditTextCursorIndex(EditText editText) {
        // With a selection this is its start, so insertText puts text before the selected part
        // rather than replacing it.
        return editText.getSelectionStart();
    }

    /**
     * 向输入框中添加文字
     */
    private void insertText(EditText editText, String text) {
        editText.getText().insert(getEditTextCursorIndex(editText), text);
    }

    /**
     * 删除按钮的点击事件
     */
    private void deleteText(EditText editText) {
        // Removes the character before the cursor. An empty field, or a cursor at the start, is
        // left unchanged.
        if (!editText.getText().toString().equals("") && getEditTextCursorIndex(editText) > 0) {
            // For "12" with the cursor at 2, this deletes the range 1 to 2 and leaves "1".
            editText.getText().delete(getEditTextCursorIndex(editText) - 1, getEditTextCursorIndex(editText));
        }
    }

}
