/*
 * Shows one list page whose type picks the row titles in BugRvAdapter. The list gets the same
 * eleven placeholder rows when the page becomes visible, either at view creation or later through
 * setUserVisibleHint. Pull-to-refresh and load-more close at once, and a row click shows a short
 * toast.
 */
package com.gardavo.zhuxinsuan.ui.main;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.ui.base.BaseFragment;
import com.gardavo.zhuxinsuan.ui.base.adapter.RecyclerBaseAdapter;
import com.gardavo.zhuxinsuan.ui.base.adapter.interf.rv_adapter.OnRecyclerItemListener;
import com.gardavo.zhuxinsuan.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class BUGFragment extends BaseFragment implements OnRefreshLoadMoreListener,
        OnRecyclerItemListener {
    @BindView(R.id.rv_bug_list)
    RecyclerView rvBugList;
    @BindView(R.id.srl)
    SmartRefreshLayout smartRefreshLayout;


    private BugRvAdapter bugRvAdapter;


    /**
     * Must be set before initView runs. It is copied into the adapter only there, so later calls
     * do not reach the rows.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void initView() {
        bugRvAdapter = new BugRvAdapter();
        bugRvAdapter.setType(type);
        rvBugList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvBugList.setAdapter(bugRvAdapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        if (getUserVisibleHint()) {
            intData();
        }
        bugRvAdapter.setOnItemClickListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false until the fragment is added with a view, so a hint arriving before
        // initView does not touch the still-null adapter. initView then covers that case through
        // getUserVisibleHint().
        if (isVisibleToUser && isVisible()) intData();
    }


    private void intData() {
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            strings.add(i+"");
        }
        bugRvAdapter.refreshData(strings);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bug;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Ends load-more at once and marks the list as having no more data.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
    }

    @Override
    public void onItemClick(RecyclerBaseAdapter adapter, View view, Object o) {
        ToastUtil.showShort("点击相应了");
    }
}
