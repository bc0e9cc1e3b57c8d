/*
 * Explanation screen for the basics test: the ready button shows a loading dialog and asks the
 * presenter for the first group's data, which comes back through returnFirstGroupData or a
 * showErrorTip method. On valid data it loads topic groups and timing into TopicManager, opens
 * BasicsTestReadyActivity for group one and leaves this screen.
 */
package com.gardavo.zhuxinsuan.ui.basics_test.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.basics_test.FirstGroupBasicsBean;
import com.gardavo.zhuxinsuan.bean.topic_setting.TopicPostBean;
import com.gardavo.zhuxinsuan.constant.IntentDataKeyConstant;
import com.gardavo.zhuxinsuan.constant.TypeConstant;
import com.gardavo.zhuxinsuan.contract.basics_test.BasicsTestContract;
import com.gardavo.zhuxinsuan.manager.BasicsTestManager;
import com.gardavo.zhuxinsuan.manager.TopicManager;
import com.gardavo.zhuxinsuan.model.basics_test.BasicsTestModel;
import com.gardavo.zhuxinsuan.presenter.basics_test.BasicsTestPresenter;
import com.gardavo.zhuxinsuan.ui.base.BaseActivity;
import com.gardavo.zhuxinsuan.ui.basics_test.fragment.TopicReadyFragment;
import com.gardavo.zhuxinsuan.utils.ToastUtil;

import java.util.List;

/**
 * 基础测试说明页
 */

public class BasicsTestExplainActivity extends BaseActivity<BasicsTestPresenter, BasicsTestModel>
        implements BasicsTestContract.View {

    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.bt_be_ready)
    AppCompatButton btBeReady;

    @Override
    protected int getLayout() {
        return R.layout.activity_basics_test_explain;
    }

    @Override
    protected void init() {
        setStatusBarColor(android.R.color.transparent, false);
    }

    @Override
    public boolean hasWebView() {
        return false;
    }

    @Override
    public void initPresenter() {
        // Links the presenter to this view and model; the ready button's request depends on it.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void returnFirstGroupData(FirstGroupBasicsBean bean) {
        // This runs before the null checks, so graphic data is built even when the response is
        // unusable.
        BasicsTestManager.getInstance().buildGraphicData();
        dismissLoadingView();
        // Each early return leaves this screen open with the dialog already dismissed, so the user
        // can press ready again.
        if (bean == null) {
            return;
        }
        List<List<TopicPostBean.HomeworkBean>> lists = bean.getHomework();
        if (lists == null) {
            return;
        }
        FirstGroupBasicsBean.ParamsBean paramsBean = bean.getParams();
        if (paramsBean == null) {
            return;
        }
        TopicManager.getInstance().buildTopicGroup(lists);
        Bundle bundle = new Bundle();
        // All three timing values come from the same params show value.
        TopicManager.TOPIC_SCROLL_TIME = paramsBean.getShow();
        TopicManager.TOPIC_TIME = paramsBean.getShow();
        TopicManager.TOPIC_SHOW_TIME = paramsBean.getShow();
        bundle.putInt(IntentDataKeyConstant.KEY_CHANNEL, TypeConstant.TYPE_TOPIC_BASICS);
        bundle.putString(IntentDataKeyConstant.KEY_TOPIC_NAME, getString(R.string.basics_add_and_subtract));
        bundle.putInt(IntentDataKeyConstant.KEY_TOPIC_GROUP, TopicReadyFragment.TYPE_TOPIC_GROUP_ONE);
        // The channel, topic name and group in this bundle become the extras handed to the ready
        // screen.
        startActivity(BasicsTestReadyActivity.class, bundle);
        onBackPressed();
    }

    @Override
    public void showErrorTip(String tip) {
        ToastUtil.showShort(tip);
        dismissLoadingView();
    }

    @Override
    public void showErrorTip(String tip, int code) {
        // Dismisses the dialog without a toast; tip and code are not used.
        dismissLoadingView();
    }

    @OnClick({R.id.iv_back, R.id.bt_be_ready})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.bt_be_ready:
                // The dialog stays up until the presenter calls back.
                showLoadingView(R.string.loading, QMUITipDialog.Builder.ICON_TYPE_LOADING);
                mPresenter.getFirstGroupData();
                break;
        }
    }
}
