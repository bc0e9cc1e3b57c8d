/*
 * Lets the user configure a practice session for one room type and arithmetic type, then sends
 * those settings to the server through the presenter. init reads the launch extras in
 * initStyleByType, which shows or hides rows by room type. It also fills either the add/subtract
 * row list or the multiply/divide number and customization lists. The ready button sends students
 * straight to topicPost, while teachers go through popups that set postType before posting.
 * topicPost uses buildParameterBody, and the presenter answers with returnTopicPost or
 * showErrorTip. postType, commonPopupWindow and requestBodyManager carry state between these
 * steps.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.main.student.PracticeRoomBean;
import com.gardavo.zhuxinsuan.bean.topic_setting.CustomizationItemBean;
import com.gardavo.zhuxinsuan.bean.topic_setting.ItemNumberBean;
import com.gardavo.zhuxinsuan.bean.topic_setting.TopicPostBean;
import com.gardavo.zhuxinsuan.bean.topic_setting.TopicSettingListBean;
import com.gardavo.zhuxinsuan.bean.topic_setting.TopicSettingParticularParameter;
import com.gardavo.zhuxinsuan.constant.IntentDataKeyConstant;
import com.gardavo.zhuxinsuan.constant.IntentResultCode;
import com.gardavo.zhuxinsuan.constant.TypeConstant;
import com.gardavo.zhuxinsuan.contract.topic_setting.TopicSettingContract;
import com.gardavo.zhuxinsuan.manager.ClientManager;
import com.gardavo.zhuxinsuan.manager.LoginManager;
import com.gardavo.zhuxinsuan.manager.TopicManager;
import com.gardavo.zhuxinsuan.model.topic_setting.TopicSettingModel;
import com.gardavo.zhuxinsuan.presenter.topic_setting.TopicSettingPresenter;
import com.gardavo.zhuxinsuan.request.RequestBodyManager;
import com.gardavo.zhuxinsuan.ui.base.BaseActivity;
import com.gardavo.zhuxinsuan.ui.base.adapter.RecyclerBaseAdapter;
import com.gardavo.zhuxinsuan.ui.base.adapter.interf.rv_adapter.OnRecyclerItemListener;
import com.gardavo.zhuxinsuan.ui.practice_room.adapter.CustomizationItemAdapter;
import com.gardavo.zhuxinsuan.ui.practice_room.adapter.ItemNumberAdapter;
import com.gardavo.zhuxinsuan.ui.practice_room.adapter.TopicSettingAdapter;
import com.gardavo.zhuxinsuan.utils.ToastUtil;
import com.gardavo.zhuxinsuan.utils.animation.AnimationUtils;
import com.gardavo.zhuxinsuan.utils.popupwindow.CommonPopuUtils;
import com.gardavo.zhuxinsuan.utils.popupwindow.CommonPopupWindow;
import com.gardavo.zhuxinsuan.weight.CustomProgressBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 题目设置页面
 */

