/*
 * Shows the unanswered topics as one or two scrolling lists whose size depends on the parent
 * layout's measured height. If the parent has no height yet, building is deferred to the first
 * global layout pass. The answer screen opens when the left list's scrolling goes idle or when the
 * countdown completes.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.topic_setting.TopicPostBean;
import com.gardavo.zhuxinsuan.manager.TopicManager;
import com.gardavo.zhuxinsuan.ui.base.topic.TopicFragment;
import com.gardavo.zhuxinsuan.utils.CountDownUtils;

import java.util.List;

public class LookAtTopicFragment extends TopicFragment implements CountDownUtils.CountDownListener, ViewTreeObserver.OnGlobalLayoutListener {
    @BindView(R.id.rv_topic)
    RecyclerView rvTopic;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;


    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        //如果是双列则加载双列layout
        return isDoubleTopic() ? R.layout.layout_topic_scroll_double : R.layout.layout_topic_scroll;
    }


    @Override
    public void onComplete() {
        if (isDetached()) return;
        switchAnswerFragment();
    }


    @Override
    public void doOnStart() {

    }

    /**
     * Set in onInit and shared with initRv and setRv; both columns receive the whole list.
     */
    private List<TopicPostBean.HomeworkBean> notAnswerTopic;

    @Override
    protected void onInit() {
        //获取未作答的题目
        notAnswerTopic = getNotAnswerTopic();
        // A null list leaves both columns empty, and no listener is added.
        if (notAnswerTopic == null) return;
        //加载左侧题目列表
        int height = llParent.getMeasuredHeight();
        // Before the first layout pass the measured height is 0, so the lists would be built with
        // no room.
        if (height <= 0) {
            //如果高度为0，添加全局布局监听
            llParent.getViewTreeObserver().addOnGlobalLayoutListener(this);
        } else initRv(height);
    }

    @Override
    public void onGlobalLayout() {
        //当获取到正确的llParent高度，进行列表渲染
        int height = llParent.getMeasuredHeight();
        //移除监听
        llParent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        initRv(height);
    }

    private void initRv(int height) {
        // An empty list gets no scroll listener, so only the countdown can open the answer screen.
        if (notAnswerTopic.size() >= 1) {
            //加载左侧题目列表
            rvTopic.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Any change to idle, including one after a manual drag stops, opens the
                    // answer screen.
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
            //加载右侧题目列表
            RecyclerView rvRight = getRootView().findViewById(R.id.rv_topic_right);
            // The right column (index 1) is filled only when at least two topics remain.
            if (notAnswerTopic.size() >= 2)
                setRv(rvRight, height, 1);
        }
    }

    private void setRv(RecyclerView rv, int height, int position) {
        TopicManager.buildAutoList(rv, height, position, getRootView().findViewById(R.id.ll_calculate), notAnswerTopic);

    }

    @Override
    public void onUpdate(int i) {

    }
}
