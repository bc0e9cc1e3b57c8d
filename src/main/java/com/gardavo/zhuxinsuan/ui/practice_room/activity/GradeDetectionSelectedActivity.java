/*
 * Lists grade-detection configurations fetched through the presenter and opens
 * GradeDetectionSettingActivity for result when one is tapped. init wires the list and asks the
 * presenter for data, and the presenter answers through returnRankAppraisalConfig, which fills the
 * adapter. When the setting screen finishes with RESULT_TOPIC_SETTING, this screen reports
 * RESULT_ARITHMETIC_SELECTED to its own caller and closes, so both screens unwind together.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.main.student.PracticeRoomBean;
import com.gardavo.zhuxinsuan.bean.practice_room.GradeDetectionBean;
import com.gardavo.zhuxinsuan.constant.IntentDataKeyConstant;
import com.gardavo.zhuxinsuan.constant.IntentResultCode;
import com.gardavo.zhuxinsuan.contract.practice_room.GradeDetectionContract;
import com.gardavo.zhuxinsuan.model.practice_room.GradeDetectionModel;
import com.gardavo.zhuxinsuan.presenter.practice_room.GradeDetectionPresenter;
import com.gardavo.zhuxinsuan.ui.base.BaseActivity;
import com.gardavo.zhuxinsuan.ui.base.adapter.RecyclerBaseAdapter;
import com.gardavo.zhuxinsuan.ui.base.adapter.interf.rv_adapter.OnRecyclerItemListener;
import com.gardavo.zhuxinsuan.ui.practice_room.adapter.GradeDetectionSelectedAdapter;

import java.util.List;

public class GradeDetectionSelectedActivity extends BaseActivity<GradeDetectionPresenter, GradeDetectionModel>
        implements GradeDetectionContract.View, OnRecyclerItemListener {
    @BindView(R.id.rv_selected_question)
    RecyclerView rvSelectedQuestion;

    private GradeDetectionSelectedAdapter gradeDetectionSelectedAdapter;

    @Override
    public boolean hasWebView() {
        return false;
    }

    @Override
    public void initPresenter() {
        // Links the presenter to this view and the model. It must be in place before init calls
        // getRankAppraisalConfig, because replies come back through this view.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_grade_detecition_selected;
    }

    @Override
    protected void init() {
        setStatusBarColorWithFitSystem(R.color.white, true, true);
        addDefaultTitle(R.id.vg_title);
        setBackIcon(R.mipmap.icon_back_black);
        setDefaultTitleTextColor(R.color.color_333333);
        // The title comes from the caller's PracticeRoomBean; if the extra is missing, the default
        // title text is kept.
        PracticeRoomBean practiceRoomBean = getIntent().getParcelableExtra(IntentDataKeyConstant.KEY_DATA);
        if (practiceRoomBean != null) {
            setDefaultTitleText(practiceRoomBean.getText());
        }

        rvSelectedQuestion.setLayoutManager(new LinearLayoutManager(this));
        gradeDetectionSelectedAdapter = new GradeDetectionSelectedAdapter();
        gradeDetectionSelectedAdapter.setOnItemClickListener(this);
        rvSelectedQuestion.setAdapter(gradeDetectionSelectedAdapter);
        // The list stays empty until the presenter calls returnRankAppraisalConfig with data.
        mPresenter.getRankAppraisalConfig();
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showErrorTip(String msg, int code) {

    }

    @Override
    public void returnRankAppraisalConfig(List<GradeDetectionBean> data) {
        gradeDetectionSelectedAdapter.refreshData(data);
    }

    @Override
    public void onItemClick(RecyclerBaseAdapter adapter, View view, final Object data) {
        // The adapter passes items as Object, so any other item type is ignored.
        if (data instanceof GradeDetectionBean) {
            GradeDetectionBean gradeDetectionBean = (GradeDetectionBean) data;
            // Reuses this screen's own extras so the setting screen still receives KEY_DATA,
            // KEY_HOMEWORK_NAME and KEY_DEADLINE as well as the tapped grade. A fresh Bundle is
            // made only when the intent carried none.
            Bundle bundle = getIntent().getExtras();
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putParcelable(IntentDataKeyConstant.KEY_GRADE_DATA, gradeDetectionBean);
            startActivityForResult(GradeDetectionSettingActivity.class,
                    IntentResultCode.REQUEST_TOPIC_SETTING, bundle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. A back press or any other result leaves this screen open.
        if (requestCode == IntentResultCode.REQUEST_TOPIC_SETTING &&
                resultCode == IntentResultCode.RESULT_TOPIC_SETTING) {
            setResult(IntentResultCode.RESULT_ARITHMETIC_SELECTED);
            finish();
        }
    }
}
