/*
 * Configures and submits a grade-detection assignment. The user picks one level in a two-column
 * grid, enters a scroll time and an answer time, toggles the two operator groups, then confirms
 * through popups. bt_confirm validates the input and opens a continue/post/save popup. Post opens
 * a second confirmation popup whose confirm button calls postRankAppraisal, while save calls it at
 * once behind a loading view. The presenter replies through returnRankAppraisal or showErrorTip,
 * and lastJjLevelBean, postType and commonPopupWindow carry state between these callbacks.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.activity;

import android.content.Intent;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.main.student.PracticeRoomBean;
import com.gardavo.zhuxinsuan.bean.practice_room.GradeDetectionBean;
import com.gardavo.zhuxinsuan.bean.topic_setting.TopicSettingParticularParameter;
import com.gardavo.zhuxinsuan.constant.IntentDataKeyConstant;
import com.gardavo.zhuxinsuan.constant.IntentResultCode;
import com.gardavo.zhuxinsuan.constant.TypeConstant;
import com.gardavo.zhuxinsuan.contract.practice_room.GradeDetectionSettingContract;
import com.gardavo.zhuxinsuan.manager.ClientManager;
import com.gardavo.zhuxinsuan.model.practice_room.GradeDetectionSettingModel;
import com.gardavo.zhuxinsuan.presenter.practice_room.GradeDetectionSettingPresenter;
import com.gardavo.zhuxinsuan.request.RequestBodyManager;
import com.gardavo.zhuxinsuan.ui.base.BaseActivity;
import com.gardavo.zhuxinsuan.ui.base.adapter.RecyclerBaseAdapter;
import com.gardavo.zhuxinsuan.ui.base.adapter.interf.rv_adapter.OnRecyclerItemListener;
import com.gardavo.zhuxinsuan.ui.practice_room.adapter.GradeDetectionSettingAdapter;
import com.gardavo.zhuxinsuan.utils.ToastUtil;
import com.gardavo.zhuxinsuan.utils.popupwindow.CommonPopuUtils;
import com.gardavo.zhuxinsuan.utils.popupwindow.CommonPopupWindow;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class GradeDetectionSettingActivity extends
        BaseActivity<GradeDetectionSettingPresenter, GradeDetectionSettingModel>
        implements OnRecyclerItemListener, GradeDetectionSettingContract.View, CommonPopupWindow.ViewInterface {
    @BindView(R.id.rv_grade_list)
    RecyclerView rvGradeList;
    @BindView(R.id.login_head)
    ImageView loginHead;
    @BindView(R.id.et_answer_time)
    AppCompatEditText etAnswerTime;
    @BindView(R.id.et_ll_rolling_time)
    AppCompatEditText etLlRollingTime;
    @BindView(R.id.tv_add_subtract)
    TextView tvAddSubtract;
    @BindView(R.id.tv_multiplication_division)
    TextView tvMultiplicationDivision;


    private GradeDetectionSettingAdapter gradeDetectionSettingAdapter;
    private CommonPopupWindow commonPopupWindow;
    /**
     * This is the level last tapped in the grid, and it stays null until the first tap. bt_confirm
     * stops while it is null, and postRankAppraisal sends its level as "topic".
     */
    private GradeDetectionBean.JjLevelBean lastJjLevelBean;
    private PracticeRoomBean practiceRoomBean;
    private GradeDetectionBean gradeDetectionBean;

    // 0 保存并离开； 1 发布
    int postType;

    @Override
    public boolean hasWebView() {
        return false;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_grade_detection_setting;
    }

    @Override
    protected void init() {
        // 默认选中
        tvAddSubtract.setSelected(true);
        // The selected state of these two TextViews is the operator choice itself. onViewClicked
        // flips it, and postRankAppraisal turns it into t_type.
        tvMultiplicationDivision.setSelected(true);
        setStatusBarColor(android.R.color.transparent, false);
        addDefaultTitle(R.id.vg_title);
        loginHead.setColorFilter(getResources().getColor(R.color.color_5191E8));
        practiceRoomBean = getIntent().getParcelableExtra(IntentDataKeyConstant.KEY_DATA);
        if (practiceRoomBean != null) {
            setDefaultTitleText(practiceRoomBean.getText());
        }
        // This grade comes from GradeDetectionSelectedActivity. Without it the grid stays empty,
        // no level can be picked, and bt_confirm stops at the rating check.
        gradeDetectionBean = getIntent().getParcelableExtra(IntentDataKeyConstant.KEY_GRADE_DATA);
        gradeDetectionSettingAdapter = new GradeDetectionSettingAdapter();

        gradeDetectionSettingAdapter.setOnItemClickListener(this);

        // Two columns of level cells.
        rvGradeList.setLayoutManager(new GridLayoutManager(this, 2));
        rvGradeList.setAdapter(gradeDetectionSettingAdapter);

        if (gradeDetectionBean != null) {
            gradeDetectionSettingAdapter.refreshData(gradeDetectionBean.getJj_level());
        }
    }

    /**
     * The reference is cleared only when the popup is showing. The callers that open a new popup
     * overwrite it anyway.
     */
    private void dismissPopup() {
        if (commonPopupWindow != null && commonPopupWindow.isShowing()) {
            commonPopupWindow.dismiss();
            commonPopupWindow = null;
        }
    }

    /**
     * Handles clicks from the popup child views wired in getChildView; any other id falls through
     * to the base class.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismissPopup();
                break;

            // Posts without closing the confirmation popup; returnRankAppraisal closes it once the
            // request succeeds.
            case R.id.tv_confirm:
                postRankAppraisal();
                break;

            // Finishes without setting a result, so the caller gets the default cancel and
            // GradeDetectionSelectedActivity stays open.
            case R.id.tv_continue_questions:
                dismissPopup();
                finish();
                break;

            // Swaps the first popup for a confirmation popup; the actual post waits for
            // tv_confirm.
            case R.id.tv_post_homework:
                postType = TypeConstant.TYPE_POST;
                dismissPopup();
                commonPopupWindow = CommonPopuUtils.showPop(this, WindowManager.LayoutParams.WRAP_CONTENT,
                        R.layout.layout_hint_message_popu, Gravity.CENTER, this);
                break;
            // Saving skips confirmation and posts straight away behind a loading dialog.
            case R.id.tv_save_homework:
                postType = TypeConstant.TYPE_SAVE;
                showLoadingView(R.string.loading, QMUITipDialog.Builder.ICON_TYPE_LOADING);
                postRankAppraisal();
                break;

            default:
                super.onClick(view);
                break;
        }
    }

    /**
     * Builds the request from the selected level, the two time fields, the operator toggles and
     * the grade's type. It needs lastJjLevelBean to be non-null and the answer-time text to parse
     * as an int, and both hold after bt_confirm's checks pass with a digit-only answer time.
     */
    private void postRankAppraisal() {
        RequestBodyManager requestBodyManager = new RequestBodyManager();
        requestBodyManager.put("group_num", 1);
        requestBodyManager.put("topic", lastJjLevelBean.getLevel());
        requestBodyManager.put("type", ClientManager.TYPE_TEACHER);
        requestBodyManager.put("student", 1);
        // Title and expiration are sent only when the caller passed non-empty extras, which
        // GradeDetectionSelectedActivity forwards from its own intent.
        String homeworkName = getIntent().getStringExtra(IntentDataKeyConstant.KEY_HOMEWORK_NAME);
        String deadline = getIntent().getStringExtra(IntentDataKeyConstant.KEY_DEADLINE);
        if (!TextUtils.isEmpty(homeworkName)) {
            requestBodyManager.put("title", homeworkName);
        }
        if (!TextUtils.isEmpty(deadline)) {
            requestBodyManager.put("expiration", deadline);
        }
        requestBodyManager.put("status", postType);
        // The scroll time is sent as raw text, while the answer time is converted to an int.
        TopicSettingParticularParameter topicSettingParticularParameter = new TopicSettingParticularParameter();
        topicSettingParticularParameter.setTopicScrollTime(etLlRollingTime.getText().toString());
        topicSettingParticularParameter.setTopicTime(Integer.parseInt(etAnswerTime.getText().toString()));
        requestBodyManager.put("params", topicSettingParticularParameter);

        requestBodyManager.put("rank_type", gradeDetectionBean.getType());

        // With both toggles selected this sends [ADD_SUBTRACT, MULTIPLY_DIVIDE]; with only
        // multiply/divide selected it sends [MULTIPLY_DIVIDE]. bt_confirm ensures the list is
        // never empty.
        List<Integer> tTypeList = new ArrayList<>();
        if (tvAddSubtract.isSelected()) {
            tTypeList.add(TypeConstant.TYPE_ARITHMETIC_ADD_SUBTRACT);
        }
        if (tvMultiplicationDivision.isSelected()) {
            tTypeList.add(TypeConstant.TYPE_ARITHMETIC_MULTIPLY_DIVIDE);
        }
        requestBodyManager.put("t_type", tTypeList);
        RequestBody body = requestBodyManager.getBody();
        // With no body the method returns before calling the presenter, so no reply callback runs.
        if (body == null) {
            return;
        }

        mPresenter.releaseRankAppraisal(body);
    }


    /**
     * Single selection. Marks the tapped level, unmarks the previous one, and has the adapter
     * rebind both rows, wherever the grid is scrolled.
     */
    @Override
    public void onItemClick(RecyclerBaseAdapter adapter, View view, final Object data) {
        if (data instanceof GradeDetectionBean.JjLevelBean) {
            GradeDetectionBean.JjLevelBean levelBean = (GradeDetectionBean.JjLevelBean) data;
            levelBean.setSelected(true);

            // The adapter is told about the new row and the old row by their position in its own
            // data list.
            adapter.notifyItemChanged(adapter.getDatas().indexOf(levelBean));
            if (lastJjLevelBean != null) {
                lastJjLevelBean.setSelected(false);
                adapter.notifyItemChanged(adapter.getDatas().indexOf(lastJjLevelBean));
            }
            // The level recorded here is the one postRankAppraisal sends.
            lastJjLevelBean = levelBean;
        }

    }

    @Override
    public void returnRankAppraisal(String result) {
        // The toast text depends on which button set postType: post gives the published message,
        // otherwise the saved message.
        ToastUtil.showShort(getString(postType == TypeConstant.TYPE_POST ?
                R.string.homework_post_success : R.string.homework_save_success));
        // 发送更新作业列表的广播
        sendBroadcast(new Intent(IntentDataKeyConstant.ACTION_HOMEWORK_PUBLISH));
        // The result is set before onBackPressed finishes the screen, so
        // GradeDetectionSelectedActivity sees RESULT_TOPIC_SETTING and closes too.
        setResult(IntentResultCode.RESULT_TOPIC_SETTING);
        dismissPopup();
        onBackPressed();
        dismissLoadingView();
    }

    @Override
    public void showErrorTip(String msg) {
        // Hides the loading dialog started by save and shows the server message.
        dismissLoadingView();
        ToastUtil.showShort(msg);
    }

    @Override
    public void showErrorTip(String msg, int code) {
        dismissLoadingView();
        ToastUtil.showShort(msg);
    }

    /**
     * Receives the inflated content of a popup along with its layout id, and routes its buttons to
     * this activity's onClick.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        switch (layoutResId) {
            case R.layout.layout_continue_release_popup:
                // 绑定到对应的xml view 继续出题，发布，保存并离开
                View tvContinueQuestions = view.findViewById(R.id.tv_continue_questions);
                View tvPostHomework = view.findViewById(R.id.tv_post_homework);
                View tvSaveHomework = view.findViewById(R.id.tv_save_homework);
                tvContinueQuestions.setOnClickListener(this);
                tvPostHomework.setOnClickListener(this);
                tvSaveHomework.setOnClickListener(this);
                break;

            // The confirmation popup sets its message text here and sends its confirm and cancel
            // buttons to onClick.
            case R.layout.layout_hint_message_popu:
                TextView tvMessage = view.findViewById(R.id.tv_message);
                tvMessage.setText(getString(R.string.confirm_release_hint));
                View tvConfirm = view.findViewById(R.id.tv_confirm);
                View tvCancel = view.findViewById(R.id.tv_cancel);
                tvCancel.setOnClickListener(this);
                tvConfirm.setOnClickListener(this);
                break;

            default:
                break;
        }
    }

    /**
     * Operator cells toggle their own selection. The confirm checks run in order (level, scroll
     * time, answer time, at least one operator), and the first one that fails shows a toast and
     * stops.
     */
    @OnClick({R.id.bt_confirm, R.id.tv_add_subtract, R.id.tv_multiplication_division})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_subtract:
            case R.id.tv_multiplication_division:
                view.setSelected(!view.isSelected());
                break;

            case R.id.bt_confirm:
                if (lastJjLevelBean == null) {
                    ToastUtil.showShort(R.string.please_rating);
                    return;
                }
                if (TextUtils.isEmpty(etLlRollingTime.getText().toString())) {
                    ToastUtil.showShort(R.string.input_scrolling_speed);
                    return;
                }
                if (TextUtils.isEmpty(etAnswerTime.getText().toString())) {
                    ToastUtil.showShort(R.string.input_answer_time);
                    return;
                }
                if (!tvAddSubtract.isSelected() && !tvMultiplicationDivision.isSelected()) {
                    ToastUtil.showShort(R.string.select_an_operator);
                    return;
                }
                // All checks passed, so the continue/post/save popup opens.
                commonPopupWindow = CommonPopuUtils.showPop(this, WindowManager.LayoutParams.WRAP_CONTENT,
                        R.layout.layout_continue_release_popup, Gravity.CENTER, this);
                break;
        }
    }
}
