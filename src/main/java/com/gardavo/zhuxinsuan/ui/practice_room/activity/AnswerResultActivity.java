/*
 * Shows whether the one or two answers just given were right, then decides where the user goes
 * next once a short countdown completes. init reads the channel, group, topic id and answer list
 * from the intent extras. It fills the first answer's views and, when a second answer exists, the
 * second set, which it looks up by id; then it starts the countdown with this activity as
 * listener. onComplete finishes back to the caller while topics remain unanswered. Otherwise it
 * continues or reports the basics test, or posts the finished session through the presenter. The
 * presenter's callbacks then open the next screen and finish this one, except the plain
 * showErrorTip, which only shows the message.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.topic_setting.OriginalHomeworkBean;
import com.gardavo.zhuxinsuan.bean.topic_setting.TopicPostBean;
import com.gardavo.zhuxinsuan.constant.IntentDataKeyConstant;
import com.gardavo.zhuxinsuan.constant.IntentResultCode;
import com.gardavo.zhuxinsuan.constant.TypeConstant;
import com.gardavo.zhuxinsuan.contract.topic.AnswerContract;
import com.gardavo.zhuxinsuan.manager.BasicsTestManager;
import com.gardavo.zhuxinsuan.manager.LoginManager;
import com.gardavo.zhuxinsuan.manager.TopicManager;
import com.gardavo.zhuxinsuan.model.topic.AnswerModel;
import com.gardavo.zhuxinsuan.presenter.topic.AnswerPresenter;
import com.gardavo.zhuxinsuan.request.RequestBodyManager;
import com.gardavo.zhuxinsuan.ui.base.BaseActivity;
import com.gardavo.zhuxinsuan.ui.basics_test.activity.BasicsTestReadyActivity;
import com.gardavo.zhuxinsuan.ui.basics_test.fragment.TopicReadyFragment;
import com.gardavo.zhuxinsuan.ui.main.MainActivity;
import com.gardavo.zhuxinsuan.utils.CountDownUtils;
import com.gardavo.zhuxinsuan.utils.NumberUtils;
import com.gardavo.zhuxinsuan.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnswerResultActivity extends BaseActivity<AnswerPresenter, AnswerModel>
        implements AnswerContract.View, CountDownUtils.CountDownListener {

    @BindView(R.id.iv_result_first)
    ImageView ivResultFirst;
    @BindView(R.id.tv_result_hint_fist)
    TextView tvResultHintFirst;
    @BindView(R.id.tv_my_answer_first)
    TextView tvMyAnswerFirst;
    @BindView(R.id.tv_right_answers_first)
    TextView tvRightAnswersFirst;
    /**
     * These views have no binding annotation. init looks them up only when a second answer is
     * present; otherwise they stay null, which updateUIByResult checks.
     */
    private ImageView ivResultSecond;
    private TextView tvResultHintSecond;
    private TextView tvMyAnswerSecond;
    private TextView tvRightAnswersSecond;

    private int channel;
    private int basicsGroup;
    private String topicId;
    /**
     * Counts taken from TopicManager in init. onComplete sends index 1 as reply_num and index 0 as
     * error_num.
     */
    private int[] numbers;

    @Override
    protected int getLayout() {
        // A group count of 2 or more selects the double layout, which holds the second answer's
        // views. One group selects the single layout.
        return isDoubleTopic() ? R.layout.activity_answer_result_double : R.layout.activity_answer_result;
    }

    private boolean isDoubleTopic() {
        return TopicManager.getInstance().getGroupCount() >= 2;
    }

    @Override
    protected void init() {
        addDefaultTitle(R.id.vg_title);
        setBackIcon(R.mipmap.icon_back_black);
        setStatusBarColorWithFitSystem(R.color.white, true, true);

        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is filled in and no countdown starts, so onComplete never runs
        // for this screen.
        if (bundle == null) return;

        channel = bundle.getInt(IntentDataKeyConstant.KEY_CHANNEL);
        basicsGroup = bundle.getInt(IntentDataKeyConstant.KEY_TOPIC_GROUP);

        List<TopicPostBean.HomeworkBean> answers =
                (List<TopicPostBean.HomeworkBean>) bundle.getSerializable(IntentDataKeyConstant.KEY_ANSWER_RESULT);

        if (answers != null && answers.size() > 0) {//第一道题

            TopicPostBean.HomeworkBean firstAnswers = answers.get(0);
            String firReply = firstAnswers.getReply();
            // A null reply becomes "" so the correctness check below always gets a string. An
            // empty reply is displayed as the placeholder text instead.
            if (TextUtils.isEmpty(firReply)) firReply = "";
            tvMyAnswerFirst.setText(TextUtils.isEmpty(firReply) ? "空" : firReply);
            tvRightAnswersFirst.setText(firstAnswers.getAnswer());

            //第二道题
            boolean isErrorSec = true;
            // With a single answer, isErrorSec stays true but is never shown, because the second
            // views stay null.
            if (answers.size() > 1) {
                TopicPostBean.HomeworkBean secondAnswers = answers.get(1);
                ivResultSecond = findViewById(R.id.iv_result_second);
                tvResultHintSecond = findViewById(R.id.tv_result_hint_second);
                tvMyAnswerSecond = findViewById(R.id.tv_my_answer_second);
                tvRightAnswersSecond = findViewById(R.id.tv_right_answers_second);
                String secReply = secondAnswers.getReply();
                if (TextUtils.isEmpty(secReply)) secReply = "";

                tvMyAnswerSecond.setText(TextUtils.isEmpty(secReply) ? "空" : secReply);
                tvRightAnswersSecond.setText(secondAnswers.getAnswer());
                isErrorSec = !NumberUtils.isCorrect(secondAnswers.getAnswer(), secReply);
            }
            // Each result comes from NumberUtils.isCorrect on the expected answer and the
            // normalized reply. The negation turns it into an error flag.
            updateUIByResult(!NumberUtils.isCorrect(firstAnswers.getAnswer(), firReply), isErrorSec);
            // topicId and numbers are read only when answers exist, which is also the only case in
            // which the countdown starts and onComplete can use them.
            this.topicId = bundle.getString(IntentDataKeyConstant.KEY_TOPIC_ID);
            numbers = TopicManager.getInstance().getNumbers();
            // Registers this activity as the countdown listener; its onComplete picks the next
            // screen.
            startCountDown(3, this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
        // Any click reports RESULT_ANSWER_RESULT_FINISH before the base class handles the click.
        // This differs from the RESULT_ANSWER_RESULT that onComplete sets.
        setResult(IntentResultCode.RESULT_ANSWER_RESULT_FINISH);
        super.onClick(v);
    }

    private void updateUIByResult(boolean isErrorFirst, boolean isErrorSec) {
        // An error shows the error hint, the error icon and color_E14040 on the reply. A right
        // answer shows the right hint, the right icon and color_333333.
        tvResultHintFirst.setText(isErrorFirst ? R.string.result_error_hint : R.string.result_right_hint);
        ivResultFirst.setImageResource(isErrorFirst ? R.mipmap.answer_error : R.mipmap.answer_right);
        tvMyAnswerFirst.setTextColor(getResources().getColor(isErrorFirst ? R.color.color_E14040 : R.color.color_333333));

        // The second views are looked up only when a second answer was passed.
        if (ivResultSecond != null) {
            tvResultHintSecond.setText(isErrorSec ? R.string.result_error_hint : R.string.result_right_hint);
            ivResultSecond.setImageResource(isErrorSec ? R.mipmap.answer_error : R.mipmap.answer_right);
            tvMyAnswerSecond.setTextColor(getResources().getColor(isErrorSec ? R.color.color_E14040 : R.color.color_333333));
        }
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void returnAnswerPost(String response) {
        // Success callback for answerPost, so the loading view shown in onComplete is dismissed
        // first.
        dismissLoadingView();
        //成功后，通知刷新首页作业任务
        if (channel == TypeConstant.TYPE_TOPIC_HOMEWORK) {
            //作业提交完成后发送刷新广播
            sendBroadcast(new Intent(IntentDataKeyConstant.ACTION_HOMEWORK_COMPLETE));
        }
        // Forwards the same extras to the answer-over screen chosen by group count, the same rule
        // getLayout uses.
        Class target = isDoubleTopic() ? AnswerOverHActivity.class : AnswerOverActivity.class;
        startActivity(target, getIntent().getExtras());
        finish();
    }

    //完善信息
    @Override
    public void returnPerfectionInfo() {
        // Success callback for perfectionInfo: it marks the test as done with setIsTest(1) before
        // opening the main screen.
        LoginManager.getInstance().setIsTest(1);
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtil.showShort(msg);
        dismissLoadingView();
    }

    @Override
    public void showErrorTip(String msg, int errorCode) {
        // Failed requests still move on. A failed perfectionInfo opens the main screen without
        // setting the test flag, and a failed answerPost still opens the answer-over screen. Any
        // other code only shows the message.
        if (errorCode == AnswerPresenter.TYPE_PERFECTION_INFO) {
            startActivity(MainActivity.class);
            finish();
        }else if(errorCode == AnswerPresenter.TYPE_ANSWER_POST){
            Class target = isDoubleTopic() ? AnswerOverHActivity.class : AnswerOverActivity.class;
            startActivity(target, getIntent().getExtras());
            finish();
        }
        ToastUtil.showShort(msg);
        dismissLoadingView();
    }

    @Override
    public void onComplete() {
        // Set before any check, so every path below, including the early returns, leaves
        // RESULT_ANSWER_RESULT for the caller.
        setResult(IntentResultCode.RESULT_ANSWER_RESULT);
        // The countdown can end after the activity is destroyed; nothing is started in that case.
        if (isDestroyed()) return;
        // While topics remain unanswered the screen just finishes and hands control back to the
        // caller.
        if (TopicManager.getInstance().hasTopicNotAnswer()) {//是否全部做完
            finish();
            return;
        }

        if (channel == TypeConstant.TYPE_TOPIC_BASICS) {
            // Only groups above 1 finish the basics test by reporting it. Groups 0 and 1 build the
            // graphic-memory stage and open it as group 2, whose result screen then reports it.
            if (basicsGroup > 1) {
                Map<String, Object> params = new HashMap<>();
                params.put("test", 1);
                showLoadingView(R.string.loading, QMUITipDialog.Builder.ICON_TYPE_LOADING);
                mPresenter.perfectionInfo(params);
            } else {
                List<List<TopicPostBean.HomeworkBean>> homework = BasicsTestManager.getInstance().getGraphicData();

                // Without graphic data the screen stays open and nothing is started.
                if (homework == null) return;

                // The extras are non-null here because the countdown only starts after init has
                // read them.
                Bundle bundle = getIntent().getExtras();
                // The graphic data replaces the topic group held by TopicManager before the ready
                // screen opens.
                TopicManager.getInstance().buildTopicGroup(homework);
                bundle.putString(IntentDataKeyConstant.KEY_TOPIC_NAME, getString(R.string.basics_memory));
                bundle.putInt(IntentDataKeyConstant.KEY_TOPIC_GROUP, TopicReadyFragment.TYPE_TOPIC_GROUP_TWO);
                startActivity(BasicsTestReadyActivity.class, bundle);
                finish();
            }
        } else {
            // Non-basics channels submit the whole session: the raw form of all topics, the counts
            // read in init and the total topic time.
            List<List<OriginalHomeworkBean>> topicsMap = TopicManager.getInstance().createTheRawDataForm();
            RequestBodyManager manager = new RequestBodyManager();
            manager.put("id", topicId);
            manager.put("homework", topicsMap);
            manager.put("reply_num", numbers[1]);
            manager.put("error_num", numbers[0]);
            manager.put("answer_time", TopicManager.getTopicsTime());
            showLoadingView(R.string.submitting, QMUITipDialog.Builder.ICON_TYPE_LOADING);
            // The presenter replies through returnAnswerPost on success or showErrorTip with
            // TYPE_ANSWER_POST on failure.
            mPresenter.answerPost(manager.getBody());
        }
    }

    /**
     * Only the countdown's completion matters here, so the start and per-tick callbacks do
     * nothing.
     */
    @Override
    public void doOnStart() {

    }

    @Override
    public void onUpdate(int number) {

    }


    @Override
    public boolean hasWebView() {
        // Tells the base activity that this screen holds no WebView.
        return false;
    }
}
