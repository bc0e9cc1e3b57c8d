/*
 * Shows the student's homework as a paged, pull-to-refresh list fetched through the presenter, and
 * starts a homework session when an undone item is tapped. A refresh resets the paging to the
 * first page, and load-more requests currentPage. returnHomeworkList then either replaces or
 * appends rows and stops the matching indicator. isLoadMore, isLoadEnd and currentPage are shared
 * between these paths. Tapping an item caches it in mineHomeWorkBean, and the popup's next button
 * turns its parameters into TopicManager settings before opening ReadyActivity. A registered
 * receiver marks that same cached item as pending review when a homework-complete broadcast
 * arrives.
 */
package com.gardavo.zhuxinsuan.ui.main.fragment.student;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.main.HomeworkListBean;
import com.gardavo.zhuxinsuan.bean.topic_setting.TopicSettingParticularParameter;
import com.gardavo.zhuxinsuan.constant.Constant;
import com.gardavo.zhuxinsuan.constant.IntentDataKeyConstant;
import com.gardavo.zhuxinsuan.constant.TypeConstant;
import com.gardavo.zhuxinsuan.contract.main.HomeworkContract;
import com.gardavo.zhuxinsuan.manager.ClientManager;
import com.gardavo.zhuxinsuan.manager.TopicManager;
import com.gardavo.zhuxinsuan.model.main.HomeworkModel;
import com.gardavo.zhuxinsuan.presenter.main.HomeworkPresenter;
import com.gardavo.zhuxinsuan.receiver.base.BaseReceiverFactory;
import com.gardavo.zhuxinsuan.receiver.base.Communication;
import com.gardavo.zhuxinsuan.receiver.base.ReceiverFactory;
import com.gardavo.zhuxinsuan.ui.base.BaseFragment;
import com.gardavo.zhuxinsuan.ui.base.adapter.RecyclerBaseAdapter;
import com.gardavo.zhuxinsuan.ui.base.adapter.interf.rv_adapter.OnRecyclerItemListener;
import com.gardavo.zhuxinsuan.ui.main.adaper.student.MineHomeworkAdapter;
import com.gardavo.zhuxinsuan.ui.practice_room.activity.ReadyActivity;
import com.gardavo.zhuxinsuan.utils.ToastUtil;
import com.gardavo.zhuxinsuan.utils.popupwindow.CommonPopuUtils;
import com.gardavo.zhuxinsuan.utils.popupwindow.CommonPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MineHomeworkFragment extends BaseFragment<HomeworkPresenter, HomeworkModel>
        implements CommonPopupWindow.ViewInterface, HomeworkContract.View, OnRefreshLoadMoreListener, Communication, OnRecyclerItemListener {
    @BindView(R.id.rv_mine_homework)
    RecyclerView rvMineHomework;
    @BindView(R.id.srl_min_homework)
    SmartRefreshLayout srlMinHomework;
    /**
     * Set for any tapped homework item in onItemClick and not cleared afterwards, so onClick and
     * startCommunicate both act on the last item tapped.
     */
    private HomeworkListBean.DataBean mineHomeWorkBean;//当前点击的作业信息缓存
    private MineHomeworkAdapter mineHomeworkAdapter;
    /**
     * Advanced only when a non-empty page arrives, so after an error or an empty reply the next
     * load-more asks for the same page again.
     */
    private int currentPage = Constant.PAGE;//当前页
    private CommonPopupWindow commonPopupWindow;
    private ReceiverFactory receiverFactory;
    private boolean isLoadEnd;//是否加载结束（true:不允许再上拉加载，false：允许继续上拉加载）
    /**
     * Set in refreshData and loadMoreData, and read by complete() and returnHomeworkList to choose
     * which indicator to stop and whether to replace or append.
     */
    private boolean isLoadMore;//是上拉加载/刷新（true：上拉加载更多，false：下拉刷新）

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    public final int[] statusArray = {
            TypeConstant.STATUS_UNDONE,//未提交
            TypeConstant.STATUS_PENDING_REVIEW,//已提交
            TypeConstant.STATUS_APPROVED,
    };

    @Override
    protected void initView() {
        addDefaultTitle(R.id.vg_title);
        setDefaultTitleText(getString(R.string.my_homework));
        setDefaultTitleBackVisible(false);
        setDefaultTitleTextColor(R.color.color_333333);
        mineHomeworkAdapter = new MineHomeworkAdapter();
        mineHomeworkAdapter.setOnItemClickListener(this);
        rvMineHomework.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMineHomework.setAdapter(mineHomeworkAdapter);
        srlMinHomework.setOnRefreshLoadMoreListener(this);
        // The first page is requested during setup without any pull gesture, which is why refresh
        // mode is set first inside refreshData.
        refreshData();
        //通讯入口
        receiverFactory = BaseReceiverFactory.getInstance();
        // Broadcasts with this action are delivered to startCommunicate; the receiver is torn down
        // again in onDestroy.
        receiverFactory.buildReceiver(getActivity(), new IntentFilter(IntentDataKeyConstant.ACTION_HOMEWORK_COMPLETE), this);
    }

    /**
     * 下拉刷新
     */
    private void refreshData() {
        isLoadMore = false;
        isLoadEnd = false;
        // Clears the no-more-data footer and isLoadEnd, so a list that earlier hit its last page
        // can page again after a refresh.
        srlMinHomework.setNoMoreData(false);
        currentPage = Constant.PAGE;
        mPresenter.getHomeworkList(currentPage, Constant.PAGE_SIZE, ClientManager.getClientType());
    }

    /**
     * 上拉加载更多
     */
    private void loadMoreData() {
        isLoadMore = true;
        // Requests currentPage as it stands; returnHomeworkList moves it forward only after a
        // non-empty page.
        mPresenter.getHomeworkList(currentPage, Constant.PAGE_SIZE, ClientManager.getClientType());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_homework;
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        // Connects the buttons of whichever popup layout was inflated to this fragment's onClick.
        switch (layoutResId) {
            case R.layout.layout_start_homework_popu:
                view.findViewById(R.id.bt_next).setOnClickListener(this);
                break;
            case R.layout.layout_homework_message_popu:
                view.findViewById(R.id.bt_start_test).setOnClickListener(this);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_next://下一步
                // Dismissed before the checks, so the popup closes even when the cached item or
                // its parameters turn out to be unusable.
                if (commonPopupWindow != null)
                    commonPopupWindow.dismiss();
                if (mineHomeWorkBean == null) return;
                TopicSettingParticularParameter params = mineHomeWorkBean.getParams();
                // A missing parameter object or a topic time of zero or less shows a toast and
                // stays on this screen.
                if (params == null || params.getTopicTime() <= 0) {
                    ToastUtil.showShort("\u8be6\u7ec6\u53c2\u6570\u914d\u7f6e\u5f02\u5e38");
                    return;
                }
                //下一步题目配置
                TopicManager.getInstance().buildTopicGroup(mineHomeWorkBean.getHomework());
                Bundle bundle = new Bundle();
                try {
                    // Each empty timing string falls back to "1", so an empty show time becomes
                    // 1.0f and "0.5" becomes 0.5f. Each flag counts as true only when it equals 1.
                    // If a parse throws, this call is skipped and the activity still opens.
                    TopicManager.getInstance()
                            .setTopicProperty(params.getTopicTime(),
                                    Float.parseFloat(TextUtils.isEmpty(params.getTopicShowTime()) ? "1" : params.getTopicShowTime()),
                                    Float.parseFloat(TextUtils.isEmpty(params.getTopicScrollTime()) ? "1" : params.getTopicScrollTime()),
                                    Float.parseFloat(TextUtils.isEmpty(params.getTopicIntervalTime()) ? "1" : params.getTopicIntervalTime()),
                                    Float.parseFloat(TextUtils.isEmpty(params.getTopicLineIntervalTime()) ? "1" : params.getTopicLineIntervalTime()),
                                    params.getTopicAudioSpeed(),
                                    params.getTopicIsReadAdd() == 1,
                                    params.getTopicIsReadMultiplyDivide() == 1,
                                    params.getTopicIsReadBit() == 1);
                } catch (Exception e) {
                }
                bundle.putString(IntentDataKeyConstant.KEY_TOPIC_ID, mineHomeWorkBean.getId());
                // A grade-detection homework is passed on as the look type; every other test type
                // is passed on unchanged.
                bundle.putInt(IntentDataKeyConstant.KEY_TOPIC_TYPE, mineHomeWorkBean.getTest_type() == TopicManager.TYPE_GRADE_DETECTION ? TopicManager.TYPE_LOOK : mineHomeWorkBean.getTest_type());
                bundle.putInt(IntentDataKeyConstant.KEY_CHANNEL, TypeConstant.TYPE_TOPIC_HOMEWORK);
                startActivity(ReadyActivity.class, bundle);
                break;
            case R.id.bt_start_test://开始测评
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * 返回作业列表
     *
     * @param homeworkListBean
     */
    @Override
    public void returnHomeworkList(HomeworkListBean homeworkListBean) {
        // A null response or null list only stops the indicator, before the paging state or the
        // adapter change.
        if (homeworkListBean == null) {
            complete();
            return;
        }
        List<HomeworkListBean.DataBean> dataBeans = homeworkListBean.getData();
        if (dataBeans == null) {
            complete();
            return;
        }
        int countHW = 0;
        for (int i = 0; i < dataBeans.size(); i++) {
            switch (dataBeans.get(i).getStatus()) {
                case TypeConstant.STATUS_UNDONE:
                    countHW++;
                    break;
            }
            if (countHW == 1) break;
        }
        // The page advances only when data arrived, so an empty page never skips a page number.
        if (dataBeans.size() > 0) {
            currentPage++;
        }
        complete();
        if (isLoadMore) {
            if (dataBeans.size() > 0) {
                mineHomeworkAdapter.addDatas(dataBeans);
            }
            // A page shorter than PAGE_SIZE is treated as the last one; with a page size of 10, a
            // reply of 7 items ends paging and blocks further load-more.
            if (dataBeans.size() < Constant.PAGE_SIZE) {
                srlMinHomework.setNoMoreData(true);
                isLoadEnd = true;
            }
            srlMinHomework.finishLoadMore();
        } else {
            // A refresh replaces the whole list, so an empty first page leaves the list empty.
            if (dataBeans.size() < Constant.PAGE_SIZE) {
                srlMinHomework.setNoMoreData(true);
                isLoadEnd = true;
            }
            mineHomeworkAdapter.refreshData(dataBeans);
            srlMinHomework.finishRefresh();
        }
    }

    /**
     * Stops the indicator that matches the current request mode; it is used for null replies,
     * errors and normal replies.
     */
    private void complete() {
        if (isLoadMore) {
            srlMinHomework.finishLoadMore();
        } else {
            srlMinHomework.finishRefresh();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the homework-complete receiver that initView built, before the fragment
        // itself is torn down.
        if (receiverFactory != null)
            receiverFactory.destroyBuildReceiver(getActivity());
        super.onDestroy();
    }

    @Override
    public void showErrorTip(String msg) {
        // Errors only stop the indicator; the paging state is left as it was, so the next pull
        // retries the same page.
        complete();
    }

    @Override
    public void showErrorTip(String msg, int code) {
        complete();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Once a short page has set isLoadEnd, load-more gestures send no request until a refresh
        // resets it.
        if (isLoadEnd) return;
        loadMoreData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public void startCommunicate(Context context, Intent data) {
        if (data != null && IntentDataKeyConstant.ACTION_HOMEWORK_COMPLETE.equals(data.getAction())) {
            // Only the last tapped item changes to pending review, and its row is found by looking
            // it up in the adapter's current data.
            if (mineHomeWorkBean != null) {
                mineHomeWorkBean.setStatus(TypeConstant.STATUS_PENDING_REVIEW);
                mineHomeworkAdapter.notifyItemChanged(mineHomeworkAdapter.getDatas().indexOf(mineHomeWorkBean));
            }
        }
    }

    @Override
    public void onItemClick(RecyclerBaseAdapter adapter, View view, Object data) {
        if (data instanceof HomeworkListBean.DataBean) {
            mineHomeWorkBean = (HomeworkListBean.DataBean) data;
            // Only undone homework opens the start popup, though any tapped item still becomes the
            // cached one.
            if (mineHomeWorkBean.getStatus() == TypeConstant.STATUS_UNDONE) {
                // Prevents a second popup from opening while one is already showing.
                if (commonPopupWindow == null || !commonPopupWindow.isShowing()) {
                    commonPopupWindow = CommonPopuUtils.showPop(getActivity(), ViewGroup.LayoutParams.WRAP_CONTENT, R.layout.layout_start_homework_popu, Gravity.CENTER, this);
                }
            }
        }
    }
}
