/*
 * Shows the first unanswered homework item as a two-column grid of image and equation cards, runs
 * a countdown, and switches to the answer screen when the countdown ends. onInit turns the item's
 * parallel image and topic lists into BasicsTestBean rows, hands them to the adapter and starts
 * the countdown with this fragment as listener. onUpdate shows the time remaining on the ready
 * overlay, and onComplete calls switchAnswerFragment.
 */
package com.gardavo.zhuxinsuan.ui.basics_test.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.basics_test.BasicsTestBean;
import com.gardavo.zhuxinsuan.bean.topic_setting.TopicPostBean;
import com.gardavo.zhuxinsuan.manager.TopicManager;
import com.gardavo.zhuxinsuan.ui.base.topic.TopicFragment;
import com.gardavo.zhuxinsuan.ui.basics_test.adapter.BasicsMemoryTopicAdapter;
import com.gardavo.zhuxinsuan.utils.CountDownUtils;

import java.util.ArrayList;
import java.util.List;

public class BasicsMemoryTopicFragment extends TopicFragment implements CountDownUtils.CountDownListener {
    @BindView(R.id.rv_memory_topic_list)
    RecyclerView rvMemoryTopicList;
    @BindView(R.id.ready_outside)
    RelativeLayout readyOutside;
    @BindView(R.id.ready_center)
    RelativeLayout readyCenter;
    @BindView(R.id.ready_interior)
    RelativeLayout readyInterior;
    @BindView(R.id.tv_ready_number)
    TextView tvReadyNumber;
    @BindView(R.id.rl_ready)
    View rl_ready;

    private BasicsMemoryTopicAdapter basicsMemoryTopicAdapter;
    /**
     * Null until onInit finds an unanswered item; onComplete uses that null to skip switching.
     */
    private List<BasicsTestBean> totalBasicsTestBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_basics_memory_topic;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void onInit() {
        List<TopicPostBean.HomeworkBean> notAnswerTopic = getNotAnswerTopic();
        if (notAnswerTopic == null || notAnswerTopic.size() <= 0)
            return;


        totalBasicsTestBean = new ArrayList<>();
        TopicPostBean.HomeworkBean homeworkBean = notAnswerTopic.get(0);
        List<Integer> imageResList = homeworkBean.getImageResList();
        List<String> topicList = homeworkBean.getTopic();
        // Entries are paired by index: topicList must hold at least as many entries as
        // imageResList or get(i) throws, and every row copies the homework's big-image flag.
        for (int i = 0; i < imageResList.size(); i++) {
            Integer res = imageResList.get(i);
            String equationValue = topicList.get(i);
            BasicsTestBean basicsTestBean = new BasicsTestBean();
            basicsTestBean.setBigImage(homeworkBean.isBigImage());
            basicsTestBean.setImageRes(res);
            basicsTestBean.setEquationValue(equationValue);
            totalBasicsTestBean.add(basicsTestBean);
        }


        rvMemoryTopicList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        Bundle extras = getArguments();
        // Without arguments the grid gets no adapter and no countdown starts, though the rows are
        // already built.
        if (extras == null)
            return;

        basicsMemoryTopicAdapter = new BasicsMemoryTopicAdapter();
        rvMemoryTopicList.setAdapter(basicsMemoryTopicAdapter);
        basicsMemoryTopicAdapter.refreshData(totalBasicsTestBean);

        if (rl_ready.getVisibility() != View.VISIBLE) {
            rl_ready.setVisibility(View.VISIBLE);
        }
        startCountDown((int) TopicManager.TOPIC_SHOW_TIME, this);
    }

    @Override
    public void onComplete() {
        // A countdown that ends after the fragment is detached does nothing.
        if (isDetached()) {
            return;
        }
        if (totalBasicsTestBean == null) {
            return;
        }
        switchAnswerFragment();
    }

    @Override
    public void onUpdate(int seconds) {
        // Shows the time left: with a show time of 10 and seconds of 3 the label reads 7, and the
        // int cast truncates any fraction of the difference.
        tvReadyNumber.setText("" + ((int) (TopicManager.TOPIC_SHOW_TIME - seconds)));
    }

    @Override
    public void doOnStart() {
    }
}
