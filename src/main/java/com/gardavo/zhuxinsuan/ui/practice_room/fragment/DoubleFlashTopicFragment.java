/*
 * Flashes the items of one or two topic lists side by side in two text views, one position at a
 * time. onInit shows the first item of each list and starts a timed show with topicShowByTime.
 * When that ends, onTopicShowComplete plays the set_flash animation on both views. Each animation
 * end hides both views, then either switches to the answer screen once every item of the first
 * list has been shown, or waits TOPIC_INTERVAL_TIME seconds, shows the next item and starts a
 * countdown whose onComplete flashes again. currentShowPosition is the shared index into both
 * lists and is advanced after each display.
 */
package com.gardavo.zhuxinsuan.ui.practice_room.fragment;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.topic_setting.TopicPostBean;
import com.gardavo.zhuxinsuan.manager.TopicManager;
import com.gardavo.zhuxinsuan.ui.base.topic.TopicFragment;
import com.gardavo.zhuxinsuan.utils.CountDownUtils;

import java.util.List;

public class DoubleFlashTopicFragment extends TopicFragment implements CountDownUtils.CountDownListener, Animation.AnimationListener {
    @BindView(R.id.tv_flash_content)
    TextView tvFlashContent;
    @BindView(R.id.tv_flash_content_second)
    TextView tvFlashContentSecond;
    /**
     * Items of the first unanswered homework; only its size decides when the flashing ends.
     */
    private List<String> topic;
    /**
     * Items of the second unanswered homework, set only when isDoubleTopic() holds; the same index
     * is used on it, so if it is shorter its view stays hidden once it runs out.
     */
    private List<String> topicRight;
    /**
     * Index of the next item to show in both lists; after n displays it equals n.
     */
    private int currentShowPosition;
    private Handler handler;

    /**
     * Shows data[currentShowPosition] in tv and makes the view visible first; an index past the
     * end does nothing, so the view keeps the visibility it already had.
     */
    private void startFlashContent(TextView tv, List<String> data) {
        if (currentShowPosition < data.size()) {
            if (tv.getVisibility() != View.VISIBLE) {
                tv.setVisibility(View.VISIBLE);
            }
            tv.setText(data.get(currentShowPosition));
        }
    }

    @Override
    public void onUpdate(int time) {

    }

    /**
     * Countdown end: one loaded animation instance is started on both views, with this fragment as
     * its listener.
     */
    @Override
    public void onComplete() {
        if (isDetached()) {
            return;
        }
        Animation set_flash = AnimationUtils.loadAnimation(getActivity(), R.anim.set_flash);
        set_flash.setAnimationListener(this);
        tvFlashContent.startAnimation(set_flash);
        tvFlashContentSecond.startAnimation(set_flash);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Clearing the listener first means any later end event from this same instance does
        // nothing here.
        animation.setAnimationListener(null);
        tvFlashContent.setVisibility(View.INVISIBLE);
        tvFlashContentSecond.setVisibility(View.INVISIBLE);
        if (topic == null) {
            return;
        }
        // Example: with four items, the position reaches 4 after the fourth display, so the fourth
        // flash ends here and the answer screen opens.
        if (currentShowPosition >= topic.size()) {
            if (isDetached()) {
                return;
            }
            switchAnswerFragment();
        } else {
            if (isDetached()) {
                return;
            }
            // postDelayed takes milliseconds, so the interval in seconds is multiplied by 1000.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isDetached()) {
                        return;
                    }
                    startFlashContent(tvFlashContent, topic);
                    // topicRight is null with one group.
                    if (topicRight != null) startFlashContent(tvFlashContentSecond, topicRight);
                    currentShowPosition++;
                    // Later items are timed by a countdown that ends in onComplete, while the
                    // first item uses topicShowByTime; both lead to the same flash animation.
                    startCountDown((int) TopicManager.TOPIC_SHOW_TIME, DoubleFlashTopicFragment.this);
                }
            }, (long) TopicManager.TOPIC_INTERVAL_TIME * 1000);
        }
        animation.cancel();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    protected void onInit() {
        currentShowPosition = 0;
        handler = new Handler();
        List<TopicPostBean.HomeworkBean> notAnswerTopic = getNotAnswerTopic();
        // With nothing unanswered, nothing is shown and no timer starts.
        if (notAnswerTopic != null && notAnswerTopic.size() > 0) {
            topic = notAnswerTopic.get(0).getTopic();
            startFlashContent(tvFlashContent, topic);
            if (isDoubleTopic()) {
                // get(1) needs at least two unanswered entries whenever isDoubleTopic() is true.
                topicRight = notAnswerTopic.get(1).getTopic();
                startFlashContent(tvFlashContentSecond, topicRight);
            }
            currentShowPosition++;
            topicShowByTime((long) TopicManager.TOPIC_SHOW_TIME * 1000);
        }
    }

    @Override
    public void onTopicShowComplete() {
        Animation set_flash = AnimationUtils.loadAnimation(getActivity(), R.anim.set_flash);
        set_flash.setAnimationListener(this);
        tvFlashContent.startAnimation(set_flash);
        tvFlashContentSecond.startAnimation(set_flash);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_double_flash;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void doOnStart() {

    }

    @Override
    public void onDestroyView() {
        // Drops the pending next item, so nothing runs on the views after the screen is left.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
