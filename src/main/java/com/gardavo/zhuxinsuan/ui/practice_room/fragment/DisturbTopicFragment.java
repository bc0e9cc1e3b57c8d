/*
 * Runs a distraction drill on two StellarMap views, top and bottom. Each view mixes twenty random
 * numbers with one highlighted entry from one of the first two not-answered topics. onInit loads
 * both topic lists, and refreshData fills both maps for the current index and starts the show
 * countdown. onComplete and onTopicShowComplete both lead to onNext, which either refreshes for
 * the next index or switches to the answer fragment.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.fragment;

import butterknife.BindView;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.practice_room.DisturbTopicBean;
import com.gardavo.zhuxinsuan.bean.topic_setting.TopicPostBean;
import com.gardavo.zhuxinsuan.manager.TopicManager;
import com.gardavo.zhuxinsuan.ui.base.topic.TopicFragment;
import com.gardavo.zhuxinsuan.ui.practice_room.adapter.StellarMapAdapter;
import com.gardavo.zhuxinsuan.utils.ArshowContextUtil;
import com.gardavo.zhuxinsuan.utils.CountDownUtils;
import com.shitou.googleplay.lib.randomlayout.StellarMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 干扰项 脑抗干扰
 */
public class DisturbTopicFragment extends TopicFragment implements CountDownUtils.CountDownListener {

    @BindView(R.id.sm_top)
    StellarMap smTop;

    @BindView(R.id.sm_bottom)
    StellarMap smBottom;

    private static final int TEXT_SIZE = 23;

    /**
     * The single index shared by topic and topicSecond. refreshData moves it one ahead after
     * building both maps.
     */
    private int currentPosition;

    private List<String> topic;

    private List<String> topicSecond;

    private StellarMapAdapter stellarMapAdapterTop;

    private StellarMapAdapter stellarMapAdapterBottom;

    // 数字范围的开头和结束
    private static final int START = 0;
    private static final int END = 1000;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_disturb_topic;
    }

    @Override
    protected void onInit() {
        List<TopicPostBean.HomeworkBean> notAnswerTopic = getNotAnswerTopic();
        // Both maps need a topic, so fewer than two not-answered topics leaves the screen unfilled
        // with no countdown. The first topic feeds the top map and the second the bottom map.
        if (notAnswerTopic == null || notAnswerTopic.size() < 2) return;
        TopicPostBean.HomeworkBean homeworkBean = notAnswerTopic.get(0);
        TopicPostBean.HomeworkBean homeworkBeanSecond = notAnswerTopic.get(1);
        currentPosition = 0;
        topic = homeworkBean.getTopic();
        topicSecond = homeworkBeanSecond.getTopic();
        if (notAnswerTopic == null)return;
        refreshData();
    }

    @Override
    public void initPresenter() {}

    private void refreshData() {

        List<DisturbTopicBean> list = new ArrayList<>();
        List<DisturbTopicBean> listSecond = new ArrayList<>();

        Random r = new Random();

        // 添加随机数
        for (int i = 0; i < 20; i++) {
            DisturbTopicBean bean = new DisturbTopicBean();
            DisturbTopicBean beanSecond = new DisturbTopicBean();
            // nextInt(END + 1) yields 0 to END inclusive and START shifts the result, so each
            // decoy is a whole number from 0 to 1000. Top and bottom draw separately.
            bean.setText("" + (r.nextInt(END + 1) + START));
            bean.setTextSize(TEXT_SIZE);
            beanSecond.setText("" + (r.nextInt(END + 1) + START));
            beanSecond.setTextSize(TEXT_SIZE);
            bean.setTextColor(getResources().getColor(R.color.color_333333));
            beanSecond.setTextColor(getResources().getColor(R.color.color_333333));
            list.add(bean);
            listSecond.add(beanSecond);
        }

        // 添加当前题目
        if (currentPosition < topic.size()) {
            DisturbTopicBean bean = new DisturbTopicBean();
            bean.setText(topic.get(currentPosition));
            bean.setTextSize(TEXT_SIZE);
            bean.setTextColor(getResources().getColor(R.color.color_20C07A));
            list.add(bean);
        }

        if (currentPosition < topicSecond.size()) {
            DisturbTopicBean bean = new DisturbTopicBean();
            bean.setText(topicSecond.get(currentPosition));
            bean.setTextSize(TEXT_SIZE);
            bean.setTextColor(getResources().getColor(R.color.color_20C07A));
            listSecond.add(bean);
        }

        stellarMapAdapterTop = new StellarMapAdapter(list, getActivity());
        smTop.setEnabled(false);
        smTop.setAdapter(stellarMapAdapterTop);
        startShow(smTop);

        stellarMapAdapterBottom = new StellarMapAdapter(listSecond, getActivity());
        smBottom.setAdapter(stellarMapAdapterBottom);
        smBottom.setEnabled(false);
        startShow(smBottom);

        // Advanced after both maps are built, so onNext compares the next index against the list
        // size. The show countdown then starts with this fragment as listener.
        currentPosition++;

        /**
         * 题目倒计时
         */
        startCountDown((int) TopicManager.TOPIC_SHOW_TIME, this);
    }

    /**
     * Applies 17 dp inner padding and 10 dp regularity to a map and selects its group 0. A null
     * map is ignored.
     */
    private void startShow(StellarMap stellarMap) {
        if (stellarMap == null) return;
        int padding = ArshowContextUtil.dp2px(17);
        stellarMap.setInnerPadding(padding, padding, padding, padding);
        stellarMap.setGroup(0, true);
        stellarMap.setRegularity(ArshowContextUtil.dp2px(10), ArshowContextUtil.dp2px(10));
    }

    /**
     * Releases both adapters before the superclass teardown and clears the references, so a repeat
     * call skips them.
     */
    @Override
    public void onDestroy() {
        if (stellarMapAdapterTop != null) {
            stellarMapAdapterTop.destroy();
            stellarMapAdapterTop = null;
        }

        if (stellarMapAdapterBottom != null) {
            stellarMapAdapterBottom.destroy();
            stellarMapAdapterBottom = null;
        }

        super.onDestroy();
    }

    @Override
    public void onComplete() {
        if (isDetached()) return;
        onNext();
    }

    @Override
    public void onTopicShowComplete() {
        onNext();
    }

    /**
     * Only the top list's length ends the drill. With three top entries, indices 0, 1 and 2 are
     * shown; the completion after index 2 leaves currentPosition at 3 and switches to the answer
     * fragment.
     */
    private void onNext() {
        if (currentPosition < topic.size()) {
            refreshData();
        } else {
            switchAnswerFragment();
        }
    }


    @Override
    public void doOnStart() {

    }

    @Override
    public void onUpdate(int currentProgress) {
    }
}
