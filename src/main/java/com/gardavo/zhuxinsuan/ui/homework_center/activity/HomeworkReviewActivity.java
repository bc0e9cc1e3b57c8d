/*
 * Lists the students of one homework by review status, and opens a web page to review or view a
 * chosen entry. The starting tab comes from the launch extras. After that, the radio group changes
 * mStatus and triggers a pull-to-refresh; onRefresh asks the presenter for the list using the
 * homework id and mStatus. The presenter calls back returnHomeworkReviewList or showErrorTip, and
 * both end the refresh indicator. Clicking a pending or approved entry records its index and
 * starts HomeworkReportActivity, and an OK result removes that row locally without reloading.
 */
package com.gardavo.zhuxinsuan.ui.homework_center.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.homework_center.ReviewStatusStudentListBean;
import com.gardavo.zhuxinsuan.constant.IntentDataKeyConstant;
import com.gardavo.zhuxinsuan.constant.IntentResultCode;
import com.gardavo.zhuxinsuan.constant.TypeConstant;
import com.gardavo.zhuxinsuan.contract.homework.HomeworkReviewContract;
import com.gardavo.zhuxinsuan.manager.LoginManager;
import com.gardavo.zhuxinsuan.model.homework.HomeworkReviewModel;
import com.gardavo.zhuxinsuan.presenter.homework.HomeworkReviewPresenter;
import com.gardavo.zhuxinsuan.ui.base.BaseActivity;
import com.gardavo.zhuxinsuan.ui.base.adapter.RecyclerBaseAdapter;
import com.gardavo.zhuxinsuan.ui.base.adapter.interf.rv_adapter.OnRecyclerItemListener;
import com.gardavo.zhuxinsuan.ui.homework_center.adapter.HomeworkReviewAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeworkReviewActivity extends BaseActivity<HomeworkReviewPresenter, HomeworkReviewModel>
        implements HomeworkReviewContract.View, RadioGroup.OnCheckedChangeListener, OnRecyclerItemListener, OnRefreshListener {


    @BindView(R.id.rg_review)
    RadioGroup rgReview;
    @BindView(R.id.rv_review_list)
    RecyclerView rvReviewList;
    @BindView(R.id.srl_review)
    SmartRefreshLayout srlReview;

    private HomeworkReviewAdapter homeworkReviewAdapter;
    /**
     * Homework id taken from the launch extras; while it is empty, no request is ever made.
     */
    private String id;
    /**
     * Status sent with the request. It stays 0 until a valid extra or a tab sets it, and
     * getHomeworkReviewList skips the request while it is not positive.
     */
    private int mStatus;
    /**
     * Index of the last clicked entry, read back in onActivityResult to remove that row.
     */
    private int position;

    @Override
    protected int getLayout() {
        return R.layout.activity_homework_review;
    }

    @Override
    protected void init() {
        setStatusBarColorWithFitSystem(R.color.white, true, true);
        homeworkReviewAdapter = new HomeworkReviewAdapter();
        srlReview.setOnRefreshListener(this);
        // Only refresh is enabled: each response replaces the whole list, with no paging.
        srlReview.setEnableLoadMore(false);
        rvReviewList.setLayoutManager(new LinearLayoutManager(this));
        rvReviewList.setAdapter(homeworkReviewAdapter);
        homeworkReviewAdapter.setOnItemClickListener(this);
        // The "status" extra picks the starting tab: 1 and 2 open the first child with mStatus 2,
        // and 3 opens the second child with mStatus 3. Any other value leaves mStatus 0, so nothing
        // loads until a tab is chosen.
        RadioButton defaultChild = null;
        int status = getIntent().getIntExtra(IntentDataKeyConstant.KEY_STATUS, -1);
        id = getIntent().getStringExtra(IntentDataKeyConstant.KEY_ID);
        switch (status) {
            case TypeConstant.STATUS_UNDONE:
            case TypeConstant.STATUS_PENDING_REVIEW:
                defaultChild = (RadioButton) rgReview.getChildAt(0);
                mStatus = TypeConstant.STATUS_PENDING_REVIEW;
                break;
            case TypeConstant.STATUS_APPROVED:
                mStatus = TypeConstant.STATUS_APPROVED;
                defaultChild = (RadioButton) rgReview.getChildAt(1);
                break;
        }

        // Checking the default button here fires no handler, because the listener is attached only
        // on the next line. That is why init makes one direct load instead of calling autoRefresh.
        if (null != defaultChild)
            defaultChild.setChecked(true);
        rgReview.setOnCheckedChangeListener(this);
        getHomeworkReviewList();
    }

    private void getHomeworkReviewList() {
        // Example: launched with STATUS_APPROVED and a non-empty id, the presenter receives a map
        // of id and status=STATUS_APPROVED.
        if (mStatus > 0 && !TextUtils.isEmpty(id)) {
            Map<String, Object> map = new HashMap<>();
            map.put("id", id);
            map.put("status", mStatus);
            mPresenter.getHomeworkReviewList(map);
        }
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void returnHomeworkReviewList(List<ReviewStatusStudentListBean> reviewStatusStudentListBeans) {
        closeLoad();
        homeworkReviewAdapter.refreshData(reviewStatusStudentListBeans);
    }

    @Override
    public void showErrorTip(String msg) {
        closeLoad();
    }


    /**
     * srlReview is nulled by unbind, so a callback that arrives after the screen is torn down
     * returns here instead of throwing.
     */
    private void closeLoad() {
        if (null == srlReview) {

            return;
        }
        if (srlReview.isRefreshing())
            srlReview.finishRefresh();
        if (srlReview.isLoading())
            srlReview.finishLoadMore();
    }

    @Override
    public void showErrorTip(String msg, int code) {

    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_review_center:
                mStatus = TypeConstant.STATUS_APPROVED;
                break;

            case R.id.rb_review_left:
                mStatus = TypeConstant.STATUS_PENDING_REVIEW;
                break;
            case R.id.rb_review_right:
                mStatus = TypeConstant.STATUS_UNDONE;
                break;
        }
        // autoRefresh animates the header and calls onRefresh, so a tab change goes through the
        // same request path as a manual pull.
        srlReview.autoRefresh();
    }

    @Override
    public void onItemClick(RecyclerBaseAdapter adapter, View view, Object item) {
        if (item instanceof ReviewStatusStudentListBean) {
            ReviewStatusStudentListBean bean = (ReviewStatusStudentListBean) item;
            // indexOf searches the adapter's current list, so the index is the row's place at the
            // time of the click.
            position = adapter.getDatas().indexOf(item);
            String url = null;
            // Only pending and approved entries have a page; any other status leaves url null, and
            // the click does nothing. For a pending entry with id 7, the path is the comment page,
            // then the login token, File.separator ('/' on Android), then 7.
            switch (bean.getStatus()) {
                case TypeConstant.STATUS_PENDING_REVIEW:
                    url = "https://app.example/app/#/bacomment/"
                            + LoginManager.getInstance().getToken()
                            + File.separator
                            + bean.getId();
                    break;
                case TypeConstant.STATUS_APPROVED:
                    url = "https://app.example/app/#/baworkpaper/"
                            + LoginManager.getInstance().getToken()
                            + File.separator
                            + bean.getId();
                    break;
            }
            if (!TextUtils.isEmpty(url)) {
                Bundle bundle = new Bundle();
                bundle.putString(IntentDataKeyConstant.KEY_WEB_URL, url);
                // HomeworkReportActivity finishes with RESULT_OK after a successful comment, which
                // triggers the removal in onActivityResult.
                startActivityForResult(HomeworkReportActivity.class, IntentResultCode.REQUEST_REVIEW_WEB, bundle);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IntentResultCode.REQUEST_REVIEW_WEB && resultCode == RESULT_OK) {
            List<ReviewStatusStudentListBean> datas = homeworkReviewAdapter.getDatas();
            // The size check skips the removal if a refresh left fewer rows while the report page
            // was open.
            if (position < datas.size()) {
                datas.remove(position);
                // notifyItemRemoved updates just that row, instead of reloading the list from the
                // server.
                homeworkReviewAdapter.notifyItemRemoved(position);
            }

        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        getHomeworkReviewList();
    }

    @Override
    public boolean hasWebView() {
        return false;
    }
}
