/*
 * Shows the teacher's homework list with pull to refresh and paged loading, and opens a review
 * screen for some entries. refreshData and loadMoreData both ask the presenter for page
 * currentPage. returnHomeworkList then replaces or appends the adapter data, advances the page and
 * stops the refresh layout's indicators. isLoadMore tells the response which request it answers,
 * and isLoadEnd blocks further page loads once a short page arrives. A broadcast receiver built in
 * initView and released in onDestroy reloads the list when homework is published.
 */
package com.gardavo.zhuxinsuan.ui.main.fragment.teacher;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.main.HomeworkListBean;
import com.gardavo.zhuxinsuan.constant.Constant;
import com.gardavo.zhuxinsuan.constant.IntentDataKeyConstant;
import com.gardavo.zhuxinsuan.constant.TypeConstant;
import com.gardavo.zhuxinsuan.contract.main.HomeworkContract;
import com.gardavo.zhuxinsuan.manager.ClientManager;
import com.gardavo.zhuxinsuan.model.main.HomeworkModel;
import com.gardavo.zhuxinsuan.presenter.main.HomeworkPresenter;
import com.gardavo.zhuxinsuan.receiver.base.BaseReceiverFactory;
import com.gardavo.zhuxinsuan.receiver.base.Communication;
import com.gardavo.zhuxinsuan.receiver.base.ReceiverFactory;
import com.gardavo.zhuxinsuan.ui.base.BaseFragment;
import com.gardavo.zhuxinsuan.ui.base.adapter.RecyclerBaseAdapter;
import com.gardavo.zhuxinsuan.ui.base.adapter.interf.rv_adapter.OnRecyclerItemListener;
import com.gardavo.zhuxinsuan.ui.homework_center.activity.HomeworkReviewActivity;
import com.gardavo.zhuxinsuan.ui.main.adaper.teacher.HomeworkCenterAdapter;
import com.gardavo.zhuxinsuan.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 描述：作业中心fragment
 */
