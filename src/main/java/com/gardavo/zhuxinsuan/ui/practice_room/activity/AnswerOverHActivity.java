/*
 * Shows the same end-of-round results as AnswerOverActivity with the same layout, and calls
 * setScreenH whenever the layout id is requested. init numbers every homework item across
 * TopicManager's groups, checks each reply with NumberUtils and fills the list and hint totals,
 * keeping the launch extras and the topic id for later clicks. Both continue buttons always open
 * the confirmation popup, and confirming sends the stored request body, with topicPost for
 * add/subtract rounds and multiplyTopicPost otherwise. The presenter's reply arrives in
 * returnTopicPost, which replaces the topic groups and starts ReadyActivity.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.answer.AnswerOverListBean;
import com.gardavo.zhuxinsuan.bean.topic.TopicGroup;
import com.gardavo.zhuxinsuan.bean.topic_setting.TopicPostBean;
import com.gardavo.zhuxinsuan.constant.IntentDataKeyConstant;
import com.gardavo.zhuxinsuan.constant.TypeConstant;
import com.gardavo.zhuxinsuan.contract.topic_setting.TopicSettingContract;
import com.gardavo.zhuxinsuan.manager.LoginManager;
import com.gardavo.zhuxinsuan.manager.TopicManager;
import com.gardavo.zhuxinsuan.model.topic_setting.TopicSettingModel;
import com.gardavo.zhuxinsuan.presenter.topic_setting.TopicSettingPresenter;
import com.gardavo.zhuxinsuan.request.RequestBodyManager;
import com.gardavo.zhuxinsuan.ui.base.BaseActivity;
import com.gardavo.zhuxinsuan.ui.practice_room.adapter.AnswerOverAdapter;
import com.gardavo.zhuxinsuan.utils.NumberUtils;
import com.gardavo.zhuxinsuan.utils.ToastUtil;
import com.gardavo.zhuxinsuan.utils.popupwindow.CommonPopuUtils;
import com.gardavo.zhuxinsuan.utils.popupwindow.CommonPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AnswerOverHActivity extends BaseActivity<TopicSettingPresenter, TopicSettingModel> implements TopicSettingContract.View, CommonPopupWindow.ViewInterface {

    @BindView(R.id.vg_title)
    RelativeLayout vgTitle;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_your_answer)
    TextView tvYourAnswer;
    @BindView(R.id.tv_right_answer)
    TextView tvRightAnswer;
    @BindView(R.id.is_right)
    TextView isRight;
    @BindView(R.id.rv_answer_over_list)
    RecyclerView rvAnswerOverList;
    @BindView(R.id.tv_total_hint)
    TextView tvTotalHint;
    @BindView(R.id.tv_right_hint)
    TextView tvRightHint;
    @BindView(R.id.bt_continue)
    Button btContinue;
    @BindView(R.id.answer_over_ll)
    LinearLayout answerOverLL;
    @BindView(R.id.bt_analysis)
    Button btAnalysis;
    @BindView(R.id.bt_analysis_h)
    Button btAnalysisH;
    @BindView(R.id.bt_continue_h)
    Button btContinueH;

    /**
     * Id of the round just answered, taken from the extras in init; the report buttons ignore taps
     * while it is empty.
     */
    private String topicId;
    /**
     * Launch extras kept from init; the report and confirm paths read the topic type, the
     * arithmetic type and the request body from them.
     */
    private Bundle extras;
    /**
     * Last popup shown; it is only replaced when absent or no longer showing, so repeated taps
     * open a single popup.
     */
    private CommonPopupWindow commonPopupWindow;

    @Override
    protected int getLayout() {
        // setScreenH runs each time the layout id is requested, before the id is returned.
        setScreenH();
        return R.layout.activity_answer_over;
    }

    @Override
    protected void init() {
        // Two or more groups switch to the answerOverLL button row and hide the single buttons;
        // fewer groups hide that row.
        if (isDoubleTopic()) {
            btAnalysis.setVisibility(View.GONE);
            btContinue.setVisibility(View.GONE);
        } else {
            answerOverLL.setVisibility(View.GONE);
        }
        setStatusBarColorWithFitSystem(R.color.white, true, true);
        addDefaultTitle(R.id.vg_title);
        setBackIcon(R.mipmap.icon_back_black);
        rvAnswerOverList.setLayoutManager(new LinearLayoutManager(this));
        AnswerOverAdapter adapter = new AnswerOverAdapter();
        rvAnswerOverList.setAdapter(adapter);

        // Without groups, init returns early, leaving an empty list and null extras and topicId.
        List<TopicGroup> topicGroups = TopicManager.getInstance().getTopicGroups();
        if (null == topicGroups) {
            return;
        }
        // The counter spans all groups: groups of 2 and 4 items give rows 1 to 6, and 3 correct
        // replies produce hints of 6 answered and 3 right.
        int number = 0;
        int rightNum = 0;
        List<AnswerOverListBean> datas = new ArrayList<>();
        for (int i = 0; i < topicGroups.size(); i++) {
            TopicGroup topicGroup = topicGroups.get(i);
            List<TopicPostBean.HomeworkBean> homeworkBeans = topicGroup.getHomeworkBeans();

            for (int j = 0; j < homeworkBeans.size(); j++) {
                number++;
                TopicPostBean.HomeworkBean homeworkBean = homeworkBeans.get(j);
                AnswerOverListBean answerOverListBean = new AnswerOverListBean();
                answerOverListBean.setNumber(number + "");
                answerOverListBean.setYourAnswer(homeworkBean.getReply());
                answerOverListBean.setRightAnswers(homeworkBean.getAnswer());
                // The expected answer goes first and the reply second; the one result drives both
                // the right count and the row mark.
                boolean correct = NumberUtils.isCorrect(homeworkBean.getAnswer(), homeworkBean.getReply());
                if (correct) {
                    rightNum++;
                }
                answerOverListBean.setItRight(correct);
                datas.add(answerOverListBean);
            }
        }
        tvTotalHint.setText("本次您一共答了" + datas.size() + "题");
        tvRightHint.setText("答对了" + rightNum + "题");
        extras = getIntent().getExtras();
        topicId = extras.getString(IntentDataKeyConstant.KEY_TOPIC_ID);
        // Continue buttons appear only for the TYPE_TOPIC_EXERCISE channel, and the group count
        // picks which one.
        if (extras.getInt(IntentDataKeyConstant.KEY_CHANNEL) == TypeConstant.TYPE_TOPIC_EXERCISE) {
            if (isDoubleTopic()) {
                btContinueH.setVisibility(View.VISIBLE);
            } else {
                btContinue.setVisibility(View.VISIBLE);
            }
        }
        adapter.refreshData(datas);
    }


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * The analysis buttons open the report; both continue buttons lead to the popup, with no size
     * check on the settings.
     */
    @OnClick({R.id.bt_analysis, R.id.bt_continue, R.id.bt_analysis_h, R.id.bt_continue_h})
    public void onViewClicked(View view) {
        Bundle bundle ;
        switch (view.getId()) {
            case R.id.bt_analysis:
                if (TextUtils.isEmpty(topicId)) {
                    return;
                }
                bundle = new Bundle();
                bundle.putInt(IntentDataKeyConstant.KEY_TOPIC_TYPE, extras.getInt(IntentDataKeyConstant.KEY_TOPIC_TYPE));
                // The report address joins the login token and topicId with File.separator and is
                // passed to StudentReportActivity along with the topic type.
                bundle.putString(IntentDataKeyConstant.KEY_WEB_URL, "https://app.example/app/#/batest/" + LoginManager.getInstance().getToken() + File.separator + topicId);
                startActivity(StudentReportActivity.class, bundle);
                break;
            case R.id.bt_analysis_h:
                if (TextUtils.isEmpty(topicId)) {
                    return;
                }
                bundle = new Bundle();
                bundle.putInt(IntentDataKeyConstant.KEY_TOPIC_TYPE, extras.getInt(IntentDataKeyConstant.KEY_TOPIC_TYPE));
                bundle.putString(IntentDataKeyConstant.KEY_WEB_URL, "https://app.example/app/#/batest/" + LoginManager.getInstance().getToken() + File.separator + topicId);
                startActivity(StudentReportActivity.class, bundle);
                break;
            // Nothing is sent here; the request goes out only when the popup's confirm button is
            // tapped.
            case R.id.bt_continue:
                if (commonPopupWindow == null || !commonPopupWindow.isShowing()) {
                    commonPopupWindow = CommonPopuUtils.showPop(this, ViewGroup.LayoutParams.WRAP_CONTENT, R.layout.layout_hint_popu, Gravity.CENTER, this);

                }
                break;
            case R.id.bt_continue_h:
                if (commonPopupWindow == null || !commonPopupWindow.isShowing()) {
                    commonPopupWindow = CommonPopuUtils.showPop(this, ViewGroup.LayoutParams.WRAP_CONTENT, R.layout.layout_hint_popu, Gravity.CENTER, this);

                }
                break;
            default:
                break;
        }
    }


    /**
     * Receives the popup's cancel and confirm taps, routed here by getChildView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (commonPopupWindow != null & commonPopupWindow.isShowing()) {
                    commonPopupWindow.dismiss();
                }
                break;
            // Confirm dismisses the popup, then picks the request by arithmetic type: topicPost
            // for add/subtract, multiplyTopicPost otherwise.
            case R.id.tv_confirm:
                if (commonPopupWindow != null & commonPopupWindow.isShowing()) {
                    commonPopupWindow.dismiss();
                }
                if (extras != null) {
                    RequestBodyManager mBodyManager = extras.getParcelable(IntentDataKeyConstant.KEY_PARAMETER_BODY);
                    if (mBodyManager == null) {
                        break;
                    }
                    if (extras.getInt(IntentDataKeyConstant.KEY_ARITHMETIC_TYPE) == TypeConstant.TYPE_ARITHMETIC_ADD_SUBTRACT) {
                        mPresenter.topicPost(mBodyManager.getBody());
                    } else {
                        mPresenter.multiplyTopicPost(mBodyManager.getBody());
                    }
                }
                break;
            default:
                break;
        }
        // The click is forwarded to the base class after the popup handling.
        super.onClick(v);
    }

    /**
     * A non-null reply rebuilds the groups from its homework, reuses the launch extras with the
     * new topic id for ReadyActivity, and finishes this screen so going back skips the old
     * results.
     */
    @Override
    public void returnTopicPost(TopicPostBean topicPostBean) {
        if (topicPostBean != null) {
            TopicManager.getInstance().buildTopicGroup(topicPostBean.getHomework());

            Bundle bundle = getIntent().getExtras();
            bundle.putString(IntentDataKeyConstant.KEY_TOPIC_ID, topicPostBean.getId());
            startActivity(ReadyActivity.class, bundle);

            finish();
        }
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void showErrorTip(String msg, int type) {
        ToastUtil.showShort(msg);
    }

    @Override
    public boolean hasWebView() {
        return false;
    }

    /**
     * Popup content callback: sets the hint text and makes this activity the listener for cancel
     * and confirm.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        View tvCancel = view.findViewById(R.id.tv_cancel);
        View tvConfirm = view.findViewById(R.id.tv_confirm);
        TextView tvMessage = view.findViewById(R.id.tv_message);
        tvMessage.setText(R.string.answer_over_hint);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    /**
     * Two or more groups count as a double topic; this decides the button layout in init.
     */
    protected boolean isDoubleTopic() {
        return TopicManager.getInstance().getGroupCount() >= 2;
    }
}