public class TopicSettingActivity extends BaseActivity<TopicSettingPresenter,TopicSettingModel> implements
        CommonPopupWindow.ViewInterface, TopicSettingContract.View, OnRecyclerItemListener {
    /**
     * 房间
     */
    private int type;
    /**
     * 运算类型
     */
    private int arithmeticType;
    /**
     * The popup currently on screen; each showPop call replaces it, and dismissPopup closes it and
     * clears the reference.
     */
    private CommonPopupWindow commonPopupWindow;

    /**
     * Captured first in init, because initStyleByType and buildParameterBody both read its extras.
     */
    private Intent intent;

    /**
     * Its progress becomes the audio speed, with values of 0 or less replaced by 1 on both the
     * teacher and student paths.
     */
    @BindView(R.id.cpb_pronunciation_speed)
    CustomProgressBar cpbPronunciationSpeed;
    @BindView(R.id.tv_section_mark)
    TextView tvSectionMark;
    @BindView(R.id.login_head)
    ImageView loginHead;
    @BindView(R.id.ll_rolling_time)
    View llRollingTime;
    @BindView(R.id.et_show_time)
    AppCompatEditText etShowTime;
    @BindView(R.id.ll_interval_show_time)
    View llIntervalShowTime;
    @BindView(R.id.tv_yardage)
    TextView tvYardage;
    @BindView(R.id.et_answer_time)
    AppCompatEditText etAnswerTime;
    /**
     * Selected means a random minus count: etMinusNumber is greyed and disabled, and "minus_num"
     * is sent as 0.
     */
    @BindView(R.id.tv_random_minus)
    TextView tvRandomMinus;
    @BindView(R.id.ll_voice_correlation)
    View llVoiceCorrelation;
    /**
     * Its text is sent as "topic_num" without being parsed.
     */
    @BindView(R.id.et_topic_number)
    AppCompatEditText etTopicNumber;
    @BindView(R.id.ll_interval_time)
    View llIntervalTime;
    @BindView(R.id.et_interval_time)
    AppCompatEditText etIntervalTime;
    @BindView(R.id.rb_read_plus_yes)
    RadioButton rbReadPlusYes;//朗读加减题是
    @BindView(R.id.rb_read_plus_no)
    RadioButton rbReadPlusNo;//朗读加减题否
    @BindView(R.id.rb_rg_read_position_yes)
    RadioButton rbRgReadPositionYes;//朗读数位是
    @BindView(R.id.rb_rg_read_position_no)
    RadioButton rbRgReadPositionNo;//朗读数位否
    @BindView(R.id.ll_read_operator)
    View llReadOperator;
    @BindView(R.id.et_read_intervals)
    AppCompatEditText etReadIntervals;
    @BindView(R.id.et_ll_rolling_time)
    AppCompatEditText etLlRollingTime;
    @BindView(R.id.rg_read_position)
    RadioGroup rgReadPosition;
    @BindView(R.id.rg_read_plus)
    RadioGroup rgReadPlus;
    @BindView(R.id.bt_be_ready)
    AppCompatButton btBeReady;
    @BindView(R.id.vg_title)
    LinearLayout vgTitle;
    @BindView(R.id.ll_add_subtract)
    View llAddSubtract;

    /**
     * Shows topicSettingListCurrent through topicSettingAdapter; used only for add/subtract
     * topics.
     */
    @BindView(R.id.rv_topic_setting)
    RecyclerView rvTopicSetting;
    @BindView(R.id.iv_unfold)
    ImageView ivUnfold;
    @BindView(R.id.tv_read_hint)
    TextView tvReadHint;
    @BindView(R.id.ll_a_clear)
    View llAClear;
    @BindView(R.id.et_minus_number)
    AppCompatEditText etMinusNumber;
    /**
     * Its selected state is sent as the 0/1 "decimal" flag for add/subtract topics.
     */
    @BindView(R.id.tv_decimal_point)
    TextView tvDecimalPoint;
    /**
     * Shown only for the two customization topic types; it lists three range items, and at most
     * two can be selected.
     */
    @BindView(R.id.rv_customization)
    RecyclerView rvCustomization;
    @BindView(R.id.top_set_gl)
    GridLayout gridLayout;
    /**
     * 乘除题题目选择
     */
    @BindView(R.id.tv_item_title)
    TextView tvItemTitle;
    @BindView(R.id.tv_all_selected_title)
    TextView tvAllSelectedTitle;
    /**
     * A three-column grid of nine number items, the last of which acts as a select-all toggle in
     * onItemClick.
     */
    @BindView(R.id.rv_number)
    RecyclerView rvNumber;
    @BindView(R.id.ll_topic_number)
    View llTopicNumber;
    @BindView(R.id.et_max)//最大数
            AppCompatEditText etMax;
    @BindView(R.id.et_min)//最小数
            AppCompatEditText etMin;

    /**
     * The rows currently shown: four blank beans at first and eight after unfolding. It stays null
     * unless the topic is add/subtract and the extras were present.
     */
    private List<TopicSettingListBean> topicSettingListCurrent;
    /**
     * Holds the rows hidden while folded, four at the start; it is rebuilt from the second half of
     * the current list on each fold.
     */
    private List<TopicSettingListBean> topicSettingListExtra;
    private TopicSettingAdapter topicSettingAdapter;

    /**
     * 乘除题选中的第一个题目类型
     */
    private int selectedTopicType;
    private ItemNumberAdapter itemNumberAdapter;
    private CustomizationItemAdapter customizationItemAdapter;

    /**
     * Layout inflated by the base activity.
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_topic_setting;
    }

    /**
     * False while folded; iv_unfold flips it before moving rows between the two lists.
     */
    private boolean isUnfold;
    /**
     * TYPE_SAVE unless the post-homework button switched it to TYPE_POST. It is sent as "status"
     * for teachers and chooses the success toast in returnTopicPost.
     */
    private int postType;

    /**
     * Restores the defaults before the layout is styled: save mode, folded rows, and a speed of 5.
     */
    private void resetProperty() {
        postType = TypeConstant.TYPE_SAVE;
        isUnfold = false;
        cpbPronunciationSpeed.setProgress(5);
    }

    /**
     * Reads the intent before initStyleByType needs its extras, then styles the screen for the
     * client and the room.
     */
    @Override
    protected void init() {
        intent = getIntent();
        setStatusBarColor(android.R.color.transparent, false);
        initTitle();
        resetProperty();

        initClientStyle();
        initStyleByType();

        // setSelectedStyle(true, true) starts with random minus selected, so the minus-number
        // field begins disabled and greyed.
        editText = new EditText[]{etAnswerTime};
        setSelectedStyle(true, true);

        // 选中第一个（默认）
        RadioButton readPlusYes = (RadioButton) rgReadPlus.getChildAt(0);
        readPlusYes.setChecked(true);
        RadioButton readPositionYes = (RadioButton) rgReadPosition.getChildAt(0);
        readPositionYes.setChecked(true);
    }

    /**
     * 根据房间类型初始化样式
     */
    private void initStyleByType() {
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        type = ((PracticeRoomBean) bundle.getParcelable(IntentDataKeyConstant.KEY_DATA)).getCalculateType();
        arithmeticType = bundle.getInt(IntentDataKeyConstant.KEY_ARITHMETIC_TYPE);
        // Each room type reveals its own rows; a type not listed here keeps the layout defaults.
        switch (type) {
            case TopicManager.TYPE_SINGLE_LISTEN:
                // For listening rooms, multiply/divide topics hide the operator-reading row, since
                // that option is about reading add/subtract.
                if (arithmeticType == TypeConstant.TYPE_ARITHMETIC_MULTIPLY_DIVIDE) {
                    llReadOperator.setVisibility(View.GONE);
                }
                llVoiceCorrelation.setVisibility(View.VISIBLE);
                llIntervalTime.setVisibility(View.GONE);
                tvSectionMark.setVisibility(View.GONE);
                break;
            case TopicManager.TYPE_LOOK:
                llRollingTime.setVisibility(View.VISIBLE);
                break;
            case TopicManager.TYPE_HEART:
                llRollingTime.setVisibility(View.VISIBLE);
                break;
            case TopicManager.TYPE_SINGLE_FLASH:
                llIntervalShowTime.setVisibility(View.VISIBLE);
                break;
            case TopicManager.TYPE_DOUBLE_FLASH:
                llIntervalShowTime.setVisibility(View.VISIBLE);
                break;
            case TopicManager.TYPE_DOUBLE_LISTEN:
                tvSectionMark.setVisibility(View.GONE);
                if (arithmeticType == TypeConstant.TYPE_ARITHMETIC_MULTIPLY_DIVIDE) {
                    llReadOperator.setVisibility(View.GONE);
                }
                llVoiceCorrelation.setVisibility(View.VISIBLE);
                break;
            case TopicManager.TYPE_LISTEN_FLASH:
                tvSectionMark.setVisibility(View.GONE);
                if (arithmeticType == TypeConstant.TYPE_ARITHMETIC_MULTIPLY_DIVIDE) {
                    llReadOperator.setVisibility(View.GONE);
                }
                llVoiceCorrelation.setVisibility(View.VISIBLE);
                llIntervalShowTime.setVisibility(View.VISIBLE);
                break;
            case TopicManager.TYPE_DISTURB:
                llIntervalShowTime.setVisibility(View.VISIBLE);
                break;
        }
        // 加减题
        if (arithmeticType == TypeConstant.TYPE_ARITHMETIC_ADD_SUBTRACT) {
            tvReadHint.setText(getString(R.string.read_plus));
            llAddSubtract.setVisibility(View.VISIBLE);
            topicSettingListCurrent = new ArrayList<>();
            topicSettingListExtra = new ArrayList<>();
            for (int i = 0; i < 8; i++) {
                TopicSettingListBean topicSettingListBean = new TopicSettingListBean();
                if (i < 4) {
                    topicSettingListCurrent.add(topicSettingListBean);
                } else {
                    topicSettingListExtra.add(topicSettingListBean);
                }
            }

            topicSettingAdapter = new TopicSettingAdapter();
            // Add and remove animations of 500 ms make rows slide in and out on fold and unfold.
            DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
            itemAnimator.setAddDuration(500);
            itemAnimator.setRemoveDuration(500);
            rvTopicSetting.setLayoutManager(new LinearLayoutManager(this));
            rvTopicSetting.setAdapter(topicSettingAdapter);
            rvTopicSetting.setItemAnimator(itemAnimator);
            topicSettingAdapter.refreshData(topicSettingListCurrent);
        } else {
            tvReadHint.setText(getString(R.string.read_multiply));
            // Only the first selected topic type decides the layout, so the list must hold at
            // least one entry.
            List<Integer> integerArrayList = bundle.getIntegerArrayList(IntentDataKeyConstant.KEY_TOPIC_SELECTED);
            selectedTopicType = integerArrayList.get(0);
            // Customization topics get three range items titled for divide (quotient, dividend,
            // divisor) or multiply (multiplicand, multiplier, product), each starting with min and
            // max "1".
            if (selectedTopicType == TypeConstant.TYPE_DIVIDE_CUSTOMIZATION || selectedTopicType == TypeConstant.TYPE_MULTIPLY_CUSTOMIZATION) {
                String[] strings = {
                        selectedTopicType == TypeConstant.TYPE_DIVIDE_CUSTOMIZATION ? "商值" : "被乘数",
                        selectedTopicType == TypeConstant.TYPE_DIVIDE_CUSTOMIZATION ? "被除数" : "乘数",
                        selectedTopicType == TypeConstant.TYPE_DIVIDE_CUSTOMIZATION ? "除数" : "乘积"
                };
                List<Object> customizationItems = new ArrayList<>();
                for (int i = 0; i < strings.length; i++) {
                    CustomizationItemBean customizationItemBean = new CustomizationItemBean();
                    customizationItemBean.setMin("1");
                    customizationItemBean.setMax("1");
                    customizationItemBean.setTitle(strings[i]);
                    customizationItems.add(customizationItemBean);
                }
                rvCustomization.setVisibility(View.VISIBLE);
                customizationItemAdapter = new CustomizationItemAdapter();
                rvCustomization.setLayoutManager(new LinearLayoutManager(this));
                rvCustomization.setAdapter(customizationItemAdapter);
                customizationItemAdapter.refreshData(customizationItems);
                customizationItemAdapter.setOnItemClickListener(this);
            } else {
                // Other multiply/divide topics show the number grid, with titles that depend on
                // whether the topic is the divide A-clear type.
                tvItemTitle.setText(selectedTopicType == TypeConstant.TYPE_DIVIDE_A_CLEAR ? "商值" : "前因数");
                tvAllSelectedTitle.setText(selectedTopicType == TypeConstant.TYPE_DIVIDE_A_CLEAR ? "被除数：" : "后因数：");
                itemNumberAdapter = new ItemNumberAdapter();
                itemNumberAdapter.setOnItemClickListener(this);
                rvNumber.setLayoutManager(new GridLayoutManager(this, 3));
                rvNumber.setAdapter(itemNumberAdapter);
                List<Object> numbers = new ArrayList<>();
                // Items 0 to 7 get the numbers 2 to 9 (i + 2), and item 8 gets the combined entry
                // that onItemClick treats as select-all.
                for (int i = 0; i < 9; i++) {
                    ItemNumberBean bean = new ItemNumberBean();
                    if (i == 8) {
                        bean.setNumber("综合");
                    } else {
                        bean.setNumber(i + 2 + "");
                    }
                    numbers.add(bean);
                }
                itemNumberAdapter.refreshData(numbers);

                llAClear.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Adds a watcher that caps the typed value at maxCount. With maxCount 60, typing "75" parses
     * to 75, which exceeds 60, so the text is reset to "60". "75.9" is cut to 75 before the
     * comparison. Empty or non-numeric text makes the parse throw, and the text is left unchanged.
     */
    private void setEtTextChanged(EditText etTextChanged, final int maxCount) {
        etTextChanged.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 超过上限时回填为上限值
                try {
                    int currentNumber = (int) Double.parseDouble(s.toString());
                    if (currentNumber > maxCount) {
                        // setText fires afterTextChanged again; once the text already equals the
                        // cap, this check ends that second pass without another setText.
                        if (!("" + maxCount).equals(etTextChanged.getText().toString())) {
                            etTextChanged.setText(maxCount + "");
                            return;
                        }
                    }
                } catch (Exception e) {
                    // 不处理
                }
            }

        });
    }

    /**
     * Set in init to hold the answer-time field.
     */
    private EditText[] editText;


    /**
     * The look depends only on needSelectedRandom. When true, the random toggle is selected and
     * the minus field is grey and locked; when false, the field is dark and editable.
     */
    private void setSelectedStyle(boolean isLastSelected, boolean needSelectedRandom) {
        tvRandomMinus.setSelected(needSelectedRandom);
        etMinusNumber.setTextColor(getResources()
                .getColor(needSelectedRandom ? R.color.color_999999 : R.color.color_333333));
        editEnable(etMinusNumber, !needSelectedRandom);
    }

    /**
     * 针对客户端 对布局进行优化
     */
    private void initClientStyle() {
        if (ClientManager.isTeacherClient()) {
            loginHead.setColorFilter(getResources().getColor(R.color.color_5191E8));
            tvRandomMinus.setCompoundDrawablesWithIntrinsicBounds(getResources()
                            .getDrawable(R.drawable.selector_question_teacher_selected),
                    null, null, null);
            btBeReady.setText(getString(R.string.confirm));
            btBeReady.setBackgroundResource(R.drawable.shape_assign_homework_bt);
            cpbPronunciationSpeed.setProgressColor(getResources().getColor(R.color.color_5191E8));
            cpbPronunciationSpeed.setProgressTextColor(getResources().getColor(R.color.color_5191E8));
            rbReadPlusYes.setCompoundDrawablesWithIntrinsicBounds(
                    getResources().getDrawable(R.drawable.selector_question_teacher_selected), null, null, null);
            rbReadPlusNo.setCompoundDrawablesWithIntrinsicBounds(
                    getResources().getDrawable(R.drawable.selector_question_teacher_selected), null, null, null);
            rbRgReadPositionYes.setCompoundDrawablesWithIntrinsicBounds(
                    getResources().getDrawable(R.drawable.selector_question_teacher_selected), null, null, null);
            rbRgReadPositionNo.setCompoundDrawablesWithIntrinsicBounds(
                    getResources().getDrawable(R.drawable.selector_question_teacher_selected), null, null, null);
        }
    }

    private void initTitle() {
        addDefaultTitle(R.id.vg_title);
        setDefaultTitleText(getString(R.string.topic_setting));
    }

    /**
     * Links this view and the model to the presenter, which reports back through returnTopicPost
     * and showErrorTip.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * Receives the popup buttons wired in getChildView. Continue closes the popup and the screen.
     * Post switches to TYPE_POST and swaps in a confirm popup. Confirm posts, cancel closes, and
     * save switches to TYPE_SAVE, then shows loading and posts.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismissPopup();
                break;
            // The popup stays open here; returnTopicPost dismisses it once the server answers for
            // a teacher.
            case R.id.tv_confirm:
                topicPost();
                break;
            case R.id.tv_continue_questions:
                dismissPopup();
                finish();
                break;
            case R.id.tv_post_homework://发布作业
                postType = TypeConstant.TYPE_POST;
                // The old popup is closed first, so commonPopupWindow then refers only to the
                // confirm popup.
                dismissPopup();
                commonPopupWindow = CommonPopuUtils.showPop(this, ViewGroup.LayoutParams.WRAP_CONTENT,
                        R.layout.layout_hint_message_popu, Gravity.CENTER, this);
                break;
            case R.id.tv_save_homework:
                postType = TypeConstant.TYPE_SAVE;
                showLoadingView(R.string.loading, QMUITipDialog.Builder.ICON_TYPE_LOADING);
                topicPost();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Does nothing when there is no popup or it is no longer showing; in that case the reference
     * is kept.
     */
    private void dismissPopup() {
        if (commonPopupWindow != null && commonPopupWindow.isShowing()) {
            commonPopupWindow.dismiss();
            commonPopupWindow = null;
        }
    }

    @OnClick({R.id.bt_be_ready, R.id.iv_unfold, R.id.tv_decimal_point, R.id.tv_section_mark
            , R.id.tv_yardage, R.id.tv_random_minus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_be_ready:
                // Students post at once with postType still TYPE_SAVE, but the teacher-only block
                // that sends it is skipped, so "status" stays 0.
                if (ClientManager.isTeacherClient()) {
                    // 教师端
                    commonPopupWindow = CommonPopuUtils.showPop(TopicSettingActivity.this,
                            ViewGroup.LayoutParams.WRAP_CONTENT, R.layout.layout_continue_release_popup,
                            Gravity.CENTER, this);
                } else {
                    // 学生端
                    topicPost();
                }
                break;
            case R.id.iv_unfold:
                // Returns when no add/subtract rows exist, for example on multiply/divide topics.
                if (topicSettingListCurrent == null || topicSettingListCurrent == null) {
                    return;
                }
                isUnfold = !isUnfold;
                // Unfolding rotates the arrow from 0 to 180 degrees, and folding rotates it back
                // from 180 to 0.
                AnimationUtils.startRotation(isUnfold ? 0f : 180f,
                        !isUnfold ? 0f : 180f, view);
                if (isUnfold) {
                    // 展开
                    topicSettingListCurrent.addAll(topicSettingListExtra);
                } else {
                    // Folding rebuilds the extra list from the second half. With eight rows,
                    // indices 4 to 7 are copied into it and then removed from the current list,
                    // leaving four.
                    if (topicSettingListExtra.size() > 0) {
                        topicSettingListExtra.clear();
                    }
                    for (int i = topicSettingListCurrent.size() / 2; i
                            < topicSettingListCurrent.size(); i++) {
                        TopicSettingListBean topicSettingListBean = topicSettingListCurrent
                                .get(i);
                        topicSettingListExtra.add(topicSettingListBean);
                    }
                    topicSettingListCurrent.removeAll(topicSettingListExtra);
                }
                topicSettingAdapter.refreshData(topicSettingListCurrent);
                break;
            case R.id.tv_decimal_point:
            case R.id.tv_section_mark:
            case R.id.tv_yardage:
                // Plain toggles; buildParameterBody reads their selected state as 0/1 flags.
                view.setSelected(!view.isSelected());
                break;
            case R.id.tv_random_minus:
                // Passes the inverse of the current state, so each tap flips random minus and
                // locks or unlocks the minus-number field.
                setSelectedStyle(tvRandomMinus.isSelected(), !view.isSelected());
                break;
        }
    }

    /**
     * All three flags change together, so a disabled field can't take focus from touch or keys.
     */
    private void editEnable(EditText editText, boolean enable) {
        editText.setFocusable(enable);
        editText.setFocusableInTouchMode(enable);
        editText.setEnabled(enable);
    }

    /**
     * 生成题目
     */
    private void topicPost() {
        RequestBody body = buildParameterBody();
        if (body == null) {
            // Saving from the popup has already shown the loading view.
            dismissLoadingView();
            return;
        }

        showLoadingView(R.string.loading, QMUITipDialog.Builder.ICON_TYPE_LOADING);
        // Add/subtract settings go to chuti; every other arithmetic type goes to
        // multiplyTopicPost.
        if (arithmeticType == TypeConstant.TYPE_ARITHMETIC_ADD_SUBTRACT) {
            mPresenter.chuti(body);
        } else {
            mPresenter.multiplyTopicPost(body);
        }
    }


    /**
     * Created again on each build and kept as a field, because returnTopicPost passes it to the
     * ready screen.
     */
    private RequestBodyManager requestBodyManager;

    /**
     * Returns null when the intent has no extras, or when an add/subtract topic has no usable
     * rows. Otherwise it fills the shared keys and the teacher-only keys, then returns the built
     * body.
     */
    private RequestBody buildParameterBody() {
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return null;
        }
        requestBodyManager = new RequestBodyManager();
        if (arithmeticType == TypeConstant.TYPE_ARITHMETIC_ADD_SUBTRACT) {
            List<TopicSettingListBean> list = new ArrayList<>();
            TopicSettingListBean topicSettingListBean;
            for (int i = 0; i < topicSettingListCurrent.size(); i++) {
                topicSettingListBean = topicSettingListCurrent
                        .get(i);
                // Only rows with both line and position greater than 0 are sent. If no row
                // qualifies, a toast is shown and null stops topicPost, which closes any loading
                // view.
                if (topicSettingListBean.getLine() > 0 && topicSettingListBean.getPosition() > 0) {
                    list.add(topicSettingListBean);
                }
            }
            if (list.size() <= 0) {
                ToastUtil.showShort(R.string.input_bit);
                return null;
            }
            // These range and format keys are fixed values for add/subtract. Only the rows, the
            // selected topics and the decimal flag come from the screen.
            requestBodyManager.put("digit_min", 1);
            requestBodyManager.put("digit_max", 5);
            requestBodyManager.put("pen_num", 2);
            requestBodyManager.put("word_num", 0);
            requestBodyManager.put("degital", list);

            requestBodyManager.put("minresult", 0);
            requestBodyManager.put("maxresult", 100);
            requestBodyManager.put("qianfenwei", 0);
            requestBodyManager.put("xiaoshudian", 0);
            requestBodyManager.put("tongmashu", 0);
            requestBodyManager.put("zonghe", 0);
            requestBodyManager.put("topic", bundle.getIntegerArrayList(IntentDataKeyConstant.KEY_TOPIC_SELECTED));
            requestBodyManager.put("decimal", tvDecimalPoint.isSelected() ? 1 : 0);
        }
        // The keys from here on are sent for every arithmetic type.
        requestBodyManager.put("test_type", type);
        // Sends 0 when random minus is selected, otherwise the raw text of the minus field.
        requestBodyManager.put("minus_num", tvRandomMinus.isSelected() ? 0 : etMinusNumber.getText()
                .toString());
        // Five room types ask for MAX_GROUP_NUM groups and all others MIN_GROUP_NUM. The group
        // count built from the reply later decides which ready screen opens.
        int groupNumber = type == TopicManager.TYPE_DOUBLE_FLASH || type == TopicManager.TYPE_HEART
                || type == TopicManager.TYPE_DOUBLE_LISTEN || type == TopicManager.TYPE_LISTEN_FLASH
                || type == TopicManager.TYPE_DISTURB
                ? TopicManager.MAX_GROUP_NUM : TopicManager.MIN_GROUP_NUM;
        requestBodyManager.put("group_num", groupNumber);
        requestBodyManager.put("topic_num", etTopicNumber.getText().toString());
        requestBodyManager.put("type", ClientManager.getClientType());
        requestBodyManager.put("semicolon", tvSectionMark.isSelected() ? 1 : 0);
        requestBodyManager.put("parity", tvYardage.isSelected() ? 1 : 0);

        // These placeholders are what students send; the teacher block below overrides them.
        requestBodyManager.put("title", "联系");
        requestBodyManager.put("student", "");
        requestBodyManager.put("expiration", "");
        requestBodyManager.put("status", 0);
        requestBodyManager.put("params", "");
        requestBodyManager.put("token", LoginManager.getInstance().getToken());

        // Teachers send the student list and the post-or-save status. The homework title and
        // deadline replace the defaults only when they are non-empty, and the reading options go
        // in a params object.
        if (ClientManager.isTeacherClient()) {
            requestBodyManager.put("student", bundle.getString(IntentDataKeyConstant.KEY_STUDENTS));
            String homeworkTitle = bundle.getString(IntentDataKeyConstant.KEY_HOMEWORK_NAME);
            String deadline = bundle.getString(IntentDataKeyConstant.KEY_DEADLINE);
            if (!TextUtils.isEmpty(homeworkTitle)) {
                requestBodyManager.put("title", homeworkTitle);
            }
            if (!TextUtils.isEmpty(deadline)) {
                requestBodyManager.put("expiration", deadline);
            }
            requestBodyManager.put("status", postType);

            TopicSettingParticularParameter particularParameter = new TopicSettingParticularParameter();
            // An empty answer time falls back to "1", as on the student path; the field takes
            // digits only.
            particularParameter.setTopicTime(Integer.parseInt(TextUtils.isEmpty(etAnswerTime.getText().toString()) ? "1"
                    : etAnswerTime.getText().toString()));
            // The time fields go in as raw strings here, while the student path parses them to
            // floats with "1" as the fallback.
            particularParameter.setTopicShowTime(etShowTime.getText().toString());
            particularParameter.setTopicScrollTime(etLlRollingTime.getText().toString());
            particularParameter.setTopicIntervalTime(etIntervalTime.getText().toString());
            particularParameter.setTopicLineIntervalTime(etReadIntervals.getText().toString());
            // A progress of 0 or less is sent as 1, matching the student path.
            particularParameter.setTopicAudioSpeed(cpbPronunciationSpeed.getProgress() <= 0 ?
                    1 : cpbPronunciationSpeed.getProgress());
            //加减否是
            if (arithmeticType == TypeConstant.TYPE_ARITHMETIC_ADD_SUBTRACT) {
                particularParameter.setTopicIsReadAdd(rbReadPlusYes.isChecked() ? 1 : 0);
            } else {
                particularParameter.setTopicIsReadMultiplyDivide(rbReadPlusYes.isChecked() ? 1 : 0);
            }
            //朗读数位
            particularParameter.setTopicIsReadBit(rbRgReadPositionYes.isChecked() ? 1 : 0);
            requestBodyManager.put("params", particularParameter);
        }
        return requestBodyManager.getBody();
    }

    /**
     * Called when a popup layout is inflated. It points that layout's buttons at this activity, so
     * onClick handles them.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        switch (layoutResId) {
            case R.layout.layout_continue_release_popup:
                View tvContinueQuestions = view.findViewById(R.id.tv_continue_questions);//继续出题
                View tvPostHomework = view.findViewById(R.id.tv_post_homework);//发布作业
                View tvSaveHomework = view.findViewById(R.id.tv_save_homework);//保存作业
                tvContinueQuestions.setOnClickListener(this);
                tvPostHomework.setOnClickListener(this);
                tvSaveHomework.setOnClickListener(this);
                break;
            case R.layout.layout_hint_message_popu:
                ((TextView) view.findViewById(R.id.tv_message))
                        .setText(getString(R.string.confirm_release_hint));
                View tvHintPopConfirm = view.findViewById(R.id.tv_confirm);//确认发布
                View tvHintPopCancel = view.findViewById(R.id.tv_cancel);//取消确认发布
                tvHintPopCancel.setOnClickListener(this);
                tvHintPopConfirm.setOnClickListener(this);
                break;
        }

    }

    /**
     * Teachers get a toast based on postType, a publish broadcast, the result code, and a return
     * with the popup closed. Students have their topics built locally and are sent to a ready
     * screen.
     */
    @Override
    public void returnTopicPost(TopicPostBean topicPostBean) {
        dismissLoadingView();
        if (ClientManager.isTeacherClient()) {
            ToastUtil.showShort(getString(postType == TypeConstant.TYPE_POST ? R.string.homework_post_success : R
                    .string.homework_save_success));
            sendBroadcast(new Intent(IntentDataKeyConstant.ACTION_HOMEWORK_PUBLISH));
            setResult(IntentResultCode.RESULT_TOPIC_SETTING);
            dismissPopup();
            onBackPressed();
        } else {
            // 题目生成
            if (topicPostBean == null) {
                return;
            }
            // Must run before isDoubleTopic, which reads the group count built here.
            TopicManager.getInstance().buildTopicGroup(topicPostBean.getHomework());
            Bundle bundle = new Bundle();
            try {
                // Only the flag for the current arithmetic type can be true; for any other type
                // both are false.
                boolean isTopicIsReadAdd = arithmeticType == TypeConstant.TYPE_ARITHMETIC_ADD_SUBTRACT ? rbReadPlusYes.isChecked() :
                        false;
                boolean isTopicIsReadMultiplyDivide = arithmeticType == TypeConstant.TYPE_ARITHMETIC_MULTIPLY_DIVIDE ?
                        rbReadPlusYes.isChecked() : false;
                // Empty fields fall back to "1", so a blank show time gives 1.0f and a speed of 0
                // gives 1. If parsing throws, the error is caught and the screen still moves on to
                // the ready screen.
                TopicManager.getInstance().setTopicProperty(
                        Integer.parseInt(
                                TextUtils.isEmpty(etAnswerTime.getText().toString()) ? "1" :
                                etAnswerTime.getText().toString())
                        , Float.parseFloat(TextUtils.isEmpty(etShowTime.getText().toString()) ?
                                        "1" :
                                        etShowTime.getText().toString())
                        , Float.parseFloat(TextUtils.isEmpty(etLlRollingTime.getText().toString()) ?
                                        "1" :
                                        etLlRollingTime.getText().toString())
                        , Float.parseFloat(TextUtils.isEmpty(etIntervalTime.getText().toString()) ?
                                        "1" :
                                        etIntervalTime.getText().toString())
                        , Float.parseFloat(TextUtils.isEmpty(etReadIntervals.getText().toString()) ?
                                        "1" :
                                        etReadIntervals.getText().toString())
                        , cpbPronunciationSpeed.getProgress() <= 0 ? 1 :
                                cpbPronunciationSpeed.getProgress()
                        ,// 设置加减题 乘除题
                        isTopicIsReadAdd, // 加减题是
                        isTopicIsReadMultiplyDivide, // 乘除题是
                        rbRgReadPositionYes.isChecked());
            } catch (Exception e) {
                // pass
            }
            bundle.putString(IntentDataKeyConstant.KEY_TOPIC_ID, topicPostBean.getId());
            bundle.putInt(IntentDataKeyConstant.KEY_ARITHMETIC_TYPE, arithmeticType);
            bundle.putInt(IntentDataKeyConstant.KEY_TOPIC_TYPE, type);
            // 渠道
            bundle.putInt(IntentDataKeyConstant.KEY_CHANNEL, TypeConstant.TYPE_TOPIC_EXERCISE);
            // The request manager is passed on so the next screen can get the same parameters.
            bundle.putParcelable(IntentDataKeyConstant.KEY_PARAMETER_BODY, requestBodyManager);
            // Two or more topic groups open ReadyHActivity; a single group opens ReadyActivity.
            if (isDoubleTopic()) {
                startActivity(ReadyHActivity.class, bundle);
            } else {
                startActivity(ReadyActivity.class, bundle);
            }
            // The result is set before going back, so the calling screen receives
            // RESULT_TOPIC_SETTING.
            setResult(IntentResultCode.RESULT_TOPIC_SETTING);
            onBackPressed();
        }
    }

    /**
     * Valid only after buildTopicGroup has filled the TopicManager groups.
     */
    protected boolean isDoubleTopic() {
        return TopicManager.getInstance().getGroupCount() >= 2;
    }

    /**
     * Closes loading and shows the message; any teacher popup stays open so the post can be tried
     * again.
     */
    @Override
    public void showErrorTip(String message) {
        dismissLoadingView();
        ToastUtil.showShort(message);
    }

    @Override
    public void showErrorTip(String message, int errorCode) {
        dismissLoadingView();
        ToastUtil.showShort(message);
    }

    /**
     * Tells the base activity this screen contains no web view.
     */
    @Override
    public boolean hasWebView() {
        return false;
    }

    /**
     * Number items toggle on tap. Tapping the last item sets all nine to its new state, and
     * tapping any other item turns the last one on only if the first eight are all selected. For
     * example, after selecting 2 to 9 the last item turns on, and then deselecting 5 turns it off.
     */
    @Override
    public void onItemClick(RecyclerBaseAdapter adapter, View view, Object data) {
        if (data instanceof ItemNumberBean) {
            ItemNumberBean bean = (ItemNumberBean) data;
            boolean isSelected = !bean.isSelected();
            bean.setSelected(isSelected);
            TextView tvItem = view.findViewById(R.id.tv_number);
            tvItem.setSelected(isSelected);
            List<Object> datas = adapter.getDatas();
            if (datas.indexOf(data) == datas.size() - 1) {
                // 最后一项设置
                for (int i = 0; i < datas.size(); i++) {
                    ItemNumberBean itemBean = (ItemNumberBean) datas.get(i);
                    // Uses child position i as the data position, which holds while all nine grid
                    // items are laid out.
                    TextView tvItems = rvNumber.getChildAt(i).findViewById(R.id.tv_number);
                    itemBean.setSelected(isSelected);
                    if (tvItems.isSelected() != itemBean.isSelected()) {
                        tvItems.setSelected(itemBean.isSelected());
                    }
                }
            } else {
                // 其余项全部选中时，同步选中最后一项
                boolean isAllCheckSelected = true;
                for (int i = 0; i < datas.size() - 1; i++) {
                    if (!((ItemNumberBean) datas.get(i)).isSelected()) {
                        isAllCheckSelected = false;
                    }
                }
                ItemNumberBean lastData = (ItemNumberBean) datas.get(datas.size() - 1);
                lastData.setSelected(isAllCheckSelected);
                View lastView = rvNumber.getChildAt(datas.size() - 1);
                TextView tvLastItem = lastView.findViewById(R.id.tv_number);
                tvLastItem.setSelected(lastData.isSelected());
            }
        } else if (data instanceof CustomizationItemBean) {
            List<Object> datas = adapter.getDatas();
            CustomizationItemBean customizationItem = (CustomizationItemBean) data;
            if (!customizationItem.isSelected()) {
                int selectedCount = 0;
                for (int i = 0; i < datas.size(); i++) {
                    if (((CustomizationItemBean) datas.get(i)).isSelected()) {
                        selectedCount++;
                    }
                }
                if (selectedCount >= 2) {
                    ToastUtil.showShort(R.string.choose_up_to_two);
                    return;
                }
            }
            customizationItem.setSelected(!customizationItem.isSelected());
            TextView tvTitle = view.findViewById(R.id.tv_title);
            tvTitle.setSelected(customizationItem.isSelected());
        }
    }
}