public class HomeworkCenterFragment extends BaseFragment<HomeworkPresenter, HomeworkModel> implements
        OnRecyclerItemListener, HomeworkContract.View, OnRefreshLoadMoreListener, Communication {
    @BindView(R.id.rv_homework_center)
    RecyclerView rvHomeworkCenter;
    @BindView(R.id.srl_homework)
    SmartRefreshLayout srlHomework;

    private HomeworkCenterAdapter homeworkCenterAdapter;


    /**
     * Set by the last request: true for a next page, false for a reload; returnHomeworkList reads
     * it to choose between append and replace.
     */
    private boolean isLoadMore;


    /**
     * Page to request next; reset to Constant.PAGE on reload and advanced only after a non empty
     * page.
     */
    private int currentPage = Constant.PAGE;
    /**
     * True once a page came back shorter than Constant.PAGE_SIZE; onLoadMore then sends nothing
     * until refreshData clears it.
     */
    private boolean isLoadEnd;
    private ReceiverFactory receiverFactory;
    private int[] status = {1, 2, 3, 4};

    @Override
    protected void initView() {
        addDefaultTitle(R.id.vg_title);
        setDefaultTitleTextColor(R.color.color_333333);
        setDefaultTitleText(getString(R.string.homework_center));
        rvHomeworkCenter.setLayoutManager(new LinearLayoutManager(getActivity()));
        homeworkCenterAdapter = new HomeworkCenterAdapter();
        rvHomeworkCenter.setAdapter(homeworkCenterAdapter);
        srlHomework.setOnRefreshLoadMoreListener(this);
        homeworkCenterAdapter.setOnItemClickListener(this);
        receiverFactory = BaseReceiverFactory.getInstance();
        // Each broadcast of the publish action reaches startCommunicate, which reloads the list.
        receiverFactory.buildReceiver(getActivity(), new IntentFilter(IntentDataKeyConstant.ACTION_HOMEWORK_PUBLISH), this);
        refreshData();
    }

    /**
     * Resets paging state and the no more data flag before requesting the first page, so a reload
     * after reaching the end can page again.
     */
    private void refreshData() {
        isLoadMore = false;
        isLoadEnd = false;
        srlHomework.setNoMoreData(false);
        currentPage = Constant.PAGE;
        mPresenter.getHomeworkList(currentPage, Constant.PAGE_SIZE, ClientManager.getClientType());

    }

    /**
     * Requests currentPage, which returnHomeworkList already advanced after the previous non empty
     * page.
     */
    private void loadMoreData() {
        isLoadMore = true;
        mPresenter.getHomeworkList(currentPage, Constant.PAGE_SIZE, ClientManager.getClientType());
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homework_center;
    }

    @Override
    public void onItemClick(RecyclerBaseAdapter adapter, View view, Object item) {
        if (item instanceof HomeworkListBean.DataBean) {
            HomeworkListBean.DataBean bean = (HomeworkListBean.DataBean) item;
            // only status 1 and 3 open the review screen
            if (bean.getStatus()==TypeConstant.STATUS_UNDONE||bean.getStatus()==TypeConstant.STATUS_APPROVED){
                Bundle bundle = new Bundle();
                bundle.putString(IntentDataKeyConstant.KEY_ID,bean.getId());
                bundle.putInt(IntentDataKeyConstant.KEY_STATUS ,bean.getStatus());
                startActivity(HomeworkReviewActivity.class,bundle);
            }
        }
    }

    /**
     * A failed request shows its message and stops both indicators.
     */
    @Override
    public void showErrorTip(String msg) {
        ToastUtil.showShort(msg);
        srlHomework.finishRefresh();
        srlHomework.finishLoadMore();
    }

    @Override
    public void showErrorTip(String msg, int code) {
        // Handled the same way as the message only variant; the code is not used.
        showErrorTip(msg);
    }

    @Override
    public void returnHomeworkList(HomeworkListBean bean) {
        // A null body or null data only stops both indicators, leaving the list and the page
        // unchanged.
        if (bean == null) {
            srlHomework.finishRefresh();
            srlHomework.finishLoadMore();
            return;
        }
        List<HomeworkListBean.DataBean> data = bean.getData();

        if (data == null) {
            srlHomework.finishRefresh();
            srlHomework.finishLoadMore();
            return;
        }
        // Advances only on a non empty page, so an empty page is asked for again next time.
        if (data.size() > 0) {
            currentPage++;
        }
        // Stops the indicator of the other request type; the matching one is stopped below.
        complete();
        if (isLoadMore) {
            if (data.size() > 0) {
                homeworkCenterAdapter.addDatas(data);
            }
            // A page shorter than Constant.PAGE_SIZE marks the end; e.g. if the page size were 10,
            // a page of 7 items turns off further loading.
            if (data.size() < Constant.PAGE_SIZE) {
                srlHomework.setNoMoreData(true);
                isLoadEnd = true;
            }
            srlHomework.finishLoadMore();
        } else {
            if (data.size() < Constant.PAGE_SIZE) {
                srlHomework.setNoMoreData(true);
                isLoadEnd = true;
            }
            // A reload replaces the shown data, even when the new page is empty.
            homeworkCenterAdapter.refreshData(data);
            srlHomework.finishRefresh();
        }
    }

    private void complete() {
        if (isLoadMore) {
            srlHomework.finishRefresh();
        } else {
            srlHomework.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (isLoadEnd)
            return;
        loadMoreData();
    }

    @Override
    public void onDestroy() {
        // receiverFactory is null if initView never ran.
        if (receiverFactory != null) {
            receiverFactory.destroyBuildReceiver(getActivity());
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshData();
    }


    @Override
    public void startCommunicate(Context context, Intent intent) {
        // Only the publish action is handled; any other or missing action is ignored.
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            switch (action) {
                case IntentDataKeyConstant.ACTION_HOMEWORK_PUBLISH:
                    refreshData();
                    break;
            }
        }
    }
}
