/*
 * Shows the unanswered topics as one or two scrolling lists sized to the parent layout's measured
 * height. Building waits for the first global layout pass if the parent has not been measured.
 * Unlike the countdown-driven variant, the answer screen opens only when the left list's scrolling
 * goes idle.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.topic_setting.TopicPostBean;
import com.gardavo.zhuxinsuan.manager.TopicManager;
import com.gardavo.zhuxinsuan.ui.base.topic.TopicFragment;

import java.util.List;

public class MentalArithmeticTopicFragment extends TopicFragment implements ViewTreeObserver.OnGlobalLayoutListener {
    @BindView(R.id.rv_topic)
    RecyclerView rvTopic;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    /**
     * Set in onInit and read by initRv and setRv; each column receives the whole list.
     */
    private List<TopicPostBean.HomeworkBean> notAnswerTopic;


    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        //如果是双列则加载双列layout
        return isDoubleTopic() ? R.layout.layout_topic_scroll_double : R.layout.layout_topic_scroll;
    }

    @Override
    protected void onInit() {
        //获取未作答的题目
        notAnswerTopic = getNotAnswerTopic();
        if (notAnswerTopic == null) return;
        //加载左侧题目列表
        int height = llParent.getMeasuredHeight();
        // A height of 0 means layout has not run yet, so building waits for onGlobalLayout.
        if (height <= 0) {
            //如果高度为0，添加全局布局监听
            llParent.getViewTreeObserver().addOnGlobalLayoutListener(this);
        } else initRv(height);
    }


    @Override
    public void onGlobalLayout() {
        int height = llParent.getMeasuredHeight();
        // Removing the listener keeps the lists from being rebuilt on every later layout.
        llParent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        initRv(height);
    }

    private void initRv(int height) {
        if (notAnswerTopic.size() >= 1) {
            //加载左侧题目列表
            rvTopic.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Any change to idle, whether after an automatic scroll or a manual drag,
                    // opens the answer screen.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (isDetached()) return;
                        switchAnswerFragment();
                    }
                }
            });
            setRv(rvTopic, height, 0);
        }
        //如果是双列
        if (isDoubleTopic()) {
            View rootView = getRootView();
            // Without a root view, the right column is skipped; the left list is already built.
            if(rootView == null) return;
            //加载右侧题目列表
            RecyclerView rvRight =rootView.findViewById(R.id.rv_topic_right);
            // The right column, at index 1, needs at least two topics.
            if (notAnswerTopic.size() >= 2)
                setRv(rvRight, height, 1);
        }
    }

    private void setRv(RecyclerView rv, int height, int position) {
        TopicManager.buildAutoList(rv, height, position, getRootView().findViewById(R.id.ll_calculate), notAnswerTopic);
    }

}
